/*
 * Narrows the films found for a watch command down to the ones to offer, then picks which item of
 * a chosen film to play. selectFilm filters by the requested type, and if more than one film
 * remains it parses each into a title, ranks titles by relevance to the command and groups them by
 * lower-cased title. It then walks a fixed cascade of group filters, exact type and exact title
 * first. selectFilmEpisode picks an item by episode number for serials, or by picture quality for
 * other films.
 */
package com.tortetec.peersremote.domain.speech.command.watch_film;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.domain.speech.title_parser.FilmTitle;
import com.tortetec.peersremote.domain.speech.title_parser.FilmTitleParser;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.FilmItem;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

class FilmSelector {

    /**
     * Scores a parsed title against the command; higher scores rank first, and a score above 0.5
     * counts as relevant.
     */
    private final FilmRelevance filmRelevance;
    private final FilmTitleParser titleParser;

    public FilmSelector(FilmRelevance filmRelevance, FilmTitleParser titleParser) {
        this.filmRelevance = filmRelevance;
        this.titleParser = titleParser;
    }

    /**
     * Returns the input unchanged when one or no film is left after type filtering. Otherwise a
     * single matching group is narrowed further by season, while several matches are returned
     * flattened in relevance order.
     */
    public List<Film> selectFilm(List<Film> foundFilms, WatchFilmCommand watchCommand) {

        if (watchCommand.type() != null) {
            foundFilms = filterByType(foundFilms, watchCommand);
        }

        if (foundFilms.size() > 1) {

            // Sorting by negated relevance gives descending order, so the most relevant title
            // comes first.
            List<FilmTitle> filmTitles = Stream.of(foundFilms)
                    .map(titleParser::parse)
                    .sortBy(title -> -filmRelevance.relevance(title, watchCommand))
                    .collect(Collectors.toList());

            List<FilmGroup> films = groupFilms(filmTitles, watchCommand);
            List<FilmGroup> exactTypeFilms = exactTypeFilms(films, watchCommand);
            List<FilmGroup> exactTitleFilms = exactTitleFilms(films, watchCommand);
            // Groups that both match the query text exactly and fit the requested kind, serial or
            // film, are the strongest candidates and are checked first.
            List<FilmGroup> exactTitleAndType = exactTypeFilms(exactTitleFilms, watchCommand);

            if (exactTitleAndType.size() > 1) {
                foundFilms = flatten(exactTitleAndType);
            } else if (exactTitleAndType.size() == 1) {
                FilmGroup filmGroup = exactTitleAndType.get(0);
                foundFilms = selectGroupItem(filmGroup, watchCommand);
            } else if (exactTypeFilms.size() == 1) {
                FilmGroup filmGroup = exactTypeFilms.get(0);
                foundFilms = selectGroupItem(filmGroup, watchCommand);
            } else if (exactTitleFilms.size() > 1) {
                foundFilms = flatten(exactTitleFilms);
            } else if (exactTitleFilms.size() == 1) {
                FilmGroup filmGroup = exactTitleFilms.get(0);
                foundFilms = selectGroupItem(filmGroup, watchCommand);
            } else if (isRelevant(films, watchCommand)) {
                FilmGroup filmGroup = films.get(0);
                foundFilms = selectGroupItem(filmGroup, watchCommand);
            } else {
                foundFilms = flatten(films);
            }
        }

        return foundFilms;
    }

    public FilmItem selectFilmEpisode(Film film, WatchFilmCommand watchCommand) {

        if (film.isSerial()) {
            return selectSerialEpisode(film, watchCommand);
        } else {
            return selectFilmEpisode(film);
        }
    }

    /**
     * A single-item group is returned as is. Otherwise a requested season number keeps only titles
     * of that season, and a request for the last episode or season keeps titles of the highest
     * season. Both fall back to the whole group when nothing matches.
     */
    private List<Film> selectGroupItem(FilmGroup filmGroup, WatchFilmCommand command) {

        List<FilmTitle> titles;

        if (filmGroup.isSingle()) {
            titles = filmGroup.items();
        } else if (command.season() != null && command.season().number() != null) {
            int seasonNumber = command.season().number();
            List<FilmTitle> seasons = Stream.of(filmGroup.items())
                    .filter(filmTitle -> filmTitle.season() != null && filmTitle.season() == seasonNumber)
                    .collect(Collectors.toList());
            if (seasons.isEmpty()) {
                titles = filmGroup.items();
            } else {
                titles = seasons;
            }
        } else if (command.episode() != null && command.episode().isLast()
                || command.season() != null && command.season().isLast()) {
            // AtomicInteger lets the filter lambda below read a value that changes in the loop. If
            // the filter keeps no title, for example when no title has a season, all titles are kept.
            AtomicInteger currentSeasonNumber = new AtomicInteger(0);

            for (FilmTitle filmTitle : filmGroup.items()) {
                if (filmTitle.season() != null && filmTitle.season() > currentSeasonNumber.get()) {
                    currentSeasonNumber.set(filmTitle.season());
                }
            }

            titles = Stream.of(filmGroup.items())
                    .filter(filmTitle -> filmTitle.season() != null && filmTitle.season() == currentSeasonNumber.get())
                    .collect(Collectors.toList());
            if (titles.isEmpty()) {
                titles = filmGroup.items();
            }
        } else {
            titles = filmGroup.items();
        }

        return Stream.of(titles)
                .map(FilmTitle::film)
                .collect(Collectors.toList());
    }

