package com.tortetec.peersremote.domain.films.data;

import com.tortetec.peersremote.entity.films.data.Film;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Neither field is ever null here, and films is always an unmodifiable list, so no accessor needs
 * a defensive copy.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableUserFilms implements UserFilms {
  private final UserFilmsState state;
  private final List<Film> films;

  private ImmutableUserFilms(
      UserFilmsState state,
      List<Film> films) {
    this.state = state;
    this.films = films;
  }

  /**
   * @return The value of the {@code state} attribute
   */
  @Override
  public UserFilmsState state() {
    return state;
  }

  /**
   * @return The value of the {@code films} attribute
   */
  @Override
  public List<Film> films() {
    return films;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link UserFilms#state() state} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for state
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableUserFilms withState(UserFilmsState value) {
    // Only the identical reference returns this; a null value never matches the non-null state, so
    // it still reaches the null check.
    if (this.state == value) return this;
    UserFilmsState newValue = requireNonNull(value, "state");
    return new ImmutableUserFilms(newValue, this.films);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UserFilms#films() films}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUserFilms withFilms(Film... elements) {
    // Always builds a new instance, even for equal elements; a null element throws. No second
    // clone is needed because createSafeList already made a fresh list.
    List<Film> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableUserFilms(state, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link UserFilms#films() films}.
   * A shallow reference equality check is used on the old and new {@code this} collections
   * to prevent copying of the same values by returning {@code this}.
   * @param elements An iterable of films elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableUserFilms withFilms(Iterable<? extends Film> elements) {
    // Only the very same list object short-circuits; an equal but distinct list is still copied.
    if (this.films == elements) return this;
    List<Film> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableUserFilms(state, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableUserFilms} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableUserFilms
        && equalTo((ImmutableUserFilms) another);
  }

  private boolean equalTo(ImmutableUserFilms another) {
    // Both fields are non-null by construction, so equals is called without null checks; films
    // compare element by element in order.
    return state.equals(another.state)
        && films.equals(another.films);
  }

  /**
   * Computes a hash code from attributes: {@code state}, {@code films}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Must stay consistent with equalTo; e.g. a state hash of 0 and a films hash of 1 give 527 *
    // 17 + 1 = 8960.
    return (state.hashCode() + 527) * 17 + films.hashCode();
  }

  /**
   * Prints the immutable value {@code UserFilms} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "UserFilms{"
        + "state=" + state
        + ", films=" + films
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link UserFilms} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable UserFilms instance
   */
  public static ImmutableUserFilms copyOf(UserFilms instance) {
    // An existing instance cannot change, so it is returned without copying.
    if (instance instanceof ImmutableUserFilms) {
      return (ImmutableUserFilms) instance;
    }
    return ImmutableUserFilms.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableUserFilms ImmutableUserFilms}.
   * <pre>
   * ImmutableUserFilms.builder()
   *    .state(com.tortetec.peersremote.domain.films.data.UserFilmsState) // required {@link UserFilms#state() state}
   *    .films|addFilms(com.tortetec.peersremote.entity.films.data.Film) // {@link UserFilms#films() films} elements
   *    .build();
   * </pre>
   * @return A new ImmutableUserFilms builder
   */
  public static ImmutableUserFilms.Builder builder() {
    return new ImmutableUserFilms.Builder();
  }

  /**
   * The message is the attribute name, so the exception shows which value was null.
   */
  private static <T> T requireNonNull(T object, String name) {
    if (object == null) {
      throw new NullPointerException(name);
    }
    return object;
  }

  /**
   * Returns a new list or the shared empty list, never the caller's collection, so later changes
   * to the source do not leak in. skipNulls drops nulls before checkNulls can reject them.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      // An empty collection gets the shared immutable empty list without iterating.
      if (size == 0) {
        return Collections.emptyList();
      }
      list = new ArrayList<T>();
    } else {
      list = new ArrayList<T>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) {
        requireNonNull(element, "element");
      }
      list.add(element);
    }
    return list;
  }

  /**
   * Pass clone=true when the caller keeps using its list; with clone=false the given list is
   * wrapped directly and must not be modified afterwards.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    // Zero and one element get compact immutable lists that no longer depend on the source list.
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<T>(list));
      } else {
        // Trimming drops spare capacity, since a wrapped list is never grown again.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * Builds instances of type {@link ImmutableUserFilms ImmutableUserFilms}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   * @see ImmutableUserFilms
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * One bit per required attribute; a set bit in initBits means that attribute is still missing.
     */
    private static final long INIT_BIT_STATE = 0x1L;
    private long initBits = 0x1L;

    private @Nullable UserFilmsState state;
    /**
     * The builder's own mutable list; build copies it, so later builder calls do not affect built
     * instances.
     */
    private List<Film> films = new ArrayList<Film>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code UserFilms} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(UserFilms instance) {
      requireNonNull(instance, "instance");
      state(instance.state());
      // Films are appended, not replaced, so elements already added to this builder are kept.
      addAllFilms(instance.films());
      return this;
    }

    /**
     * Initializes the value for the {@link UserFilms#state() state} attribute.
     * @param state The value for state 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder state(UserFilmsState state) {
      this.state = requireNonNull(state, "state");
      // Clearing the bit marks state as set; setting it again leaves the bit cleared.
      initBits &= ~INIT_BIT_STATE;
      return this;
    }

    /**
     * Adds one element to {@link UserFilms#films() films} list.
     * @param element A films element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addFilms(Film element) {
      this.films.add(requireNonNull(element, "films element"));
      return this;
    }

    /**
     * Adds elements to {@link UserFilms#films() films} list.
     * @param elements An array of films elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addFilms(Film... elements) {
      for (Film element : elements) {
        this.films.add(requireNonNull(element, "films element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link UserFilms#films() films} list.
     * @param elements An iterable of films elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder films(Iterable<? extends Film> elements) {
      // Clearing first makes this replace anything earlier addFilms calls added.
      this.films.clear();
      return addAllFilms(elements);
    }

    /**
     * Adds elements to {@link UserFilms#films() films} list.
     * @param elements An iterable of films elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllFilms(Iterable<? extends Film> elements) {
      for (Film element : elements) {
        // A null element throws after earlier elements were already added, leaving the builder
        // partly filled.
        this.films.add(requireNonNull(element, "films element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableUserFilms ImmutableUserFilms}.
     * @return An immutable instance of UserFilms
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableUserFilms build() {
      // state is the only required attribute; films may stay empty.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Cloning lets the builder be reused without changing this instance.
      return new ImmutableUserFilms(state, createUnmodifiableList(true, films));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      // With state unset the message ends in "[state]".
      if ((initBits & INIT_BIT_STATE) != 0) attributes.add("state");
      return "Cannot build UserFilms, some of required attributes are not set " + attributes;
    }
  }
}
