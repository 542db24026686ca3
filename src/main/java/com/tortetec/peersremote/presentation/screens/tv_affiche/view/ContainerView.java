/*
 * Wraps the info_blocks container that the listing's detail blocks are added to. It fades the
 * container in or out over 150 ms and can empty it. It starts fully transparent, so nothing
 * appears until show is called; the activity chains hide, clear and reload through the hide
 * callback.
 */
package com.tortetec.peersremote.presentation.screens.tv_affiche.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.screens.tv_affiche.TvAfficheActivity;

public class ContainerView extends ActivityComponent<TvAfficheActivity> {

    private static final long ANIM_DURATION = 150;

    @Bind(R.id.info_blocks) ViewGroup container;

    public ContainerView(TvAfficheActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        // The container is invisible from creation until the first show(), so blocks added during
        // loading do not appear half-built.
        container.setAlpha(0f);
    }

    public void show(Runnable callback) {
        animate(1f, callback);
    }

    public void hide(Runnable callback) {
        animate(0f, callback);
    }

    public void clear() {
        container.removeAllViews();
    }

    /**
     * The callback, if not null, runs in onAnimationEnd, so the caller's follow-up work starts
     * only after the fade has finished.
     */
    private void animate(float alpha, Runnable callback) {
        container.animate()
                .alpha(alpha)
                .setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (callback != null) callback.run();
                    }
                }).start();
    }
}
