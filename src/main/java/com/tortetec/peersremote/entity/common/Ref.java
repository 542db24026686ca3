package com.tortetec.peersremote.entity.common;

/**
 * A mutable holder of one value, so a lambda can read and replace a value it captured.
 */
public class Ref<T> {

    private T value;

    public Ref() {
    }

    public Ref(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
