/*
 * Recognises short playback-control commands and turns the whole lexeme list into a single
 * ControllerPhrase. isAcceptable and accept both unwrap the expression's phrase into lexemes and
 * run the same private matchers, each of which checks the list length first and then the word
 * class at each position. accept maps the first matching command to a ControllerPhrase holding a
 * new word of the matching kind. A list that matches no pattern, including an empty one, is
 * rejected by isAcceptable and returned unchanged by accept.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.rule;

import com.tortetec.peersremote.domain.speech.recognition.lexis.data.Lexeme;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.DoItWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.DownVolumeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.DownWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.EpisodeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NextWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OffWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.OnWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PauseWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PlayWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PrepositionWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PrevWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.PutWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SoundWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.StopWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.TakeItOfWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.UpVolumeWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.UpWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.WatchWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.SyntacticRule;
import com.tortetec.peersremote.domain.speech.recognition.syntax.phrase.ControllerPhrase;

import java.util.List;

public class ControllerPhraseRule extends SyntacticRule {

  @Override
  public boolean isAcceptable(SyntacticExpression expression) {
    List<Lexeme> lexemes = unwrapLexemes(expression.phrase());

    // Any one of the eight patterns is enough; because this is a plain OR, the order here has no
    // effect on which phrase accept later builds.
    return isPlay(lexemes)
      || isPause(lexemes)
      || isStop(lexemes)
      || isUpVolume(lexemes)
      || isDownVolume(lexemes)
      || isNext(lexemes)
      || isPrev(lexemes)
      || isMute(lexemes);
  }

  @Override
  public SyntacticExpression accept(SyntacticExpression expression) {
    List<Lexeme> lexemes = unwrapLexemes(expression.phrase());
    // Stays null when no matcher fires, and the input expression is then returned as is, so accept
    // on a non-matching expression leaves it untouched.
    SyntacticExpression result = null;
    if (isPlay(lexemes)) {
      result = new ControllerPhrase(new PlayWord(""));
    } else if (isPause(lexemes)) {
      result = new ControllerPhrase(new PauseWord(""));
    } else if (isStop(lexemes)) {
      result = new ControllerPhrase(new StopWord(""));
    } else if (isNext(lexemes)) {
      result = new ControllerPhrase(new NextWord(""));
    } else if (isPrev(lexemes)) {
      result = new ControllerPhrase(new PrevWord(""));
    } else if (isUpVolume(lexemes)) {
      result = new ControllerPhrase(new UpVolumeWord(""));
    } else if (isDownVolume(lexemes)) {
      result = new ControllerPhrase(new DownVolumeWord(""));
    } else if (isMute(lexemes)) {
      // isMute has already required the first lexeme to be an OnWord or OffWord, so anything that
      // is not OnWord here is the off case; for example [OffWord, SoundWord] yields a
      // ControllerPhrase with an OffWord.
      if (lexemes.get(0) instanceof OnWord) {
        result = new ControllerPhrase(new OnWord(""));
      } else {
        result = new ControllerPhrase(new OffWord(""));
      }
    }

    return result != null ? result : expression;
  }

  /**
   * Matches a lone UpVolumeWord, UpWord followed by SoundWord, or DoItWord followed by
   * UpVolumeWord; every other length, including zero, gives false.
   */
  private boolean isUpVolume(List<Lexeme> lexemes) {
    boolean result = false;
    if (lexemes.size() == 1) {
      result = lexemes.get(0) instanceof UpVolumeWord;
    } else if (lexemes.size() == 2 && (
      lexemes.get(0) instanceof UpWord && lexemes.get(1) instanceof SoundWord
        || lexemes.get(0) instanceof DoItWord && lexemes.get(1) instanceof UpVolumeWord
    )) {
      result = true;
    }
    return result;
  }

  /**
   * Mirror of isUpVolume for lowering the volume: a lone DownVolumeWord, DownWord then SoundWord,
   * or DoItWord then DownVolumeWord.
   */
  private boolean isDownVolume(List<Lexeme> lexemes) {
    boolean result = false;
    if (lexemes.size() == 1) {
      result = lexemes.get(0) instanceof DownVolumeWord;
    } else if (lexemes.size() == 2 && (
      lexemes.get(0) instanceof DownWord && lexemes.get(1) instanceof SoundWord
        || lexemes.get(0) instanceof DoItWord && lexemes.get(1) instanceof DownVolumeWord
    )) {
      result = true;
    }
    return result;
  }

  /**
   * Accepts a single PlayWord or WatchWord, or the three-word sequence TakeItOfWord,
   * PrepositionWord, PauseWord; a length of two or more than three never matches.
   */
  private boolean isPlay(List<Lexeme> lexemes) {
    boolean result = false;
    if (lexemes.size() == 1) {
      result = lexemes.get(0) instanceof PlayWord || lexemes.get(0) instanceof WatchWord;
    } else if (lexemes.size() == 3) {
      // "take off pause" resumes playback
      result = lexemes.get(0) instanceof TakeItOfWord && lexemes.get(1) instanceof PrepositionWord
        && lexemes.get(2) instanceof PauseWord;
    }
    return result;
  }

  /**
   * Accepts a lone PauseWord or the sequence PutWord, PrepositionWord, PauseWord; the three-word
   * form differs from the resuming form in isPlay only by its first word.
   */
  private boolean isPause(List<Lexeme> lexemes) {
    boolean result = false;
    if (lexemes.size() == 1) {
      result = lexemes.get(0) instanceof PauseWord;
    } else if (lexemes.size() == 3) {
      // "put on pause"
      result = lexemes.get(0) instanceof PutWord && lexemes.get(1) instanceof PrepositionWord
        && lexemes.get(2) instanceof PauseWord;
    }
    return result;
  }

  private boolean isStop(List<Lexeme> lexemes) {
    return lexemes.size() == 1
      ? lexemes.get(0) instanceof StopWord
      : false;
  }

  /**
   * Requires exactly WatchWord, NextWord, EpisodeWord in that order, so a bare NextWord alone is
   * not recognised as a command.
   */
  private boolean isNext(List<Lexeme> lexemes) {
    return lexemes.size() == 3
      ? lexemes.get(0) instanceof WatchWord
      && lexemes.get(1) instanceof NextWord
      && lexemes.get(2) instanceof EpisodeWord
      : false;
  }

  /**
   * Same shape as isNext, with PrevWord in the middle position.
   */
  private boolean isPrev(List<Lexeme> lexemes) {
    return lexemes.size() == 3
      ? lexemes.get(0) instanceof WatchWord
      && lexemes.get(1) instanceof PrevWord
      && lexemes.get(2) instanceof EpisodeWord
      : false;
  }

  /**
   * Two words: OnWord or OffWord followed by SoundWord; in accept, the first word decides whether
   * the result carries an OnWord or an OffWord.
   */
  private boolean isMute(List<Lexeme> lexemes) {
    return lexemes.size() == 2
      ? (lexemes.get(0) instanceof OnWord || lexemes.get(0) instanceof OffWord)
      && lexemes.get(1) instanceof SoundWord
      : false;
  }
}
