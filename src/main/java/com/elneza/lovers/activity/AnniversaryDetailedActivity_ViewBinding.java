/*
 * Connects AnniversaryDetailedActivity to its layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on target. The share, edit and delete views
 * also get click listeners that forward to target.onClick. unbind reverses all of this by clearing
 * those fields and listeners, and it may run only once per binding.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;
import com.elneza.lovers.widget.NoPaddingTextview;

public class AnniversaryDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; it becomes null after unbind, which marks
     * the binding as cleared.
     */
    private AnniversaryDetailedActivity target;

    /**
     * The three clickable views are held so unbind can remove their listeners.
     */
    private View rightoneView;

    private View editView;

    private View deleteView;

    @UiThread
    public AnniversaryDetailedActivity_ViewBinding(final AnniversaryDetailedActivity target, View source) {
        // The superclass binding runs first with the same target and source.
        super(target, source);

        this.target = target;
        // A required lookup throws when the id is absent from source; the description string names
        // the field and method for that error.
        View view = Utils.findRequiredView(source, R.id.img_right_one, "field 'mImgRightone' and method 'onClick'");
        target.mImgRightone = Utils.castView(view, R.id.img_right_one, "field 'mImgRightone'", ImageView.class);
        rightoneView = view;
        // DebouncingOnClickListener filters out repeated clicks that come in quick succession, so
        // a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons share onClick, which tells them apart by view id.
                target.onClick(v);
            }
        });
        target.mImgDetaLine = Utils.findRequiredViewAsType(source, R.id.img_deta_line, "field 'mImgDetaLine'", ImageView.class);
        target.anniversaryHeadTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'anniversaryHeadTitle'", TextView.class);
        target.anniversaryHeadTag = Utils.findRequiredViewAsType(source, R.id.detail_tag, "field 'anniversaryHeadTag'", TextView.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.fl_tag_layout, "field 'tagLayout'", LinearLayout.class);
        target.anniversaryHeadNum = Utils.findRequiredViewAsType(source, R.id.detail_num, "field 'anniversaryHeadNum'", NoPaddingTextview.class);
        target.anniversaryHeadDay = Utils.findRequiredViewAsType(source, R.id.detail_day, "field 'anniversaryHeadDay'", TextView.class);
        target.anniversaryHeadDaynum = Utils.findRequiredViewAsType(source, R.id.detail_daynum, "field 'anniversaryHeadDaynum'", TextView.class);
        target.tagBg = Utils.findRequiredViewAsType(source, R.id.rl_tag, "field 'tagBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_edit, "field 'btEdit' and method 'onClick'");
        target.btEdit = Utils.castView(view, R.id.bt_edit, "field 'btEdit'", ImageButton.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onClick'");
        target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", ImageButton.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rootBg is the same root_ly view that the share handler captures into a bitmap.
        target.rootBg = Utils.findRequiredView(source, R.id.root_ly, "field 'rootBg'");
        // llEditLayout is bound to the ll_scan_layout view; this is the group hidden while
        // sharing.
        target.llEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_scan_layout, "field 'llEditLayout'", LinearLayout.class);
        target.rlIconLayout = Utils.findRequiredViewAsType(source, R.id.rl_icon_layout, "field 'rlIconLayout'", LinearLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.id_imb_anniversary_detaile_back, "field 'imgBack'", ImageButton.class);
        target.detaCode = Utils.findRequiredViewAsType(source, R.id.im_detail_code, "field 'detaCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        AnniversaryDetailedActivity target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImgRightone = null;
        target.mImgDetaLine = null;
        target.anniversaryHeadTitle = null;
        target.anniversaryHeadTag = null;
        target.tagLayout = null;
        target.anniversaryHeadNum = null;
        target.anniversaryHeadDay = null;
        target.anniversaryHeadDaynum = null;
        target.tagBg = null;
        target.btEdit = null;
        target.btDelete = null;
        target.rootBg = null;
        target.llEditLayout = null;
        target.rlIconLayout = null;
        target.imgBack = null;
        target.detaCode = null;

        // With the listeners removed, a later tap on these views no longer calls into the released
        // activity.
        rightoneView.setOnClickListener(null);
        rightoneView = null;
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        // The superclass bindings are cleared last, after this class's own.
        super.unbind();
    }
}
