package com.tortetec.peersremote.entity.films.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link Tag}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableTag.builder()}.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableTag implements Tag {
  /**
   * id and title are required, and name is the only nullable attribute.
   */
  private final long id;
  private final @Nullable String name;
  private final String title;

  private ImmutableTag(long id, @Nullable String name, String title) {
    this.id = id;
    this.name = name;
    this.title = title;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public long id() {
    return id;
  }

  /**
   * @return The value of the {@code name} attribute
   */
  @Override
  public @Nullable String name() {
    return name;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tag#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTag withId(long value) {
    if (this.id == value) return this;
    return new ImmutableTag(value, this.name, this.title);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tag#name() name} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for name (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTag withName(@Nullable String value) {
    // Null-safe check: setting null on an already null name returns this.
    if (equals(this.name, value)) return this;
    return new ImmutableTag(this.id, value, this.title);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Tag#title() title} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableTag withTitle(String value) {
    // A null value falls through equals and throws NullPointerException("title").
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableTag(this.id, this.name, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableTag} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableTag
        && equalTo((ImmutableTag) another);
  }

  private boolean equalTo(ImmutableTag another) {
    // name goes through the null-safe helper, so two tags with null names can still be equal.
    return id == another.id
        && equals(name, another.name)
        && title.equals(another.title);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code name}, {@code title}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Example: id 1, null name and title "A" give 31*17+1 = 528, then 528*17+0 = 8976, then
    // 8976*17+65 = 152657. Overflow on larger values wraps silently.
    int h = 31;
    // Folds the high 32 bits into the low ones. Example: id 4294967297 (0x100000001) XORs with 1
    // to give 0x100000000, which truncates to 0, the same result as id 0.
    h = h * 17 + (int) (id ^ (id >>> 32));
    h = h * 17 + hashCode(name);
    h = h * 17 + title.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Tag} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "Tag{"
        + "id=" + id
        + ", name=" + name
        + ", title=" + title
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Tag} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Tag instance
   */
  public static ImmutableTag copyOf(Tag instance) {
    // ImmutableTag input comes back as the same instance. A null instance throws
    // NullPointerException("instance") in Builder.from.
    if (instance instanceof ImmutableTag) {
      return (ImmutableTag) instance;
    }
    return ImmutableTag.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableTag ImmutableTag}.
   * <pre>
   * ImmutableTag.builder()
   *    .id(long) // required {@link Tag#id() id}
   *    .name(String | null) // nullable {@link Tag#name() name}
   *    .title(String) // required {@link Tag#title() title}
   *    .build();
   * </pre>
   * @return A new ImmutableTag builder
   */
  public static ImmutableTag.Builder builder() {
    return new ImmutableTag.Builder();
  }

  /**
   * Builds instances of type {@link ImmutableTag ImmutableTag}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    /**
     * Two required bits, id (0x1) and title (0x2), while name has none. Example: setting only
     * title leaves 0x1, so build reports id as missing.
     */
    private long initBits = 0x3L;

    private long id;
    private @Nullable String name;
    private @Nullable String title;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Tag} instance.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Tag instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      // A null name is skipped, so any name already set on this builder is kept.
      @Nullable String nameValue = instance.name();
      if (nameValue != null) {
        name(nameValue);
      }
      title(instance.title());
      return this;
    }

    /**
     * Initializes the value for the {@link Tag#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      // id 0 is a valid explicit value. What matters is that the bit is cleared.
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Tag#name() name} attribute.
     * @param name The value for name (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }

    /**
     * Initializes the value for the {@link Tag#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Builds a new {@link ImmutableTag ImmutableTag}.
     * @return An immutable instance of Tag
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableTag build() {
      // Leftover bits name the missing attributes in the exception message.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableTag(id, name, title);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      return "Cannot build Tag, some of required attributes are not set " + attributes;
    }
  }

  private static <T> T requireNonNull(@Nullable T obj, String message) {
    if (obj == null) throw new NullPointerException(message);
    return obj;
  }

  private static int hashCode(Object obj) {
    return obj != null ? obj.hashCode() : 0;
  }

  /**
   * Two nulls are equal, and a null never equals a non-null.
   */
  private static boolean equals(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }
}
