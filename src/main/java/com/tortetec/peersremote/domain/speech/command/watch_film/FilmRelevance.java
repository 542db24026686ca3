/*
 * Scores how well a film or a parsed film title matches a spoken watch-film command. The score
 * blends a lowercase string-similarity score for the title with a small bonus for whether the
 * film's serial flag fits the command. The Film overload compares against the query with the
 * season included, while the FilmTitle overload uses the plain query and takes the type score from
 * the title's film.
 */
package com.tortetec.peersremote.domain.speech.command.watch_film;

import com.tortetec.peersremote.domain.speech.recognition.lexis.StringSimilarity;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.domain.speech.title_parser.FilmTitle;
import com.tortetec.peersremote.entity.films.data.Film;

class FilmRelevance {
    //region Constructor
    public FilmRelevance() {

    }
    //endregion

    //region Public methods
    public float relevance(FilmTitle filmTitle, WatchFilmCommand command) {
        float title = titleRelevance(filmTitle, command);
        float type = typeRelevance(filmTitle.film(), command);

        return averageRelevance(title, type);
    }

    public float relevance(Film film, WatchFilmCommand command) {
        float title = titleRelevance(film, command);
        float type = typeRelevance(film, command);

        return averageRelevance(title, type);
    }
    //endregion

    //region Private methods
    private float typeRelevance(Film film, WatchFilmCommand command) {
        boolean isSerialPresent = command.episode() != null || command.season() != null;
        // If the command names an episode or season, a serial scores 1 and a non-serial 0; if it
        // names neither, every film gets a neutral 0.5.
        float bonus = isSerialPresent ? (film.isSerial() ? 1.00f : 0.00f) : 0.5f;

        return bonus;
    }

    private float titleRelevance(Film film, WatchFilmCommand command) {
        String query = command.queryWithSeason().toLowerCase();
        String result = film.title().toLowerCase();
        float relevance = StringSimilarity.calculate(result, query);

        return relevance;
    }

    private float titleRelevance(FilmTitle title, WatchFilmCommand command) {
        String query = command.query().toLowerCase();
        String result = title.title().toLowerCase();
        float relevance = StringSimilarity.calculate(result, query);

        return relevance;
    }

    private float averageRelevance(float title, float type) {
        // The title dominates: a title score of 0.8 with type 1.0 gives 0.72 + 0.1 = 0.82, so the
        // type score shifts the result by at most 0.1.
        return 0.9f * title + 0.1f * type;
    }
    //endregion
}
