/*
 * Shows a favorite toggle for a film as a star button plus a progress view. Their visibility and
 * the star icon follow the FavoriteState that the presenter pushes through render, and clicks go
 * straight to the presenter's toggle. A film may be handed in before the presenter exists. In that
 * case it is parked in a field and passed on when the presenter factory runs, so setupFilm works
 * before or after the presenter is created.
 */
package com.tortetec.peersremote.presentation.fragment.favorite_button;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.domain.films.data.FavoriteState;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.common.AnimationUtil;
import com.tortetec.peersremote.presentation.screens.base.AppFragment;

import nucleus.factory.PresenterFactory;

public class FavoriteButtonFragment extends AppFragment<FavoriteButtonPresenter> implements FavoriteButtonView {

    @Bind(R.id.favorite_button)
    ImageView favoriteButton;
    @Bind(R.id.favorite_progress)
    View favoriteProgress;

    /**
     * Holds a film that arrived before the presenter was created; it is null again once handed
     * over.
     */
    private Film film = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorite_button, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lambda calls getPresenter on each click rather than capturing one, so it reaches
        // whichever presenter the fragment holds at that moment.
        favoriteButton.setOnClickListener(v -> getPresenter().toggle());
    }

    @Override
    public void render(FavoriteState state) {
        // Each state sets both views, so the result never depends on the previous state. Only the
        // two favorite states change the icon: the filled star for IS_FAVORITE, the plain star for
        // IS_NOT_FAVORITE.
        switch (state){
            case NOT_AVAILABLE: {
                AnimationUtil.animateInvisible(favoriteButton);
                AnimationUtil.animateInvisible(favoriteProgress);
                break;
            }
            case IS_FAVORITE: {
                AnimationUtil.animateVisible(favoriteButton);
                AnimationUtil.animateInvisible(favoriteProgress);
                favoriteButton.setImageResource(R.drawable.ic_star_white_filled_48dp);
                break;
            }
            case IS_NOT_FAVORITE: {
                AnimationUtil.animateVisible(favoriteButton);
                AnimationUtil.animateInvisible(favoriteProgress);
                favoriteButton.setImageResource(R.drawable.ic_star_white_48dp);
                break;
            }
            // While loading, the progress view takes the button's place.
            case LOADING: {
                AnimationUtil.animateInvisible(favoriteButton);
                AnimationUtil.animateVisible(favoriteProgress);
                break;
            }
        }
    }

    @Override
    protected PresenterFactory<FavoriteButtonPresenter> presenterFactory() {
        // The factory consumes the parked film and clears the field, so a later factory call does
        // not apply a stale film.
        return () -> {
            FavoriteButtonPresenter presenter = new FavoriteButtonPresenter();

            if(film != null){
                presenter.setupFilm(film);
                film = null;
            }

            return presenter;
        };
    }

    /**
     * Sends the film to the presenter at once when one exists, otherwise stores it for
     * presenterFactory. Two calls before the presenter is created keep only the last film.
     */
    public void setupFilm(Film film){
        FavoriteButtonPresenter presenter = getPresenter();

        if(presenter == null){
            this.film = film;
        }else {
            presenter.setupFilm(film);
        }
    }
}
