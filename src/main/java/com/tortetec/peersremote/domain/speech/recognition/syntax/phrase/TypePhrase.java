/*
 * Marks whether a request names a film or a serial by wrapping a single FilmWord or SerialWord as
 * the phrase's only WordExpression child. Each constructor fills one field and nulls the other, so
 * for an instance built with a non-null word exactly one of isFilm and isSerial returns true.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.FilmWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SerialWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.WordExpression;

public class TypePhrase extends PhraseExpression {


  private final FilmWord film;
  private final SerialWord serial;

  public TypePhrase(FilmWord film) {
    super(Stream
      .of(film)
      .map(WordExpression::new)
      .collect(Collectors.toList())
    );
    this.film = film;
    this.serial = null;
  }

  public TypePhrase(SerialWord serial) {
    super(Stream
      .of(serial)
      .map(WordExpression::new)
      .collect(Collectors.toList())
    );
    this.film = null;
    this.serial = serial;
  }

  public boolean isFilm() {
    return film != null;
  }

  public boolean isSerial() {
    return serial != null;
  }
}
