/*
 * Loads a film's poster and runs a slideshow of its shot images in the header. The constructor
 * injects Picasso. onCreate builds the SlideshowShower around shotImage and onDestroy stops it, so
 * show belongs between those two calls. showShort loads only the poster.
 */
package com.tortetec.peersremote.presentation.screens.film_affiche.view;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.view.SlideshowShower;
import com.tortetec.peersremote.presentation.data.FilmAffiche;
import com.tortetec.peersremote.presentation.screens.film_affiche.FilmAfficheActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import toothpick.Toothpick;

public class HeaderView extends ActivityComponent<FilmAfficheActivity>{
    private static final long SLIDE_RATE = 4000L;
    @Bind(R.id.film_poster_img) ImageView posterImage;
    @Bind(R.id.film_shot_img) ImageView shotImage;
    @Inject Picasso picasso;
    private SlideshowShower slideshowShower;

    public HeaderView(FilmAfficheActivity activity) {
        super(activity);
        // Fills picasso from the app scope before any lifecycle call uses it.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comes after super.onCreate because shotImage must already be bound here; SLIDE_RATE is
        // passed through unchanged.
        slideshowShower = new SlideshowShower(shotImage, picasso, SLIDE_RATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        slideshowShower.stop();
    }

    public void showShort(FilmAffiche affiche){
        loadPoster(affiche);
    }

    public void show(FilmAffiche affiche){
        loadPoster(affiche);
        loadShotImages(affiche);
    }

    private void loadPoster(FilmAffiche affiche) {
        // fit() resizes the image to the ImageView's measured size.
        picasso.load(affiche.posterUrl()).fit().into(posterImage);
    }

    private void loadShotImages(FilmAffiche affiche) {
        // With no image URLs, the slideshow is left as it was.
        if (!affiche.imageUrls().isEmpty()) {
            slideshowShower.showUrls(affiche.imageUrls());
        }
    }
}
