/*
 * Fans activity lifecycle callbacks out to a list of ActivityComponent objects. Create, restore,
 * start and resume visit the components in the order they were added. Save, pause, stop and
 * destroy visit them in reverse, so the last component added is the first torn down. Each callback
 * wraps its Bundle, if it has one, in a small Action1 and hands it to forEach or forEachReversed.
 */
package com.tortetec.peersremote.presentation.common;

import android.os.Bundle;

import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import rx.functions.Action1;

public class ActivityComponentContainer {
    private final List<ActivityComponent> components = new Vector();

    public void add(ActivityComponent component) {
        this.components.add(component);
    }

    public void addAll(List<ActivityComponent> components) {
        this.components.addAll(components);
    }

    /**
     * Called by CreateComponentAction for each component in turn, with the same Bundle for all of
     * them.
     */
    static void createComponent(Bundle savedInstanceState, ActivityComponent component) {
        component.onCreate(savedInstanceState);
    }

    public void onCreate(Bundle savedInstanceState) {
        forEach(CreateComponentAction.lambdaFactory$(savedInstanceState));
    }

    static void restoreComponentState(Bundle savedInstanceState, ActivityComponent component) {
        component.onRestoreInstanceState(savedInstanceState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        forEach(RestoreComponentStateAction.lambdaFactory$(savedInstanceState));
    }

    public void onStart() {
        forEach(StartComponentAction.lambdaFactory$());
    }

    public void onResume() {
        forEach(ResumeComponentAction.lambdaFactory$());
    }

    static void saveComponentState(Bundle outState, ActivityComponent component) {
        component.onSaveInstanceState(outState);
    }

    public void onSaveInstanceState(Bundle outState) {
        forEachReversed(SaveComponentStateAction.lambdaFactory$(outState));
    }

    public void onPause() {
        forEachReversed(PauseComponentAction.lambdaFactory$());
    }

    public void onStop() {
        forEachReversed(StopComponentAction.lambdaFactory$());
    }

    public void onDestroy() {
        forEachReversed(DestroyComponentAction.lambdaFactory$());
    }

    private void forEach(Action1<ActivityComponent> action) {
        for (ActivityComponent component : this.components) {
            action.call(component);
        }
    }

    private void forEachReversed(Action1<ActivityComponent> action) {
        // The iterator starts past the last element, so hasPrevious walks from the last component
        // back to the first; an empty list runs no action.
        ListIterator<ActivityComponent> iterator = this.components.listIterator(this.components.size());
        while (iterator.hasPrevious()) {
            action.call(iterator.previous());
        }
    }
}
