// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshFooter, written for this app (SmartRefreshLayout 1.x is not
// served by any Maven repository). Not the library's code.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/** The view shown below the content while pulling up and loading more. */
public interface RefreshFooter {
    @NonNull
    View getView();

    /** A load-more has started. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The load-more has ended; returns how long (ms) the footer would like to stay shown. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

    /** Whether all data is loaded; returns true when the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
