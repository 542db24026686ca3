package com.tortetec.peersremote.entity.tv_preferences.data;

import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;

import org.immutables.value.Value;

import javax.annotation.Nullable;

/**
 * A TV the user saved: its network name, the alias the user gave it, and the address it last
 * answered on (null until the first connection).
 */
@Value.Immutable
public interface TvPreference {
    String tvName();

    String userSpecifiedAlias();

    @Nullable
    NetworkAddress lastTvAddress();
}
