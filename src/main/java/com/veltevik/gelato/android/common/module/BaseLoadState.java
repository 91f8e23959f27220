/*
 * Tracks paging progress for one list: a page counter, cursors, and loading and finished flags. A
 * loader checks canLoad before a request, sets loading while it runs, and calls onPageLoaded when
 * a page arrives. reset returns the state to the first page.
 */
package com.veltevik.gelato.android.common.module;

import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;

import java.util.List;

public class BaseLoadState<T> {

    protected int pageSize = 20;
    protected int pageIndex;
    protected String nextCursor;
    protected String cursor;
    protected boolean loading;
    protected boolean finished;

    public BaseLoadState<T> setFinished(boolean finished) {
        this.finished = finished;
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getCursor() {
        return cursor;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void reset() {
        this.cursor = null;
        this.pageIndex = 0;
        loading = false;
        finished = false;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean canLoad() {
        return !loading && !finished;
    }

    public BaseLoadState<T> setLoading(boolean loading) {
        this.loading = loading;
        return this;
    }

    /**
     * Counts the page, then marks the list finished if the header has no link, the link has no
     * next URL, data is null, or fewer than pageSize items came back. With the default of 20, a
     * page of 15 items ends loading. gelatoHeader must be non-null.
     */
    public void onPageLoaded(GelatoHeader gelatoHeader, List<T> data) {
        pageIndex++;
        if (gelatoHeader.getLink() == null || gelatoHeader.getLink().getNextUrl() == null || data == null || data.size() < pageSize) {
            finished = true;
        }
        loading = false;
    }
}
