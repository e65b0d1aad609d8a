/* Replaces SmartRefreshLayout's RefreshLayout interface for this build: the calls that listeners make back. */
package com.scwang.smartrefresh.layout.api;

/**
 * This declares only the two delayed finish calls. SmartRefreshLayout's RefreshLayout has many
 * more, such as finishRefresh() and setEnableRefresh.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore(int delayed);
}
