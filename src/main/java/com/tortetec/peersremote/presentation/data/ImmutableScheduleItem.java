/*
 * Represents one schedule entry as an immutable value: an id, a title, a begin time as text, a
 * Type and an availability flag, all five required and non-null. New instances come only from the
 * Builder, which refuses to build until every value is set, or from the with-methods, which copy
 * the item with one value replaced. copyOf returns an instance of this class as it is and rebuilds
 * any other ScheduleItem through the Builder. equals, hashCode and toString use all five values.
 */
package com.tortetec.peersremote.presentation.data;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
@Immutable
public final class ImmutableScheduleItem implements ScheduleItem {
    private final String id;
    private final String title;
    private final String beginTime;
    private final Type type;
    private final boolean isAvailable;

    // Does no checks. Every path here has already ensured the object values are non-null: build()
    // only runs after all init bits are cleared, and the with-methods call requireNonNull first.
    private ImmutableScheduleItem(
            String id,
            String title,
            String beginTime,
            Type type,
            boolean isAvailable) {
        this.id = id;
        this.title = title;
        this.beginTime = beginTime;
        this.type = type;
        this.isAvailable = isAvailable;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String beginTime() {
        return beginTime;
    }

    @Override
    public Type type() {
        return type;
    }

    @Override
    public boolean isAvailable() {
        return isAvailable;
    }

    // Compares with equals first, so an equal string returns this; null fails that test and then
    // throws NullPointerException naming "id". withTitle and withBeginTime follow the same steps.
    public final ImmutableScheduleItem withId(String value) {
        if (this.id.equals(value)) return this;
        String newValue = requireNonNull(value, "id");
        return new ImmutableScheduleItem(newValue, this.title, this.beginTime, this.type, this.isAvailable);
    }

    public final ImmutableScheduleItem withTitle(String value) {
        if (this.title.equals(value)) return this;
        String newValue = requireNonNull(value, "title");
        return new ImmutableScheduleItem(this.id, newValue, this.beginTime, this.type, this.isAvailable);
    }

    public final ImmutableScheduleItem withBeginTime(String value) {
        if (this.beginTime.equals(value)) return this;
        String newValue = requireNonNull(value, "beginTime");
        return new ImmutableScheduleItem(this.id, this.title, newValue, this.type, this.isAvailable);
    }

    // Type is compared by identity here but with equals in equalTo, so a distinct but equal Type
    // yields a new copy that still equals this one.
    public final ImmutableScheduleItem withType(Type value) {
        if (this.type == value) return this;
        Type newValue = requireNonNull(value, "type");
        return new ImmutableScheduleItem(this.id, this.title, this.beginTime, newValue, this.isAvailable);
    }

    public final ImmutableScheduleItem withIsAvailable(boolean value) {
        if (this.isAvailable == value) return this;
        return new ImmutableScheduleItem(this.id, this.title, this.beginTime, this.type, value);
    }

    @Override
    public boolean equals(@Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableScheduleItem
                && equalTo((ImmutableScheduleItem) another);
    }

    // Every field is non-null, so equals is called on each one directly without null handling.
    private boolean equalTo(ImmutableScheduleItem another) {
        return id.equals(another.id)
                && title.equals(another.title)
                && beginTime.equals(another.beginTime)
                && type.equals(another.type)
                && isAvailable == another.isAvailable;
    }

    // Mixes fields as h * 17 plus each hash, starting from 31, with silent int overflow. The flag
    // goes last, adding 1231 for true and 1237 for false, so two items that differ only in
    // availability get hashes that differ by 6.
    @Override
    public int hashCode() {
        int h = 31;
        h = h * 17 + id.hashCode();
        h = h * 17 + title.hashCode();
        h = h * 17 + beginTime.hashCode();
        h = h * 17 + type.hashCode();
        h = h * 17 + (isAvailable ? 1231 : 1237);
        return h;
    }

    @Override
    public String toString() {
        return "ScheduleItem{"
                + "id=" + id
                + ", title=" + title
                + ", beginTime=" + beginTime
                + ", type=" + type
                + ", isAvailable=" + isAvailable
                + "}";
    }

    // A null argument throws NullPointerException from Builder.from, and so does an item whose
    // accessor returns null; the exception names that attribute.
    public static ImmutableScheduleItem copyOf(ScheduleItem instance) {
        if (instance instanceof ImmutableScheduleItem) {
            return (ImmutableScheduleItem) instance;
        }
        return ImmutableScheduleItem.builder()
                .from(instance)
                .build();
    }

    public static ImmutableScheduleItem.Builder builder() {
        return new ImmutableScheduleItem.Builder();
    }

    // For use on a single thread. All five values count as required, isAvailable included.
    @NotThreadSafe
    public static final class Builder {
        private static final long INIT_BIT_ID = 0x1L;
        private static final long INIT_BIT_TITLE = 0x2L;
        private static final long INIT_BIT_BEGIN_TIME = 0x4L;
        private static final long INIT_BIT_TYPE = 0x8L;
        private static final long INIT_BIT_IS_AVAILABLE = 0x10L;
        /**
         * 0x1f sets all five bits, 0x1 through 0x10, and each setter clears its own bit. A builder
         * given everything but isAvailable keeps 0x10 and throws naming isAvailable, even though
         * the boolean field would default to false.
         */
        private long initBits = 0x1fL;

        private @Nullable String id;
        private @Nullable String title;
        private @Nullable String beginTime;
        private @Nullable Type type;
        private boolean isAvailable;

        private Builder() {
        }

        /**
         * Calls every setter, so afterwards all bits are clear and build() can run; values already
         * in the builder are overwritten.
         */
        public final ImmutableScheduleItem.Builder from(ScheduleItem instance) {
            requireNonNull(instance, "instance");
            id(instance.id());
            title(instance.title());
            beginTime(instance.beginTime());
            type(instance.type());
            isAvailable(instance.isAvailable());
            return this;
        }

        public final ImmutableScheduleItem.Builder id(String id) {
            this.id = requireNonNull(id, "id");
            initBits &= ~INIT_BIT_ID;
            return this;
        }

        public final ImmutableScheduleItem.Builder title(String title) {
            this.title = requireNonNull(title, "title");
            initBits &= ~INIT_BIT_TITLE;
            return this;
        }

        public final ImmutableScheduleItem.Builder beginTime(String beginTime) {
            this.beginTime = requireNonNull(beginTime, "beginTime");
            initBits &= ~INIT_BIT_BEGIN_TIME;
            return this;
        }

        public final ImmutableScheduleItem.Builder type(Type type) {
            this.type = requireNonNull(type, "type");
            initBits &= ~INIT_BIT_TYPE;
            return this;
        }

        public final ImmutableScheduleItem.Builder isAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
            initBits &= ~INIT_BIT_IS_AVAILABLE;
            return this;
        }

        public ImmutableScheduleItem build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutableScheduleItem(id, title, beginTime, type, isAvailable);
        }

        /**
         * Names each attribute whose bit is still set, in declaration order.
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_ID) != 0) attributes.add("id");
            if ((initBits & INIT_BIT_TITLE) != 0) attributes.add("title");
            if ((initBits & INIT_BIT_BEGIN_TIME) != 0) attributes.add("beginTime");
            if ((initBits & INIT_BIT_TYPE) != 0) attributes.add("type");
            if ((initBits & INIT_BIT_IS_AVAILABLE) != 0) attributes.add("isAvailable");
            return "Cannot build ScheduleItem, some of required attributes are not set " + attributes;
        }
    }

    private static <T> T requireNonNull(@Nullable T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }
}
