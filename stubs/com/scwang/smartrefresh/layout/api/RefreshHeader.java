// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshHeader, written for this app (SmartRefreshLayout 1.x is not
// served by any Maven repository). Not the library's code.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

/** The view shown above the content while pulling down and refreshing. */
public interface RefreshHeader {
    /**
     * Only these three members; the library's header interface also gets calls as the content
     * moves and is released.
     */
    @NonNull
    View getView();

    /** A refresh has started. */
    void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The refresh has ended; returns how long (ms) the header would like to stay shown. */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}
