package com.tortetec.peersremote.entity.tv.datasource;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tortetec.peersremote.entity.tv.data.Tv;

import javax.inject.Inject;

/**
 * Keeps the chosen TV (the one connect() targets) across app starts, as JSON in preferences.
 */
public class TvSaver {
    private static final String PREFS_NAME = "tv_saver";
    private static final String KEY_TV = "tv";

    private final SharedPreferences prefs;
    private final Gson gson;

    @Inject
    public TvSaver(Context context, Gson gson) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public void saveTv(Tv tv) {
        prefs.edit().putString(KEY_TV, gson.toJson(tv)).apply();
    }

    /**
     * Null while no TV has been chosen yet.
     */
    public Tv getTv() {
        String json = prefs.getString(KEY_TV, null);
        return json == null ? null : gson.fromJson(json, Tv.class);
    }
}
