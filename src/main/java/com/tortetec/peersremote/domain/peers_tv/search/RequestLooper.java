/*
 * Repeats content searches page by page until enough allowed items are gathered, the source
 * reports no more, or the request budget runs out. search starts the recursion with no accumulated
 * result. makeRequest issues one request, merges it into what was gathered so far, and then either
 * stops or calls itself for the next window. Merging concatenates both item lists of the two
 * results.
 */
package com.tortetec.peersremote.domain.peers_tv.search;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.app.AppLog;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchResult;

import java.util.List;
import java.util.Vector;

import rx.Observable;

class RequestLooper {

    private final ContentSearch contentSearch;

    public RequestLooper(
        ContentSearch contentSearch
    ) {
        this.contentSearch = contentSearch;

    }

    public Observable<TvSearchResult> search(
            String query, int skip, int count, int minAllowedCount, int requestLimit
    ) {
        return makeRequest(null, query, skip, count, minAllowedCount, requestLimit);
    }

    /**
     * Worked example with skip 0, count 80, minAllowedCount 15 and requestLimit 3: windows at skip
     * 0, 80 and 160 are fetched as long as each still has more and fewer than 15 allowed items are
     * gathered. The fourth call sees a limit of 0 and returns the gathered result marked as having
     * no more, so at most three requests are made.
     */
    public Observable<TvSearchResult> makeRequest(
        @Nullable TvSearchResult currentResult,
        String query,
        int skip, int count, int minAllowedCount, int requestLimit
    ) {
        return (requestLimit <= 0)
            ? Observable.just(noMore(currentResult))
            : contentSearch.search(query, skip, count)
                .map(result -> (currentResult != null)
                        ? joinResults(currentResult, result)
                        : result
                )
                .doOnNext(result -> {
                    String logMessage = String.format(
                        "loaded: %1$s/%2$s items, total: %3$s, hasMore: %4$s, requestLimit: %5$s",
                        result.allowedItems.size(),
                            minAllowedCount, result.allItems.size(), result.hasMore, requestLimit
                    );

                    AppLog.i("RequestLooper: " + logMessage);
                })
                // keep loading further pages until enough allowed items are collected
                .flatMap(result -> (!result.hasMore)
                        ? Observable.just(result)
                        : (result.allowedItems.size() >= minAllowedCount)
                                ? Observable.just(result)
                                : makeRequest(
                                        result,
                                        query,
                                        skip + count, count, minAllowedCount,
                                        requestLimit - 1
                                )
                );
    }

    /**
     * Forcing hasMore to false ends paging once the budget is spent, even if the source itself
     * still had more.
     */
    private static TvSearchResult noMore(TvSearchResult result) {
        return new TvSearchResult(result.skip, false, result.allItems, result.allowedItems);
    }

    /**
     * Keeps the first page's skip and takes hasMore from the newest page, so the merged result
     * spans from the original offset up to the latest window.
     */
    private static TvSearchResult joinResults(TvSearchResult one, TvSearchResult two) {
        return new TvSearchResult(
                one.skip,
                two.hasMore,
                concat(one.allItems, two.allItems),
                concat(one.allowedItems, two.allowedItems)
        );
    }

    private static <T> List<T> concat(List<T> one, List<T> two) {
        List<T> out = new Vector<>();
        out.addAll(one);
        out.addAll(two);
        return out;
    }
}
