package com.tortetec.peersremote.entity.catalogue.data;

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
 * Immutable implementation of {@link RubricOption}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableRubricOption.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableRubricOption implements RubricOption {
  // All four fields are non-null once constructed, because the builder and every with-method
  // reject null first. equals and hashCode rely on this.
  private final long id;
  private final RubricOptionType type;
  private final String title;
  private final List<RubricOptionValue> values;

  // values is always a list from createUnmodifiableList, so values() never returns a mutable list.
  private ImmutableRubricOption(
      long id,
      RubricOptionType type,
      String title,
      List<RubricOptionValue> values) {
    this.id = id;
    this.type = type;
    this.title = title;
    this.values = values;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public long id() {
    return id;
  }

  /**
   * @return The value of the {@code type} attribute
   */
  @Override
  public RubricOptionType type() {
    return type;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code values} attribute
   */
  @Override
  public List<RubricOptionValue> values() {
    return values;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RubricOption#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubricOption withId(long value) {
    if (this.id == value) return this;
    return new ImmutableRubricOption(value, this.type, this.title, this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RubricOption#type() type} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for type
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubricOption withType(RubricOptionType value) {
    // A null value fails the reference check and then throws NullPointerException with the message
    // type.
    if (this.type == value) return this;
    RubricOptionType newValue = requireNonNull(value, "type");
    return new ImmutableRubricOption(this.id, newValue, this.title, this.values);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link RubricOption#title() title} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubricOption withTitle(String value) {
    // A null value makes equals false, then throws NullPointerException with the message title. An
    // equal string returns this.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableRubricOption(this.id, this.type, newValue, this.values);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RubricOption#values() values}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRubricOption withValues(RubricOptionValue... elements) {
    // Always builds a new instance, even for identical elements. A null element throws
    // NullPointerException.
    List<RubricOptionValue> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableRubricOption(this.id, this.type, this.title, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link RubricOption#values() values}.
   * A shallow reference equality check is used on unequal lists to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of values elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRubricOption withValues(Iterable<? extends RubricOptionValue> elements) {
    // Only the instance's own list returns this. An equal but distinct list still yields a new
    // instance.
    if (this.values == elements) return this;
    List<RubricOptionValue> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableRubricOption(this.id, this.type, this.title, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRubricOption} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    // Only another ImmutableRubricOption can be equal, never a different RubricOption
    // implementation with the same values.
    return another instanceof ImmutableRubricOption
        && equalTo((ImmutableRubricOption) another);
  }

  private boolean equalTo(ImmutableRubricOption another) {
    return id == another.id
        && type.equals(another.type)
        && title.equals(another.title)
        && values.equals(another.values);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code type}, {@code title}, {@code values}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Example: id -1 gives -1 ^ 0xFFFFFFFFL = 0xFFFFFFFF00000000L, whose low int is 0, so h starts
    // at 527. Overflow from multiplying by 17 wraps.
    int h = 527 + (int) (id ^ (id >>> 32));
    h = h * 17 + type.hashCode();
    h = h * 17 + title.hashCode();
    h = h * 17 + values.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code RubricOption} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "RubricOption{"
        + "id=" + id
        + ", type=" + type
        + ", title=" + title
        + ", values=" + values
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link RubricOption} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable RubricOption instance
   */
  public static ImmutableRubricOption copyOf(RubricOption instance) {
    // An ImmutableRubricOption argument is returned as is. Others are rebuilt through the builder,
    // which throws on a null type, title or values element.
    if (instance instanceof ImmutableRubricOption) {
      return (ImmutableRubricOption) instance;
    }
    return ImmutableRubricOption.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRubricOption ImmutableRubricOption}.
   * <pre>
   * ImmutableRubricOption.builder()
   *    .id(long) // required {@link RubricOption#id() id}
   *    .type(com.tortetec.peersremote.entity.catalogue.data.RubricOptionType) // required {@link RubricOption#type() type}
   *    .title(String) // required {@link RubricOption#title() title}
   *    .addValues|addAllValues(com.tortetec.peersremote.entity.catalogue.data.RubricOptionValue) // {@link RubricOption#values() values} elements
   *    .build();
   * </pre>
   * @return A new ImmutableRubricOption builder
   */
  public static ImmutableRubricOption.Builder builder() {
    return new ImmutableRubricOption.Builder();
  }

  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  // An empty Collection returns the shared empty list. A null element throws when checkNulls is
  // set, and skipNulls is never set by these callers.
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
   * Builds instances of type {@link ImmutableRubricOption ImmutableRubricOption}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * The bits are 0x1 for id, 0x2 for type and 0x4 for title. initBits starts with all three set
     * (0x7), and each setter clears its own bit.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TYPE = 0x2L;
    private static final long INIT_BIT_TITLE = 0x4L;
    private long initBits = 0x7L;

    private long id;
    private @Nullable RubricOptionType type;
    private @Nullable String title;
    private List<RubricOptionValue> values = new ArrayList<RubricOptionValue>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code RubricOption} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements from instances are added to this builder's
     * corresponding collection.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(RubricOption instance) {
      // id, type and title are overwritten, but values are appended. Calling from twice duplicates
      // them.
      requireNonNull(instance, "instance");
      id(instance.id());
      type(instance.type());
      title(instance.title());
      addAllValues(instance.values());
      return this;
    }

    /**
     * Initializes the value for the {@link RubricOption#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link RubricOption#type() type} attribute.
     * @param type The value for type 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder type(RubricOptionType type) {
      this.type = requireNonNull(type, "type");
      initBits &= ~INIT_BIT_TYPE;
      return this;
    }

    /**
     * Initializes the value for the {@link RubricOption#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Adds one element to {@link RubricOption#values() values} list.
     * @param element A values element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addValues(RubricOptionValue element) {
      this.values.add(requireNonNull(element, "values element"));
      return this;
    }

    /**
     * Adds elements to {@link RubricOption#values() values} list.
     * @param elements An array of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addValues(RubricOptionValue... elements) {
      for (RubricOptionValue element : elements) {
        this.values.add(requireNonNull(element, "values element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link RubricOption#values() values} list.
     * @param elements An iterable of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder values(Iterable<? extends RubricOptionValue> elements) {
      // Clears first. A null element midway leaves the values before it in the builder when
      // NullPointerException is thrown.
      this.values.clear();
      return addAllValues(elements);
    }

    /**
     * Adds elements to {@link RubricOption#values() values} list.
     * @param elements An iterable of values elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllValues(Iterable<? extends RubricOptionValue> elements) {
      for (RubricOptionValue element : elements) {
        this.values.add(requireNonNull(element, "values element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableRubricOption ImmutableRubricOption}.
     * @return An immutable instance of RubricOption
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRubricOption build() {
      // Example: with only type set, initBits is 0x5 and the message lists [id, title].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // The list is copied, so later builder changes never reach the built instance.
      return new ImmutableRubricOption(id, type, title, createUnmodifiableList(true, values));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      return "Cannot build RubricOption, some of required attributes are not set " + attributes;
    }
  }

  // Empty and one-element lists become the standard immutable forms. Larger lists are copied when
  // clone is set. Otherwise they are trimmed and wrapped, so the caller must own them exclusively.
  private static <T> List<T> createUnmodifiableList(boolean clone, List<T> list) {
    switch(list.size()) {
    case 0: return Collections.emptyList();
    case 1: return Collections.singletonList(list.get(0));
    default:
      if (clone) {
        return Collections.unmodifiableList(new ArrayList<>(list));
      } else {
        if (list instanceof ArrayList<?>) {
          ((ArrayList<?>) list).trimToSize();
        }
        return Collections.unmodifiableList(list);
      }
    }
  }
}
