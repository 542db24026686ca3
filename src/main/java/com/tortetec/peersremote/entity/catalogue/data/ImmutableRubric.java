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
 * Immutable implementation of {@link Rubric}.
 * <p>
 * Use the builder to create immutable instances:
 * {@code ImmutableRubric.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@Immutable
public final class ImmutableRubric implements Rubric {
  // All five fields are non-null once constructed, because the builder and every with-method
  // reject null first. equals and hashCode rely on this.
  private final long id;
  private final String title;
  private final List<Rubric> subitems;
  private final RubricUIHint uiHint;
  private final List<RubricOption> options;

  // The lists arrive already wrapped by createUnmodifiableList, so subitems() and options() never
  // return mutable lists.
  private ImmutableRubric(
      long id,
      String title,
      List<Rubric> subitems,
      RubricUIHint uiHint,
      List<RubricOption> options) {
    this.id = id;
    this.title = title;
    this.subitems = subitems;
    this.uiHint = uiHint;
    this.options = options;
  }

  /**
   * @return The value of the {@code id} attribute
   */
  @Override
  public long id() {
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
   * @return The value of the {@code subitems} attribute
   */
  @Override
  public List<Rubric> subitems() {
    // Nested rubrics are kept as the references given. They are not turned into ImmutableRubric,
    // so a subitem may be any Rubric implementation.
    return subitems;
  }

  /**
   * @return The value of the {@code uiHint} attribute
   */
  @Override
  public RubricUIHint uiHint() {
    return uiHint;
  }

  /**
   * @return The value of the {@code options} attribute
   */
  @Override
  public List<RubricOption> options() {
    return options;
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Rubric#id() id} attribute.
   * A value equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for id
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubric withId(long value) {
    if (this.id == value) return this;
    return new ImmutableRubric(value, this.title, this.subitems, this.uiHint, this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Rubric#title() title} attribute.
   * An equals check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for title
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubric withTitle(String value) {
    // A null value makes equals false, then throws NullPointerException with the message title. An
    // equal string returns this.
    if (this.title.equals(value)) return this;
    String newValue = requireNonNull(value, "title");
    return new ImmutableRubric(this.id, newValue, this.subitems, this.uiHint, this.options);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Rubric#subitems() subitems}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRubric withSubitems(Rubric... elements) {
    // Always builds a new instance, even for identical elements. A null element throws
    // NullPointerException, and the fresh list from createSafeList is wrapped without another
    // copy.
    List<Rubric> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableRubric(this.id, this.title, newValue, this.uiHint, this.options);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Rubric#subitems() subitems}.
   * A shallow reference equality check is used on unequal lists to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of subitems elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRubric withSubitems(Iterable<? extends Rubric> elements) {
    // Only the instance's own subitems list returns this. An equal but distinct list still builds
    // a new instance.
    if (this.subitems == elements) return this;
    List<Rubric> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableRubric(this.id, this.title, newValue, this.uiHint, this.options);
  }

  /**
   * Copy the current immutable object by setting a value for the {@link Rubric#uiHint() uiHint} attribute.
   * A shallow reference equality check is used to prevent copying of the same value by returning {@code this}.
   * @param value A new value for uiHint
   * @return A modified copy of the {@code this} object
   */
  public final ImmutableRubric withUiHint(RubricUIHint value) {
    // A null value fails the reference check and then throws NullPointerException with the message
    // uiHint.
    if (this.uiHint == value) return this;
    RubricUIHint newValue = requireNonNull(value, "uiHint");
    return new ImmutableRubric(this.id, this.title, this.subitems, newValue, this.options);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Rubric#options() options}.
   * @param elements The elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRubric withOptions(RubricOption... elements) {
    // Same rules as withSubitems(Rubric...): always a new instance, and null elements throw.
    List<RubricOption> newValue = createUnmodifiableList(false, createSafeList(Arrays.asList(elements), true, false));
    return new ImmutableRubric(this.id, this.title, this.subitems, this.uiHint, newValue);
  }

  /**
   * Copy the current immutable object with elements that replace the content of {@link Rubric#options() options}.
   * A shallow reference equality check is used on unequal lists to prevent copying of the same value by returning {@code this}.
   * @param elements An iterable of options elements to set
   * @return A modified copy of {@code this} object
   */
  public final ImmutableRubric withOptions(Iterable<? extends RubricOption> elements) {
    // Only the instance's own options list returns this. An equal but distinct list still builds a
    // new instance.
    if (this.options == elements) return this;
    List<RubricOption> newValue = createUnmodifiableList(false, createSafeList(elements, true, false));
    return new ImmutableRubric(this.id, this.title, this.subitems, this.uiHint, newValue);
  }

  /**
   * This instance is equal to all instances of {@code ImmutableRubric} that have equal attribute values.
   * @return {@code true} if {@code this} is equal to {@code another} instance
   */
  @Override
  public boolean equals(@Nullable Object another) {
    if (this == another) return true;
    // Only another ImmutableRubric can be equal. Comparing subitems walks the whole nested rubric
    // tree, so cost grows with tree size.
    return another instanceof ImmutableRubric
        && equalTo((ImmutableRubric) another);
  }

  private boolean equalTo(ImmutableRubric another) {
    return id == another.id
        && title.equals(another.title)
        && subitems.equals(another.subitems)
        && uiHint.equals(another.uiHint)
        && options.equals(another.options);
  }

  /**
   * Computes a hash code from attributes: {@code id}, {@code title}, {@code subitems}, {@code uiHint}, {@code options}.
   * @return hashCode value
   */
  @Override
  public int hashCode() {
    // Example: id 1L << 32 gives (1L << 32) ^ 1, whose low int is 1, so h starts at 528. The
    // subitems hash covers every nested rubric, and overflow wraps.
    int h = 527 + (int) (id ^ (id >>> 32));
    h = h * 17 + title.hashCode();
    h = h * 17 + subitems.hashCode();
    h = h * 17 + uiHint.hashCode();
    h = h * 17 + options.hashCode();
    return h;
  }

  /**
   * Prints the immutable value {@code Rubric} with attribute values.
   * @return A string representation of the value
   */
  @Override
  public String toString() {
    // Prints the full nested subitem tree, so output length grows with tree size.
    return "Rubric{"
        + "id=" + id
        + ", title=" + title
        + ", subitems=" + subitems
        + ", uiHint=" + uiHint
        + ", options=" + options
        + "}";
  }

  /**
   * Creates an immutable copy of a {@link Rubric} value.
   * Uses accessors to get values to initialize the new immutable instance.
   * If an instance is already immutable, it is returned as is.
   * @param instance The instance to copy
   * @return A copied immutable Rubric instance
   */
  public static ImmutableRubric copyOf(Rubric instance) {
    // An ImmutableRubric argument is returned as is. Otherwise nested subitems and options are
    // carried over as references, not copied.
    if (instance instanceof ImmutableRubric) {
      return (ImmutableRubric) instance;
    }
    return ImmutableRubric.builder()
        .from(instance)
        .build();
  }

  /**
   * Creates a builder for {@link ImmutableRubric ImmutableRubric}.
   * <pre>
   * ImmutableRubric.builder()
   *    .id(long) // required {@link Rubric#id() id}
   *    .title(String) // required {@link Rubric#title() title}
   *    .addSubitems|addAllSubitems(com.tortetec.peersremote.entity.catalogue.data.Rubric) // {@link Rubric#subitems() subitems} elements
   *    .uiHint(com.tortetec.peersremote.entity.catalogue.data.RubricUIHint) // required {@link Rubric#uiHint() uiHint}
   *    .addOptions|addAllOptions(com.tortetec.peersremote.entity.catalogue.data.RubricOption) // {@link Rubric#options() options} elements
   *    .build();
   * </pre>
   * @return A new ImmutableRubric builder
   */
  public static ImmutableRubric.Builder builder() {
    return new ImmutableRubric.Builder();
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
   * Builds instances of type {@link ImmutableRubric ImmutableRubric}.
   * Initialize attributes and then invoke the {@link #build()} method to create an
   * immutable instance.
   * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
   * but instead used immediately to create instances.</em>
   */
  @NotThreadSafe
  public static final class Builder {
    /**
     * The bits are 0x1 for id, 0x2 for title and 0x4 for uiHint. initBits starts with all three
     * set (0x7), and each setter clears its own bit.
     */
    private static final long INIT_BIT_ID = 0x1L;
    private static final long INIT_BIT_TITLE = 0x2L;
    private static final long INIT_BIT_UI_HINT = 0x4L;
    private long initBits = 0x7L;

    private long id;
    private @Nullable String title;
    private List<Rubric> subitems = new ArrayList<Rubric>();
    private @Nullable RubricUIHint uiHint;
    private List<RubricOption> options = new ArrayList<RubricOption>();

    private Builder() {
    }

    /**
     * Fill a builder with attribute values from the provided {@code Rubric} instance.
     * Regular attribute values will be replaced with those from the given instance.
     * Collection elements from instances are added to this builder's
     * corresponding collection.
     * @param instance The instance from which to copy values
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder from(Rubric instance) {
      // Scalar attributes are overwritten, but subitems and options are appended. Calling from
      // twice duplicates list elements.
      requireNonNull(instance, "instance");
      id(instance.id());
      title(instance.title());
      addAllSubitems(instance.subitems());
      uiHint(instance.uiHint());
      addAllOptions(instance.options());
      return this;
    }

    /**
     * Initializes the value for the {@link Rubric#id() id} attribute.
     * @param id The value for id 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder id(long id) {
      this.id = id;
      initBits &= ~INIT_BIT_ID;
      return this;
    }

    /**
     * Initializes the value for the {@link Rubric#title() title} attribute.
     * @param title The value for title 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder title(String title) {
      this.title = requireNonNull(title, "title");
      initBits &= ~INIT_BIT_TITLE;
      return this;
    }

    /**
     * Adds one element to {@link Rubric#subitems() subitems} list.
     * @param element A subitems element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addSubitems(Rubric element) {
      this.subitems.add(requireNonNull(element, "subitems element"));
      return this;
    }

    /**
     * Adds elements to {@link Rubric#subitems() subitems} list.
     * @param elements An array of subitems elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addSubitems(Rubric... elements) {
      for (Rubric element : elements) {
        this.subitems.add(requireNonNull(element, "subitems element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Rubric#subitems() subitems} list.
     * @param elements An iterable of subitems elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder subitems(Iterable<? extends Rubric> elements) {
      // Clears first. A null element midway leaves the elements before it in the builder when
      // NullPointerException is thrown.
      this.subitems.clear();
      return addAllSubitems(elements);
    }

    /**
     * Adds elements to {@link Rubric#subitems() subitems} list.
     * @param elements An iterable of subitems elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllSubitems(Iterable<? extends Rubric> elements) {
      for (Rubric element : elements) {
        this.subitems.add(requireNonNull(element, "subitems element"));
      }
      return this;
    }

    /**
     * Initializes the value for the {@link Rubric#uiHint() uiHint} attribute.
     * @param uiHint The value for uiHint 
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder uiHint(RubricUIHint uiHint) {
      this.uiHint = requireNonNull(uiHint, "uiHint");
      initBits &= ~INIT_BIT_UI_HINT;
      return this;
    }

    /**
     * Adds one element to {@link Rubric#options() options} list.
     * @param element A options element
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addOptions(RubricOption element) {
      this.options.add(requireNonNull(element, "options element"));
      return this;
    }

    /**
     * Adds elements to {@link Rubric#options() options} list.
     * @param elements An array of options elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addOptions(RubricOption... elements) {
      for (RubricOption element : elements) {
        this.options.add(requireNonNull(element, "options element"));
      }
      return this;
    }


    /**
     * Sets or replaces all elements for {@link Rubric#options() options} list.
     * @param elements An iterable of options elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder options(Iterable<? extends RubricOption> elements) {
      // Clears first. A null element midway leaves the options before it in the builder.
      this.options.clear();
      return addAllOptions(elements);
    }

    /**
     * Adds elements to {@link Rubric#options() options} list.
     * @param elements An iterable of options elements
     * @return {@code this} builder for use in a chained invocation
     */
    public final Builder addAllOptions(Iterable<? extends RubricOption> elements) {
      for (RubricOption element : elements) {
        this.options.add(requireNonNull(element, "options element"));
      }
      return this;
    }

    /**
     * Builds a new {@link ImmutableRubric ImmutableRubric}.
     * @return An immutable instance of Rubric
     * @throws java.lang.IllegalStateException if any required attributes are missing
     */
    public ImmutableRubric build() {
      // Example: with only title set, initBits is 0x5 and the message lists [id, uiHint].
      if (initBits != 0) {
        throw new IllegalStateException(formatRequiredAttributesMessage());
      }
      // Both lists are copied, so later builder changes never reach the built instance.
      return new ImmutableRubric(id, title, createUnmodifiableList(true, subitems), uiHint, createUnmodifiableList(true, options));
    }

    private String formatRequiredAttributesMessage() {
      List<String> attributes = new ArrayList<>();
      if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
      if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
      if ((initBits & INIT_BIT_UI_HINT) != 0) attributes.add("uiHint");
      return "Cannot build Rubric, some of required attributes are not set " + attributes;
    }
  }

  // Empty and one-element lists become the standard immutable forms. Larger lists are copied when
  // clone is set. Otherwise they are trimmed and wrapped without copying, so the caller must not
  // keep using them.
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
