/*
 * Rule for WatchFilmPhrase expressions that joins the query lexemes with spaces and converts the
 * optional season, episode and type parts into WatchFilmCommand values, leaving each null when the
 * phrase lacks it.
 */
package com.tortetec.peersremote.domain.speech.recognition.semantic.rule;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.SemanticClassRule;
import com.tortetec.peersremote.domain.speech.recognition.semantic.data.VoiceCommand;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.WatchFilmPhrase;

public class WatchFilmCommandRule extends SemanticClassRule<WatchFilmPhrase> {

    @Override
    protected Class<WatchFilmPhrase> expressionClass() {
        return WatchFilmPhrase.class;
    }

    @Override
    protected VoiceCommand mapExpression(WatchFilmPhrase expression) {
        String query = Stream.of(expression.query().lexemes())
                .map(lexeme -> lexeme.value())
                .collect(Collectors.joining(" "));

        WatchFilmCommand.Season season = null;
        // A season number takes precedence over a last marker; with neither, or with no season
        // part, season stays null.
        if (expression.season() != null && expression.season().hasNumber()) {
            int num = expression.season().number().number();
            season = new WatchFilmCommand.Season(num);
        }
        else if (expression.season() != null && expression.season().hasLast()) {
            season = new WatchFilmCommand.Season(true);
        }

        WatchFilmCommand.Episode episode = null;
        // Episodes follow the same precedence; the int is boxed explicitly because Episode takes
        // an Integer.
        if (expression.episode() != null && expression.episode().hasNumber()) {
            int num = expression.episode().number().number();
            episode = new WatchFilmCommand.Episode(Integer.valueOf(num));
        }
        else if (expression.episode() != null && expression.episode().hasLast()) {
            episode = new WatchFilmCommand.Episode(true);
        }

        WatchFilmCommand.Type type = null;
        // Film is checked before serial, so a type that reports both becomes FILM.
        if (expression.type() != null && expression.type().isFilm()) {
            type = WatchFilmCommand.Type.FILM;
        } else if (expression.type() != null && expression.type().isSerial()) {
            type = WatchFilmCommand.Type.SERIAL;
        }
        // For example, query lexemes "lost", season 2, a last episode and a serial type give query
        // "lost", Season(2), Episode(true) and SERIAL.
        return new WatchFilmCommand(query, season, episode, type);
    }

}
