package com.tortetec.peersremote.entity.registry.data;

import com.tortetec.peersremote.datasource.films2.FilmsApiV2;
import com.tortetec.peersremote.datasource.mediaguide2.MediaGuideApiV2;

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
 * Holds the two API clients and the service list. None is ever null, and the list holds no null
 * elements.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableRegistryHolder implements RegistryHolder {
  private final FilmsApiV2 filmsApiV2;
  private final MediaGuideApiV2 mediaGuideApiV2;
  /**
   * Always unmodifiable: emptyList, singletonList or an unmodifiable wrapper, depending on size.
   */
  private final List<Service> services;

  private ImmutableRegistryHolder(
      FilmsApiV2 filmsApiV2,
      MediaGuideApiV2 mediaGuideApiV2,
      List<Service> services) {
    this.filmsApiV2 = filmsApiV2;
    this.mediaGuideApiV2 = mediaGuideApiV2;
    this.services = services;
  }

  /**
   * @return The value of the {@code filmsApiV2} attribute
   */
  @Override
  public FilmsApiV2 filmsApiV2() {
    return filmsApiV2;
  }

  /**
   * @return The value of the {@code mediaGuideApiV2} attribute
   */
  @Override
  public MediaGuideApiV2 mediaGuideApiV2() {
    return mediaGuideApiV2;
  }

  /**
   * @return The value of the {@code services} attribute
   */
  @Override
  public List<Service> services() {
    return services;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegistryHolder#filmsApiV2() filmsApiV2} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for filmsApiV2
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegistryHolder withFilmsApiV2(FilmsApiV2 value) {
    // This is a reference comparison, so an equal but distinct client still produces a new copy.
    if (this.filmsApiV2 == value) return this;
    FilmsApiV2 newValue = requireNonNull(value, "filmsApiV2");
    return new ImmutableRegistryHolder(newValue, this.mediaGuideApiV2, this.services);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RegistryHolder#mediaGuideApiV2() mediaGuideApiV2} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for mediaGuideApiV2
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRegistryHolder withMediaGuideApiV2(MediaGuideApiV2 value) {
    if (this.mediaGuideApiV2 == value) return this;
    MediaGuideApiV2 newValue = requireNonNull(value, "mediaGuideApiV2");
    return new ImmutableRegistryHolder(this.filmsApiV2, newValue, this.services);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RegistryHolder#services() services}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRegistryHolder withServices(Service... elements) {
    // The varargs path always copies. Arrays.asList only wraps the array, so createSafeList's
    // fresh list keeps later array edits out. A null element throws
    // NullPointerException("element").
    List<Service> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableRegistryHolder(this.filmsApiV2, this.mediaGuideApiV2, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RegistryHolder#services() services}.
   * A shallow reference equality check is used on unboxed value of {@code services} to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of services elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRegistryHolder withServices(Iterable<? extends Service> elements) {
    // Only the very same list instance short-circuits. An equal but different list is still
    // copied.
    if (this.services == elements) return this;
    List<Service> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableRegistryHolder(this.filmsApiV2, this.mediaGuideApiV2, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRegistryHolder} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableRegistryHolder
        && equalTo((ImmutableRegistryHolder) another);
  }

  private boolean equalTo(ImmutableRegistryHolder another) {
    // Clients compare by their own equals. Services compare element by element in order, so
    // reordering breaks equality.
    return filmsApiV2.equals(another.filmsApiV2)
        && mediaGuideApiV2.equals(another.mediaGuideApiV2)
        && services.equals(another.services);
  }

  /**
   * Computes a hash code from attributes: {@code filmsApiV2}, {@code mediaGuideApiV2}, {@code services}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Same 527 seed and 17 multiplier as the other value types, chained over three attributes.
    // Overflow wraps harmlessly.
    return ((filmsApiV2.hashCode() + 527) * 17 + mediaGuideApiV2.hashCode()) * 17 + services.hashCode();
  }

  /**
   * Prints the immutable value {@code RegistryHolder} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RegistryHolder{"
        + "filmsApiV2=" + filmsApiV2
        + ", mediaGuideApiV2=" + mediaGuideApiV2
        + ", services=" + services
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RegistryHolder} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RegistryHolder instance
   */
  public static ImmutableRegistryHolder copyOf(RegistryHolder instance) {
    // Returned unchanged because an immutable holder needs no defensive copy.
    if (instance instanceof ImmutableRegistryHolder) {
      return (ImmutableRegistryHolder) instance;
    }
    return ImmutableRegistryHolder.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRegistryHolder ImmutableRegistryHolder}.
   * <pre>
   * ImmutableRegistryHolder.builder()
   *    .filmsApiV2(com.tortetec.peersremote.datasource.films2.FilmsApiV2) // required {@link RegistryHolder#filmsApiV2() filmsApiV2}
   *    .mediaGuideApiV2(com.tortetec.peersremote.datasource.mediaguide2.MediaGuideApiV2) // required {@link RegistryHolder#mediaGuideApiV2() mediaGuideApiV2}
   *    .addServices|addAllServices(com.tortetec.peersremote.entity.registry.data.Service) // {@link RegistryHolder#services() services} elements
   *    .build();
   * </pre>
   * @return A new ImmutableRegistryHolder builder
   */
  public static ImmutableRegistryHolder.Builder builder() {
    return new ImmutableRegistryHolder.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * Copies into a new list, checking or skipping nulls as the flags say. An empty Collection
   * returns the shared emptyList without iterating, while other iterables are always walked.
   */
  private static <T> List<T> createSafeList(Iterable<? extends T> iterable, boolean checkNulls, boolean skipNulls) {
    ArrayList<T> list;
    if (iterable instanceof Collection<?>) {
      int size = ((Collection<?>) iterable).size();
      if (size == 0) return Collections.emptyList();
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>();
    }
    for (T element : iterable) {
      if (skipNulls && element == null) continue;
      if (checkNulls) requireNonNull(element, "element");
      list.add(element);
    }
    return list;
  }
  
  /**
   * clone=true copies first, which is needed when the caller keeps using its list, as the builder
   * does. clone=false wraps in place, which is valid only for a list nobody else holds, such as
   * one fresh from createSafeList.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    // One element becomes a singletonList, so no wrapper or backing array is kept.
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        // The list never grows after this, so spare capacity is trimmed away.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * Builds instances of type {@link ImmutableRegistryHolder ImmutableRegistryHolder}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_FILMS_API_V2 = 0x1L;
    private static final long INIT_BIT_MEDIA_GUIDE_API_V2 = 0x2L;
    /**
     * Bits only for the two clients. Services are optional and default to an empty list.
     */
    private long initBits = 0x3L;

    private FilmsApiV2 filmsApiV2;
    private MediaGuideApiV2 mediaGuideApiV2;
    /**
     * Stays mutable across builder calls. build copies it, so later calls cannot change a holder
     * already built.
     */
    private List<Service> services = new ArrayList<Service>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RegistryHolder} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RegistryHolder instance) {
      requireNonNull(instance, "instance");
      filmsApiV2(instance.filmsApiV2());
      mediaGuideApiV2(instance.mediaGuideApiV2());
      // Appends rather than replaces, so services added earlier stay ahead of the copied ones.
      addAllServices(instance.services());
      return this;
    }

    /**
     * Initializes the value for the {@link RegistryHolder#filmsApiV2() filmsApiV2} attribute.
     * @param filmsApiV2 The value for filmsApiV2 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder filmsApiV2(FilmsApiV2 filmsApiV2) {
      this.filmsApiV2 = requireNonNull(filmsApiV2, "filmsApiV2");
      initBits &= ~INIT_BIT_FILMS_API_V2;
      return this;
    }

    /**
     * Initializes the value for the {@link RegistryHolder#mediaGuideApiV2() mediaGuideApiV2} attribute.
     * @param mediaGuideApiV2 The value for mediaGuideApiV2 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder mediaGuideApiV2(MediaGuideApiV2 mediaGuideApiV2) {
      this.mediaGuideApiV2 = requireNonNull(mediaGuideApiV2, "mediaGuideApiV2");
      initBits &= ~INIT_BIT_MEDIA_GUIDE_API_V2;
      return this;
    }

    /**
     * Adds one element to {@link RegistryHolder#services() services} list.
     * @param element A services element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addServices(Service element) {
      this.services.add(requireNonNull(element, "services element"));
      return this;
    }

    /**
     * Adds elements to {@link RegistryHolder#services() services} list.
     * @param elements An array of services elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addServices(Service... elements) {
      for (Service element : elements) {
        this.services.add(requireNonNull(element, "services element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link RegistryHolder#services() services} list.
     * @param elements An iterable of services elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder services(Iterable<? extends Service> elements) {
      // Clear comes first, so this replaces. A null element throws after the earlier elements were
      // already added.
      this.services.clear();
      return addAllServices(elements);
    }

    /**
     * Adds elements to {@link RegistryHolder#services() services} list.
     * @param elements An iterable of services elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllServices(Iterable<? extends Service> elements) {
      for (Service element : elements) {
        this.services.add(requireNonNull(element, "services element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableRegistryHolder ImmutableRegistryHolder}.
     * @return An immutable instance of RegistryHolder
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRegistryHolder build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // clone=true because this builder keeps its list and may be reused for further builds.
      return new ImmutableRegistryHolder(filmsApiV2, mediaGuideApiV2, createUnmodifiableList(true, services));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_FILMS_API_V2) != 0) attributes.add("filmsApiV2");
      if ((initBits & INIT_BIT_MEDIA_GUIDE_API_V2) != 0) attributes.add("mediaGuideApiV2");
      return "Cannot build RegistryHolder, some of required attributes are not set " + attributes;
    }
  }
}