    /**
     * Returns null when there are no items. Among several items, the first whose picture quality
     * is "hd" in any letter case wins, or else the first item.
     */
    private FilmItem selectFilmEpisode(Film film) {
        if (film.episodes().isEmpty()) {
            return null;
        } else if (film.episodes().size() == 1) {
            return film.episodes().get(0);
        } else {
            return Stream.of(film.episodes())
                    .filter(episode -> TextUtils.equals("hd", episode.pictureQuality().toLowerCase()))
                    .findFirst()
                    .orElse(film.episodes().get(0));
        }
    }

    /**
     * Without an episode in the command, the first item is played; a request for the last episode
     * plays the final item.
     */
    private FilmItem selectSerialEpisode(Film film, WatchFilmCommand watchCommand) {

        FilmItem episode;

        if (film.episodes().isEmpty()) {
            episode = null;
        } else if (film.episodes().size() == 1) {
            episode = film.episodes().get(0);
        } else if (watchCommand.episode() == null) {
            episode = film.episodes().get(0);
        } else {

            int episodesCount = film.episodes().size();

            if (watchCommand.episode().isLast()) {
                episode = film.episodes().get(episodesCount - 1);
            } else if (watchCommand.episode().number() == null) {
                episode = film.episodes().get(0);
            } else {
                // The spoken number counts from one and is clamped into range. With 10 items,
                // episode 12 gives 11, capped to 9, the last item; episode 0 gives -1, raised to
                // 0, the first item.
                int episodeNum = watchCommand.episode().number() - 1;
                episodeNum = Math.min(episodesCount - 1, episodeNum);
                episodeNum = Math.max(0, episodeNum);
                episode = film.episodes().get(episodeNum);
            }
        }

        return episode;
    }

    /**
     * Compares each group's title with the whole query, ignoring case, so partial matches are
     * dropped.
     */
    private List<FilmGroup> exactTitleFilms(List<FilmGroup> films, WatchFilmCommand command) {
        return Stream.of(films)
                .filter(filmGroup -> {
                    String title = filmGroup.title().toLowerCase();
                    String query = command.query().toLowerCase();
                    return TextUtils.equals(query, title);
                })
                .collect(Collectors.toList());
    }

    private List<FilmGroup> exactTypeFilms(List<FilmGroup> films, WatchFilmCommand command) {
        // A season or episode in the command means a serial is wanted, so movie groups then fail
        // the filter. Serial groups always pass.
        boolean isFilmSearch = command.episode() == null && command.season() == null;
        return Stream.of(films)
                .filter(filmGroup -> filmGroup.isSerial() || isFilmSearch)
                .collect(Collectors.toList());
    }

    /**
     * Keeps serials only for the SERIAL type and non-serials only for the FILM type.
     */
    private List<Film> filterByType(List<Film> films, WatchFilmCommand watchCommand) {
        return Stream.of(films)
                .filter(film -> (film.isSerial() && watchCommand.type() == WatchFilmCommand.Type.SERIAL)
                        || (!film.isSerial() && watchCommand.type() == WatchFilmCommand.Type.FILM))
                .collect(Collectors.toList());
    }

    /**
     * Within one lower-cased title, each movie becomes its own group and all serials share one
     * group. For example, two movies and a serial titled "Dune" give three groups. Since titles
     * were sorted first, each group's first item stands for the group when ranking.
     */
    private List<FilmGroup> groupFilms(List<FilmTitle> filmTitles, WatchFilmCommand watchCommand) {
        return Stream.of(filmTitles)
                .groupBy(filmTitle -> filmTitle.title().toLowerCase())
                .flatMap(filmTitleGroup -> {
                    List<FilmTitle> group = filmTitleGroup.getValue();
                    List<FilmGroup> movies = Stream.of(group)
                            .filter(filmTitle -> !filmTitle.film().isSerial())
                            .map(FilmGroup::new)
                            .collect(Collectors.toList());
                    List<FilmTitle> serials = Stream.of(group)
                            .filter(filmTitle -> filmTitle.film().isSerial())
                            .collect(Collectors.toList());
                    List<FilmGroup> filmsGroup = new LinkedList<>();
                    filmsGroup.addAll(movies);
                    if (!serials.isEmpty()) {
                        FilmGroup serialFilmGroup = new FilmGroup(serials);
                        filmsGroup.add(serialFilmGroup);
                    }
                    return Stream.of(filmsGroup);
                })
                .sortBy(filmGroup -> -filmRelevance.relevance(filmGroup.items().get(0), watchCommand))
                .collect(Collectors.toList());
    }

    /**
     * Keeps group order and item order within each group, so the result stays ranked by relevance.
     */
    private List<Film> flatten(List<FilmGroup> films) {
        return Stream.of(films)
                .flatMap(filmGroup -> Stream.of(filmGroup.items()))
                .map(FilmTitle::film)
                .collect(Collectors.toList());
    }

    /**
     * Only the first item of each group is scored, matching the item used to rank groups.
     */
    private boolean isRelevant(List<FilmGroup> filmGroups, WatchFilmCommand watchCommand) {
        return Stream.of(filmGroups)
                .map(filmGroup -> filmGroup.items().get(0))
                .map(filmTitle -> filmRelevance.relevance(filmTitle, watchCommand))
                .anyMatch(relevance -> relevance > 0.5f);
    }
}
