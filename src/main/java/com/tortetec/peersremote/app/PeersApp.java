/*
 * Starts the app's dependency injection when the process creates the Application. onCreate stores
 * the instance, clears any earlier Toothpick state, opens the root scope keyed by this application
 * and installs AppModule into it. The static instance() and scope() give code outside injection
 * the same objects, and both return null until onCreate has run. AppModule binds ready-made
 * instances for shared helpers and the registry API client. It marks repositories and the TV,
 * voice and search components as one per scope, and routes two presenter interfaces to one shared
 * presenter object.
 */
package com.tortetec.peersremote.app;

import android.app.Application;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.tortetec.peersremote.R;
import com.tortetec.peersremote.datasource.registry2.RegistryApiV2;
import com.tortetec.peersremote.domain.android.NetworkState;
import com.tortetec.peersremote.entity.auth.AuthRepository;
import com.tortetec.peersremote.entity.catalogue.CatalogueRepository;
import com.tortetec.peersremote.entity.common.ServiceFilter;
import com.tortetec.peersremote.entity.films.FilmRepository;
import com.tortetec.peersremote.entity.films.FilmRepositoryImpl;
import com.tortetec.peersremote.entity.media_guide.MediaGuideRepository;
import com.tortetec.peersremote.entity.media_locator.MediaLocatorRepository;
import com.tortetec.peersremote.entity.registry.ApiBuilders;
import com.tortetec.peersremote.entity.registry.RegistryRepository;
import com.tortetec.peersremote.entity.registry.data.ApiType;
import com.squareup.picasso.Picasso;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

/**
 * The application: opens the root Toothpick scope, which every screen and component injects from.
 */
public class PeersApp extends Application {
    /**
     * Set in onCreate and null before then, as is scope.
     */
    private static PeersApp instance;
    private static Scope scope;

    public static PeersApp instance() {
        return instance;
    }

    public static Scope scope() {
        return scope;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Drops scopes left from any earlier open, so the root scope opened next starts without
        // old bindings or instances.
        Toothpick.reset();
        scope = Toothpick.openScope(this);
        // Bindings must be installed before anything asks the scope for an instance, which is why
        // this runs here in onCreate rather than lazily.
        scope.installModules(new AppModule(this));
    }

    /**
     * Thumbnails of medium size are enough on screens whose density is not above hdpi.
     */
    public boolean isDensityNotHigh() {
        // DENSITY_HIGH is 240 dpi, so an mdpi screen at 160 dpi returns true and an xhdpi screen
        // at 320 dpi returns false.
        return getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH;
    }

    /**
     * Binds each injected interface to the class that implements it, and keeps one instance of
     * the classes whose state must be shared.
     */
    private static class AppModule extends Module {
        /**
         * Runs once, from onCreate, so every binding below lives in the root scope.
         */
        AppModule(PeersApp app) {
            // PeersApp and Context both resolve to this same application object.
            bind(PeersApp.class).toInstance(app);
            bind(android.content.Context.class).toInstance(app);

            // shell
            bind(Picasso.class).toProviderInstance(() -> new Picasso.Builder(app).build())
                    .providesSingletonInScope();
            // One EventLog is made when the module is built and handed to every injector.
            bind(EventLog.class).toInstance(new EventLog());

            // service APIs
            Gson gson = new Gson();
            // The same Gson goes into ApiBuilders and into the scope, so API clients and injected
            // users parse JSON with one instance.
            ApiBuilders apiBuilders = new ApiBuilders(gson);
            bind(Gson.class).toInstance(gson);
            bind(ApiBuilders.class).toInstance(apiBuilders);
            bind(NetworkState.class).toInstance(new NetworkState(app));
            // The registry client is built eagerly, while the module is constructed, from the URL
            // in the app's string resources.
            bind(RegistryApiV2.class).toInstance(apiBuilders.build(ApiType.REGISTRY,
                    app.getString(R.string.registry_url), RegistryApiV2.class));
            // singletonInScope makes the scope create each of these on first request and return
            // that same object afterwards.
            bind(RegistryRepository.class).singletonInScope();
            bind(AuthRepository.class).singletonInScope();
            bind(ServiceFilter.class).singletonInScope();
            bind(CatalogueRepository.class).singletonInScope();
            bind(MediaLocatorRepository.class).singletonInScope();
            bind(MediaGuideRepository.class).singletonInScope();
            bind(FilmRepository.class).to(FilmRepositoryImpl.class).singletonInScope();

            // TV box
            bind(com.tortetec.peersremote.entity.tv.datasource.nsd.RxDeviceFinder.class).toProviderInstance(() ->
                    new com.tortetec.peersremote.entity.tv.datasource.nsd.RxDeviceFinderImpl(
                            new com.tortetec.peersremote.entity.tv.datasource.nsd.NsdBonjour(app),
                            new com.tortetec.peersremote.entity.tv.datasource.nsd.JmDnsBonjour(app),
                            app.getString(com.tortetec.peersremote.R.string.tv_service_type)));
            // Injected as the TvRepository interface but created as TvRepositoryImpl, one per
            // scope.
            bind(com.tortetec.peersremote.entity.tv.TvRepository.class).to(com.tortetec.peersremote.entity.tv.TvRepositoryImpl.class).singletonInScope();
            bind(com.tortetec.peersremote.domain.tv.TvConnection.class).singletonInScope();
            bind(com.tortetec.peersremote.domain.tv.TvSettings.class).singletonInScope();
            bind(com.tortetec.peersremote.domain.tv.monitor.TvMonitor.class).singletonInScope();
            // One panel presenter serves both its own interface and BottomViewControl.
            bind(com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenterImpl.class).singletonInScope();
            // The provider lambda reads the static scope each time it is called, and that field is
            // assigned before this module is installed, so by the time anything asks for the
            // presenter the lookup has a scope to run in.
            bind(com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenter.class).toProviderInstance(() ->
                    scope().getInstance(com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenterImpl.class));
            bind(com.tortetec.peersremote.domain.tv.BottomViewControl.class).toProviderInstance(() ->
                    scope().getInstance(com.tortetec.peersremote.presentation.bottom_panel.BottomViewPresenterImpl.class));

            // films
            bind(com.tortetec.peersremote.domain.SearchHistory.class).singletonInScope();

            // TV guide
            bind(com.tortetec.peersremote.entity.iptv.IPTVRepository.class).singletonInScope();
            bind(com.tortetec.peersremote.domain.peers_tv.search.TvSearch.class).singletonInScope();

            // YouTube
            bind(com.tortetec.peersremote.entity.youtube.YouTubeRepository.class)
                    .to(com.tortetec.peersremote.entity.youtube.YouTubeRepositoryImpl.class)
                    .singletonInScope();

            // voice
            bind(com.tortetec.peersremote.domain.speech.VoiceCoordinator.class).singletonInScope();
            // Voice components are one per scope too, so every injector gets the same object of
            // each.
            bind(com.tortetec.peersremote.domain.speech.voice_activation.VoiceActivation.class).singletonInScope();
        }
    }
}
