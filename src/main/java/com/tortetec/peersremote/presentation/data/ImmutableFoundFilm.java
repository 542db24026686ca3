package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Value type for a found film. filmId, title, year and genres are required, and posterUrl may be
 * null. Nulls are rejected only by the Builder, copyOf and the with* methods. The private
 * constructor stores whatever it is given.
 */
@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableFoundFilm implements FoundFilm {
  private final long filmId;
  private final String title;
  private final String year;
  private final String genres;
  private final @Nullable String posterUrl;

  private ImmutableFoundFilm(
      long filmId,
      String title,
      String year,
      String genres,
      @Nullable String posterUrl) {
    this.filmId = filmId;
    this.title = title;
    this.year = year;
    this.genres = genres;
    this.posterUrl = posterUrl;
  }

  /**
   * @return The value of the {@code filmId} attribute
   */
  @Override
  public long filmId() {
    return filmId;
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
  public String genres() {
    return genres;
  }

  /**
   * @return The value of the {@code posterUrl} attribute
   */
  @Override
  public @Nullable String posterUrl() {
    return posterUrl;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundFilm#filmId() filmId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for filmId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundFilm withFilmId(long value) {
    // An unchanged id returns this, so no new instance is allocated.
    if (this.filmId == value) return this;
    return new ImmutableFoundFilm(value, this.title, this.year, this.genres, this.posterUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundFilm#title() title} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundFilm withTitle(String value) {
    // The equals check runs before the null check. With a null argument it is false, and
    // requireNonNull then throws NullPointerException naming "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableFoundFilm(this.filmId, newValue, this.year, this.genres, this.posterUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundFilm#year() year} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for year
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundFilm withYear(String value) {
    if (this.year.equals(value)) return this;
    String newValue = requireNonNull(value, "year");
    return new ImmutableFoundFilm(this.filmId, this.title, newValue, this.genres, this.posterUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundFilm#genres() genres} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for genres
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundFilm withGenres(String value) {
    if (this.genres.equals(value)) return this;
    String newValue = requireNonNull(value, "genres");
    return new ImmutableFoundFilm(this.filmId, this.title, this.year, newValue, this.posterUrl);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link FoundFilm#posterUrl() posterUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for posterUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableFoundFilm withPosterUrl(@Nullable String value) {
    // Goes through the null-tolerant helper, so passing null while posterUrl is already null
    // returns this.
    if (equals(this.posterUrl, value)) return this;
    return new ImmutableFoundFilm(this.filmId, this.title, this.year, this.genres, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableFoundFilm} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    // instanceof is false for null, so equals(null) is false. Only ImmutableFoundFilm instances
    // can match; another FoundFilm implementation holding the same values is not equal.
    return another instanceof ImmutableFoundFilm
        && equalTo((ImmutableFoundFilm) another);
  }

  private boolean equalTo(ImmutableFoundFilm another) {
    // Required fields are never null here, so they are compared with equals directly. Only
    // posterUrl needs the null-tolerant helper.
    return filmId == another.filmId
        && title.equals(another.title)
        && year.equals(another.year)
        && genres.equals(another.genres)
        && equals(posterUrl, another.posterUrl);
  }

  /**
   * Computes a hash code from attributes: {@code filmId}, {@code title}, {@code year}, {@code genres}, {@code posterUrl}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int, then adds the seed 527 (31 * 17). For example, filmId 1
    // gives 1 + 527 = 528, and filmId 0x100000001 folds to 1 ^ 1 = 0 and gives 527. Overflow in
    // the multiply-add chain wraps silently, which only affects hash spread.
    int h = (int) (filmId ^ (filmId >>> 32)) + 527;
    h = h * 17 + title.hashCode();
    h = h * 17 + year.hashCode();
    h = h * 17 + genres.hashCode();
    // A null posterUrl contributes 0.
    h = h * 17 + hashCode(posterUrl);
    return h;
  }

  /**
   * Prints the immutable value {@code FoundFilm} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "FoundFilm{"
        + "filmId=" + filmId
        + ", title=" + title
        + ", year=" + year
        + ", genres=" + genres
        + ", posterUrl=" + posterUrl
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link FoundFilm} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable FoundFilm instance
   */
  public static ImmutableFoundFilm copyOf(FoundFilm instance) {
    // The instance is already immutable, so the same reference is returned and nothing is copied.
    if (instance instanceof ImmutableFoundFilm) {
      return (ImmutableFoundFilm) instance;
    }
    // If a required accessor of the source returns null, the matching builder setter throws
    // NullPointerException here.
    return ImmutableFoundFilm.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableFoundFilm ImmutableFoundFilm}.
   * <pre>
   * ImmutableFoundFilm.builder()
   *    .filmId(long) // required {@link FoundFilm#filmId() filmId}
   *    .title(String) // required {@link FoundFilm#title() title}
   *    .year(String) // required {@link FoundFilm#year() year}
   *    .genres(String) // required {@link FoundFilm#genres() genres}
   *    .posterUrl(String | null) // nullable {@link FoundFilm#posterUrl() posterUrl}
   *    .build();
   * </pre>
   * @return A new ImmutableFoundFilm builder
   */
  public static ImmutableFoundFilm.Builder builder() {
    return new ImmutableFoundFilm.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableFoundFilm ImmutableFoundFilm}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  @SuppressWarnings("all")
  public static final class Builder {
    /**
     * Each required attribute owns one bit. posterUrl is optional and has none.
     */
    private static final long INIT_BIT_FILM_ID = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    private static final long INIT_BIT_YEAR = 0x4L;
    private static final long INIT_BIT_GENRES = 0x8L;
    /**
     * Starts with all four required bits set (0x1 | 0x2 | 0x4 | 0x8 = 0xf). Each required setter
     * clears its bit, and build() needs all of them cleared. Setting an attribute a second time
     * leaves its bit clear.
     */
    private long initBits = 0xfL;

    private long filmId;
    private @Nullable String title;
    private @Nullable String year;
    private @Nullable String genres;
    private @Nullable String posterUrl;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code FoundFilm} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(FoundFilm instance) {
      requireNonNull(instance, "instance");
      filmId(instance.filmId());
      title(instance.title());
      year(instance.year());
      genres(instance.genres());
      // A null posterUrl leaves any value already set on this builder untouched, while the
      // required attributes are always overwritten.
      @Nullable String posterUrlValue = instance.posterUrl();
      if (posterUrlValue != null) {
        posterUrl(posterUrlValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link FoundFilm#filmId() filmId} attribute.
     * @param filmId The value for filmId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder filmId(long filmId) {
      this.filmId = filmId;
      initBits &= ~INIT_BIT_FILM_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundFilm#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundFilm#year() year} attribute.
     * @param year The value for year 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder year(String year) {
      this.year = requireNonNull(year, "year");
      initBits &= ~INIT_BIT_YEAR;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundFilm#genres() genres} attribute.
     * @param genres The value for genres 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder genres(String genres) {
      this.genres = requireNonNull(genres, "genres");
      initBits &= ~INIT_BIT_GENRES;
      return this;
    }

    /**
     * Initializes the value for the {@link FoundFilm#posterUrl() posterUrl} attribute.
     * @param posterUrl The value for posterUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder posterUrl(@Nullable String posterUrl) {
      this.posterUrl = posterUrl;
      return this;
    }

    /**
     * Builds a new {@link ImmutableFoundFilm ImmutableFoundFilm}.
     * @return An immutable instance of FoundFilm
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableFoundFilm build() {
      // For example, after setting only filmId and title, initBits is 0xc, so the message lists
      // [year, genres].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableFoundFilm(filmId, title, year, genres, posterUrl);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_FILM_ID) != 0) attributes.add("filmId");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_YEAR) != 0) attributes.add("year");
      if ((initBits & INIT_BIT_GENRES) != 0) attributes.add("genres");
      return "Cannot build FoundFilm, some of required attributes are not set " + attributes;
    }
  }

  /**
   * Returns its argument so it can be used inline in assignments.
   */
  private static <T> T requireNonNull(@Nullable T object, String message) {
    if (object == null) throw new NullPointerException(message);
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  /**
   * left == right also covers both being null. Otherwise a null left is unequal to a non-null
   * right.
   */
  private static boolean equals(Object left, Object right) {
    return left == right || (left != null && left.equals(right));
  }
}
