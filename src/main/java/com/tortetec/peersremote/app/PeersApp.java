package com.tortetec.peersremote.app;

import android.app.Application;
import android.util.DisplayMetrics;

import toothpick.Scope;
import toothpick.Toothpick;
import toothpick.config.Module;

/**
 * The application: opens the root Toothpick scope, which every screen and component injects from.
 */
public class PeersApp extends Application {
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
        Toothpick.reset();
        scope = Toothpick.openScope(this);
        scope.installModules(new AppModule(this));
    }

    /**
     * Thumbnails of medium size are enough on screens whose density is not above hdpi.
     */
    public boolean isDensityNotHigh() {
        return getResources().getDisplayMetrics().densityDpi <= DisplayMetrics.DENSITY_HIGH;
    }

    /**
     * Binds each injected interface to the class that implements it, and keeps one instance of
     * the classes whose state must be shared.
     */
    private static class AppModule extends Module {
        AppModule(PeersApp app) {
            bind(PeersApp.class).toInstance(app);
            bind(android.content.Context.class).toInstance(app);

            // shell

            // service APIs

            // TV box

            // films
            bind(com.tortetec.peersremote.domain.SearchHistory.class).singletonInScope();

            // TV guide

            // YouTube

            // voice
        }
    }
}
