package com.tortetec.peersremote.domain.speech.command.watch_film.data;

import android.support.annotation.Nullable;

import com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand;
import com.tortetec.peersremote.entity.films.data.Film;
import com.tortetec.peersremote.entity.films.data.FilmItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@javax.annotation.Generated("org.immutables.processor.ProxyProcessor")
@Immutable
public final class ImmutableWatchFilmResult
  extends WatchFilmResult {
  private final WatchFilmCommand command;
  private final WatchFilmStatus status;
  private final List<Film> films;
  private final @Nullable Film selectedFilm;
  private final @Nullable FilmItem selectedItem;

  private ImmutableWatchFilmResult(
      WatchFilmCommand command,
      WatchFilmStatus status,
      List<Film> films,
      @Nullable Film selectedFilm,
      @Nullable FilmItem selectedItem) {
    this.command = command;
    this.status = status;
    this.films = films;
    this.selectedFilm = selectedFilm;
    this.selectedItem = selectedItem;
  }

  /**
   * @return The value of the {@code command} attribute
   */
  @Override
  public WatchFilmCommand command() {
    return command;
  }

  /**
   * @return The value of the {@code status} attribute
   */
  @Override
  public WatchFilmStatus status() {
    return status;
  }

  /**
   * @return The value of the {@code films} attribute
   */
  @Override
  public List<Film> films() {
    return films;
  }

  /**
   * @return The value of the {@code selectedFilm} attribute
   */
  @Override
  public @Nullable Film selectedFilm() {
    return selectedFilm;
  }

  /**
   * @return The value of the {@code selectedItem} attribute
   */
  @Override
  public @Nullable FilmItem selectedItem() {
    return selectedItem;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WatchFilmResult#command() command} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for command
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatchFilmResult withCommand(WatchFilmCommand value) {
    if (this.command == value) return this;
    WatchFilmCommand newValue = requireNonNull(value, "command");
    return new ImmutableWatchFilmResult(newValue, this.status, this.films, this.selectedFilm, this.selectedItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WatchFilmResult#status() status} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for status
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatchFilmResult withStatus(WatchFilmStatus value) {
    if (this.status == value) return this;
    WatchFilmStatus newValue = requireNonNull(value, "status");
    return new ImmutableWatchFilmResult(this.command, newValue, this.films, this.selectedFilm, this.selectedItem);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WatchFilmResult#films() films}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWatchFilmResult withFilms(Film... elements) {
    List<Film> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableWatchFilmResult(this.command, this.status, newValue, this.selectedFilm, this.selectedItem);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link WatchFilmResult#films() films}.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of films elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableWatchFilmResult withFilms(Iterable<? extends Film> elements) {
    if (this.films == elements) return this;
    List<Film> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableWatchFilmResult(this.command, this.status, newValue, this.selectedFilm, this.selectedItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WatchFilmResult#selectedFilm() selectedFilm} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for selectedFilm
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatchFilmResult withSelectedFilm(@Nullable Film value) {
    if (this.selectedFilm == value) return this;
    return new ImmutableWatchFilmResult(this.command, this.status, this.films, value, this.selectedItem);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link WatchFilmResult#selectedItem() selectedItem} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for selectedItem
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableWatchFilmResult withSelectedItem(@Nullable FilmItem value) {
    if (this.selectedItem == value) return this;
    return new ImmutableWatchFilmResult(this.command, this.status, this.films, this.selectedFilm, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableWatchFilmResult} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    return this == another
        || another instanceof ImmutableWatchFilmResult
            && equalTo((ImmutableWatchFilmResult) another);
  }

  private boolean equalTo(ImmutableWatchFilmResult another) {
    return command.equals(another.command)
        && status.equals(another.status)
        && films.equals(another.films)
        && equals(selectedFilm, another.selectedFilm)
        && equals(selectedItem, another.selectedItem);
  }

  /**
   * Computes a hash code from attributes: {@code command}, {@code status}, {@code films}, {@code selectedFilm}, {@code selectedItem}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    int h = command.hashCode() + 527;
    h = h * 17 + status.hashCode();
    h = h * 17 + films.hashCode();
    h = h * 17 + hashCode(selectedFilm);
    h = h * 17 + hashCode(selectedItem);
    return h;
  }

  /**
   * Prints the immutable value {@code WatchFilmResult} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "WatchFilmResult{"
        + "command=" + command
        + ", status=" + status
        + ", films=" + films
        + ", selectedFilm=" + selectedFilm
        + ", selectedItem=" + selectedItem
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link WatchFilmResult} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable WatchFilmResult instance
   */
  public static ImmutableWatchFilmResult copyOf(WatchFilmResult instance) {
    if (instance instanceof ImmutableWatchFilmResult) {
      return (ImmutableWatchFilmResult) instance;
    }
    return ImmutableWatchFilmResult.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableWatchFilmResult ImmutableWatchFilmResult}.
   * <pre>
   * ImmutableWatchFilmResult.builder()
   *    .command(com.tortetec.peersremote.domain.speech.recognition.semantic.command.WatchFilmCommand) // required {@link WatchFilmResult#command() command}
   *    .status(com.tortetec.peersremote.domain.speech.command.watch_film.data.WatchFilmStatus) // required {@link WatchFilmResult#status() status}
   *    .addFilms|addAllFilms(com.tortetec.peersremote.entity.films.data.Film) // {@link WatchFilmResult#films() films} elements
   *    .selectedFilm(com.tortetec.peersremote.entity.films.data.Film | null) // nullable {@link WatchFilmResult#selectedFilm() selectedFilm}
   *    .selectedItem(com.tortetec.peersremote.entity.films.data.FilmItem | null) // nullable {@link WatchFilmResult#selectedItem() selectedItem}
   *    .build();
   * </pre>
   * @return A new ImmutableWatchFilmResult builder
   */
  public static ImmutableWatchFilmResult.Builder builder() {
    return new ImmutableWatchFilmResult.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableWatchFilmResult ImmutableWatchFilmResult}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_COMMAND = 0x1L;
    private static final long INIT_BIT_STATUS = 0x2L;
    private long initBits = 0x3L;

    private @Nullable WatchFilmCommand command;
    private @Nullable WatchFilmStatus status;
    private List<Film> films = new ArrayList<Film>();
    private @Nullable Film selectedFilm;
    private @Nullable FilmItem selectedItem;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code WatchFilmResult} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder from(WatchFilmResult instance) {
      requireNonNull(instance, "instance");
      command(instance.command());
      status(instance.status());
      addAllFilms(instance.films());
      @Nullable Film selectedFilmValue = instance.selectedFilm();
      if (selectedFilmValue != null) {
        selectedFilm(selectedFilmValue);
      }
      @Nullable FilmItem selectedItemValue = instance.selectedItem();
      if (selectedItemValue != null) {
        selectedItem(selectedItemValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link WatchFilmResult#command() command} attribute.
     * @param command The value for command 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder command(WatchFilmCommand command) {
      this.command = requireNonNull(command, "command");
      initBits &= ~INIT_BIT_COMMAND;
      return this;
    }

    /**
     * Initializes the value for the {@link WatchFilmResult#status() status} attribute.
     * @param status The value for status 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder status(WatchFilmStatus status) {
      this.status = requireNonNull(status, "status");
      initBits &= ~INIT_BIT_STATUS;
      return this;
    }

    /**
     * Adds one element to {@link WatchFilmResult#films() films} list.
     * @param element A films element
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder addFilms(Film element) {
      this.films.add(requireNonNull(element, "films element"));
      return this;
    }

    /**
     * Adds elements to {@link WatchFilmResult#films() films} list.
     * @param elements An array of films elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder addFilms(Film... elements) {
      for (Film element : elements) {
        this.films.add(requireNonNull(element, "films element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link WatchFilmResult#films() films} list.
     * @param elements An iterable of films elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder films(Iterable<? extends Film> elements) {
      this.films.clear();
      return addAllFilms(elements);
    }

    /**
     * Adds elements to {@link WatchFilmResult#films() films} list.
     * @param elements An iterable of films elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder addAllFilms(Iterable<? extends Film> elements) {
      for (Film element : elements) {
        this.films.add(requireNonNull(element, "films element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link WatchFilmResult#selectedFilm() selectedFilm} attribute.
     * @param selectedFilm The value for selectedFilm (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder selectedFilm(@Nullable Film selectedFilm) {
      this.selectedFilm = selectedFilm;
      return this;
    }

    /**
     * Initializes the value for the {@link WatchFilmResult#selectedItem() selectedItem} attribute.
     * @param selectedItem The value for selectedItem (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableWatchFilmResult.Builder selectedItem(@Nullable FilmItem selectedItem) {
      this.selectedItem = selectedItem;
      return this;
    }

    /**
     * Builds a new {@link ImmutableWatchFilmResult ImmutableWatchFilmResult}.
     * @return An immutable instance of WatchFilmResult
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableWatchFilmResult build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableWatchFilmResult(command, status, createUnmodifiableList(true, films), selectedFilm, selectedItem);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_COMMAND) != 0) attributes.add("command");
      if ((initBits & INIT_BIT_STATUS) != 0) attributes.add("status");
      return "Cannot build WatchFilmResult, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  @SuppressWarnings("EqualsReplaceableByObjectsCall")
  private static boolean equals(Object left, Object right) {
    return left == right || (left != null && left.equals(right));
  }

  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    List<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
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

  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
