/*
 * Binds LiveFragment's poster RecyclerView from the poster_rv id through ButterKnife's Finder,
 * failing if that view is absent, and nulls the field on unbind so the fragment drops the view.
 */
package com.tortetec.peersremote.presentation.screens.tv.live;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class LiveFragment$$ViewBinder<T extends LiveFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.poster_rv, "field 'posterList'");
        target.posterList = finder.castView(view, R.id.poster_rv, "field 'posterList'");
    }

    @Override public void unbind(T target) {
        target.posterList = null;
    }
}
