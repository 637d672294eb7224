// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener, written for this app (SmartRefreshLayout 1.x is not
// served by any Maven repository). Not the library's code.
package com.scwang.smartrefresh.layout.listener;

/** Both a refresh and a load-more listener, set at once with setOnRefreshLoadMoreListener. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
