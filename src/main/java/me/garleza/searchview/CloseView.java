/*
 * Wraps the close icon found in the parent layout, forwards its clicks to a
 * SearchView.ClickListener and toggles it with GONE, so a hidden icon frees its layout space.
 */
package me.garleza.searchview;

import android.view.View;

class CloseView {

    private final View closeIcon;

    public CloseView(View parentView) {
        closeIcon = parentView.findViewById(R.id.ic_close);
    }

    public void onClick(final SearchView.ClickListener clickListener) {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick();
            }
        });
    }

    public void show(boolean show) {
        closeIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
