package com.dalvetia.dalvetia.presentation.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls {@link #onLoadMore(int)} with the next page number when the list is scrolled near its
 * end, while no page is loading and more pages exist. Pages count from 1.
 * <p>
 * Calling onLoadMore marks the listener as loading. Loading ends with setLoading(false), or by
 * itself when the list shows new content (more items, or a new adapter).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /** How many items before the last one reaching into view starts the next page. */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private boolean loading;
    private boolean hasMore = true;
    private int previousTotal;
    private RecyclerView.Adapter previousAdapter;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter != previousAdapter || total < previousTotal) {
            // The list was replaced: whatever was loading has arrived.
            previousAdapter = adapter;
            previousTotal = total;
            loading = false;
        } else if (loading && total > previousTotal) {
            previousTotal = total;
            loading = false;
        }

        if (total == 0 || loading || !hasMore) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible + VISIBLE_THRESHOLD >= total - 1) {
            currentPage++;
            loading = true;
            previousTotal = total;
            onLoadMore(currentPage);
        }
    }

    /**
     * Loads the given page. It is the page after the last one, which getCurrentPage now answers.
     */
    public abstract void onLoadMore(int page);

    public int getCurrentPage() {
        return currentPage;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /** Back to page 1, not loading, more pages expected. */
    public void reset() {
        currentPage = 1;
        loading = false;
        hasMore = true;
        previousTotal = 0;
    }
}
