/*
 * Stores per-TV preferences as one JSON array of TvPreferenceDTO under a single key in private
 * SharedPreferences. Every read parses the whole array into a new list through TvPreferenceMapper.
 * Every change reads that list, edits it in memory and writes all of it back through save. The
 * public methods are synchronized so that two callers' read-edit-write steps cannot interleave,
 * and the private helpers run only inside them.
 */
package com.tortetec.peersremote.domain.tv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortetec.peersremote.entity.tv.data.Tv;
import com.tortetec.peersremote.entity.tv.dto.NetworkAddress;
import com.tortetec.peersremote.entity.tv_preferences.data.ImmutableTvPreference;
import com.tortetec.peersremote.entity.tv_preferences.data.TvPreference;
import com.tortetec.peersremote.entity.tv_preferences.dto.TvPreferenceDTO;
import com.tortetec.peersremote.entity.tv_preferences.mapper.TvPreferenceMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The TVs the user saved, keyed by network name, each with its alias and last known address.
 * Kept in preferences as a JSON list.
 */
public class TvSettings {
    /**
     * A different name opens a different, empty preference store, and TVs saved under this one are
     * not found there.
     */
    private static final String PREFS_NAME = "tv_settings";
    private static final String KEY_TVS = "tvs";

    private final SharedPreferences prefs;
    private final Gson gson;
    /**
     * Converts in both directions between the DTOs Gson reads and writes and the TvPreference
     * objects callers see.
     */
    private final TvPreferenceMapper mapper = new TvPreferenceMapper();

    @Inject
    public TvSettings(Context context, Gson gson) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * The name to show for a TV: the user's alias when one is saved, otherwise its network name.
     * Null for a null TV.
     */
    public String alias(Tv tv) {
        if (tv == null) {
            return null;
        }
        TvPreference preference = get(tv.getNetworkName());
        // An empty alias counts as none: with alias "" for a TV named "Living", the result is
        // "Living".
        return preference != null && !TextUtils.isEmpty(preference.userSpecifiedAlias())
                ? preference.userSpecifiedAlias()
                : tv.getNetworkName();
    }

    /**
     * Searches a freshly parsed list by name and returns the first match, or null when nothing
     * matches.
     */
    public synchronized TvPreference get(String tvName) {
        List<TvPreference> preferences = get();
        int index = indexOf(preferences, tvName);
        return index >= 0 ? preferences.get(index) : null;
    }

    /**
     * Builds a new mutable list on every call; editing it changes nothing stored until save runs.
     */
    public synchronized List<TvPreference> get() {
        String json = prefs.getString(KEY_TVS, null);
        if (json == null) {
            // Nothing saved yet gives an empty list, not null.
            return new ArrayList<>();
        }
        // The TypeToken carries the generic element type, so Gson builds TvPreferenceDTO items
        // rather than untyped maps.
        List<TvPreferenceDTO> dtos = gson.fromJson(json, new TypeToken<List<TvPreferenceDTO>>() {}.getType());
        return Stream.of(dtos).map(mapper::map).collect(Collectors.toList());
    }

    public synchronized void remove(String tvName) {
        List<TvPreference> preferences = get();
        int index = indexOf(preferences, tvName);
        if (index >= 0) {
            // Only the first entry with that name is removed; when none matches, nothing is
            // written.
            preferences.remove(index);
            save(preferences);
        }
    }

    /**
     * Saves the TV under this alias, keeping its known address.
     */
    public synchronized void updateOrCreate(String tvName, String alias) {
        // The alias is replaced outright while the stored address is kept; a name not yet saved
        // starts with a null address.
        TvPreference old = get(tvName);
        put(ImmutableTvPreference.builder()
                .tvName(tvName)
                .userSpecifiedAlias(alias)
                .lastTvAddress(old == null ? null : old.lastTvAddress())
                .build());
    }

    /**
     * Records the address a saved TV answered on; a TV that is not saved stays unsaved.
     */
    public synchronized void update(String tvName, NetworkAddress address) {
        TvPreference old = get(tvName);
        if (old != null) {
            // from(old) copies every field, so only the address changes.
            put(ImmutableTvPreference.builder().from(old).lastTvAddress(address).build());
        }
    }

    /**
     * Replaces the first entry with the same name in place, keeping the list order, or appends a
     * new entry at the end, then rewrites the whole list.
     */
    private void put(TvPreference preference) {
        List<TvPreference> preferences = get();
        int index = indexOf(preferences, preference.tvName());
        if (index >= 0) {
            preferences.set(index, preference);
        } else {
            preferences.add(preference);
        }
        save(preferences);
    }

    private static int indexOf(List<TvPreference> preferences, String tvName) {
        for (int i = 0; i < preferences.size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null name matches an entry stored
            // without a name.
            if (TextUtils.equals(preferences.get(i).tvName(), tvName)) {
                return i;
            }
        }
        return -1;
    }

    private void save(List<TvPreference> preferences) {
        List<TvPreferenceDTO> dtos = Stream.of(preferences).map(mapper::reverseMap).collect(Collectors.toList());
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the next get() already sees the change.
        prefs.edit().putString(KEY_TVS, gson.toJson(dtos)).apply();
    }
}
