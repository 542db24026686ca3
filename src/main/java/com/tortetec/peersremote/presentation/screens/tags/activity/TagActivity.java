/*
 * Hosts the tag screen: builds the layout, owns the Toothpick scope that holds the screen's shared
 * objects, and feeds intent params to TagPresenter. Params come from the Intent extra and are
 * pushed into the presenter on a fresh start, on a new scope, or on each new intent. The presenter
 * drives the view back through setMenuSelection, setTitle and setFilms. The scope lives across
 * recreation and is closed only when the activity finishes.
 */
package com.tortetec.peersremote.presentation.screens.tags.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Bind;

import com.tortetec.peersremote.R;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.entity.films.ContentType;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.presentation.common.ActivityComponent;
import com.tortetec.peersremote.presentation.screens.base.AppActivity;
import com.tortetec.peersremote.presentation.screens.base.UiBuilder;
import com.tortetec.peersremote.presentation.screens.base.UiBuilderImpl;
import com.tortetec.peersremote.presentation.screens.tags.TagModule;
import com.tortetec.peersremote.presentation.screens.tags.TagParams;
import com.tortetec.peersremote.presentation.screens.tags.film_list.FilmListComponent;
import com.tortetec.peersremote.presentation.screens.tags.filter_view.TagFilter;
import com.tortetec.peersremote.presentation.screens.tags.genre_splash.GenreSplash;

import java.util.LinkedList;
import java.util.List;

import nucleus.factory.PresenterFactory;

import toothpick.Scope;
import toothpick.Toothpick;

public class TagActivity extends AppActivity<TagPresenter> implements TagView {
    @Bind(R.id.tag_filter)
    TagFilter tagFilter;
    @Bind(R.id.genre_splash)
    GenreSplash genreSplash;

    /**
     * Static, so it outlives a single activity instance but not the process; it tells onCreate
     * whether the open scope already has TagModule.
     */
    private static boolean scopeModulesInstalled;

    private Scope screenScope;
    private FilmListComponent listComponent;
    private TagParams params;

    @Override
    protected PresenterFactory<TagPresenter> presenterFactory() {
        // params is read here and used again in onCreate when the scope is initialised.
        params = (TagParams) getIntent().getSerializableExtra(IK_PARAMS);
        // The lambda reads screenScope when it runs, not when it is created, so the factory must
        // not be invoked before openScope has assigned the field.
        return () -> screenScope.getInstance(TagPresenter.class);
    }

    @Override
    protected List<ActivityComponent> createComponents() {
        // The reference is kept so setFilms can forward the film list to this component.
        listComponent = new FilmListComponent(this);
        List<ActivityComponent> components = new LinkedList<>();
        // Base components go first and the film list is appended after them.
        components.addAll(super.createComponents());
        components.add(listComponent);
        return components;
    }

    @Override
    protected void setContent(Bundle savedState) {
        UiBuilder ui = new UiBuilderImpl();
        // The shared wrapper layout is set first, and the tag layout is inflated into its
        // main_content container. The bottom sheet is placed in tag_content_layout and tied to the
        // films_rv poster list.
        ui.setContent(this, R.layout.activity_wrapper);
        CoordinatorLayout contentLayout = (CoordinatorLayout) ui.findView(this, R.id.main_content);

        ui.inflate(contentLayout, R.layout.activity_tags);

        CoordinatorLayout tagContentLayout = (CoordinatorLayout) ui.findView(contentLayout, R.id.tag_content_layout);
        UiBuilder.BottomViewUnion bottomViewUnion = ui.addBottomSheet(tagContentLayout);
        View posterList = ui.findView(contentLayout, R.id.films_rv);
        ui.installBottomPanel(this, bottomViewUnion, posterList);

        ui.installToolbar(this, R.id.toolbar);
        ui.setupUpButton(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The scope is keyed by TagActivity.class and closed only on finish, so a recreated
        // activity reopens the same scope. Modules are installed on a fresh start, or when the
        // scope was lost with the process.
        boolean initScope = savedInstanceState == null || !scopeModulesInstalled;
        screenScope = openScope(initScope);
        // Both views get the same scope, so they resolve the same singleton TagModel and
        // TagFilterPresenter as the presenter.
        tagFilter.setScope(screenScope);
        genreSplash.setScope(screenScope);

        // After recreation the presenter keeps its own state, so only a fresh start or a new
        // scope pushes the intent params in.
        if (initScope) {
            getPresenter().setContentType(params.contentType);
            getPresenter().setScreenTags(params.tagFilters);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent always replaces the content type and tags, with no scope check, since the
        // scope is already open.
        params = (TagParams) intent.getSerializableExtra(IK_PARAMS);

        getPresenter().setContentType(params.contentType);
        getPresenter().setScreenTags(params.tagFilters);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On a configuration change the activity is not finishing, so the scope survives for the
        // recreated instance.
        if (isFinishing())
            closeScope();
    }

    @Override
    public void onBackPressed() {
        // An open genre splash takes the back press and is hidden instead of leaving the screen.
        if (genreSplash.isShown())
            genreSplash.hide();
        else
            super.onBackPressed();
    }

    @Override
    public void setMenuSelection(ContentType contentType) {
        // Content types other than FILMS and SERIES, such as MIX, leave the side menu selection
        // unchanged.
        if (contentType == ContentType.FILMS)
            components().sideMenuView().setSelectedItem(R.id.app_nav_films);
        else if (contentType == ContentType.SERIES)
            components().sideMenuView().setSelectedItem(R.id.app_nav_series);
    }

    @Override
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setFilms(List<Film> films) {
        listComponent.setFilms(films);
    }

    private Scope openScope(boolean initModules) {
        // Opens the scope as a child of the application scope, keyed by TagActivity.class.
        Scope screenScope = Toothpick.openScopes(PeersApp.instance(), TagActivity.class);
        if (initModules) {
            screenScope.installModules(new TagModule());
            scopeModulesInstalled = true;
        }
        return screenScope;
    }

    private void closeScope() {
        // Resetting the flag makes the next launch install TagModule into a fresh scope.
        Toothpick.closeScope(TagActivity.class);
        scopeModulesInstalled = false;
    }

    private static final String IK_PARAMS = "TagActivity.Params";

    /**
     * Callers build the launch Intent here so the params are stored under IK_PARAMS, the key that
     * presenterFactory and onNewIntent read.
     */
    public static Intent getCallingIntent(Context context, TagParams params) {
        Intent intent = new Intent(context, TagActivity.class);
        intent.putExtra(IK_PARAMS, params);
        return intent;
    }
}
