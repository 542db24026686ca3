/*
 * Shows a user's favorite or history film list: the film type arrives as a serializable params
 * object in the launching intent, and both the presenter factory and the title and side-menu setup
 * read it back through params(). createComponents adds list, swipe and placeholder components
 * after the base ones, and render hands each UserFilms update to all three, adding a snackbar when
 * the state reports no connection. getCallingIntent builds that intent, storing the params under
 * the same key params() reads, so the two must stay in step.
 */
package com.tortetec.peersremote.presentation.screens.user_films;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.films.data.UserFilms;
import com.tortetec.peersremote.domain.films.data.UserFilmsState;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.components.view.CustomSwipeRefreshLayout;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.user_films.data.UserFilmsType;
import com.tortetec.peersremote.presentation.screens.user_films.view.ListComponent;
import com.tortetec.peersremote.presentation.screens.user_films.view.PlaceholderComponent;
import com.tortetec.peersremote.presentation.screens.user_films.view.SwipeComponent;

import java.util.LinkedList;
import java.util.List;

import nucleus.factory.PresenterFactory;

public class UserFilmsActivity extends AppActivity<UserFilmsPresenter>
        implements UserFilmsView {

    /**
     * Assigned in createComponents and kept so render can pass each update to them directly.
     */
    private ListComponent             listComponent;
    private SwipeComponent            swipeComponent;
    private PlaceholderComponent      placeholderComponent;

    @Override
    protected PresenterFactory<UserFilmsPresenter> presenterFactory() {
        // The presenter comes from the app scope and receives this screen's params before it is
        // returned, so it has the film type from the intent.
        return () -> {
            UserFilmsPresenter presenter = PeersApp.scope().getInstance(UserFilmsPresenter.class);
            presenter.setParams(params());
            return presenter;
        };
    }

    @Override
    protected List<ActivityComponent> createComponents() {
        listComponent        = new ListComponent(this);
        swipeComponent       = new SwipeComponent(this);
        placeholderComponent = new PlaceholderComponent(this);

        // Base components come first, followed by the list, swipe and placeholder components in
        // that order.
        List<ActivityComponent> components = new LinkedList<>();
        components.addAll(super.createComponents());
        components.add(listComponent);
        components.add(swipeComponent);
        components.add(placeholderComponent);
        return components;
    }

    @Override
    protected void setContent(Bundle savedState) {
        UiBuilder ui = new UiBuilderImpl();

        ui.setContent(this, R.layout.activity_wrapper);

        CoordinatorLayout wrapperRoot = (CoordinatorLayout) ui.findView(this, R.id.main_content);
        // The screen layout goes inside the wrapper's main_content coordinator, and the bottom
        // sheet is then added to that same root.
        ui.inflate(wrapperRoot, R.layout.activity_user_films);

        UiBuilder.BottomViewUnion bottomViews =  ui.addBottomSheet(wrapperRoot);

        // swipe_refresh lives in the screen layout, so this lookup only works after the inflate
        // above; both the refresh view and the bottom panel are installed against it.
        CustomSwipeRefreshLayout refreshLayout = (CustomSwipeRefreshLayout) ui.findView(this, R.id.swipe_refresh);
        ui.installRefreshView(this, refreshLayout);
        ui.installBottomPanel(this, bottomViews, refreshLayout);

        ui.installToolbar(this, R.id.toolbar);
        ui.setupUpButton(this);
        ui.setupTitle(this, screenTitle());

        refreshLayout.setColorSchemeResources(R.color.app_accent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Selects the side-menu entry that matches the film type; super.onCreate runs first, and a
        // null type leaves the menu selection unchanged.
        UserFilmsType filmsType = params().filmsType();
        if (filmsType == UserFilmsType.FAVORITE) {
            components()
                    .sideMenuView()
                    .setSelectedItem(R.id.app_nav_favorite);
        } else if (filmsType == UserFilmsType.HISTORY) {
            components()
                    .sideMenuView()
                    .setSelectedItem(R.id.app_nav_history);
        }
    }

    @Override
    public void render(UserFilms data) {
        // All three components get the same data object, each drawing its own part of the screen.
        swipeComponent.render(data);
        listComponent.render(data);
        placeholderComponent.render(data);

        // A NO_CONNECTION state also shows a snackbar on every render that carries it, on top of
        // what the components draw.
        if (data.state() == UserFilmsState.NO_CONNECTION) {
            components().infoView().snackbar(R.string.user_films_err_no_connection);
        }
    }

    public UserFilmsParams params() {
        // Expects the activity to be started with the extra that getCallingIntent stores under
        // this key.
        return (UserFilmsParams) getIntent().getExtras().getSerializable("UserFilms.Params");
    }

    private String screenTitle() {
        UserFilmsType filmType = params().filmsType();

        String type;
        // Any value other than FAVORITE or HISTORY, including null, falls through to the
        // exception, so a new enum value needs a title branch here.
        if (filmType == UserFilmsType.FAVORITE) {
            type = getString(R.string.user_films_title_favorite);
        } else if (filmType == UserFilmsType.HISTORY) {
            type = getString(R.string.user_films_title_history);
        } else {
            throw new IllegalStateException("Unsupported film type");
        }
        return type;
    }

    public static Intent getCallingIntent(Context context, UserFilmsParams params) {
        Intent intent = new Intent(context, UserFilmsActivity.class);
        // The key must match the one params() reads.
        intent.putExtra("UserFilms.Params", params);
        return intent;
    }
}
