/*
 * Fills HomeFragment's view fields from the inflated home layout and sends clicks on my_head,
 * lover_head and home_bg to HomeFragment.onClick through debouncing listeners. unbind nulls every
 * field it filled, which HomeFragment's myHead check detects, and detaches those three listeners;
 * a second unbind throws.
 */
package com.elneza.lovers.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These three views are kept only so that unbind can remove their click listeners.
   */
  private View viewMyHead;

  private View viewLoverHead;

  private View viewHomeBg;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, for use in the error if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.my_head, "field 'myHead' and method 'onClick'");
    target.myHead = Utils.castView(view, R.id.my_head, "field 'myHead'", CircleImageView.class);
    viewMyHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.myEmoticon = Utils.findRequiredViewAsType(source, R.id.my_emoticon, "field 'myEmoticon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lover_head, "field 'loverHead' and method 'onClick'");
    target.loverHead = Utils.castView(view, R.id.lover_head, "field 'loverHead'", CircleImageView.class);
    viewLoverHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.loverEmoticon = Utils.findRequiredViewAsType(source, R.id.lover_emoticon, "field 'loverEmoticon'", ImageView.class);
    target.loveDays = Utils.findRequiredViewAsType(source, R.id.love_days, "field 'loveDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_bg, "field 'homeBg' and method 'onClick'");
    target.homeBg = Utils.castView(view, R.id.home_bg, "field 'homeBg'", ImageView.class);
    viewHomeBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvBglist = Utils.findRequiredViewAsType(source, R.id.rv_bglist, "field 'rvBglist'", RecyclerView.class);
    target.imgTriangleBg = Utils.findRequiredViewAsType(source, R.id.iv_triangle_bg, "field 'imgTriangleBg'", ImageView.class);
    target.llMoodlist = Utils.findRequiredViewAsType(source, R.id.ll_moodlist, "field 'llMoodlist'", LinearLayout.class);
    // moodBg is bound as a plain View; its click listener is set in HomeFragment.initViews, not
    // here.
    target.moodBg = Utils.findRequiredView(source, R.id.mood_bg, "field 'moodBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is nulled, which marks the
    // bindings as cleared.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.myHead = null;
    target.myEmoticon = null;
    target.loverHead = null;
    target.loverEmoticon = null;
    target.loveDays = null;
    target.homeBg = null;
    target.rvBglist = null;
    target.imgTriangleBg = null;
    target.llMoodlist = null;
    target.moodBg = null;

    // Only the listeners set here are removed; those set in HomeFragment.initViews stay on their
    // views.
    viewMyHead.setOnClickListener(null);
    viewMyHead = null;
    viewLoverHead.setOnClickListener(null);
    viewLoverHead = null;
    viewHomeBg.setOnClickListener(null);
    viewHomeBg = null;
  }
}
