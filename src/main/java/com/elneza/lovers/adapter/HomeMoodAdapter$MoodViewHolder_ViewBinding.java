/*
 * Binds the three views of a mood row to the holder's public fields and clears them again.
 * ButterKnife.bind in the holder's constructor reaches this class by its name, then finds each id
 * under source and casts the view to the field's type.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

public class HomeMoodAdapter$MoodViewHolder_ViewBinding implements Unbinder {
  private HomeMoodAdapter.MoodViewHolder target;

  @UiThread
  public HomeMoodAdapter$MoodViewHolder_ViewBinding(HomeMoodAdapter.MoodViewHolder target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ViewGroup.class);
    target.mood = Utils.findRequiredViewAsType(source, R.id.mood, "field 'mood'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoodAdapter.MoodViewHolder target = this.target;
    // A second unbind has nothing left to clear, so it fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.mood = null;
    target.text = null;
  }
}
