/*
 * Adapts a wrapped Provider: subclasses pass one to the constructor, and get() always forwards to
 * it.
 */
package com.tortetec.peersremote.app.toothpick.util;

import javax.inject.Provider;

public abstract class ShortProvider<T> implements Provider<T>{
    private Provider<T> provider;
    public ShortProvider(Provider<T> provider){
        this.provider = provider;
    }

    @Override
    public final T get() {
        return provider.get();
    }
}
