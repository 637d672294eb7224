/*
 * Binds each of the dialog's view fields by resource ID from a source view and later clears them.
 * The constructor fills the fields, and unbind nulls both them and the stored target, so a binding
 * can be undone only once.
 */
package com.elneza.lovers.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class AnniversaryAddDialog_ViewBinding implements Unbinder {
  private AnniversaryAddDialog target;

  /**
   * Every lookup is required: findRequiredViewAsType throws, naming the field through the given
   * description, when the ID is missing from source or the view has a different type.
   */
  @UiThread
  public AnniversaryAddDialog_ViewBinding(AnniversaryAddDialog target, View source) {
    this.target = target;

    target.anniversaryDialogCancel = Utils.findRequiredViewAsType(source, R.id.anniversary_dialog_cancel, "field 'anniversaryDialogCancel'", TextView.class);
    target.anniversaryDialogOk = Utils.findRequiredViewAsType(source, R.id.anniversary_dialog_ok, "field 'anniversaryDialogOk'", TextView.class);
    target.anniversaryDialogEdittext = Utils.findRequiredViewAsType(source, R.id.anniversary_dialog_edittext, "field 'anniversaryDialogEdittext'", EditText.class);
    target.anniversaryDialogGongli = Utils.findRequiredViewAsType(source, R.id.anniversary_dialog_gongli, "field 'anniversaryDialogGongli'", TextView.class);
    target.anniversaryDialogNongli = Utils.findRequiredViewAsType(source, R.id.anniversary_dialog_nongli, "field 'anniversaryDialogNongli'", TextView.class);
    target.anniversaryDialogDaylayout = Utils.findRequiredViewAsType(source, R.id.anniversary_dialog_daylayout, "field 'anniversaryDialogDaylayout'", RelativeLayout.class);
    target.dayTypeLayout = Utils.findRequiredViewAsType(source, R.id.day_type_layout, "field 'dayTypeLayout'", RelativeLayout.class);
    target.calendartypeBg = Utils.findRequiredViewAsType(source, R.id.calendartype_bg, "field 'calendartypeBg'", TextView.class);
    target.calendartypeLayout = Utils.findRequiredViewAsType(source, R.id.calendartype_layout, "field 'calendartypeLayout'", RelativeLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.mShowType = Utils.findRequiredViewAsType(source, R.id.m_show_type, "field 'mShowType'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because the first call nulled target; clearing the
   * fields drops the dialog's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnniversaryAddDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anniversaryDialogCancel = null;
    target.anniversaryDialogOk = null;
    target.anniversaryDialogEdittext = null;
    target.anniversaryDialogGongli = null;
    target.anniversaryDialogNongli = null;
    target.anniversaryDialogDaylayout = null;
    target.dayTypeLayout = null;
    target.calendartypeBg = null;
    target.calendartypeLayout = null;
    target.dateText = null;
    target.mShowType = null;
  }
}
