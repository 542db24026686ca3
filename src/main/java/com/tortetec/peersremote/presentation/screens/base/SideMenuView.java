/*
 * Navigation drawer component of an AppActivity. It maps menu item ids to screen routes, follows
 * the chosen route on the host activity and closes the drawer. It also gives open, close, lock and
 * checked-item control over the drawer. Both views are optional: methods skip their work when a
 * view is missing, and isOpened then returns false. The favourite and history items need a
 * connected device through the injected BottomViewControl. Without one, they request a connection
 * and maximize the bottom panel instead of routing.
 */
package com.tortetec.peersremote.presentation.screens.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.tv.BottomViewControl;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.SortType;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.route.IntroRoute;
import com.tortetec.peersremote.presentation.route.MainScreenRoute;
import com.tortetec.peersremote.presentation.route.ScreenRoute;
import com.tortetec.peersremote.presentation.route.TagsRoute;
import com.tortetec.peersremote.presentation.route.TvContentRoute;
import com.tortetec.peersremote.presentation.route.UserFilmsRoute;
import com.tortetec.peersremote.presentation.route.YouTubeContentRoute;
import com.tortetec.peersremote.presentation.screens.tags.TagParams;
import com.tortetec.peersremote.presentation.screens.tv.container.TvContainerItem;
import com.tortetec.peersremote.presentation.screens.user_films.data.UserFilmsType;

import javax.inject.Inject;

import toothpick.Toothpick;

public class SideMenuView extends ActivityComponent<AppActivity> {

    @Nullable
    @Bind(R.id.navigation_view)
    NavigationView navigationView;
    @Nullable
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @Inject
    BottomViewControl bottomViewControl;

    public SideMenuView(AppActivity activity) {
        super(activity);
        // AppActivity builds this component in its own constructor, so bottomViewControl is set
        // before any menu click can reach the listener.
        Toothpick.inject(this, PeersApp.scope());
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Without a navigation view, no listener is added and menu handling is skipped entirely.
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(
                    item -> {

                        // Tapping the item that is already checked does nothing, and the drawer
                        // stays open.
                        if (!item.isChecked()) {
                            // Stays null for unlisted ids and for the favourite and history items
                            // while no device is connected; then only the drawer closes.
                            ScreenRoute route = null;
                            if (item.getItemId() == R.id.app_nav_main) {
                                route = new MainScreenRoute();
                            } else if (item.getItemId() == R.id.app_nav_films) {
                                // Films and series both open the tags screen sorted by time and
                                // differ only in content type.
                                route = new TagsRoute(new TagParams(ContentType.FILMS, SortType.TIME));
                            } else if (item.getItemId() == R.id.app_nav_series) {
                                route = new TagsRoute(new TagParams(ContentType.SERIES, SortType.TIME));
                            } else if (item.getItemId() == R.id.app_nav_tv) {
                                route = new TvContentRoute(TvContainerItem.CHANNELS);
                            } else if (item.getItemId() == R.id.app_nav_youtube) {
                                route = new YouTubeContentRoute();
                            } else if (item.getItemId() == R.id.app_nav_help) {
                                route = new IntroRoute();
                            } else if (item.getItemId() == R.id.app_nav_favorite) {
                                // User lists need a connected device
                                if (!bottomViewControl.isConnected()) {
                                    // Maximizing the bottom panel fires AppActivity's state
                                    // listener, which locks this drawer when the panel reaches
                                    // FULL.
                                    bottomViewControl.requestConnection();
                                    bottomViewControl.maximize();
                                } else {
                                    route = new UserFilmsRoute(UserFilmsType.FAVORITE);
                                }
                            } else if (item.getItemId() == R.id.app_nav_history) {
                                // History follows the same connection rule as favourites.
                                if (!bottomViewControl.isConnected()) {
                                    bottomViewControl.requestConnection();
                                    bottomViewControl.maximize();
                                } else {
                                    route = new UserFilmsRoute(UserFilmsType.HISTORY);

                                }
                            }

                            if (route != null) {
                                route.follow(activity);
                            }
                            // The drawer closes whether or not a route was followed.
                            close();
                        }

                        // Returning false keeps NavigationView from marking the tapped item as
                        // selected, so screens set it through setSelectedItem.
                        return false;
                    });
        }
    }

    public void lock(boolean locked) {
        if (drawerLayout == null) {
            return;
        }
        if (locked) {
            // The drawer is closed before it is locked, so a lock never leaves it open.
            if (isOpened()) {
                close();
            }
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void open() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * closeViews relies on this returning false when there is no drawer layout.
     */
    public boolean isOpened() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void close() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Needed because the click listener returns false and never checks items itself.
     */
    public void setSelectedItem(int idRes) {
        if (navigationView != null) {
            navigationView.setCheckedItem(idRes);
        }
    }
}
