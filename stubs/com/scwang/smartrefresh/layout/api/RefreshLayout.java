// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshLayout, written for this app (SmartRefreshLayout 1.x is not
// served by any Maven repository). Not the library's code.
package com.scwang.smartrefresh.layout.api;

/** What listeners are handed: the layout, to end the refresh they were asked for. */
public interface RefreshLayout {
    /** Ends a refresh as a success. */
    RefreshLayout finishRefresh();
}
