/*
 * Groups the query with optional type, season and episode phrases into one film-watching request.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import android.support.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;

public class WatchFilmPhrase extends PhraseExpression {

  private QueryPhrase query;
  private SeasonPhrase season;
  private EpisodePhrase episode;
  private TypePhrase type;

  public WatchFilmPhrase(QueryPhrase query, @Nullable TypePhrase type,
                         @Nullable SeasonPhrase season, @Nullable EpisodePhrase episode) {
    // Children are kept in the order query, type, season, episode with nulls removed, so a call
    // with only a query yields a single child; the getters still return the raw, possibly null,
    // arguments.
    super(Stream
      .of(query, type, season, episode)
      .filter(it -> it != null)
      .collect(Collectors.toList()));
    this.query = query;
    this.season = season;
    this.episode = episode;
    this.type = type;
  }

  public QueryPhrase query() {
    return query;
  }


  public SeasonPhrase season() {
    return season;
  }

  public EpisodePhrase episode() {
    return episode;
  }

  public TypePhrase type() {
    return type;
  }
}
