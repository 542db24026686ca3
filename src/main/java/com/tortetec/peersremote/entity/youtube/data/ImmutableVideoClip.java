/*
 * An immutable VideoClip value that can only be created through its nested Builder or derived from
 * an existing instance with the with* methods, since the constructor is private. The builder
 * records which of the four required attributes (id, title, description, duration) are still
 * missing in a bit mask and refuses to build until all are set, while the three image strings stay
 * optional. Equality, hashing and toString cover all seven fields, and small static helpers handle
 * null images.
 */
package com.tortetec.peersremote.entity.youtube.data;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableVideoClip implements VideoClip {
  private final String id;
  private final String title;
  @Nullable
  private final String imageDefault;
  @Nullable
  private final String imageHigh;
  @Nullable
  private final String imageMedium;
  private final String description;
  private final String duration;

  /**
   * Stores the values as given, without checks. The non-null rule for id, title, description and
   * duration is enforced earlier by the Builder setters and the with* methods.
   */
  private ImmutableVideoClip(
      String id,
      String title,
      @Nullable String imageDefault,
      @Nullable String imageHigh,
      @Nullable String imageMedium,
      String description,
      String duration) {
    this.id = id;
    this.title = title;
    this.imageDefault = imageDefault;
    this.imageHigh = imageHigh;
    this.imageMedium = imageMedium;
    this.description = description;
    this.duration = duration;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Nullable
  @Override
  public String imageDefault() {
    return imageDefault;
  }

  @Nullable
  @Override
  public String imageHigh() {
    return imageHigh;
  }

  @Nullable
  @Override
  public String imageMedium() {
    return imageMedium;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String duration() {
    return duration;
  }

  /**
   * Returns this when the value already matches, so no copy is made. The comparison runs before
   * the null check, so withId(null) gets false from equals and then throws NullPointerException
   * naming "id".
   */
  public final ImmutableVideoClip withId(String value) {
    if (this.id.equals(value)) return this;
    String newValue = requireNonNull(value, "id");
    return new ImmutableVideoClip(newValue, this.title, this.imageDefault, this.imageHigh, this.imageMedium, this.description, this.duration);
  }

  public final ImmutableVideoClip withTitle(String value) {
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableVideoClip(this.id, newValue, this.imageDefault, this.imageHigh, this.imageMedium, this.description, this.duration);
  }

  /**
   * Image fields are nullable, so the null-safe static equals is used and there is no null check.
   * For example, withImageDefault(null) on a clip that has an image returns a copy whose image is
   * null.
   */
  public final ImmutableVideoClip withImageDefault(@Nullable String value) {
    if (equals(this.imageDefault, value)) return this;
    return new ImmutableVideoClip(this.id, this.title, value, this.imageHigh, this.imageMedium, this.description, this.duration);
  }

  public final ImmutableVideoClip withImageHigh(@Nullable String value) {
    if (equals(this.imageHigh, value)) return this;
    return new ImmutableVideoClip(this.id, this.title, this.imageDefault, value, this.imageMedium, this.description, this.duration);
  }

  public final ImmutableVideoClip withImageMedium(@Nullable String value) {
    if (equals(this.imageMedium, value)) return this;
    return new ImmutableVideoClip(this.id, this.title, this.imageDefault, this.imageHigh, value, this.description, this.duration);
  }

  public final ImmutableVideoClip withDescription(String value) {
    if (this.description.equals(value)) return this;
    String newValue = requireNonNull(value, "description");
    return new ImmutableVideoClip(this.id, this.title, this.imageDefault, this.imageHigh, this.imageMedium, newValue, this.duration);
  }

  public final ImmutableVideoClip withDuration(String value) {
    if (this.duration.equals(value)) return this;
    String newValue = requireNonNull(value, "duration");
    return new ImmutableVideoClip(this.id, this.title, this.imageDefault, this.imageHigh, this.imageMedium, this.description, newValue);
  }

  /**
   * Only another ImmutableVideoClip can be equal, so a different VideoClip implementation holding
   * the same values compares unequal.
   */
  @Override
  public boolean equals(@javax.annotation.Nullable Object another) {
    if (this == another) return true;
    return another instanceof ImmutableVideoClip
        && equalTo((ImmutableVideoClip) another);
  }

  /**
   * Required fields are compared directly because they are never null once built. The two-argument
   * equals calls resolve to the static null-tolerant helper, not to this method.
   */
  private boolean equalTo(ImmutableVideoClip another) {
    return id.equals(another.id)
        && title.equals(another.title)
        && equals(imageDefault, another.imageDefault)
        && equals(imageHigh, another.imageHigh)
        && equals(imageMedium, another.imageMedium)
        && description.equals(another.description)
        && duration.equals(another.duration);
  }

  @Override
  public int hashCode() {
    // Starts from 527 plus the id hash and folds in each later field as h * 17 + fieldHash, in
    // declaration order. Null images add 0, and int overflow simply wraps. For example, with an id
    // hash of 1 and a title hash of 2, the first two steps give 528 and then 528 * 17 + 2 = 8978.
    int h = 527 + id.hashCode();
    h = h * 17 + title.hashCode();
    h = h * 17 + hashCode(imageDefault);
    h = h * 17 + hashCode(imageHigh);
    h = h * 17 + hashCode(imageMedium);
    h = h * 17 + description.hashCode();
    h = h * 17 + duration.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null images print as the text null through string concatenation, and the label reads
    // VideoClip rather than the class name.
    return "VideoClip{"
        + "id=" + id
        + ", title=" + title
        + ", imageDefault=" + imageDefault
        + ", imageHigh=" + imageHigh
        + ", imageMedium=" + imageMedium
        + ", description=" + description
        + ", duration=" + duration
        + "}";
  }

  /**
   * Returns the argument itself when it is already an ImmutableVideoClip. Otherwise it copies
   * every attribute through Builder.from, which throws if a required attribute is null.
   */
  public static ImmutableVideoClip copyOf(VideoClip instance) {
    if (instance instanceof ImmutableVideoClip) {
      return (ImmutableVideoClip) instance;
    }
    return ImmutableVideoClip.builder()
        .from(instance)
        .build();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws NullPointerException with the attribute name as its message, so the failing field can
   * be identified.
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

  /**
   * Null-tolerant comparison: two nulls are equal, while a null and a non-null are not.
   */
  private static boolean equals(Object left, Object right) {
    return left == right || (left != null && left.equals(right));
  }

  /**
   * Setters mutate fields without synchronization, and build does not reset state, so one builder
   * can produce several equal clips. It is marked as not safe to share across threads.
   */
  @NotThreadSafe
  public static final class Builder {
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    private static final long INIT_BIT_DESCRIPTION = 0x4L;
    private static final long INIT_BIT_DURATION = 0x8L;
    /**
     * Each set bit marks a required attribute that is still missing, and 0xf starts with all four
     * set. Setting id clears bit 0x1, so 0xf becomes 0xe. After id, title and description are set
     * the mask is 0x8, meaning only duration is missing.
     */
    private long initBits = 0xfL;

    @javax.annotation.Nullable
    private String id;
    @javax.annotation.Nullable
    private String title;
    @javax.annotation.Nullable
    private String imageDefault;
    @javax.annotation.Nullable
    private String imageHigh;
    @javax.annotation.Nullable
    private String imageMedium;
    @javax.annotation.Nullable
    private String description;
    @javax.annotation.Nullable
    private String duration;

    private Builder() {
    }

    /**
     * Copies the required attributes through their setters, which clears their init bits. Images
     * are copied only when non-null, so an image already set on this builder survives when the
     * source's image is null.
     */
    public final Builder from(VideoClip instance) {
      requireNonNull(instance, "instance");
      id(instance.id());
      title(instance.title());
      String imageDefaultValue = instance.imageDefault();
      if (imageDefaultValue != null) {
        imageDefault(imageDefaultValue);
      }
      String imageHighValue = instance.imageHigh();
      if (imageHighValue != null) {
        imageHigh(imageHighValue);
      }
      String imageMediumValue = instance.imageMedium();
      if (imageMediumValue != null) {
        imageMedium(imageMediumValue);
      }
      description(instance.description());
      duration(instance.duration());
      return this;
    }

    public final Builder id(String id) {
      this.id = requireNonNull(id, "id");
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Optional attribute with no init bit and no null check, so passing null simply clears it.
     */
    public final Builder imageDefault(@Nullable String imageDefault) {
      this.imageDefault = imageDefault;
      return this;
    }

    public final Builder imageHigh(@Nullable String imageHigh) {
      this.imageHigh = imageHigh;
      return this;
    }

    public final Builder imageMedium(@Nullable String imageMedium) {
      this.imageMedium = imageMedium;
      return this;
    }

    public final Builder description(String description) {
      this.description = requireNonNull(description, "description");
      initBits &= ~INIT_BIT_DESCRIPTION;
      return this;
    }

    public final Builder duration(String duration) {
      this.duration = requireNonNull(duration, "duration");
      initBits &= ~INIT_BIT_DURATION;
      return this;
    }

    /**
     * Fails with IllegalStateException unless all four required bits have been cleared. The
     * optional images may still be null.
     */
    public ImmutableVideoClip build() {
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      return new ImmutableVideoClip(
          id,
          title,
          imageDefault,
          imageHigh,
          imageMedium,
          description,
          duration);
    }

    /**
     * Lists the missing attribute names in a fixed order from the remaining bits. With mask 0x9
     * the message ends with [id, duration].
     */
    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<String>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_DESCRIPTION) != 0) attributes.add("description");
      if ((initBits & INIT_BIT_DURATION) != 0) attributes.add("duration");
      return "Cannot build VideoClip, some of required attributes are not set " + attributes;
    }
  }
}
