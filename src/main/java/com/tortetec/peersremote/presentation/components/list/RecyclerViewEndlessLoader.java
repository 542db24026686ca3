/*
 * Scroll listener that asks for the next page of data when the user nears the end of a list laid
 * out by a LinearLayoutManager. It watches the adapter's item count on each scroll, treats a
 * change as a finished load, and fires the callback once per entry into the final loadAreaSize
 * items. A waiting flag keeps only one request open at a time, and lists of ignoreAreaSize items
 * or fewer never trigger loading.
 */
package com.tortetec.peersremote.presentation.components.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewEndlessLoader extends RecyclerView.OnScrollListener {
    public interface Callback {
        void requestMoreData(int currentSize);
    }

    private final int loadAreaSize;
    private final int ignoreAreaSize;
    private final RecyclerView view;
    private final Callback callback;
    private boolean isInLoadArea;
    private int currentDataSize;
    private boolean isWaitingForLoad;

    public RecyclerViewEndlessLoader(RecyclerView recyclerView, int loadAreaSize, Callback callback) {
        this(recyclerView, loadAreaSize, 0, callback);
    }

    public RecyclerViewEndlessLoader(RecyclerView recyclerView, int loadAreaSize, int ignoreAreaSize, Callback callback) {
        this.view = recyclerView;
        this.loadAreaSize = loadAreaSize;
        this.ignoreAreaSize = ignoreAreaSize;
        this.callback = callback;

        currentDataSize = 0;
        isInLoadArea = false;
        // Starting in the waiting state means no request is made until the adapter first holds
        // more than ignoreAreaSize items.
        isWaitingForLoad = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = recyclerView.getAdapter().getItemCount();
        // The cast requires a LinearLayoutManager or a subclass of it.
        int firstVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        // This is one past the last visible position, for example first 33 with 3 children gives
        // 36.
        int lastVisibleItemPos = firstVisibleItemPos + visibleItemCount;

        // A count change up to ignoreAreaSize is only recorded, while one above it counts as a
        // finished load and rearms the loader.
        if (totalItemCount != currentDataSize) {
            if (totalItemCount <= ignoreAreaSize) {
                currentDataSize = totalItemCount;
                isWaitingForLoad = true;
            }
            else
                notifyDataChanged();
        }

        // With 40 items and a loadAreaSize of 5, a last position of 36 exceeds 35, so it requests
        // once and not again until the user leaves the area.
        if (totalItemCount > ignoreAreaSize && lastVisibleItemPos > totalItemCount - loadAreaSize) {
            if (!isInLoadArea) {
                isInLoadArea = true;
                requestDataLoading();
            }
        }
        else {
            isInLoadArea = false;
        }
    }

    public void notifyDataChanged() {
        currentDataSize = view.getAdapter().getItemCount();
        isWaitingForLoad = false;
        isInLoadArea = false;

        // When the items do not outnumber the visible children, no scroll may follow, so the next
        // page is requested at once.
        boolean isDataOverflowView = currentDataSize > view.getChildCount();
        if (!isDataOverflowView)
            requestDataLoading();
    }

    /**
     * The callback gets the current item count, which can serve as the offset of the next page.
     */
    public void requestDataLoading() {
        if (!isWaitingForLoad) {
            isWaitingForLoad = true;
            callback.requestMoreData(currentDataSize);
        }
    }
}
