/*
 * Produces mixed search suggestions for a typed query. loadSuggestions runs the film, TV and
 * YouTube searches and zips their three lists. merge then asks a SuggestionBalancer how many
 * films, channels, telecasts and videos to take and turns them into at most four suggestions. Each
 * chosen item becomes an ImmutableSearchSuggestion that carries its title, an image URL, its type
 * and the item itself as the tag.
 */
package com.tortetec.peersremote.domain.search_suggestion;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.app.PeersApp;
import com.tortetec.peersremote.domain.films.FilmSearch;
import com.tortetec.peersremote.domain.peers_tv.data.TvSearchItem;
import com.tortetec.peersremote.domain.peers_tv.search.TvSearch;
import com.tortetec.peersremote.domain.youtube.YouTubeSearch;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.media_guide.data.Channel;
import com.tortetec.peersremote.entity.media_guide.data.Telecast;
import com.tortetec.peersremote.entity.youtube.data.VideoClip;
import com.tortetec.peersremote.presentation.data.ImmutableSearchSuggestion;
import com.tortetec.peersremote.presentation.data.SearchSuggestion;

import java.util.List;
import java.util.Vector;

import javax.inject.Inject;

import rx.Observable;

public class SearchSuggestions {

    private final FilmSearch filmSearch;
    private final TvSearch tvSearch;
    private final YouTubeSearch youTubeSearch;
    private final SuggestionBalancer balancer;

    @Inject public SearchSuggestions(FilmSearch filmSearch, TvSearch tvSearch, YouTubeSearch youTubeSearch) {
        this.filmSearch = filmSearch;
        this.tvSearch = tvSearch;
        this.youTubeSearch = youTubeSearch;

        this.balancer = new SuggestionBalancer();
    }

    /**
     * Zip emits only after all three sources have each emitted a list, so a slow or failing search
     * delays or fails the whole result. Short queries are answered with empty lists so that zip
     * still emits. The query must not be null, because each search reads its length.
     */
    public Observable<List<SearchSuggestion>> loadSuggestions(final String query) {
        return Observable.zip(
                searchFilms(query),
                searchTv(query),
                searchYouTube(query),
                (films, tvs, videos) -> merge(films,tvs,videos)
        );
    }

    private Observable<List<Film>> searchFilms(String query) {
        // Films are searched from two characters up; a one-character or empty query yields an
        // empty list at once instead of a request.
        return query.length()>1
                ? filmSearch.searchFirst(query)
                : Observable.just(new Vector<>());
    }

    private Observable<List<TvSearchItem>> searchTv(String query) {
        // TV search starts at three characters, and only the result's allowedItems list is passed
        // on.
        return query.length()>2
                ? tvSearch.search(query,0,60,5,1).map(searchResult -> searchResult.allowedItems)
                : Observable.just(new Vector<>());
    }

    private Observable<List<VideoClip>> searchYouTube(String query) {
        // YouTube uses the same three-character threshold as TV, so a two-character query returns
        // film suggestions only.
        return query.length()>2
                ? youTubeSearch.searchVideoClip(query)
                : Observable.just(new Vector<>());
    }


    /**
     * Splits the TV items into channels and telecasts, then asks the balancer for one of each of
     * the four kinds; kinds with more results fill slots the others cannot. For example, 3 films
     * and nothing else gives a take of 3 films and 0 of the rest. The output lists films, then
     * channels, telecasts and videos, each in source order and cut to its take count.
     */
    final List<SearchSuggestion> merge(List<Film> films, List<TvSearchItem> tvs, List<VideoClip> videos) {
        // An item that is neither a channel nor a telecast is dropped here.
        List<Channel> channels = Stream.of(tvs).filter(item -> item.isChannel()).map(item->item.channel()).collect(Collectors.toList());
        List<Telecast> telecasts = Stream.of(tvs).filter(item -> item.isTelecast()).map(item->item.telecast()).collect(Collectors.toList());

        SuggestionBalancer.Count available = new SuggestionBalancer.Count(films.size(), channels.size(), telecasts.size(), videos.size());
        // The target totals four, which caps the merged list at four suggestions.
        SuggestionBalancer.Count target = new SuggestionBalancer.Count(1, 1, 1, 1);
        SuggestionBalancer.Count take = balancer.calculate(target, available);

        Stream<SearchSuggestion> filmStream = Stream.of(films).limit(take.filmCount).map(film -> suggestionFromFilm(film));
        Stream<SearchSuggestion> channelStream = Stream.of(channels).limit(take.channelCount).map(channel -> suggestionFromChannel(channel));
        Stream<SearchSuggestion> telecastStream = Stream.of(telecasts).limit(take.telecastCount).map(telecast-> suggestionFromTelecast(telecast));
        Stream<SearchSuggestion> youtubeStream = Stream.of(videos).limit(take.youtubeCount).map(videoClip-> suggestionFromVideoClip(videoClip));

        return Stream.concat(Stream.concat(filmStream,channelStream),Stream.concat(telecastStream,youtubeStream)).collect(Collectors.toList());
    }



    static SearchSuggestion suggestionFromFilm(Film film) {
        return ImmutableSearchSuggestion.builder()
                .text(film.title())
                .imageUrl(film.posterUrl())
                .type(SearchSuggestion.Type.FILM)
                .tag(film)
                .build();
    }

    static SearchSuggestion suggestionFromChannel(Channel channel) {
        return ImmutableSearchSuggestion.builder()
                .text(channel.title())
                .imageUrl(channel.logoUrl())
                .type(SearchSuggestion.Type.CHANNEL)
                .tag(channel)
                .build();
    }

    static SearchSuggestion suggestionFromTelecast(Telecast telecast) {
        return ImmutableSearchSuggestion.builder()
                .text(telecast.title())
                .imageUrl(telecast.defaultImageUrl())
                .type(SearchSuggestion.Type.TELECAST)
                .tag(telecast)
                .build();
    }

    static SearchSuggestion suggestionFromVideoClip(VideoClip videoClip) {
        return ImmutableSearchSuggestion.builder()
                .text(videoClip.title())
                .imageUrl(PeersApp.instance().isDensityNotHigh() ? videoClip.imageMedium() : videoClip.imageHigh())
                .type(SearchSuggestion.Type.YOUTUBE)
                .tag(videoClip)
                .build();
    }

}
