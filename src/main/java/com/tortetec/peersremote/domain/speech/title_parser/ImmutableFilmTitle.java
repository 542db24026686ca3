package com.tortetec.peersremote.domain.speech.title_parser;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.entity.films.data.Film;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableFilmTitle implements FilmTitle {
  private final Film film;
  private final String title;
  private final @Nullable Integer season;

  private ImmutableFilmTitle(Film film, String title, @Nullable Integer season) {
    this.film = film;
    this.title = title;
    this.season = season;
  }

  /**
   * @return The value of the {@code film} attribute
   */
  @Override
  public Film film() {
    return film;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code season} attribute
   */
  @Override
  public @Nullable Integer season() {
    return season;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmTitle#film() film} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for film
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmTitle withFilm(Film value) {
    // Film is compared by reference, so an equal but distinct Film still produces a copy. A null
    // value throws NullPointerException.
    if (this.film == value) return this;
    Film newValue = requireNonNull(value, "film");
    return new ImmutableFilmTitle(newValue, this.title, this.season);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FilmTitle#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmTitle withTitle(String value) {
    // A null value fails equals here and is then rejected by requireNonNull with a
    // NullPointerException.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableFilmTitle(this.film, newValue, this.season);
  }

  /**
   * Copy the current immutable object by setting a <i>nullable</i> value for the {@link FilmTitle#season() season} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for season (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFilmTitle withSeason(@Nullable Integer value) {
    // Season is nullable, so null is accepted and compared with the null-safe equals helper.
    if (equals(this.season, value)) return this;
    return new ImmutableFilmTitle(this.film, this.title, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFilmTitle} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableFilmTitle
        && equalTo((ImmutableFilmTitle) another);
  }

  private boolean equalTo(ImmutableFilmTitle another) {
    // Film and title are never null after construction, so they are dereferenced directly. Season
    // needs the null-safe helper.
    return film.equals(another.film)
        && title.equals(another.title)
        && equals(season, another.season);
  }

  /**
   * Computes a hash code from attributes: {@code film}, {@code title}, {@code season}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Starting from 527 and multiplying by 17 mixes the attributes in order. With film hash 1,
    // title hash 2 and null season: (527 + 1) * 17 + 2 = 8978, then 8978 * 17 + 0 = 152626.
    int h = 527 + film.hashCode();
    h = h * 17 + title.hashCode();
    h = h * 17 + hashCode(season);
    return h;
  }

  /**
   * Prints the immutable value {@code FilmTitle} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "FilmTitle{"
        + "film=" + film
        + ", title=" + title
        + ", season=" + season
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link FilmTitle} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FilmTitle instance
   */
  public static ImmutableFilmTitle copyOf(FilmTitle instance) {
    // An existing ImmutableFilmTitle is returned as is because it cannot change. Other
    // implementations are copied through their accessors.
    if (instance instanceof ImmutableFilmTitle) {
      return (ImmutableFilmTitle) instance;
    }
    return ImmutableFilmTitle.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFilmTitle ImmutableFilmTitle}.
   * <pre>
   * ImmutableFilmTitle.builder()
   *    .film(com.tortetec.peersremote.entity.films.data.Film) // required {@link FilmTitle#film() film}
   *    .title(String) // required {@link FilmTitle#title() title}
   *    .season(Integer | null) // nullable {@link FilmTitle#season() season}
   *    .build();
   * </pre>
   * @return A new ImmutableFilmTitle builder
   */
  public static ImmutableFilmTitle.Builder builder() {
    return new ImmutableFilmTitle.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFilmTitle ImmutableFilmTitle}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. The bit is set while the attribute is missing and
     * cleared by its setter.
     */
    private static final long INIT_BIT_FILM = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    /**
     * Both required bits start set. With only film given, 0x3 & ~0x1 leaves 0x2, so build()
     * reports [title].
     */
    private long initBits = 0x3L;

    private @Nullable Film film;
    private @Nullable String title;
    private @Nullable Integer season;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code FilmTitle} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FilmTitle instance) {
      requireNonNull(instance, "instance");
      film(instance.film());
      title(instance.title());
      // A null season from the source leaves any season already set on this builder unchanged.
      @Nullable Integer seasonValue = instance.season();
      if (seasonValue != null) {
        season(seasonValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link FilmTitle#film() film} attribute.
     * @param film The value for film 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder film(Film film) {
      this.film = requireNonNull(film, "film");
      initBits &= ~INIT_BIT_FILM;
      return this;
    }

    /**
     * Initializes the value for the {@link FilmTitle#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the <em>nullable</em> value for the {@link FilmTitle#season() season} attribute.
     * @param season The value for season 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder season(@Nullable Integer season) {
      // Season has no init bit, so leaving it unset is allowed and builds with null.
      this.season = season;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFilmTitle ImmutableFilmTitle}.
     * @return An immutable instance of FilmTitle
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFilmTitle build() {
      // Any remaining bit means a required attribute was never given. Null film or title cannot
      // get past this point.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFilmTitle(film, title, season);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_FILM) != 0) attributes.add("film");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      return "Cannot build FilmTitle, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(@Nullable T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static int hashCode(@Nullable Object o) {
    return o != null ? o.hashCode() : 0;
  }

  /**
   * Null-safe equality check.
   */
  private static boolean equals(@Nullable Object a, @Nullable Object b) {
    return a == b || a != null && a.equals(b);
  }
}
