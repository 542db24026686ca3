/*
 * Represents a season reference built from a SeasonWord paired with either a NumberWord or a
 * LastWord, and stores both words as WordExpression children of the phrase. Each constructor sets
 * exactly one of the two qualifier fields and leaves the other null, so callers check hasNumber or
 * hasLast before reading number or last.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.LastWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.NumberWord;
import com.tortetec.peersremote.domain.speech.recognition.lexis.word.SeasonWord;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.WordExpression;

public class SeasonPhrase extends PhraseExpression {


  /**
   * Null when the phrase was built with a LastWord; the season word itself is kept only in the
   * child list, not in a field.
   */
  private final NumberWord number;
  private final LastWord last;

  public SeasonPhrase(SeasonWord season, NumberWord number) {
    super(Stream
      .of(season, number)
      .map(WordExpression::new)
      .collect(Collectors.toList())
    );
    this.number = number;
    this.last = null;
  }

  public SeasonPhrase(SeasonWord season, LastWord last) {
    super(Stream
      .of(season, last)
      .map(WordExpression::new)
      .collect(Collectors.toList())
    );
    this.number = null;
    this.last = last;
  }

  public boolean hasLast() {
    return last != null;
  }

  public boolean hasNumber() {
    return number != null;
  }

  public NumberWord number() {
    return number;
  }


  public LastWord last() {
    return last;
  }
}
