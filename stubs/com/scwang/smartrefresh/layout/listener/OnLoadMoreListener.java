// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, written for this app (SmartRefreshLayout 1.x is not
// served by any Maven repository). Not the library's code.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Runs when a load-more is asked for (a pull up past the end, or autoLoadMore()). */
public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
