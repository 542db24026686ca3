package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Immutable implementation of {@link StarredItem}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableStarredItem.builder()}.
 */
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableStarredItem implements StarredItem {
  /**
   * id and iconUrl may be null. title and subtitle are never null in any instance, because the
   * builder and the with-methods reject null for them before the constructor runs.
   */
  private final @Nullable String id;
  private final String title;
  private final String subtitle;
  private final @Nullable String iconUrl;
  private final boolean isStarred;

  /**
   * Performs no checks of its own. Every caller has already enforced the non-null rules for title
   * and subtitle, so this constructor must stay private.
   */
  private ImmutableStarredItem(
      @Nullable String id,
      String title,
      String subtitle,
      @Nullable String iconUrl,
      boolean isStarred) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.iconUrl = iconUrl;
    this.isStarred = isStarred;
  }

  @Override
  public @Nullable String id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String subtitle() {
    return subtitle;
  }

  @Override
  public @Nullable String iconUrl() {
    return iconUrl;
  }

  @Override
  public boolean isStarred() {
    return isStarred;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StarredItem#id() id} attribute (can be {@code null}).
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStarredItem withId(@Nullable String value) {
    // Returns this when both the old and the new id are null, so clearing an already absent id
    // allocates nothing.
    return equals(this.id, value) ? this : new ImmutableStarredItem(value, this.title, this.subtitle, this.iconUrl, this.isStarred);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StarredItem#title() title} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStarredItem withTitle(String value) {
    // A null value fails this equals test and then reaches requireNonNull, so withTitle(null)
    // throws NullPointerException with message "title" rather than returning this.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableStarredItem(this.id, newValue, this.subtitle, this.iconUrl, this.isStarred);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StarredItem#subtitle() subtitle} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for subtitle
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStarredItem withSubtitle(String value) {
    // Same order as withTitle: a null value is rejected here with message "subtitle".
    if (this.subtitle.equals(value)) return this;
    String newValue = requireNonNull(value, "subtitle");
    return new ImmutableStarredItem(this.id, this.title, newValue, this.iconUrl, this.isStarred);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StarredItem#iconUrl() iconUrl} attribute (can be {@code null}).
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for iconUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStarredItem withIconUrl(@Nullable String value) {
    return equals(this.iconUrl, value) ? this : new ImmutableStarredItem(this.id, this.title, this.subtitle, value, this.isStarred);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link StarredItem#isStarred() isStarred} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for isStarred
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableStarredItem withIsStarred(boolean value) {
    return this.isStarred == value ? this : new ImmutableStarredItem(this.id, this.title, this.subtitle, this.iconUrl, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableStarredItem} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableStarredItem
        && equalTo((ImmutableStarredItem) another);
  }

  private boolean equalTo(ImmutableStarredItem another) {
    // id and iconUrl go through the null-tolerant helper. title and subtitle are compared directly
    // because they are never null.
    return equals(id, another.id)
        && title.equals(another.title)
        && subtitle.equals(another.subtitle)
        && equals(iconUrl, another.iconUrl)
        && isStarred == another.isStarred;
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code title}, {@code subtitle}, {@code iconUrl}, {@code isStarred}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Example with id null, title "a" (hash 97), subtitle "b" (hash 98), iconUrl null and
    // isStarred true: 527, then 527*17+97=9056, 9056*17+98=154050, 154050*17+0=2618850,
    // 2618850*17+1231=44521681. Larger values wrap around in int arithmetic.
    int h = 527;
    h += hashCode(id);
    h = h * 17 + title.hashCode();
    h = h * 17 + subtitle.hashCode();
    h = h * 17 + hashCode(iconUrl);
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h = h * 17 + (isStarred ? 1231 : 1237);
    return h;
  }

  /**
   * Prints the immutable value {@code StarredItem} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    return "StarredItem{"
        + "id=" + id
        + ", title=" + title
        + ", subtitle=" + subtitle
        + ", iconUrl=" + iconUrl
        + ", isStarred=" + isStarred
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link StarredItem} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable StarredItem instance
   */
  public static ImmutableStarredItem copyOf(StarredItem instance) {
    // Instances of this class are shared rather than copied, so copyOf(x) == x holds for them.
    if (instance instanceof ImmutableStarredItem) {
      return (ImmutableStarredItem) instance;
    }
    // Other implementations go through the builder, so a null title or subtitle from their
    // accessors throws NullPointerException.
    return ImmutableStarredItem.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableStarredItem ImmutableStarredItem}.
   * <pre>
   * ImmutableStarredItem.builder()
   *    .id(String | null) // nullable {@link StarredItem#id() id}
   *    .title(String) // required {@link StarredItem#title() title}
   *    .subtitle(String) // required {@link StarredItem#subtitle() subtitle}
   *    .iconUrl(String | null) // nullable {@link StarredItem#iconUrl() iconUrl}
   *    .isStarred(boolean) // required {@link StarredItem#isStarred() isStarred}
   *    .build();
   * </pre>
   * @return A new ImmutableStarredItem builder
   */
  public static ImmutableStarredItem.Builder builder() {
    return new ImmutableStarredItem.Builder();
  }

  /**
   * Throws NullPointerException whose message is the attribute name, so the failing attribute is
   * visible in the stack trace.
   */
  private static <T> T requireNonNull(T object, String message) {
    if (object == null) {
      throw new NullPointerException(message);
    }
    return object;
  }

  private static int hashCode(Object object) {
    return object != null ? object.hashCode() : 0;
  }

  private static boolean equals(Object left, Object right) {
    // Two nulls are equal, and a null left side never equals a non-null right side. This keeps
    // equalTo consistent with hashCode, which maps null to 0.
    return left == right || left != null && left.equals(right);
  }

  /**
   * Builds instances of type {@link ImmutableStarredItem ImmutableStarredItem}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * Each required attribute owns one bit. Its setter clears the bit, and build() inspects the
     * bits that remain.
     */
    private static final long INIT_BIT_TITLE = 0x1L;
    private static final long INIT_BIT_SUBTITLE = 0x2L;
    private static final long INIT_BIT_IS_STARRED = 0x4L;
    /**
     * 0x7 marks title, subtitle and isStarred as unset. A new required attribute needs both a new
     * bit and this start value widened to include it.
     */
    private long initBits = 0x7;

    private @Nullable String id;
    private @Nullable String title;
    private @Nullable String subtitle;
    private @Nullable String iconUrl;
    private boolean isStarred;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code StarredItem} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStarredItem.Builder from(StarredItem instance) {
      // A null instance throws NullPointerException with message "instance" before any field is
      // touched.
      requireNonNull(instance, "instance");
      String idValue = instance.id();
      // A null id is skipped, so an id set earlier on this builder survives. Calling id(null)
      // directly is the only way to clear it.
      if (idValue != null) {
        id(idValue);
      }
      // Required attributes are always overwritten, and their init bits are cleared.
      title(instance.title());
      subtitle(instance.subtitle());
      String iconUrlValue = instance.iconUrl();
      if (iconUrlValue != null) {
        iconUrl(iconUrlValue);
      }
      isStarred(instance.isStarred());
      return this;
    }

    /**
     * Initializes the value for the {@link StarredItem#id() id} attribute (can be {@code null}).
     * @param id The value for id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStarredItem.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }

    /**
     * Initializes the value for the {@link StarredItem#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStarredItem.Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link StarredItem#subtitle() subtitle} attribute.
     * @param subtitle The value for subtitle 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStarredItem.Builder subtitle(String subtitle) {
      this.subtitle = requireNonNull(subtitle, "subtitle");
      initBits &= ~INIT_BIT_SUBTITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link StarredItem#iconUrl() iconUrl} attribute (can be {@code null}).
     * @param iconUrl The value for iconUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStarredItem.Builder iconUrl(@Nullable String iconUrl) {
      this.iconUrl = iconUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link StarredItem#isStarred() isStarred} attribute.
     * @param isStarred The value for isStarred 
     * @return {@code this} builder for use in a chained invocation
     */
    public final ImmutableStarredItem.Builder isStarred(boolean isStarred) {
      this.isStarred = isStarred;
      initBits &= ~INIT_BIT_IS_STARRED;
      return this;
    }

    /**
     * Builds a new {@link ImmutableStarredItem ImmutableStarredItem}.
     * @return An immutable instance of StarredItem
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableStarredItem build() {
      // Example: after only title(...) has been called, initBits is 0x6, and the message lists
      // [subtitle, isStarred].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableStarredItem(id, title, subtitle, iconUrl, isStarred);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      // Missing attributes are listed in declaration order, whatever order the setters were called
      // in.
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_SUBTITLE) != 0) attributes.add("subtitle");
      if ((initBits & INIT_BIT_IS_STARRED) != 0) attributes.add("isStarred");
      return "Cannot build StarredItem, some of required attributes are not set " + attributes;
    }
  }
}
