package com.tortetec.peersremote.entity.registry.data;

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
 * One registry entry: API type, contractor id and its versions. Type and list are never null, and
 * the list holds no nulls.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableService implements Service {
  private final ApiType type;
  private final int contractorId;
  /**
   * Always unmodifiable. It is either emptyList, singletonList or a wrapper over a list no caller
   * can reach.
   */
  private final List<ApiVersion> versions;

  private ImmutableService(
      ApiType type,
      int contractorId,
      List<ApiVersion> versions) {
    this.type = type;
    this.contractorId = contractorId;
    this.versions = versions;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  public ApiType type() {
    return type;
  }

  /**
   * @return The value of the {@code contractorId} attribute
   */
  @Override
  public int contractorId() {
    return contractorId;
  }

  /**
   * @return The value of the {@code versions} attribute
   */
  @Override
  public List<ApiVersion> versions() {
    return versions;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Service#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableService withType(ApiType value) {
    // Enum constants are singletons, so reference comparison is exact equality here.
    if (this.type == value) return this;
    ApiType newValue = requireNonNull(value, "type");
    return new ImmutableService(newValue, this.contractorId, this.versions);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Service#contractorId() contractorId} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for contractorId
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableService withContractorId(int value) {
    // Ints compare by value, so an unchanged id returns this.
    if (this.contractorId == value) return this;
    return new ImmutableService(this.type, value, this.versions);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Service#versions() versions}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableService withVersions(ApiVersion... elements) {
    // Always copies the array into a new list. A null element throws
    // NullPointerException("element").
    List<ApiVersion> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableService(this.type, this.contractorId, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Service#versions() versions}.
   * A shallow reference equality check is used on unboxed value of {@code versions} to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of versions elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableService withVersions(Iterable<? extends ApiVersion> elements) {
    // Only the identical list instance returns this. An equal but distinct iterable is copied.
    if (this.versions == elements) return this;
    List<ApiVersion> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableService(this.type, this.contractorId, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableService} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableService
        && equalTo((ImmutableService) another);
  }

  private boolean equalTo(ImmutableService another) {
    // Versions compare in order, so the same versions in another order are not equal.
    return type.equals(another.type)
        && contractorId == another.contractorId
        && versions.equals(another.versions);
  }

  /**
   * Computes a hash code from attributes: {@code type}, {@code contractorId}, {@code versions}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // For example, contractorId 3 with no versions (an empty List hashes to 1) gives ((type hash +
    // 527)*17 + 3)*17 + 1.
    return ((type.hashCode() + 527) * 17 + contractorId) * 17 + versions.hashCode();
  }

  /**
   * Prints the immutable value {@code Service} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Service{"
        + "type=" + type
        + ", contractorId=" + contractorId
        + ", versions=" + versions
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Service} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Service instance
   */
  public static ImmutableService copyOf(Service instance) {
    // An existing ImmutableService is shared rather than copied.
    if (instance instanceof ImmutableService) {
      return (ImmutableService) instance;
    }
    return ImmutableService.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableService ImmutableService}.
   * <pre>
   * ImmutableService.builder()
   *    .type(com.tortetec.peersremote.entity.registry.data.ApiType) // required {@link Service#type() type}
   *    .contractorId(int) // required {@link Service#contractorId() contractorId}
   *    .addVersions|addAllVersions(com.tortetec.peersremote.entity.registry.data.ApiVersion) // {@link Service#versions() versions} elements
   *    .build();
   * </pre>
   * @return A new ImmutableService builder
   */
  public static ImmutableService.Builder builder() {
    return new ImmutableService.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  /**
   * An empty Collection short-circuits to emptyList. Other iterables are always iterated, and
   * nulls are checked or skipped per the flags.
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
   * clone=false is passed only with lists created here that no one else references. The builder
   * passes true because it keeps its list.
   */
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        // Trimming is possible only because this list will not be added to again.
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }

  /**
   * Builds instances of type {@link ImmutableService ImmutableService}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_TYPE = 0x1L;
    private static final long INIT_BIT_CONTRACTOR_ID = 0x2L;
    /**
     * Type and contractorId are required. Versions may stay empty.
     */
    private long initBits = 0x3L;

    private ApiType type;
    private int contractorId;
    /**
     * The builder's own list, copied at build so reuse of the builder cannot alter built services.
     */
    private List<ApiVersion> versions = new ArrayList<ApiVersion>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Service} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements and entries will be added, not replaced.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Service instance) {
      requireNonNull(instance, "instance");
      type(instance.type());
      contractorId(instance.contractorId());
      // Appends to versions already added instead of replacing them.
      addAllVersions(instance.versions());
      return this;
    }

    /**
     * Initializes the value for the {@link Service#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder type(ApiType type) {
      this.type = requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link Service#contractorId() contractorId} attribute.
     * @param contractorId The value for contractorId 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder contractorId(int contractorId) {
      this.contractorId = contractorId;
      initBits &= ~INIT_BIT_CONTRACTOR_ID;
      return this;
    }

    /**
     * Adds one element to {@link Service#versions() versions} list.
     * @param element A versions element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addVersions(ApiVersion element) {
      this.versions.add(requireNonNull(element, "versions element"));
      return this;
    }

    /**
     * Adds elements to {@link Service#versions() versions} list.
     * @param elements An array of versions elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addVersions(ApiVersion... elements) {
      for (ApiVersion element : elements) {
        this.versions.add(requireNonNull(element, "versions element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Service#versions() versions} list.
     * @param elements An iterable of versions elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder versions(Iterable<? extends ApiVersion> elements) {
      // Clearing first makes this a replace. A null element throws after the earlier ones were
      // added.
      this.versions.clear();
      return addAllVersions(elements);
    }

    /**
     * Adds elements to {@link Service#versions() versions} list.
     * @param elements An iterable of versions elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllVersions(Iterable<? extends ApiVersion> elements) {
      for (ApiVersion element : elements) {
        this.versions.add(requireNonNull(element, "versions element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableService ImmutableService}.
     * @return An immutable instance of Service
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableService build() {
      // A set bit means type or contractorId was never given. The exception names which.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableService(type, contractorId, createUnmodifiableList(true, versions));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_CONTRACTOR_ID) != 0) attributes.add("contractorId");
      return "Cannot build Service, some of required attributes are not set " + attributes;
    }
  }
}
