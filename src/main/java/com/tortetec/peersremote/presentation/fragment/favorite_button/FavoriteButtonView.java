/*
 * Contract through which the favorite presenter pushes a FavoriteState for its view to draw.
 */
package com.tortetec.peersremote.presentation.fragment.favorite_button;

import com.tortetec.peersremote.domain.films.data.FavoriteState;
import com.tortetec.peersremote.presentation.components.mvp.AppView;

public interface FavoriteButtonView extends AppView{
    void render(FavoriteState state);
}
