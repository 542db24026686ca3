/*
 * Groups a query phrase and a channel phrase into one channel-watching request. Null parts are
 * dropped from the child list passed to the superclass, while the fields keep whatever was given,
 * so query and channel may return null.
 */
package com.tortetec.peersremote.domain.speech.recognition.syntax.phrase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.syntax.data.PhraseExpression;

public class WatchChannelPhrase extends PhraseExpression {

  private QueryPhrase query;
  private ChannelPhrase channel;

  public WatchChannelPhrase(QueryPhrase query, ChannelPhrase channel) {
    super(Stream
      .of(query, channel)
      .filter(it -> it != null)
      .collect(Collectors.toList()));
    this.query = query;
    this.channel = channel;
  }

  public QueryPhrase query() {
    return query;
  }

  public ChannelPhrase channel() {
    return channel;
  }
}
