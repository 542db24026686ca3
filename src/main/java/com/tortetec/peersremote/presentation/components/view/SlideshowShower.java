/*
 * Shows images from a list of URLs in an ImageView, one after another, loading them with Picasso.
 * Each loaded bitmap fades the view out over 150 ms, swaps the image, then fades back in over 300
 * ms. showUrls cancels any pending step and creates a fresh Handler. With one URL it loads that
 * image once, with several it starts a loop, and with none it does nothing. The loop task loads
 * the current index, advances it with wrap-around, and reposts itself after the sliding rate. stop
 * removes the pending task and drops the handler, so only a new showUrls call can start the loop
 * again.
 */
package com.tortetec.peersremote.presentation.components.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class SlideshowShower {

    /**
     * Position of the next URL to load, kept within 0 to urls.size() - 1.
     */
    private int index;
    private List<String> urls;
    final ImageView imageView;
    private final Picasso picasso;
    private Runnable showTask;
    /**
     * The single Target is kept in a field because Picasso holds targets weakly, and a local
     * Target could be collected before the bitmap arrives.
     */
    private final Target imageTarget;

    private Handler handler = new Handler();

    public SlideshowShower(ImageView imageView, Picasso picasso, long slidingRateMillis) {
        this.imageView = imageView;
        this.picasso = picasso;

        // The task reads urls and index each time it runs, so it always uses the list given by the
        // last showUrls call.
        showTask = () -> {
            load(urls.get(index));

            // With three URLs the index goes 0, 1, 2 and then back to 0.
            if (index + 1 == urls.size()) {
                index = 0;
            } else {
                index++;
            }

            handler.postDelayed(showTask, slidingRateMillis);
        };

        imageTarget = createTarget();

    }

    public void showUrls(List<String> urls) {
       if (handler != null) {
           handler.removeCallbacks(showTask);
       }
       // A new Handler is needed because stop sets the field to null.
       handler = new Handler();
       this.urls = urls;

        // A single image is loaded once and never scheduled again.
        if (urls.size() == 1) {
            load(urls.get(0));
        } else {
            if(!urls.isEmpty()) {
                run();
            }
        }
    }

    public void stop() {
        handler.removeCallbacks(showTask);
        handler = null;
    }

    private void run() {
        // Clearing pending callbacks first keeps only one copy of the loop active, and the loop
        // restarts from the first URL.
        handler.removeCallbacks(showTask);
        index = 0;
       showTask.run();
    }

    private void load(String url) {
        // noFade and noPlaceholder leave the crossfade to the Target's own animation.
        picasso.load(url)
                .noFade()
                .noPlaceholder()
                .into(imageTarget);
    }

    private Target createTarget() {
        return new Target() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom picasso) {
                // The new bitmap is set only in the fade-out end action, so the old image stays
                // visible until the view is fully transparent.
                imageView.animate()
                        .alpha(0f)
                        .setDuration(150)
                        .setInterpolator(new AccelerateInterpolator())
                        .withEndAction(() -> animateShow(bitmap))
                        .start();
            }

            private void animateShow(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
                imageView.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }

            // A failed load leaves the current image as it is, and the loop still moves on at the
            // next tick.
            @Override public void onBitmapFailed(Drawable errorDrawable) { }
            @Override public void onPrepareLoad(Drawable placeHolderDrawable) { }
        };
    }

}
