/*
 * Serializable film or serial request holding a search query plus an optional season, episode and
 * type, each null when not given. Season and Episode each hold either a number or a last flag, and
 * their constructors never set both.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.command;

import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;

import java.io.Serializable;

public class WatchFilmCommand extends VoiceCommand implements Serializable {

    private final String query;
    private final Season season;
    private final Episode episode;
    private final Type type;

    public WatchFilmCommand(String query, Season season, Episode episode, Type type) {
        this.query = query;
        this.season = season;
        this.episode = episode;
        this.type = type;
    }

    public String query() {
        return query;
    }

    /**
     * Appends the season number to the query when one exists, so query "friends" with season 2
     * gives "friends 2"; a last-only season or no season returns the query unchanged.
     */
    public String queryWithSeason() {
        if (season != null && season.number() != null) {
            return query + " " + season.number();
        }
        return query;
    }

    public Season season() {
        return season;
    }

    public Episode episode() {
        return episode;
    }

    public Type type() {
        return type;
    }

    public enum Type {
        FILM,
        SERIAL
    }

    public static class Season implements Serializable {

        private final Integer number;
        private final boolean isLast;

        /**
         * Numbered season; the int is boxed, so number() is never null here.
         */
        public Season(int number) {
            this.number = number;
            this.isLast = false;
        }

        /**
         * Season chosen by the last flag, with no number.
         */
        public Season(boolean isLast) {
            this.number = null;
            this.isLast = isLast;
        }

        public Integer number() {
            return number;
        }

        public boolean isLast() {
            return isLast;
        }

    }

    public static class Episode implements Serializable {

        private final Integer number;
        private final boolean isLast;

        /**
         * Unlike Season, this takes an Integer, so a null argument leaves both the number and the
         * last flag empty.
         */
        public Episode(Integer number) {
            this.number = number;
            this.isLast = false;
        }

        public Episode(boolean isLast) {
            this.number = null;
            this.isLast = isLast;
        }

        public Integer number() {
            return number;
        }

        public boolean isLast() {
            return isLast;
        }

    }

}
