/*
 * Runs FilmSelector with a real FilmRelevance and FilmTitleParser over a fixed found list: two
 * numbered seasons of one serial and an unrelated film. Each case builds a WatchFilmCommand from a
 * title, a season and further arguments left null, then compares the ids of the selected films in
 * order.
 */
package com.tortetec.peersremote.domain.speech.command.watch_film;

import static org.junit.Assert.assertEquals;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.domain.speech.title_parser.FilmTitleParser;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.ImmutableFilm;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Which of the found films a spoken title picks: one to play, or several to choose from.
 */
public class FilmSelectorTest {

    /**
     * The season numbers sit in the titles, so the parser can tell 120 from 121; film 111 is not a
     * serial.
     */
    private final List<Film> found = Arrays.asList(
            film(120, "Тихая гавань. Сезон 1", true),
            film(121, "Тихая гавань. Сезон 2", true),
            film(111, "Двойная игра", false));

    private static Film film(long id, String title, boolean serial) {
        return ImmutableFilm.builder().id(id).title(title).description("").isSerial(serial).year("2020")
                .afficheUrl("").build();
    }

    /**
     * Maps the selection to ids so that the assertions compare plain lists.
     */
    private List<Long> select(WatchFilmCommand command) {
        List<Film> films = new FilmSelector(new FilmRelevance(), new FilmTitleParser()).selectFilm(found, command);
        return Stream.of(films).map(Film::id).collect(Collectors.toList());
    }

    @Test
    public void seasonPicksOneFilmOfASerial() {
        // Season 2 by number and Season(true), the last season, both pick 121, which is the
        // highest numbered season in the list.
        assertEquals(Arrays.asList(121L), select(new WatchFilmCommand("тихая гавань", new WatchFilmCommand.Season(2), null, null)));
        assertEquals(Arrays.asList(121L), select(new WatchFilmCommand("тихая гавань", new WatchFilmCommand.Season(true), null, null)));
        // Without season numbers in the titles, the last season leaves the serial's films to choose from.
        List<Film> unnumbered = new FilmSelector(new FilmRelevance(), new FilmTitleParser()).selectFilm(
                Arrays.asList(film(130, "Сваты", true), film(131, "Сваты", true)),
                new WatchFilmCommand("сваты", new WatchFilmCommand.Season(true), null, null));
        assertEquals(2, unnumbered.size());
    }

    @Test
    public void titleAloneLeavesTheSeasonsToChooseFrom() {
        // The spoken title differs in case from the film titles, and both seasons come back in
        // list order.
        assertEquals(Arrays.asList(120L, 121L), select(new WatchFilmCommand("Тихая гавань", null, null, null)));
        // A title close enough to one film picks it.
        assertEquals(Arrays.asList(111L), select(new WatchFilmCommand("двойная игры", null, null, null)));
    }
}
