/*
 * Controls the menu icon from the material-menu library, switching it between burger and arrow
 * states and forwarding its clicks to a SearchView.ClickListener.
 */
package me.garleza.searchview;

import android.view.View;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.MaterialMenuView;

class HamburgerView {

    private final MaterialMenuView hamburgerIcon;

    public HamburgerView(View parentView) {
        this.hamburgerIcon = (MaterialMenuView) parentView.findViewById(R.id.ic_menu);
    }

    /**
     * With animate set, the icon plays the morph; otherwise it jumps straight to the state, as
     * SearchView does during initial setup and when toggling the back button.
     */
    public void showAsMenu(boolean animate) {
        if (animate)
            hamburgerIcon.animateIconState(MaterialMenuDrawable.IconState.BURGER);
        else
            hamburgerIcon.setIconState(MaterialMenuDrawable.IconState.BURGER);
    }

    public void showAsArrow(boolean animate) {
        if (animate)
            hamburgerIcon.animateIconState(MaterialMenuDrawable.IconState.ARROW);
        else
            hamburgerIcon.setIconState(MaterialMenuDrawable.IconState.ARROW);
    }

    public void onClick(final SearchView.ClickListener clickListener) {
        hamburgerIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                clickListener.onClick();
            }
        });
    }

}
