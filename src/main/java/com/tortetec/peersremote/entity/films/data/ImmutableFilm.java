package com.tortetec.peersremote.entity.films.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link Film}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableFilm.builder()}.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableFilm implements Film {
  /**
   * Every list field holds a list made by createUnmodifiableList, so callers of the accessors
   * cannot add or remove elements. The non-null fields are non-null because every path into the
   * private constructor first goes through requireNonNull or through a builder whose required bits
   * are all cleared.
   */
  private final long id;
  private final String afficheUrl;
  private final String title;
  private final String year;
  private final @Nullable String posterUrl;
  private final String description;
  private final boolean isSerial;
  private final @Nullable Calendar lastUpdate;
  private final @Nullable String lastUpdateString;
  private final List<String> imageUrls;
  private final List<Tag> tags;
  private final List<Tag> genres;
  private final List<Tag> directors;
  private final List<Tag> actors;
  private final List<FilmItem> episodes;
  private final List<Rating> ratings;
  private final List<Film> relatedFilms;

  /**
   * No checks and no copying happen here. Being private, this constructor is reached only from
   * build() and the with* methods, and those validate and wrap their inputs first. Any new path in
   * must do the same, or the list fields stop being unmodifiable.
   */
  private ImmutableFilm(
      long id,
      String afficheUrl,
      String title,
      String year,
      @Nullable String posterUrl,
      String description,
      boolean isSerial,
      @Nullable Calendar lastUpdate,
      @Nullable String lastUpdateString,
      List<String> imageUrls,
      List<Tag> tags,
      List<Tag> genres,
      List<Tag> directors,
      List<Tag> actors,
      List<FilmItem> episodes,
      List<Rating> ratings,
      List<Film> relatedFilms) {
    this.id = id;
    this.afficheUrl = afficheUrl;
    this.title = title;
    this.year = year;
    this.posterUrl = posterUrl;
    this.description = description;
    this.isSerial = isSerial;
    this.lastUpdate = lastUpdate;
    this.lastUpdateString = lastUpdateString;
    this.imageUrls = imageUrls;
    this.tags = tags;
    this.genres = genres;
    this.directors = directors;
    this.actors = actors;
    this.episodes = episodes;
    this.ratings = ratings;
    this.relatedFilms = relatedFilms;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public long id() {
    return id;
  }

  /**
   * @return The value of the {@code afficheUrl} attribute
   */
  @Override
  public String afficheUrl() {
    return afficheUrl;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code year} attribute
   */
  @Override
  public String year() {
    return year;
  }

  /**
   * @return The value of the {@code posterUrl} attribute
   */
  @Override
  public @Nullable String posterUrl() {
    return posterUrl;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @Override
  public String description() {
    return description;
  }

  /**
   * @return The value of the {@code isSerial} attribute
   */
  @Override
  public boolean isSerial() {
    return isSerial;
  }

  /**
   * @return The value of the {@code lastUpdate} attribute
   */
  @Override
  public @Nullable Calendar lastUpdate() {
    return lastUpdate;
  }

  /**
   * @return The value of the {@code lastUpdateString} attribute
   */
  @Override
  public @Nullable String lastUpdateString() {
    return lastUpdateString;
  }

  /**
   * @return The value of the {@code imageUrls} attribute
   */
  @Override
  public List<String> imageUrls() {
    return imageUrls;
  }

  /**
   * @return The value of the {@code tags} attribute
   */
  @Override
  public List<Tag> tags() {
    return tags;
  }

  /**
   * @return The value of the {@code genres} attribute
   */
  @Override
  public List<Tag> genres() {
    return genres;
  }

  /**
   * @return The value of the {@code directors} attribute
   */
  @Override
  public List<Tag> directors() {
    return directors;
  }

  /**
   * @return The value of the {@code actors} attribute
   */
  @Override
  public List<Tag> actors() {
    return actors;
  }

  /**
   * @return The value of the {@code episodes} attribute
   */
  @Override
  public List<FilmItem> episodes() {
    return episodes;
  }

  /**
   * @return The value of the {@code ratings} attribute
   */
  @Override
  public List<Rating> ratings() {
    return ratings;
  }

  /**
   * @return The value of the {@code relatedFilms} attribute
   */
  @Override
  public List<Film> relatedFilms() {
    return relatedFilms;
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withId(long value) {
    // When the id is unchanged, the same instance is returned, so callers must not rely on with*
    // producing a distinct object.
    if (this.id == value) return this;
    return new ImmutableFilm(
        value,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#afficheUrl() afficheUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for afficheUrl
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withAfficheUrl(String value) {
    // afficheUrl is never null, so equals(null) is false and the null then reaches requireNonNull.
    // That call throws NullPointerException with message "afficheUrl". withTitle, withYear and
    // withDescription behave the same way for their own attributes.
    if (this.afficheUrl.equals(value)) return this;
    String newValue = requireNonNull(value, "afficheUrl");
    return new ImmutableFilm(
        this.id,
        newValue,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#title() title} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withTitle(String value) {
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        newValue,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#year() year} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for year
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withYear(String value) {
    if (this.year.equals(value)) return this;
    String newValue = requireNonNull(value, "year");
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        newValue,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#posterUrl() posterUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for posterUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withPosterUrl(@Nullable String value) {
    // posterUrl may be null on either side, so the null-tolerant static equals helper is used
    // here. Passing null when posterUrl is already null returns this.
    if (equals(this.posterUrl, value)) return this;
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        value,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#description() description} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withDescription(String value) {
    if (this.description.equals(value)) return this;
    String newValue = requireNonNull(value, "description");
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        newValue,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#isSerial() isSerial} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isSerial
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withIsSerial(boolean value) {
    if (this.isSerial == value) return this;
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        value,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#lastUpdate() lastUpdate} attribute.
   * A reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastUpdate (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withLastUpdate(@Nullable Calendar value) {
    // Only reference identity is compared here, while equalTo uses Calendar.equals. An equal but
    // distinct Calendar therefore still builds a new instance, and that instance compares equal to
    // this one.
    if (this.lastUpdate == value) return this;
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        value,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object by setting a <i>new</i> value for the {@link Film#lastUpdateString() lastUpdateString} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for lastUpdateString (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilm withLastUpdateString(@Nullable String value) {
    // Same null-tolerant comparison as withPosterUrl; passing null when the value is already null
    // returns this.
    if (equals(this.lastUpdateString, value)) return this;
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        value,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#imageUrls() imageUrls}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withImageUrls(String... elements) {
    // Varargs versions have no shortcut and always build a new instance, even when the contents
    // are identical. A null element makes createSafeList throw NullPointerException with message
    // "element". createSafeList hands back a fresh list held by no one else, so
    // createUnmodifiableList may wrap it without cloning.
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        newValue,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#imageUrls() imageUrls}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of imageUrls elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withImageUrls(Iterable<String> elements) {
    // The shortcut fires only when the exact list object returned by imageUrls() is passed back;
    // an equal list with another identity is copied. Every empty list field is the shared
    // Collections.emptyList(), so passing Collections.emptyList() to a film with no image urls
    // also returns this.
    if (this.imageUrls == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        newValue,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#tags() tags}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withTags(Tag... elements) {
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        newValue,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#tags() tags}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of tags elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withTags(Iterable<? extends Tag> elements) {
    // Accepting Iterable<? extends Tag> lets a list of a Tag subtype be passed; the copy is typed
    // List<Tag>.
    if (this.tags == elements) return this;
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        newValue,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#genres() genres}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withGenres(Tag... elements) {
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        newValue,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#genres() genres}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of genres elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withGenres(Iterable<? extends Tag> elements) {
    if (this.genres == elements) return this;
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        newValue,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#directors() directors}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withDirectors(Tag... elements) {
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        newValue,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#directors() directors}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of directors elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withDirectors(Iterable<? extends Tag> elements) {
    if (this.directors == elements) return this;
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        newValue,
        this.actors,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#actors() actors}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withActors(Tag... elements) {
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        newValue,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#actors() actors}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of actors elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withActors(Iterable<? extends Tag> elements) {
    if (this.actors == elements) return this;
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        newValue,
        this.episodes,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#episodes() episodes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withEpisodes(FilmItem... elements) {
    List<FilmItem> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        newValue,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#episodes() episodes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of episodes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withEpisodes(Iterable<? extends FilmItem> elements) {
    if (this.episodes == elements) return this;
    List<FilmItem> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        newValue,
        this.ratings,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#ratings() ratings}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withRatings(Rating... elements) {
    List<Rating> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        newValue,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#ratings() ratings}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of ratings elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withRatings(Iterable<? extends Rating> elements) {
    if (this.ratings == elements) return this;
    List<Rating> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        newValue,
        this.relatedFilms);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#relatedFilms() relatedFilms}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withRelatedFilms(Film... elements) {
    // Related films are stored as the given Film objects, not passed through copyOf.
    List<Film> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        newValue);
  }

  /**
   * Copy current immutable object with elements that replace content of {@link Film#relatedFilms() relatedFilms}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of relatedFilms elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilm withRelatedFilms(Iterable<? extends Film> elements) {
    if (this.relatedFilms == elements) return this;
    List<Film> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilm(
        this.id,
        this.afficheUrl,
        this.title,
        this.year,
        this.posterUrl,
        this.description,
        this.isSerial,
        this.lastUpdate,
        this.lastUpdateString,
        this.imageUrls,
        this.tags,
        this.genres,
        this.directors,
        this.actors,
        this.episodes,
        this.ratings,
        newValue);
  }

  @Override
  public boolean equals(@Nullable Object another) {
    // The identity check skips comparing all seventeen attributes, including nested lists, when an
    // instance is compared with itself.
    if (this == another) return true;
    // Only another ImmutableFilm can be equal. A different Film implementation with identical
    // accessor values compares unequal, so convert with copyOf before comparing mixed instances.
    return another instanceof ImmutableFilm
        && equalTo((ImmutableFilm) another);
  }

  /**
   * Compares every attribute. Nullable ones go through the static two-argument equals helper,
   * which overload resolution picks here because of its two parameters. Lists compare by order and
   * element equals, so the same tags in another order make two films unequal. lastUpdate compares
   * with Calendar.equals, which also weighs calendar settings such as time zone, not only the
   * instant.
   */
  private boolean equalTo(ImmutableFilm another) {
    return id == another.id
        && afficheUrl.equals(another.afficheUrl)
        && title.equals(another.title)
        && year.equals(another.year)
        && equals(posterUrl, another.posterUrl)
        && description.equals(another.description)
        && isSerial == another.isSerial
        && equals(lastUpdate, another.lastUpdate)
        && equals(lastUpdateString, another.lastUpdateString)
        && imageUrls.equals(another.imageUrls)
        && tags.equals(another.tags)
        && genres.equals(another.genres)
        && directors.equals(another.directors)
        && actors.equals(another.actors)
        && episodes.equals(another.episodes)
        && ratings.equals(another.ratings)
        && relatedFilms.equals(another.relatedFilms);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code afficheUrl}, {@code title}, {@code year}, {@code posterUrl}, {@code description}, {@code isSerial}, {@code lastUpdate}, {@code lastUpdateString}, {@code imageUrls}, {@code tags}, {@code genres}, {@code directors}, {@code actors}, {@code episodes}, {@code ratings}, {@code relatedFilms}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Seed 527 is 17 * 31, and the long id is folded to an int the same way Long.hashCode does it.
    // Example: id = 0x1_0000_0002L gives id >>> 32 = 1 and XOR = 0x1_0000_0003; cast to int that
    // is 3, so h starts at 530. The chain must cover exactly the attributes equalTo compares, so
    // that equal films hash equally.
    int h = 527 + (int) (id ^ (id >>> 32));
    h = h * 17 + afficheUrl.hashCode();
    h = h * 17 + title.hashCode();
    h = h * 17 + year.hashCode();
    h = h * 17 + hashCode(posterUrl);
    h = h * 17 + description.hashCode();
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h = h * 17 + (isSerial ? 1231 : 1237);
    // A null optional contributes 0 through the static helper.
    h = h * 17 + hashCode(lastUpdate);
    h = h * 17 + hashCode(lastUpdateString);
    // Overflow in h * 17 wraps silently, which is harmless for a hash.
    h = h * 17 + imageUrls.hashCode();
    h = h * 17 + tags.hashCode();
    h = h * 17 + genres.hashCode();
    h = h * 17 + directors.hashCode();
    h = h * 17 + actors.hashCode();
    h = h * 17 + episodes.hashCode();
    h = h * 17 + ratings.hashCode();
    h = h * 17 + relatedFilms.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Film} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null optional attributes print as "null". Lists and related films print through their own
    // toString, so the output grows with nesting.
    return "Film{"
        + "id=" + id
        + ", afficheUrl=" + afficheUrl
        + ", title=" + title
        + ", year=" + year
        + ", posterUrl=" + posterUrl
        + ", description=" + description
        + ", isSerial=" + isSerial
        + ", lastUpdate=" + lastUpdate
        + ", lastUpdateString=" + lastUpdateString
        + ", imageUrls=" + imageUrls
        + ", tags=" + tags
        + ", genres=" + genres
        + ", directors=" + directors
        + ", actors=" + actors
        + ", episodes=" + episodes
        + ", ratings=" + ratings
        + ", relatedFilms=" + relatedFilms
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Film} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Film instance
   */
  public static ImmutableFilm copyOf(Film instance) {
    // An ImmutableFilm is returned unchanged rather than copied, since it cannot change.
    if (instance instanceof ImmutableFilm) {
      return (ImmutableFilm) instance;
    }
    // Other implementations go through the builder. A null from any non-nullable accessor throws
    // NullPointerException, and null list elements are rejected.
    return ImmutableFilm.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFilm ImmutableFilm}.
   * <pre>
   * ImmutableFilm.builder()
   *    .id(long) // required {@link Film#id() id}
   *    .afficheUrl(String) // required {@link Film#afficheUrl() afficheUrl}
   *    .title(String) // required {@link Film#title() title}
   *    .year(String) // required {@link Film#year() year}
   *    .posterUrl(String | null) // nullable {@link Film#posterUrl() posterUrl}
   *    .description(String) // required {@link Film#description() description}
   *    .isSerial(boolean) // required {@link Film#isSerial() isSerial}
   *    .lastUpdate(Calendar | null) // nullable {@link Film#lastUpdate() lastUpdate}
   *    .lastUpdateString(String | null) // nullable {@link Film#lastUpdateString() lastUpdateString}
   *    .addImageUrls|addAllImageUrls(String) // {@link Film#imageUrls() imageUrls} elements
   *    .addTags|addAllTags(Tag) // {@link Film#tags() tags} elements
   *    .addGenres|addAllGenres(Tag) // {@link Film#genres() genres} elements
   *    .addDirectors|addAllDirectors(Tag) // {@link Film#directors() directors} elements
   *    .addActors|addAllActors(Tag) // {@link Film#actors() actors} elements
   *    .addEpisodes|addAllEpisodes(FilmItem) // {@link Film#episodes() episodes} elements
   *    .addRatings|addAllRatings(Rating) // {@link Film#ratings() ratings} elements
   *    .addRelatedFilms|addAllRelatedFilms(Film) // {@link Film#relatedFilms() relatedFilms} elements
   *    .build();
   * </pre>
   * @return A new ImmutableFilm builder
   */
  public static ImmutableFilm.Builder builder() {
    // Each call returns a fresh builder; builders are not thread-safe and should not be shared.
    return new ImmutableFilm.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFilm ImmutableFilm}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit of initBits. The bit starts set and is cleared by that
     * attribute's setter. Nullable and list attributes have no bit, because leaving them unset is
     * valid.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_AFFICHE_URL = 0x2L;
    private static final long INIT_BIT_TITLE = 0x4L;
    private static final long INIT_BIT_YEAR = 0x8L;
    private static final long INIT_BIT_DESCRIPTION = 0x10L;
    private static final long INIT_BIT_IS_SERIAL = 0x20L;
    /**
     * 0x3f sets exactly the six bits above, 0x1 through 0x20. A new required attribute needs its
     * own bit here as well, or build() will never notice it missing.
     */
    private long initBits = 0x3fL;

    private long id;
    private String afficheUrl;
    private String title;
    private String year;
    private @Nullable String posterUrl;
    private String description;
    private boolean isSerial;
    private @Nullable Calendar lastUpdate;
    private @Nullable String lastUpdateString;
    /**
     * Builder lists stay mutable and keep their contents after build(). build() copies them, so
     * later adds on the builder do not reach a built film.
     */
    private List<String> imageUrls = new ArrayList<String>();
    private List<Tag> tags = new ArrayList<Tag>();
    private List<Tag> genres = new ArrayList<Tag>();
    private List<Tag> directors = new ArrayList<Tag>();
    private List<Tag> actors = new ArrayList<Tag>();
    private List<FilmItem> episodes = new ArrayList<FilmItem>();
    private List<Rating> ratings = new ArrayList<Rating>();
    private List<Film> relatedFilms = new ArrayList<Film>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Film} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Film instance) {
      // Throws NullPointerException("instance") before any setter runs, so a null argument leaves
      // the builder untouched.
      requireNonNull(instance, "instance");
      id(instance.id());
      afficheUrl(instance.afficheUrl());
      title(instance.title());
      year(instance.year());
      // A null optional value is skipped, so a value set earlier on this builder survives. from()
      // cannot clear posterUrl, lastUpdate or lastUpdateString.
      String posterUrlValue = instance.posterUrl();
      if (posterUrlValue != null) {
        posterUrl(posterUrlValue);
      }
      description(instance.description());
      isSerial(instance.isSerial());
      Calendar lastUpdateValue = instance.lastUpdate();
      if (lastUpdateValue != null) {
        lastUpdate(lastUpdateValue);
      }
      String lastUpdateStringValue = instance.lastUpdateString();
      if (lastUpdateStringValue != null) {
        lastUpdateString(lastUpdateStringValue);
      }
      // Lists are appended to, not replaced. Calling from() twice, or after addTags, yields
      // duplicated elements; the replacing setters such as tags(...) start a list over.
      addAllImageUrls(instance.imageUrls());
      addAllTags(instance.tags());
      addAllGenres(instance.genres());
      addAllDirectors(instance.directors());
      addAllActors(instance.actors());
      addAllEpisodes(instance.episodes());
      addAllRatings(instance.ratings());
      addAllRelatedFilms(instance.relatedFilms());
      return this;
    }

    /**
     * Initializes the value for the {@link Film#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      this.id = id;
      // Clearing the bit counts the attribute as set for any value, 0 included. Calling a setter
      // again only overwrites the value; bits are never set back.
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Film#afficheUrl() afficheUrl} attribute.
     * @param afficheUrl The value for afficheUrl 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder afficheUrl(String afficheUrl) {
      // requireNonNull throws before the bit is cleared, so a failed call leaves afficheUrl still
      // counted as missing.
      this.afficheUrl = requireNonNull(afficheUrl, "afficheUrl");
      initBits &= ~INIT_BIT_AFFICHE_URL;
      return this;
    }

    /**
     * Initializes the value for the {@link Film#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link Film#year() year} attribute.
     * @param year The value for year 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder year(String year) {
      this.year = requireNonNull(year, "year");
      initBits &= ~INIT_BIT_YEAR;
      return this;
    }

    /**
     * Initializes the value for the {@link Film#posterUrl() posterUrl} attribute.
     * @param posterUrl The value for posterUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder posterUrl(@Nullable String posterUrl) {
      // There is no init bit because null is both a legal value and the default, so posterUrl need
      // never be set.
      this.posterUrl = posterUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link Film#description() description} attribute.
     * @param description The value for description 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(String description) {
      this.description = requireNonNull(description, "description");
      initBits &= ~INIT_BIT_DESCRIPTION;
      return this;
    }

    /**
     * Initializes the value for the {@link Film#isSerial() isSerial} attribute.
     * @param isSerial The value for isSerial 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder isSerial(boolean isSerial) {
      // isSerial is primitive but still required. false must be set explicitly, or build() reports
      // isSerial as missing.
      this.isSerial = isSerial;
      initBits &= ~INIT_BIT_IS_SERIAL;
      return this;
    }

    /**
     * Initializes the value for the {@link Film#lastUpdate() lastUpdate} attribute.
     * @param lastUpdate The value for lastUpdate (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lastUpdate(@Nullable Calendar lastUpdate) {
      this.lastUpdate = lastUpdate;
      return this;
    }

    /**
     * Initializes the value for the {@link Film#lastUpdateString() lastUpdateString} attribute.
     * @param lastUpdateString The value for lastUpdateString (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder lastUpdateString(@Nullable String lastUpdateString) {
      this.lastUpdateString = lastUpdateString;
      return this;
    }

    /**
     * Adds one element to {@link Film#imageUrls() imageUrls} list.
     * @param element A imageUrls element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImageUrls(String element) {
      this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      return this;
    }

    /**
     * Adds elements to {@link Film#imageUrls() imageUrls} list.
     * @param elements An array of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImageUrls(String... elements) {
      for (String element : elements) {
        // A null element throws part-way through, and the elements added before it stay in the
        // builder.
        this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Film#imageUrls() imageUrls} list.
     * @param elements An iterable of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder imageUrls(Iterable<String> elements) {
      // The list is cleared first. If a null element then throws, the list holds only the elements
      // added before that null, not the old contents.
      this.imageUrls.clear();
      return addAllImageUrls(elements);
    }

    /**
     * Adds elements to {@link Film#imageUrls() imageUrls} list.
     * @param elements An iterable of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllImageUrls(Iterable<String> elements) {
      for (String element : elements) {
        this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Film#tags() tags} list.
     * @param element A tags element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addTags(Tag element) {
      this.tags.add(requireNonNull(element, "tags element"));
      return this;
    }

    /**
     * Adds elements to {@link Film#tags() tags} list.
     * @param elements An array of tags elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addTags(Tag... elements) {
      for (Tag element : elements) {
        this.tags.add(requireNonNull(element, "tags element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Film#tags() tags} list.
     * @param elements An iterable of tags elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder tags(Iterable<? extends Tag> elements) {
      this.tags.clear();
      return addAllTags(elements);
    }

    /**
     * Adds elements to {@link Film#tags() tags} list.
     * @param elements An iterable of tags elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllTags(Iterable<? extends Tag> elements) {
      for (Tag element : elements) {
        this.tags.add(requireNonNull(element, "tags element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Film#genres() genres} list.
     * @param element A genres element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addGenres(Tag element) {
      this.genres.add(requireNonNull(element, "genres element"));
      return this;
    }

    /**
     * Adds elements to {@link Film#genres() genres} list.
     * @param elements An array of genres elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addGenres(Tag... elements) {
      for (Tag element : elements) {
        this.genres.add(requireNonNull(element, "genres element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Film#genres() genres} list.
     * @param elements An iterable of genres elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder genres(Iterable<? extends Tag> elements) {
      this.genres.clear();
      return addAllGenres(elements);
    }

    /**
     * Adds elements to {@link Film#genres() genres} list.
     * @param elements An iterable of genres elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllGenres(Iterable<? extends Tag> elements) {
      for (Tag element : elements) {
        this.genres.add(requireNonNull(element, "genres element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Film#directors() directors} list.
     * @param element A directors element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDirectors(Tag element) {
      this.directors.add(requireNonNull(element, "directors element"));
      return this;
    }

    /**
     * Adds elements to {@link Film#directors() directors} list.
     * @param elements An array of directors elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDirectors(Tag... elements) {
      for (Tag element : elements) {
        this.directors.add(requireNonNull(element, "directors element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Film#directors() directors} list.
     * @param elements An iterable of directors elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder directors(Iterable<? extends Tag> elements) {
      this.directors.clear();
      return addAllDirectors(elements);
    }

    /**
     * Adds elements to {@link Film#directors() directors} list.
     * @param elements An iterable of directors elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllDirectors(Iterable<? extends Tag> elements) {
      for (Tag element : elements) {
        this.directors.add(requireNonNull(element, "directors element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Film#actors() actors} list.
     * @param element A actors element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addActors(Tag element) {
      this.actors.add(requireNonNull(element, "actors element"));
      return this;
    }

    /**
     * Adds elements to {@link Film#actors() actors} list.
     * @param elements An array of actors elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addActors(Tag... elements) {
      for (Tag element : elements) {
        this.actors.add(requireNonNull(element, "actors element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Film#actors() actors} list.
     * @param elements An iterable of actors elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder actors(Iterable<? extends Tag> elements) {
      this.actors.clear();
      return addAllActors(elements);
    }

    /**
     * Adds elements to {@link Film#actors() actors} list.
     * @param elements An iterable of actors elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllActors(Iterable<? extends Tag> elements) {
      for (Tag element : elements) {
        this.actors.add(requireNonNull(element, "actors element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Film#episodes() episodes} list.
     * @param element A episodes element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addEpisodes(FilmItem element) {
      this.episodes.add(requireNonNull(element, "episodes element"));
      return this;
    }

    /**
     * Adds elements to {@link Film#episodes() episodes} list.
     * @param elements An array of episodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addEpisodes(FilmItem... elements) {
      for (FilmItem element : elements) {
        this.episodes.add(requireNonNull(element, "episodes element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Film#episodes() episodes} list.
     * @param elements An iterable of episodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder episodes(Iterable<? extends FilmItem> elements) {
      this.episodes.clear();
      return addAllEpisodes(elements);
    }

    /**
     * Adds elements to {@link Film#episodes() episodes} list.
     * @param elements An iterable of episodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllEpisodes(Iterable<? extends FilmItem> elements) {
      for (FilmItem element : elements) {
        this.episodes.add(requireNonNull(element, "episodes element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Film#ratings() ratings} list.
     * @param element A ratings element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRatings(Rating element) {
      this.ratings.add(requireNonNull(element, "ratings element"));
      return this;
    }

    /**
     * Adds elements to {@link Film#ratings() ratings} list.
     * @param elements An array of ratings elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRatings(Rating... elements) {
      for (Rating element : elements) {
        this.ratings.add(requireNonNull(element, "ratings element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Film#ratings() ratings} list.
     * @param elements An iterable of ratings elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder ratings(Iterable<? extends Rating> elements) {
      this.ratings.clear();
      return addAllRatings(elements);
    }

    /**
     * Adds elements to {@link Film#ratings() ratings} list.
     * @param elements An iterable of ratings elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllRatings(Iterable<? extends Rating> elements) {
      for (Rating element : elements) {
        this.ratings.add(requireNonNull(element, "ratings element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link Film#relatedFilms() relatedFilms} list.
     * @param element A relatedFilms element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRelatedFilms(Film element) {
      this.relatedFilms.add(requireNonNull(element, "relatedFilms element"));
      return this;
    }

    /**
     * Adds elements to {@link Film#relatedFilms() relatedFilms} list.
     * @param elements An array of relatedFilms elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRelatedFilms(Film... elements) {
      for (Film element : elements) {
        this.relatedFilms.add(requireNonNull(element, "relatedFilms element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Film#relatedFilms() relatedFilms} list.
     * @param elements An iterable of relatedFilms elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder relatedFilms(Iterable<? extends Film> elements) {
      this.relatedFilms.clear();
      return addAllRelatedFilms(elements);
    }

    /**
     * Adds elements to {@link Film#relatedFilms() relatedFilms} list.
     * @param elements An iterable of relatedFilms elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllRelatedFilms(Iterable<? extends Film> elements) {
      for (Film element : elements) {
        this.relatedFilms.add(requireNonNull(element, "relatedFilms element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableFilm ImmutableFilm}.
     * @return An immutable instance of Film
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFilm build() {
      // A remaining bit means a required attribute was never set. build() then throws
      // IllegalStateException naming those attributes instead of constructing an instance with
      // null fields.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // clone is true because the builder keeps its own lists. Copying them keeps later builder
      // changes away from this instance and lets the builder build again.
      return new ImmutableFilm(
          id,
          afficheUrl,
          title,
          year,
          posterUrl,
          description,
          isSerial,
          lastUpdate,
          lastUpdateString,
          createUnmodifiableList(true, imageUrls),
          createUnmodifiableList(true, tags),
          createUnmodifiableList(true, genres),
          createUnmodifiableList(true, directors),
          createUnmodifiableList(true, actors),
          createUnmodifiableList(true, episodes),
          createUnmodifiableList(true, ratings),
          createUnmodifiableList(true, relatedFilms));
    }

    /**
     * Example: with only id and title set, initBits = 0x3f & ~0x1 & ~0x4 = 0x3a. The message then
     * lists [afficheUrl, year, description, isSerial] in bit order.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_AFFICHE_URL) != 0) attributes.add("afficheUrl");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_YEAR) != 0) attributes.add("year");
      if ((initBits & INIT_BIT_DESCRIPTION) != 0) attributes.add("description");
      if ((initBits & INIT_BIT_IS_SERIAL) != 0) attributes.add("isSerial");
      return "Cannot build Film, some of required attributes are not set " + attributes;
    }
  }

  /**
   * The key becomes the exception message, naming the attribute or element kind that was null.
   */
  private static <T> T requireNonNull(@Nullable T obj, String key) {
    if (obj == null) throw new NullPointerException(key);
    return obj;
  }

  private static int hashCode(@Nullable Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * The reference test covers both-null and same-object. Otherwise a.equals(b) decides, and a null
   * a with a non-null b yields false.
   */
  private static boolean equals(@Nullable Object a, @Nullable Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

  /**
   * Builds a new list held only by the caller, which is what allows createUnmodifiableList(false,
   * ...) to wrap it without copying. skipNulls is tested before checkNulls, so with both true,
   * nulls are dropped silently. With only checkNulls, the first null throws
   * NullPointerException("element").
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // An empty Collection returns the shared empty list at once. A non-Collection Iterable is
      // always walked, even when it turns out empty.
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * The result is always unmodifiable. clone must be false only when nobody else holds a reference
   * to list, because the wrapper would show that holder's later changes.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    // Size 0 returns the shared empty list regardless of clone, so all empty list fields are the
    // same object.
    case 0: return Collections.emptyList();
    // singletonList holds the element, not the given list, so even with clone false no outside
    // reference reaches the result.
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // The wrapped list never grows again, so its spare capacity is dropped.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
