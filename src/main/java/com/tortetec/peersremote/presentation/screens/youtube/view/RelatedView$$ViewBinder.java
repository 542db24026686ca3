/*
 * Binds RelatedView's two annotated fields to views found by id in source, and clears them again
 * in unbind.
 */
package com.tortetec.peersremote.presentation.screens.youtube.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tortetec.peersremote.R;

public class RelatedView$$ViewBinder<T extends RelatedView> implements ButterKnife.ViewBinder<T>
{
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails, naming the field in its message, when the id is missing from
        // source.
        view = finder.findRequiredView(source, R.id.youtube_related_block, "field 'relatedBlock'");
        target.relatedBlock = view;
        view = finder.findRequiredView(source, R.id.youtube_related_rv, "field 'relatedList'");
        // castView checks that the view is a RecyclerView before it is assigned.
        target.relatedList = (RecyclerView) finder.castView(view, R.id.youtube_related_rv, "field 'relatedList'");
    }

    @Override public void unbind(T target)
    {
        target.relatedBlock = null;
        target.relatedList = null;
    }
}
