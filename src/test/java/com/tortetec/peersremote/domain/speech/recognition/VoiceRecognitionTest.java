/*
 * Feeds Russian phrases to the app-scoped VoiceRecognition and checks the command class and fields
 * that each phrase yields. recognize blocks for the single VoiceCommand emitted. The helpers cast
 * it to the expected subclass, so a phrase that yields another command type fails with a
 * ClassCastException rather than with an assertion message.
 */
package com.tortetec.peersremote.domain.speech.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.ControllerCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.QueryCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.RewindCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchChannelCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules a spoken phrase goes through to become a command: the word forms, the phrase rules
 * and their order.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecognitionTest {

    private VoiceCommand recognize(String text) {
        return PeersApp.scope().getInstance(VoiceRecognition.class).recognize(text).toBlocking().single();
    }

    private ControllerCommand.Type control(String text) {
        return ((ControllerCommand) recognize(text)).type();
    }

    /**
     * The phrase itself is the assertion message, so a failure names the phrase that broke.
     */
    private void assertRewind(String text, RewindCommand.Type type, long millis) {
        RewindCommand command = (RewindCommand) recognize(text);
        assertEquals(text, type, command.type());
        assertEquals(text, millis, command.rewindMillis());
    }

    @Test
    public void playbackPhrasesBecomeControllerCommands() {
        // A capitalised verb is still recognised, and the bare verb to watch means PLAY.
        assertEquals(ControllerCommand.Type.PLAY, control("Смотреть"));
        assertEquals(ControllerCommand.Type.PLAY, control("сними с паузы"));
        assertEquals(ControllerCommand.Type.PAUSE, control("Поставь на паузу"));
        assertEquals(ControllerCommand.Type.STOP, control("стоп"));
        // The same verb followed by next or previous episode gives NEXT or PREV instead of PLAY.
        assertEquals(ControllerCommand.Type.NEXT, control("смотреть следующую серию"));
        assertEquals(ControllerCommand.Type.PREV, control("смотреть предыдущую серию"));
        assertEquals(ControllerCommand.Type.UP_VOLUME, control("сделай громче"));
        assertEquals(ControllerCommand.Type.DOWN_VOLUME, control("убавь звук"));
        // Switching the sound off or on gives MUTE or UNMUTE, which are separate from the volume
        // steps above.
        assertEquals(ControllerCommand.Type.MUTE, control("выключи звук"));
        assertEquals(ControllerCommand.Type.UNMUTE, control("включи звук"));
    }

    @Test
    public void rewindPhrasesCarryDirectionAndTime() {
        // Without a time, rewinding forward moves 1000 ms. Amounts come as digits or as number
        // words, and units scale them: 30 seconds is 30000, five minutes 300000 and 2 minutes
        // 120000. Both spellings of forward, with and without the dotted letter, match.
        assertRewind("перемотай вперёд", RewindCommand.Type.REWIND_FORWARD, 1000);
        assertRewind("перемотай назад на 30 секунд", RewindCommand.Type.REWIND_BACKWARD, 30000);
        assertRewind("перемотай вперед на пять минут", RewindCommand.Type.REWIND_FORWARD, 300000);
        assertRewind("вперёд на 2 минуты", RewindCommand.Type.REWIND_FORWARD, 120000);
        // With no direction, the time is a position: 10 minutes is 600000. Watching from the
        // beginning is position 0.
        assertRewind("перемотай на 10 минут", RewindCommand.Type.REWIND_TO_POSITION, 600000);
        assertRewind("смотреть сначала", RewindCommand.Type.REWIND_TO_POSITION, 0);
    }

    @Test
    public void channelIsNamedByTitleOrNumber() {
        // Of the phrase, the query keeps only the ordinal; the verb and the channel word are
        // dropped.
        assertEquals("первый", ((WatchChannelCommand) recognize("Включи первый канал")).query());
        // A short query keeps the spoken channel word, so the search can tell it from a film.
        assertEquals("1 канал", ((WatchChannelCommand) recognize("смотреть канал 1")).query());
    }

    @Test
    public void filmPhraseSplitsTitleTypeSeasonAndEpisode() {
        // The title ends where the season number starts. The season is 2, and the word form for
        // fifth gives episode 5. queryWithSeason appends the season number to the title.
        WatchFilmCommand serial = (WatchFilmCommand) recognize("Смотреть игра престолов 2 сезон пятую серию");
        assertEquals("игра престолов", serial.query());
        assertEquals(Integer.valueOf(2), serial.season().number());
        assertEquals(Integer.valueOf(5), serial.episode().number());
        assertEquals("игра престолов 2", serial.queryWithSeason());

        // The serial word sets the SERIAL type and stays out of the query. Last season sets
        // isLast, and the episode stays null.
        WatchFilmCommand last = (WatchFilmCommand) recognize("включи сериал друзья последний сезон");
        assertEquals("друзья", last.query());
        assertEquals(WatchFilmCommand.Type.SERIAL, last.type());
        assertTrue(last.season().isLast());
        assertNull(last.episode());

        // The query keeps the title's capital letter. The film word sets the FILM type and leaves
        // the season null.
        WatchFilmCommand film = (WatchFilmCommand) recognize("смотреть фильм Матрица");
        assertEquals("Матрица", film.query());
        assertEquals(WatchFilmCommand.Type.FILM, film.type());
        assertNull(film.season());
    }

    @Test
    public void anyOtherPhraseIsASearchQuery() {
        // The trailing comma is dropped from the query.
        assertEquals("новые комедии", ((QueryCommand) recognize("новые комедии,")).query());
        // A command word in a phrase that fits no command rule is searched for too.
        assertEquals("стоп игра", ((QueryCommand) recognize("стоп игра")).query());
    }
}
