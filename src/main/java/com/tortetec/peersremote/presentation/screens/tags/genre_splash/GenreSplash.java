/*
 * Shows a full-screen overlay of genre tags that the user can toggle, with its presenter taken
 * from a toothpick scope. The presenter pushes the genre list through setGenres and the chosen
 * genres through setSelection, and each tag click goes back to the presenter's clickGenre. show
 * and hide fade and scale the background and content views over 300 ms, and the shown state
 * survives a saved-state round trip. setScope must be called before the presenter factory runs,
 * since the factory reads the scope.
 */
package com.tortetec.peersremote.presentation.screens.tags.genre_splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.entity.films.data.Tag;
import com.tortetec.peersremote.presentation.components.list.TagHolder;
import com.tortetec.peersremote.presentation.screens.base.AppLayout;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import nucleus.factory.PresenterFactory;

import org.apmem.tools.layouts.FlowLayout;

import toothpick.Scope;

public class GenreSplash extends AppLayout<GenreSplashPresenter>
        implements GenreSplashView {

    @Bind(R.id.tag_splash_background)
    View background;
    @Bind(R.id.tag_splash)
    View contentLayout;
    @Bind(R.id.tag_splash_find_btn)
    View button;
    @Bind(R.id.flow_layout)
    FlowLayout flowLayout;

    /* private */

    private Scope scope;
    /**
     * Holders built by the last setGenres call; it starts empty, so setSelection before any genres
     * arrive changes nothing.
     */
    private List<TagHolder> views = Collections.emptyList();
    /**
     * Last selection received, kept so that setGenres can mark tags already chosen even when the
     * genres arrive after the selection.
     */
    private List<Tag> selection = Collections.emptyList();

    /* constructors */

    public GenreSplash(Context context) {
        super(context);
        init();
    }

    public GenreSplash(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GenreSplash(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /* inherits */

    @Override
    protected PresenterFactory<GenreSplashPresenter> presenterFactory() {
        // The scope is read only when the factory runs, so a null scope at that moment throws a
        // NullPointerException.
        return () -> scope.getInstance(GenreSplashPresenter.class);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle ss = new Bundle();
        ss.putParcelable("superState", superState);
        // isShown is overridden below to report the background's visibility, so this flag records
        // whether the overlay was up.
        ss.putBoolean("isShown", isShown());
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle ss = ((Bundle) state);
            boolean b = ss.getBoolean("isShown");
            // Restores the shown state at once, without animation; a false flag leaves the views
            // as the layout inflated them.
            if (b) {
                contentLayout.setVisibility(View.VISIBLE);
                background.setVisibility(View.VISIBLE);
            }
            // Unwraps the parent's state so the superclass receives the Parcelable it saved, not
            // the wrapping Bundle.
            state = ss.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    /* view overrides */

    @Override
    public void setGenres(List<Tag> genres) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final List<TagHolder> holders = new LinkedList<>();

        // Removing old tags first makes repeated calls replace the list instead of appending to
        // it.
        flowLayout.removeAllViews();

        for (final Tag genre : genres) {
            final View view = inflater.inflate(R.layout.item_tag, flowLayout, false);
            final TagHolder holder = new TagHolder(view);
            holder.setText(genre.title());
            holder.setTag(genre);
            holder.setOnClickListener(h -> getPresenter().clickGenre(genre));
            holder.setSelected(selection.contains(genre));
            holders.add(holder);
            flowLayout.addView(view);
        }

        views = holders;
    }

    @Override
    public void setSelection(List<Tag> selection) {
        this.selection = selection;
        for (final TagHolder view : views) {
            // Matching relies on Tag equality against the tag stored on each holder; setSelected
            // is called only when the state actually changes.
            final boolean isSelected = selection.contains(view.getTag());
            if (isSelected && !view.isSelected()) {
                view.setSelected(true);
            } else if (!isSelected && view.isSelected()) {
                view.setSelected(false);
            }
        }
    }

    @Override
    public void show() {
        show(true);
    }

    /* getter, setters */

    public void hide() {
        show(false);
    }

    @Override
    public boolean isShown() {
        // Background visibility alone stands for the overlay state; it stays VISIBLE during a hide
        // animation until that animation ends.
        return background.getVisibility() == View.VISIBLE;
    }

    public void setScope(Scope scope) {
        this.scope = scope;
    }

    /* private */

    private void init() {
        // Inflates the layout into this view itself, then binds the annotated fields; every
        // constructor calls this, so the fields are bound once construction finishes.
        inflate(getContext(), R.layout.view_genre_splash, this);
        ButterKnife.bind(this, this);
        button.setOnClickListener(v -> hide());
    }

    private void show(final boolean show) {
        // When showing from hidden, both views start transparent and the content starts scaled up
        // five times, so the animation shrinks it into place; if already visible, only the
        // animation toward the shown values runs.
        if (show && background.getVisibility() != View.VISIBLE) {
            background.setAlpha(0);
            background.setVisibility(VISIBLE);
            contentLayout.setAlpha(0);
            contentLayout.setVisibility(VISIBLE);
            contentLayout.setScaleX(5);
            contentLayout.setScaleY(5);
        }
        final long duration = 300L;
        final TimeInterpolator backgroundInterpolator;
        if (show) backgroundInterpolator = new DecelerateInterpolator(2.0f);
        else backgroundInterpolator = new AccelerateInterpolator();
        final TimeInterpolator contentInterpolator;
        if (show) contentInterpolator = new DecelerateInterpolator(4.0f);
        else contentInterpolator = new AccelerateInterpolator(3.0f);
        // Showing decelerates and hiding accelerates; on hide the content grows back to scale 5
        // while it fades out.
        background.animate()
                .alpha(show ? 1 : 0)
                .setDuration(duration)
                .setInterpolator(backgroundInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Visibility switches only after the fade completes, and to INVISIBLE
                        // rather than GONE, so the views keep their layout space.
                        if (!show) background.setVisibility(INVISIBLE);
                    }
                })
                .start();
        contentLayout.animate()
                .alpha(show ? 1 : 0)
                .scaleY(show ? 1 : 5)
                .scaleX(show ? 1 : 5)
                .setDuration(duration)
                .setInterpolator(contentInterpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!show) contentLayout.setVisibility(INVISIBLE);
                    }
                })
                .start();
    }
}
