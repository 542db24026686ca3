/*
 * Checks FilmTitleParser on a serial whose title is the only varying field. parse returns a
 * FilmTitle whose title has the season wording and punctuation cut, and whose season is the number
 * found, or null when there is none.
 */
package com.tortetec.peersremote.domain.speech.title_parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.ImmutableFilm;

import org.junit.Test;

public class FilmTitleParserTest {

    private FilmTitle parse(String title) {
        Film film = ImmutableFilm.builder().id(1).title(title).description("").isSerial(true).year("2011")
                .afficheUrl("").build();
        return new FilmTitleParser().parse(film);
    }

    @Test
    public void seasonIsCutFromTheTitleWhereverItStands() {
        // The season is found after a dot, before the season word, in brackets, or as an ordinal
        // with a suffix after a dash, and the separator is removed along with it.
        assertEquals("Игра престолов", parse("Игра престолов. Сезон 2").title());
        assertEquals(Integer.valueOf(2), parse("Игра престолов. Сезон 2").season());
        assertEquals(Integer.valueOf(3), parse("Игра престолов 3 сезон").season());
        assertEquals("Друзья", parse("Друзья (сезон 10)").title());
        assertEquals(Integer.valueOf(10), parse("Друзья (сезон 10)").season());
        assertEquals(Integer.valueOf(4), parse("Друзья - 4-й сезон").season());
        assertEquals("Друзья", parse("Друзья - 4-й сезон").title());
    }

    @Test
    public void titleWithoutSeasonLosesOnlyItsPunctuation() {
        // Here the season word is followed by another word and the 2 is not next to it, so no
        // season is found and the title stays whole.
        assertEquals("Сезон охоты 2", parse("Сезон охоты 2").title());
        assertNull(parse("Сезон охоты 2").season());
        // The comma and the exclamation mark go, and the words stay.
        assertEquals("Москва слезам не верит", parse("Москва, слезам не верит!").title());
    }
}
