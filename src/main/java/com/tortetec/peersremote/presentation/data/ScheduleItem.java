/*
 * One schedule entry: id, start time text, title, past/present/future type and availability.
 */
package com.tortetec.peersremote.presentation.data;

import org.immutables.value.Value;

@Value.Immutable
public interface ScheduleItem {

    enum Type {PAST, PRESENT, FUTURE}

    String id();

    String beginTime();

    String title();

    Type type();

    boolean isAvailable();

}
