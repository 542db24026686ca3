/*
 * Looks up the card in the parent layout and sets its shadow elevation, in pixels, on request.
 */
package me.garleza.searchview;

import android.support.v7.widget.CardView;
import android.view.View;

class ContainerView {

    private final CardView cardView;

    public ContainerView(View parentView) {
        this.cardView = (CardView) parentView.findViewById(R.id.card);
    }

    public void elevate(int elevationPixels) {
        cardView.setCardElevation(elevationPixels);
    }

}
