package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.entity.films.data.Rating;
import com.tortetec.peersremote.entity.films.data.Tag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Every instance comes from builder(), copyOf() or a with-method, because the constructor is
 * private. In each case the list attributes hold unmodifiable lists and title and year are
 * non-null. A with-method returns either a new instance or this and never changes the receiver.
 */
@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableFilmAffiche extends FilmAffiche {
  private final @Nullable String posterUrl;
  private final List<String> imageUrls;
  private final String title;
  private final String year;
  private final List<Tag> genres;
  private final @Nullable String description;
  private final List<WatchButton> watchButtons;
  private final List<Poster> episodes;
  private final List<Rating> ratings;
  private final List<Tag> directors;
  private final List<Tag> actors;
  private final List<Poster> relatedFilms;
  private final @Nullable String firstImageUrl;

  /**
   * Stores every reference exactly as given, with no copying and no null checks. Every caller must
   * pass lists nobody else can modify and a non-null title and year. The builder and the
   * with-methods are the only callers.
   */
  private ImmutableFilmAffiche(
      @Nullable String posterUrl,
      List<String> imageUrls,
      String title,
      String year,
      List<Tag> genres,
      @Nullable String description,
      List<WatchButton> watchButtons,
      List<Poster> episodes,
      List<Rating> ratings,
      List<Tag> directors,
      List<Tag> actors,
      List<Poster> relatedFilms) {
    this.posterUrl = posterUrl;
    this.imageUrls = imageUrls;
    this.title = title;
    this.year = year;
    this.genres = genres;
    this.description = description;
    this.watchButtons = watchButtons;
    this.episodes = episodes;
    this.ratings = ratings;
    this.directors = directors;
    this.actors = actors;
    this.relatedFilms = relatedFilms;
    // Runs last, after every field is assigned, so anything the inherited method reads through
    // this object's accessors already sees the final values. The result is stored once, and
    // firstImageUrl() returns this stored value without running the inherited computation again.
    this.firstImageUrl = super.firstImageUrl();
  }

  /**
   * @return The value of the {@code posterUrl} attribute
   */
  @Override
  public @Nullable String posterUrl() {
    return posterUrl;
  }

  /**
   * @return The value of the {@code imageUrls} attribute
   */
  @Override
  public List<String> imageUrls() {
    // Returns the stored unmodifiable list, so callers cannot add or remove elements; trying
    // throws UnsupportedOperationException.
    return imageUrls;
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
   * @return The value of the {@code genres} attribute
   */
  @Override
  public List<Tag> genres() {
    return genres;
  }

  /**
   * @return The value of the {@code description} attribute
   */
  @Override
  public @Nullable String description() {
    return description;
  }

  /**
   * @return The value of the {@code watchButtons} attribute
   */
  @Override
  public List<WatchButton> watchButtons() {
    return watchButtons;
  }

  /**
   * @return The value of the {@code episodes} attribute
   */
  @Override
  public List<Poster> episodes() {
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
   * @return The value of the {@code relatedFilms} attribute
   */
  @Override
  public List<Poster> relatedFilms() {
    return relatedFilms;
  }

  /**
   * @return The computed-at-construction value of the {@code firstImageUrl} attribute
   */
  @Override
  public @Nullable String firstImageUrl() {
    // Returns the value fixed in the constructor, not a fresh computation.
    return firstImageUrl;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmAffiche#posterUrl() posterUrl} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for posterUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmAffiche withPosterUrl(@Nullable String value) {
    @Nullable String newValue = value;
    // Uses the null-tolerant equals helper, so setting null on a null posterUrl, or setting an
    // equal string, returns this.
    return equals(this.posterUrl, newValue)
        ? this
        : new ImmutableFilmAffiche(
            newValue,
            this.imageUrls,
            this.title,
            this.year,
            this.genres,
            this.description,
            this.watchButtons,
            this.episodes,
            this.ratings,
            this.directors,
            this.actors,
            this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#imageUrls() imageUrls}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withImageUrls(String... elements) {
    // The varargs form has no identity check and always creates a new instance, even for equal
    // elements. A null element throws NullPointerException with message "element", not with the
    // attribute name the builder uses.
    List<String> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmAffiche(this.posterUrl, newValue, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#imageUrls() imageUrls}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of imageUrls elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withImageUrls(Iterable<String> elements) {
    // Only the same list object returns this. A different list with equal elements still produces
    // a new instance. Passing back the list from this instance's own accessor is the case that
    // gets skipped.
    if (this.imageUrls == elements) return this;
    List<String> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmAffiche(this.posterUrl, newValue, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmAffiche#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmAffiche withTitle(String value) {
    // A null value fails this equals test and then throws from requireNonNull with message
    // "title". Because the equality test comes first, an equal value returns this before any null
    // check runs.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, newValue, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmAffiche#year() year} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for year
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmAffiche withYear(String value) {
    if (this.year.equals(value)) return this;
    String newValue = requireNonNull(value, "year");
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, newValue, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#genres() genres}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withGenres(Tag... elements) {
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, newValue, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#genres() genres}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of genres elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withGenres(Iterable<? extends Tag> elements) {
    if (this.genres == elements) return this;
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, newValue, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmAffiche#description() description} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for description (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmAffiche withDescription(@Nullable String value) {
    @Nullable String newValue = value;
    // Same rule as posterUrl: null is allowed, and an equal or both-null value returns this.
    return equals(this.description, newValue)
        ? this
        : new ImmutableFilmAffiche(
            this.posterUrl,
            this.imageUrls,
            this.title,
            this.year,
            this.genres,
            newValue,
            this.watchButtons,
            this.episodes,
            this.ratings,
            this.directors,
            this.actors,
            this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#watchButtons() watchButtons}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withWatchButtons(WatchButton... elements) {
    List<WatchButton> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, newValue, this.episodes, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#watchButtons() watchButtons}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of watchButtons elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withWatchButtons(Iterable<? extends WatchButton> elements) {
    if (this.watchButtons == elements) return this;
    List<WatchButton> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, newValue, this.episodes, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#episodes() episodes}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withEpisodes(Poster... elements) {
    List<Poster> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, newValue, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#episodes() episodes}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of episodes elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withEpisodes(Iterable<? extends Poster> elements) {
    if (this.episodes == elements) return this;
    List<Poster> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, newValue, this.ratings, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#ratings() ratings}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withRatings(Rating... elements) {
    List<Rating> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, newValue, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#ratings() ratings}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of ratings elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withRatings(Iterable<? extends Rating> elements) {
    if (this.ratings == elements) return this;
    List<Rating> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, newValue, this.directors, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#directors() directors}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withDirectors(Tag... elements) {
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, newValue, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#directors() directors}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of directors elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withDirectors(Iterable<? extends Tag> elements) {
    if (this.directors == elements) return this;
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, newValue, this.actors, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#actors() actors}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withActors(Tag... elements) {
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, newValue, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#actors() actors}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of actors elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withActors(Iterable<? extends Tag> elements) {
    if (this.actors == elements) return this;
    List<Tag> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, newValue, this.relatedFilms);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#relatedFilms() relatedFilms}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withRelatedFilms(Poster... elements) {
    List<Poster> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, this.actors, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link FilmAffiche#relatedFilms() relatedFilms}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of relatedFilms elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableFilmAffiche withRelatedFilms(Iterable<? extends Poster> elements) {
    if (this.relatedFilms == elements) return this;
    List<Poster> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableFilmAffiche(this.posterUrl, this.imageUrls, this.title, this.year, this.genres, this.description, this.watchButtons, this.episodes, this.ratings, this.directors, this.actors, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFilmAffiche} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    // Only ImmutableFilmAffiche instances can be equal. Another FilmAffiche with the same values
    // is not equal to this one.
    if (this == another) return true;
    return another instanceof ImmutableFilmAffiche
        && equalTo((ImmutableFilmAffiche) another);
  }

  /**
   * firstImageUrl is compared as well, even though it is computed at construction rather than
   * passed in. Nullable fields go through the static equals helper. The other fields are never
   * null and call equals directly.
   */
  private boolean equalTo(ImmutableFilmAffiche another) {
    return equals(posterUrl, another.posterUrl)
        && imageUrls.equals(another.imageUrls)
        && title.equals(another.title)
        && year.equals(another.year)
        && genres.equals(another.genres)
        && equals(description, another.description)
        && watchButtons.equals(another.watchButtons)
        && episodes.equals(another.episodes)
        && ratings.equals(another.ratings)
        && directors.equals(another.directors)
        && actors.equals(another.actors)
        && relatedFilms.equals(another.relatedFilms)
        && equals(firstImageUrl, another.firstImageUrl);
  }

  /**
   * Computes a hash code from attributes: {@code posterUrl}, {@code imageUrls}, {@code title}, {@code year}, {@code genres}, {@code description}, {@code watchButtons}, {@code episodes}, {@code ratings}, {@code directors}, {@code actors}, {@code relatedFilms}, {@code firstImageUrl}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Uses the same thirteen values that equalTo compares, so equal instances get equal hashes.
    // Worked start: a null posterUrl gives 31 * 17 + 0 = 527, and an empty imageUrls list, whose
    // hash is 1, then gives 527 * 17 + 1 = 8960. Later steps overflow and wrap, as int arithmetic
    // does.
    int h = 31;
    h = h * 17 + hashCode(posterUrl);
    h = h * 17 + imageUrls.hashCode();
    h = h * 17 + title.hashCode();
    h = h * 17 + year.hashCode();
    h = h * 17 + genres.hashCode();
    h = h * 17 + hashCode(description);
    h = h * 17 + watchButtons.hashCode();
    h = h * 17 + episodes.hashCode();
    h = h * 17 + ratings.hashCode();
    h = h * 17 + directors.hashCode();
    h = h * 17 + actors.hashCode();
    h = h * 17 + relatedFilms.hashCode();
    h = h * 17 + hashCode(firstImageUrl);
    return h;
  }

  /**
   * Prints the immutable value {@code FilmAffiche} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Null nullable values print as "null". The derived firstImageUrl is included as well.
    return "FilmAffiche{"
        + "posterUrl=" + posterUrl
        + ", imageUrls=" + imageUrls
        + ", title=" + title
        + ", year=" + year
        + ", genres=" + genres
        + ", description=" + description
        + ", watchButtons=" + watchButtons
        + ", episodes=" + episodes
        + ", ratings=" + ratings
        + ", directors=" + directors
        + ", actors=" + actors
        + ", relatedFilms=" + relatedFilms
        + ", firstImageUrl=" + firstImageUrl
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link FilmAffiche} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FilmAffiche instance
   */
  public static ImmutableFilmAffiche copyOf(FilmAffiche instance) {
    // An existing immutable instance is returned itself, not copied. Any other FilmAffiche goes
    // through the builder, so a null title or year from its accessors throws NullPointerException,
    // and so does a null list element.
    if (instance instanceof ImmutableFilmAffiche) {
      return (ImmutableFilmAffiche) instance;
    }
    return ImmutableFilmAffiche.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFilmAffiche ImmutableFilmAffiche}.
   * <pre>
   * ImmutableFilmAffiche.builder()
   *    .posterUrl(String | null) // nullable {@link FilmAffiche#posterUrl() posterUrl}
   *    .addImageUrls|addAllImageUrls(String) // {@link FilmAffiche#imageUrls() imageUrls} elements
   *    .title(String) // required {@link FilmAffiche#title() title}
   *    .year(String) // required {@link FilmAffiche#year() year}
   *    .addGenres|addAllGenres(Tag) // {@link FilmAffiche#genres() genres} elements
   *    .description(String | null) // nullable {@link FilmAffiche#description() description}
   *    .addWatchButtons|addAllWatchButtons(WatchButton) // {@link FilmAffiche#watchButtons() watchButtons} elements
   *    .addEpisodes|addAllEpisodes(Poster) // {@link FilmAffiche#episodes() episodes} elements
   *    .addRatings|addAllRatings(Rating) // {@link FilmAffiche#ratings() ratings} elements
   *    .addDirectors|addAllDirectors(Tag) // {@link FilmAffiche#directors() directors} elements
   *    .addActors|addAllActors(Tag) // {@link FilmAffiche#actors() actors} elements
   *    .addRelatedFilms|addAllRelatedFilms(Poster) // {@link FilmAffiche#relatedFilms() relatedFilms} elements
   *    .build();
   * </pre>
   * @return A new ImmutableFilmAffiche builder
   */
  public static ImmutableFilmAffiche.Builder builder() {
    return new ImmutableFilmAffiche.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFilmAffiche ImmutableFilmAffiche}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * One bit per required attribute: 0x1 for title and 0x2 for year, and both start set. Each
     * setter clears its own bit; for example, after title() alone, 0x3 & ~0x1 leaves 0x2. build()
     * refuses any value other than 0.
     */
    private static final long INIT_BIT_TITLE = 0x1L;
    private static final long INIT_BIT_YEAR = 0x2L;
    private long initBits = 0x3L;

    private @Nullable String posterUrl;
    /**
     * Builder lists start empty and mutable. An attribute that is never touched builds as the
     * shared empty list.
     */
    private List<String> imageUrls = new ArrayList<String>();
    private @Nullable String title;
    private @Nullable String year;
    private List<Tag> genres = new ArrayList<Tag>();
    private @Nullable String description;
    private List<WatchButton> watchButtons = new ArrayList<WatchButton>();
    private List<Poster> episodes = new ArrayList<Poster>();
    private List<Rating> ratings = new ArrayList<Rating>();
    private List<Tag> directors = new ArrayList<Tag>();
    private List<Tag> actors = new ArrayList<Tag>();
    private List<Poster> relatedFilms = new ArrayList<Poster>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code FilmAffiche} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FilmAffiche instance) {
      // A null instance throws here with message "instance". title and year always overwrite, so
      // from() on its own clears both required bits. A null posterUrl or description leaves any
      // earlier builder value in place. Lists are appended to, so calling from() twice with the
      // same instance duplicates every list element.
      requireNonNull(instance, "instance");
      @Nullable String posterUrlValue = instance.posterUrl();
      if (posterUrlValue != null) {
        posterUrl(posterUrlValue);
      }
      addAllImageUrls(instance.imageUrls());
      title(instance.title());
      year(instance.year());
      addAllGenres(instance.genres());
      @Nullable String descriptionValue = instance.description();
      if (descriptionValue != null) {
        description(descriptionValue);
      }
      addAllWatchButtons(instance.watchButtons());
      addAllEpisodes(instance.episodes());
      addAllRatings(instance.ratings());
      addAllDirectors(instance.directors());
      addAllActors(instance.actors());
      addAllRelatedFilms(instance.relatedFilms());
      return this;
    }

    /**
     * Initializes the value for the {@link FilmAffiche#posterUrl() posterUrl} attribute.
     * @param posterUrl The value for posterUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder posterUrl(@Nullable String posterUrl) {
      // Null is accepted here and clears a previously set posterUrl, whereas from() skips a null
      // value.
      this.posterUrl = posterUrl;
      return this;
    }

    /**
     * Adds one element to {@link FilmAffiche#imageUrls() imageUrls} list.
     * @param element A imageUrls element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImageUrls(String element) {
      // Rejects null with a message that names the attribute.
      this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmAffiche#imageUrls() imageUrls} list.
     * @param elements An array of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addImageUrls(String... elements) {
      for (String element : elements) {
        this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link FilmAffiche#imageUrls() imageUrls} list.
     * @param elements An iterable of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder imageUrls(Iterable<String> elements) {
      // Clears before adding. If elements contains a null, the NullPointerException leaves the
      // list holding only the elements before that null, and the old contents are already gone.
      this.imageUrls.clear();
      return addAllImageUrls(elements);
    }

    /**
     * Adds elements to {@link FilmAffiche#imageUrls() imageUrls} list.
     * @param elements An iterable of imageUrls elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllImageUrls(Iterable<String> elements) {
      // Elements are added one at a time, so on a null the elements before it stay in the builder
      // list.
      for (String element : elements) {
        this.imageUrls.add(requireNonNull(element, "imageUrls element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link FilmAffiche#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      // Calling this again replaces the value, and the bit stays cleared.
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link FilmAffiche#year() year} attribute.
     * @param year The value for year 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder year(String year) {
      this.year = requireNonNull(year, "year");
      initBits &= ~INIT_BIT_YEAR;
      return this;
    }

    /**
     * Adds one element to {@link FilmAffiche#genres() genres} list.
     * @param element A genres element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addGenres(Tag element) {
      this.genres.add(requireNonNull(element, "genres element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmAffiche#genres() genres} list.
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
     * Sets or replaces all elements for {@link FilmAffiche#genres() genres} list.
     * @param elements An iterable of genres elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder genres(Iterable<? extends Tag> elements) {
      this.genres.clear();
      return addAllGenres(elements);
    }

    /**
     * Adds elements to {@link FilmAffiche#genres() genres} list.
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
     * Initializes the value for the {@link FilmAffiche#description() description} attribute.
     * @param description The value for description (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder description(@Nullable String description) {
      // Null is accepted here and clears a previously set description, whereas from() skips a null
      // value.
      this.description = description;
      return this;
    }

    /**
     * Adds one element to {@link FilmAffiche#watchButtons() watchButtons} list.
     * @param element A watchButtons element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addWatchButtons(WatchButton element) {
      this.watchButtons.add(requireNonNull(element, "watchButtons element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmAffiche#watchButtons() watchButtons} list.
     * @param elements An array of watchButtons elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addWatchButtons(WatchButton... elements) {
      for (WatchButton element : elements) {
        this.watchButtons.add(requireNonNull(element, "watchButtons element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link FilmAffiche#watchButtons() watchButtons} list.
     * @param elements An iterable of watchButtons elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder watchButtons(Iterable<? extends WatchButton> elements) {
      this.watchButtons.clear();
      return addAllWatchButtons(elements);
    }

    /**
     * Adds elements to {@link FilmAffiche#watchButtons() watchButtons} list.
     * @param elements An iterable of watchButtons elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllWatchButtons(Iterable<? extends WatchButton> elements) {
      for (WatchButton element : elements) {
        this.watchButtons.add(requireNonNull(element, "watchButtons element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link FilmAffiche#episodes() episodes} list.
     * @param element A episodes element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addEpisodes(Poster element) {
      this.episodes.add(requireNonNull(element, "episodes element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmAffiche#episodes() episodes} list.
     * @param elements An array of episodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addEpisodes(Poster... elements) {
      for (Poster element : elements) {
        this.episodes.add(requireNonNull(element, "episodes element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link FilmAffiche#episodes() episodes} list.
     * @param elements An iterable of episodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder episodes(Iterable<? extends Poster> elements) {
      this.episodes.clear();
      return addAllEpisodes(elements);
    }

    /**
     * Adds elements to {@link FilmAffiche#episodes() episodes} list.
     * @param elements An iterable of episodes elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllEpisodes(Iterable<? extends Poster> elements) {
      for (Poster element : elements) {
        this.episodes.add(requireNonNull(element, "episodes element"));
      }
      return this;
    }

    /**
     * Adds one element to {@link FilmAffiche#ratings() ratings} list.
     * @param element A ratings element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRatings(Rating element) {
      this.ratings.add(requireNonNull(element, "ratings element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmAffiche#ratings() ratings} list.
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
     * Sets or replaces all elements for {@link FilmAffiche#ratings() ratings} list.
     * @param elements An iterable of ratings elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder ratings(Iterable<? extends Rating> elements) {
      this.ratings.clear();
      return addAllRatings(elements);
    }

    /**
     * Adds elements to {@link FilmAffiche#ratings() ratings} list.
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
     * Adds one element to {@link FilmAffiche#directors() directors} list.
     * @param element A directors element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addDirectors(Tag element) {
      this.directors.add(requireNonNull(element, "directors element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmAffiche#directors() directors} list.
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
     * Sets or replaces all elements for {@link FilmAffiche#directors() directors} list.
     * @param elements An iterable of directors elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder directors(Iterable<? extends Tag> elements) {
      this.directors.clear();
      return addAllDirectors(elements);
    }

    /**
     * Adds elements to {@link FilmAffiche#directors() directors} list.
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
     * Adds one element to {@link FilmAffiche#actors() actors} list.
     * @param element A actors element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addActors(Tag element) {
      this.actors.add(requireNonNull(element, "actors element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmAffiche#actors() actors} list.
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
     * Sets or replaces all elements for {@link FilmAffiche#actors() actors} list.
     * @param elements An iterable of actors elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder actors(Iterable<? extends Tag> elements) {
      this.actors.clear();
      return addAllActors(elements);
    }

    /**
     * Adds elements to {@link FilmAffiche#actors() actors} list.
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
     * Adds one element to {@link FilmAffiche#relatedFilms() relatedFilms} list.
     * @param element A relatedFilms element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRelatedFilms(Poster element) {
      this.relatedFilms.add(requireNonNull(element, "relatedFilms element"));
      return this;
    }

    /**
     * Adds elements to {@link FilmAffiche#relatedFilms() relatedFilms} list.
     * @param elements An array of relatedFilms elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addRelatedFilms(Poster... elements) {
      for (Poster element : elements) {
        this.relatedFilms.add(requireNonNull(element, "relatedFilms element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link FilmAffiche#relatedFilms() relatedFilms} list.
     * @param elements An iterable of relatedFilms elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder relatedFilms(Iterable<? extends Poster> elements) {
      this.relatedFilms.clear();
      return addAllRelatedFilms(elements);
    }

    /**
     * Adds elements to {@link FilmAffiche#relatedFilms() relatedFilms} list.
     * @param elements An iterable of relatedFilms elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllRelatedFilms(Iterable<? extends Poster> elements) {
      for (Poster element : elements) {
        this.relatedFilms.add(requireNonNull(element, "relatedFilms element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableFilmAffiche ImmutableFilmAffiche}.
     * @return An immutable instance of FilmAffiche
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFilmAffiche build() {
      // Fails unless both title and year were set, and the message lists the missing ones.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Lists are cloned because the builder keeps its own ArrayLists and may go on adding to them
      // after build(). No built instance sees those later additions.
      return new ImmutableFilmAffiche(
          posterUrl,
          createUnmodifiableList(true, imageUrls),
          title,
          year,
          createUnmodifiableList(true, genres),
          description,
          createUnmodifiableList(true, watchButtons),
          createUnmodifiableList(true, episodes),
          createUnmodifiableList(true, ratings),
          createUnmodifiableList(true, directors),
          createUnmodifiableList(true, actors),
          createUnmodifiableList(true, relatedFilms));
    }

    /**
     * Names appear in the fixed order title then year. For example, the message ends in "[title,
     * year]" when neither was set and in "[year]" when only title was.
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_YEAR) != 0) attributes.add("year");
      return "Cannot build FilmAffiche, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Returns its argument so the check can sit inside an assignment or an add call.
   */
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Null hashes to 0, which matches equals treating two nulls as equal.
   */
  private static int hashCode(@Nullable Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * The identity check covers both the both-null case and the same-reference case before equals is
   * called on a.
   */
  private static boolean equals(@Nullable Object a, @Nullable Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /**
   * Copies the elements into a fresh list that no caller can reach, which is what lets the
   * with-methods pass it on with clone set to false. At every call here checkNulls is true and
   * skipNulls is false, so the first null element throws NullPointerException with message
   * "element".
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    List<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((java.util.Collection<?>) iterable).size();
      // An empty Collection gets the shared immutable empty list instead of a new ArrayList. A
      // non-Collection iterable always gets a new list, even when empty. Either way
      // createUnmodifiableList turns an empty result into the same shared empty list.
      if (size == 0) return java.util.Collections.emptyList();
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      // Skipping is tested before the null check, so with both flags set a null element is dropped
      // rather than rejected.
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }

  /**
   * Returns a {@code Collections.unmodifiableList}, perhaps cloning the content into a new array list,
   * or wrapping as singleton or empty list. Empty list are returned as a shared singleton.
   * @param clone whether to clone the content into a new array list
   * @param list the wrapped list. Could be assumed to be shared and it's not allowed to call this
   *          method with list that escape. This method call may reorganize the content in list
   *          e.g. {@code trimToSize}
   * @return a guarded unmodifiable list
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    // Size 0 returns the shared empty list and size 1 a singleton holding the one element, so
    // neither result refers to the passed list afterwards. The clone flag matters only for two or
    // more elements.
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // Holds the element reference itself, so later changes to the passed list do not affect the
    // result.
    case 1: return Collections.singletonList(list.get(0));
    default:
      // With clone set to true the elements are copied, so later changes to the passed list, such
      // as further builder calls, do not reach the result.
      if (clone) {
      // Does clone into a new list of known size, uses {@code toArray} from collection
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Without cloning, the passed list itself becomes the stored value behind an unmodifiable
        // view. The caller must therefore hold no other reference to it and must not change it
        // afterwards. Spare capacity is trimmed because the list lives as long as the instance.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
