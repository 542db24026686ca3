package com.tortetec.peersremote.presentation.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import rx.functions.Func0;

/**
 * Immutable implementation of {@link Poster}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutablePoster.builder()}.
 */
@SuppressWarnings("all")
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutablePoster extends Poster {
  /**
   * Every attribute except title, topTextLabel and bottomTextLabel may be null. That includes id,
   * so a Poster can exist without an identifier. Nulls are checked only by the Builder, copyOf and
   * the with* methods; the private constructor stores what it is given.
   */
  private final @Nullable String id;
  private final String title;
  private final @Nullable String pictureUrl;
  private final @Nullable String logoUrl;
  private final String topTextLabel;
  private final String bottomTextLabel;
  /**
   * Kept as the given reference and never invoked by this class. Equality, hashing and toString
   * use the function object itself, not any value it produces. Not serialized, as the function
   * need not be serializable; a deserialized poster has no progress.
   */
  private final transient @Nullable Func0<Float> progressProducer;

  private ImmutablePoster(
      @Nullable String id,
      String title,
      @Nullable String pictureUrl,
      @Nullable String logoUrl,
      String topTextLabel,
      String bottomTextLabel,
      @Nullable Func0<Float> progressProducer) {
    this.id = id;
    this.title = title;
    this.pictureUrl = pictureUrl;
    this.logoUrl = logoUrl;
    this.topTextLabel = topTextLabel;
    this.bottomTextLabel = bottomTextLabel;
    this.progressProducer = progressProducer;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public @Nullable String id() {
    return id;
  }

  /**
   * @return The value of the {@code title} attribute
   */
  @Override
  public String title() {
    return title;
  }

  /**
   * @return The value of the {@code pictureUrl} attribute
   */
  @Override
  public @Nullable String pictureUrl() {
    return pictureUrl;
  }

  /**
   * @return The value of the {@code logoUrl} attribute
   */
  @Override
  public @Nullable String logoUrl() {
    return logoUrl;
  }

  /**
   * @return The value of the {@code topTextLabel} attribute
   */
  @Override
  public String topTextLabel() {
    return topTextLabel;
  }

  /**
   * @return The value of the {@code bottomTextLabel} attribute
   */
  @Override
  public String bottomTextLabel() {
    return bottomTextLabel;
  }

  /**
   * @return The value of the {@code progressProducer} attribute
   */
  @Override
  @Nullable Func0<Float> progressProducer() {
    // There is no public modifier because this overrides a package-private accessor in Poster, and
    // the language forbids widening it away. Only code in this package can read the producer.
    return progressProducer;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Poster#id() id} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePoster withId(@Nullable String value) {
    // Null-tolerant comparison, so null passed while id is already null returns this.
    if (equals(this.id, value)) return this;
    return new ImmutablePoster(value, this.title, this.pictureUrl, this.logoUrl, this.topTextLabel, this.bottomTextLabel, this.progressProducer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Poster#title() title} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePoster withTitle(String value) {
    // With a null argument the equals check is false, and requireNonNull then throws naming
    // "title".
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutablePoster(this.id, newValue, this.pictureUrl, this.logoUrl, this.topTextLabel, this.bottomTextLabel, this.progressProducer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Poster#pictureUrl() pictureUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for pictureUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePoster withPictureUrl(@Nullable String value) {
    // Null-tolerant comparison, so null passed over an existing null returns this.
    if (equals(this.pictureUrl, value)) return this;
    return new ImmutablePoster(this.id, this.title, value, this.logoUrl, this.topTextLabel, this.bottomTextLabel, this.progressProducer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Poster#logoUrl() logoUrl} attribute.
   * An equals check used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for logoUrl (can be {@code null})
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePoster withLogoUrl(@Nullable String value) {
    // Null-tolerant comparison, so null passed over an existing null returns this.
    if (equals(this.logoUrl, value)) return this;
    return new ImmutablePoster(this.id, this.title, this.pictureUrl, value, this.topTextLabel, this.bottomTextLabel, this.progressProducer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Poster#topTextLabel() topTextLabel} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for topTextLabel
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePoster withTopTextLabel(String value) {
    // The equality check runs first, then the null check naming "topTextLabel".
    if (this.topTextLabel.equals(value)) return this;
    String newValue = requireNonNull(value, "topTextLabel");
    return new ImmutablePoster(this.id, this.title, this.pictureUrl, this.logoUrl, newValue, this.bottomTextLabel, this.progressProducer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Poster#bottomTextLabel() bottomTextLabel} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for bottomTextLabel
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePoster withBottomTextLabel(String value) {
    // The equality check runs first, then the null check naming "bottomTextLabel".
    if (this.bottomTextLabel.equals(value)) return this;
    String newValue = requireNonNull(value, "bottomTextLabel");
    return new ImmutablePoster(this.id, this.title, this.pictureUrl, this.logoUrl, this.topTextLabel, newValue, this.progressProducer);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Poster#progressProducer() progressProducer} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for progressProducer
   * @return A modified copy of the {@code this} object
   */
  public final ImmutablePoster withProgressProducer(@Nullable Func0<Float> value) {
    // Only the same function reference, or null over null, returns this. Any other producer gives
    // a new instance, even one that behaves identically.
    if (this.progressProducer == value) return this;
    return new ImmutablePoster(this.id, this.title, this.pictureUrl, this.logoUrl, this.topTextLabel, this.bottomTextLabel, value);
  }

  /**
   * This instance is equal to all instances of {@code ImmutablePoster} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    // instanceof is false for null. Other Poster subclasses never compare equal to an
    // ImmutablePoster.
    return another instanceof ImmutablePoster
        && equalTo((ImmutablePoster) another);
  }

  private boolean equalTo(ImmutablePoster another) {
    // progressProducer is compared with its own equals. Unless its class overrides equals, two
    // separately created producers are unequal, so otherwise identical posters differ.
    return equals(id, another.id)
        && title.equals(another.title)
        && equals(pictureUrl, another.pictureUrl)
        && equals(logoUrl, another.logoUrl)
        && topTextLabel.equals(another.topTextLabel)
        && bottomTextLabel.equals(another.bottomTextLabel)
        && equals(progressProducer, another.progressProducer);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code title}, {@code pictureUrl}, {@code logoUrl}, {@code topTextLabel}, {@code bottomTextLabel}, {@code progressProducer}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Seeds from the id's hash rather than a fixed number. A null id gives 0 + 527 = 527. Overflow
    // in the chain wraps silently.
    int h = hashCode(id) + 527;
    h = h * 17 + title.hashCode();
    h = h * 17 + hashCode(pictureUrl);
    h = h * 17 + hashCode(logoUrl);
    h = h * 17 + topTextLabel.hashCode();
    h = h * 17 + bottomTextLabel.hashCode();
    // Must stay consistent with the producer equality used in equalTo.
    h = h * 17 + hashCode(progressProducer);
    return h;
  }

  /**
   * Prints the immutable value {@code Poster} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // The producer is printed through its own toString, not as a current progress value.
    return "Poster{"
        + "id=" + id
        + ", title=" + title
        + ", pictureUrl=" + pictureUrl
        + ", logoUrl=" + logoUrl
        + ", topTextLabel=" + topTextLabel
        + ", bottomTextLabel=" + bottomTextLabel
        + ", progressProducer=" + progressProducer
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Poster} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Poster instance
   */
  public static ImmutablePoster copyOf(Poster instance) {
    // The instance is already immutable, so the same reference is returned.
    if (instance instanceof ImmutablePoster) {
      return (ImmutablePoster) instance;
    }
    // A null from title(), topTextLabel() or bottomTextLabel() on the source makes the builder
    // throw NullPointerException.
    return ImmutablePoster.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutablePoster ImmutablePoster}.
   * <pre>
   * ImmutablePoster.builder()
   *    .id(String | null) // nullable {@link Poster#id() id}
   *    .title(String) // required {@link Poster#title() title}
   *    .pictureUrl(String | null) // nullable {@link Poster#pictureUrl() pictureUrl}
   *    .logoUrl(String | null) // nullable {@link Poster#logoUrl() logoUrl}
   *    .topTextLabel(String) // required {@link Poster#topTextLabel() topTextLabel}
   *    .bottomTextLabel(String) // required {@link Poster#bottomTextLabel() bottomTextLabel}
   *    .progressProducer(rx.functions.Func0&lt;Float&gt; | null) // nullable {@link Poster#progressProducer() progressProducer}
   *    .build();
   * </pre>
   * @return A new ImmutablePoster builder
   */
  public static ImmutablePoster.Builder builder() {
    return new ImmutablePoster.Builder();
  }

  /**
   * Builds instances of type {@link ImmutablePoster ImmutablePoster}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  @SuppressWarnings("all")
  public static final class Builder {
    /**
     * Only the three required labels have bits. id, pictureUrl, logoUrl and progressProducer are
     * optional.
     */
    private static final long INIT_BIT_TITLE = 0x1L;
    private static final long INIT_BIT_TOP_TEXT_LABEL = 0x2L;
    private static final long INIT_BIT_BOTTOM_TEXT_LABEL = 0x4L;
    /**
     * 0x7 = 0x1 | 0x2 | 0x4. For example, setting only title leaves 0x6, so build() reports
     * [topTextLabel, bottomTextLabel].
     */
    private long initBits = 0x7L;

    private @Nullable String id;
    private @Nullable String title;
    private @Nullable String pictureUrl;
    private @Nullable String logoUrl;
    private @Nullable String topTextLabel;
    private @Nullable String bottomTextLabel;
    private @Nullable Func0<Float> progressProducer;

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Poster} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Absent optional values will not replace present values.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Poster instance) {
      requireNonNull(instance, "instance");
      // Null optional values from the source leave values already set on this builder in place.
      // Required ones are always overwritten.
      @Nullable String idValue = instance.id();
      if (idValue != null) {
        id(idValue);
      }
      title(instance.title());
      @Nullable String pictureUrlValue = instance.pictureUrl();
      if (pictureUrlValue != null) {
        pictureUrl(pictureUrlValue);
      }
      @Nullable String logoUrlValue = instance.logoUrl();
      if (logoUrlValue != null) {
        logoUrl(logoUrlValue);
      }
      topTextLabel(instance.topTextLabel());
      bottomTextLabel(instance.bottomTextLabel());
      @Nullable Func0<Float> progressProducerValue = instance.progressProducer();
      if (progressProducerValue != null) {
        progressProducer(progressProducerValue);
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Poster#id() id} attribute.
     * @param id The value for id (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(@Nullable String id) {
      // Optional, so there is no bit to clear, and passing null clears an earlier id.
      this.id = id;
      return this;
    }

    /**
     * Initializes the value for the {@link Poster#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Initializes the value for the {@link Poster#pictureUrl() pictureUrl} attribute.
     * @param pictureUrl The value for pictureUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder pictureUrl(@Nullable String pictureUrl) {
      this.pictureUrl = pictureUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link Poster#logoUrl() logoUrl} attribute.
     * @param logoUrl The value for logoUrl (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder logoUrl(@Nullable String logoUrl) {
      this.logoUrl = logoUrl;
      return this;
    }

    /**
     * Initializes the value for the {@link Poster#topTextLabel() topTextLabel} attribute.
     * @param topTextLabel The value for topTextLabel 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder topTextLabel(String topTextLabel) {
      this.topTextLabel = requireNonNull(topTextLabel, "topTextLabel");
      initBits &= ~INIT_BIT_TOP_TEXT_LABEL;
      return this;
    }

    /**
     * Initializes the value for the {@link Poster#bottomTextLabel() bottomTextLabel} attribute.
     * @param bottomTextLabel The value for bottomTextLabel 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder bottomTextLabel(String bottomTextLabel) {
      this.bottomTextLabel = requireNonNull(bottomTextLabel, "bottomTextLabel");
      initBits &= ~INIT_BIT_BOTTOM_TEXT_LABEL;
      return this;
    }

    /**
     * Initializes the value for the {@link Poster#progressProducer() progressProducer} attribute.
     * @param progressProducer The value for progressProducer (can be {@code null})
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder progressProducer(@Nullable Func0<Float> progressProducer) {
      // Stored as given. The builder never calls the producer.
      this.progressProducer = progressProducer;
      return this;
    }

    /**
     * Builds a new {@link ImmutablePoster ImmutablePoster}.
     * @return An immutable instance of Poster
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutablePoster build() {
      // Any remaining bit means a required label was never set. The message lists the missing
      // names in bit order.
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutablePoster(id, title, pictureUrl, logoUrl, topTextLabel, bottomTextLabel, progressProducer);
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_TOP_TEXT_LABEL) != 0) attributes.add("topTextLabel");
      if ((initBits & INIT_BIT_BOTTOM_TEXT_LABEL) != 0) attributes.add("bottomTextLabel");
      return "Cannot build Poster, some of required attributes are not set " + attributes;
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
   * left == right covers both being null. Otherwise a null left is unequal to a non-null right.
   */
  private static boolean equals(Object left, Object right) {
    return left == right || (left != null && left.equals(right));
  }
}
