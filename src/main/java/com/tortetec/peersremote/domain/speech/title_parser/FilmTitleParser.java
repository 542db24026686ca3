package com.tortetec.peersremote.domain.speech.title_parser;

import com.tortetec.peersremote.entity.films.data.Film;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Splits a catalogue title into the title a user says and the season it names, so "Игра
 * престолов. Сезон 2", "Игра престолов 2 сезон" and "Игра престолов (сезон 2)" all give "Игра
 * престолов" and season 2. Punctuation becomes spaces, as it does in a spoken query.
 */
public class FilmTitleParser {

    private static final Pattern SEASON = Pattern.compile(
            "(?iu)сезон\\s*№?\\s*(\\d+)|(\\d+)\\s*(?:-?\\s*(?:й|ый|ой))?\\s+сезон[а-я]*");
    private static final Pattern PUNCTUATION = Pattern.compile("[.,:;!?«»\"()\\[\\]]|\\s[-–—]+\\s");

    @Inject
    public FilmTitleParser() {
    }

    public FilmTitle parse(Film film) {
        String title = film.title();
        Integer season = null;
        Matcher matcher = SEASON.matcher(title);
        if (matcher.find()) {
            String number = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);
            season = Integer.valueOf(number);
            title = title.substring(0, matcher.start()) + " " + title.substring(matcher.end());
        }
        title = PUNCTUATION.matcher(" " + title + " ").replaceAll(" ")
                .replaceAll("\\s+", " ")
                .trim();
        return ImmutableFilmTitle.builder()
                .film(film)
                .title(title)
                .season(season)
                .build();
    }
}
