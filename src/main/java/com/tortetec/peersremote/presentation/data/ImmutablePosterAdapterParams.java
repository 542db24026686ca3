/*
 * Holds a context, a layout resource id, an optional click listener and three display flags as a
 * value that cannot change after it is built. Instances come from of(), the Builder, copyOf() or
 * the with-methods; a with-method returns this when nothing changes and otherwise returns a new
 * object. A flag that is never set takes the superclass default, read through an InitShim that
 * lets defaults call each other and throws if they form a loop. Once construction ends the shim is
 * dropped and the accessors read plain final fields.
 */
package com.tortetec.peersremote.presentation.data;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tortetec.peersremote.presentation.components.list.ListClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

@ParametersAreNonnullByDefault
@SuppressWarnings({"all"})
@Immutable
public final class ImmutablePosterAdapterParams extends PosterAdapterParams {
    // Stage markers for each flag in InitShim. A flag starts uninitialized, is marked initializing
    // while its superclass default runs, and is marked initialized once a value is stored, so
    // re-entering a flag that is still initializing signals a cycle.
    private static final int STAGE_UNINITIALIZED = 0;
    private static final int STAGE_INITIALIZING = -1;
    private static final int STAGE_INITIALIZED = 1;
    private final Context context;
    private final int posterLayoutRes;
    private final @Nullable
    ListClickListener clickListener;
    private final boolean showTopLabel;
    private final boolean showBottomLabel;
    private final boolean showPlayButton;

    // The field initializer creates this before any constructor body runs, so every constructor
    // can use it. Each constructor sets it to null at the end, after which the flag accessors read
    // the final fields. Transient keeps it out of Java serialization.
    private transient volatile InitShim initShim = new InitShim();

    // Used by of(): none of the three flags is supplied, so each comes from the superclass default
    // via the shim. A null context throws NullPointerException with message "context".
    private ImmutablePosterAdapterParams(Context context, int posterLayoutRes, @Nullable ListClickListener clickListener) {
        this.context = requireNonNull(context, "context");
        this.posterLayoutRes = posterLayoutRes;
        this.clickListener = clickListener;
        // Reading through the shim rather than super directly means a default that calls another
        // flag accessor on this still gets a resolved value, and a default that calls back into
        // itself throws IllegalStateException.
        this.showTopLabel = this.initShim.showTopLabel();
        this.showBottomLabel = this.initShim.showBottomLabel();
        this.showPlayButton = this.initShim.showPlayButton();
        this.initShim = null;
    }

    // Used by build(), which has already checked that context and posterLayoutRes were set. Flags
    // the builder marked as set go into the shim first so they win over the superclass defaults;
    // only the unset ones fall back.
    private ImmutablePosterAdapterParams(ImmutablePosterAdapterParams.Builder builder) {
        this.context = builder.context;
        this.posterLayoutRes = builder.posterLayoutRes;
        this.clickListener = builder.clickListener;
        if (builder.showTopLabelIsSet()) {
            initShim.showTopLabel(builder.showTopLabel);
        }
        if (builder.showBottomLabelIsSet()) {
            initShim.showBottomLabel(builder.showBottomLabel);
        }
        if (builder.showPlayButtonIsSet()) {
            initShim.showPlayButton(builder.showPlayButton);
        }
        // Order matters: every explicit value must be in the shim before any flag is read, since
        // reading an unset flag may run a superclass default that reads the others.
        this.showTopLabel = initShim.showTopLabel();
        this.showBottomLabel = initShim.showBottomLabel();
        this.showPlayButton = initShim.showPlayButton();
        this.initShim = null;
    }

    // Used by the with-methods, which pass flags that are already resolved, so no shim lookup is
    // needed and the shim from the field initializer is discarded. Nothing is null-checked here.
    private ImmutablePosterAdapterParams(Context context, int posterLayoutRes, @Nullable ListClickListener clickListener, boolean showTopLabel, boolean showBottomLabel, boolean showPlayButton) {
        this.context = context;
        this.posterLayoutRes = posterLayoutRes;
        this.clickListener = clickListener;
        this.showTopLabel = showTopLabel;
        this.showBottomLabel = showBottomLabel;
        this.showPlayButton = showPlayButton;
        this.initShim = null;
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public int posterLayoutRes() {
        return posterLayoutRes;
    }

    @Override
    public @Nullable
    ListClickListener clickListener() {
        return clickListener;
    }

    // While a constructor runs, initShim is still set, so a superclass default that calls this
    // accessor gets the shim's lazily resolved value. After construction the shim is null and the
    // final field is returned. The local copy reads the volatile field once.
    @Override
    public boolean showTopLabel() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.showTopLabel()
                : this.showTopLabel;
    }

    @Override
    public boolean showBottomLabel() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.showBottomLabel()
                : this.showBottomLabel;
    }

    @Override
    public boolean showPlayButton() {
        InitShim shim = this.initShim;
        return shim != null
                ? shim.showPlayButton()
                : this.showPlayButton;
    }

    // Compares by identity, so an equal but distinct context still yields a new copy. Null is
    // rejected only after that check; the stored context is never null, so a null argument always
    // reaches requireNonNull and throws.
    public final ImmutablePosterAdapterParams withContext(Context value) {
        if (this.context == value) return this;
        Context newValue = requireNonNull(value, "context");
        return new ImmutablePosterAdapterParams(newValue, this.posterLayoutRes, this.clickListener, this.showTopLabel, this.showBottomLabel, this.showPlayButton);
    }

    // Returns this when the value is unchanged, otherwise a copy that differs only in this field;
    // the other with-methods follow the same pattern.
    public final ImmutablePosterAdapterParams withPosterLayoutRes(int value) {
        if (this.posterLayoutRes == value) return this;
        return new ImmutablePosterAdapterParams(this.context, value, this.clickListener, this.showTopLabel, this.showBottomLabel, this.showPlayButton);
    }

    // Null is allowed; passing the current listener, or null when none is set, returns this.
    public final ImmutablePosterAdapterParams withClickListener(@Nullable ListClickListener value) {
        if (this.clickListener == value) return this;
        return new ImmutablePosterAdapterParams(this.context, this.posterLayoutRes, value, this.showTopLabel, this.showBottomLabel, this.showPlayButton);
    }

    public final ImmutablePosterAdapterParams withShowTopLabel(boolean value) {
        if (this.showTopLabel == value) return this;
        return new ImmutablePosterAdapterParams(this.context, this.posterLayoutRes, this.clickListener, value, this.showBottomLabel, this.showPlayButton);
    }

    public final ImmutablePosterAdapterParams withShowBottomLabel(boolean value) {
        if (this.showBottomLabel == value) return this;
        return new ImmutablePosterAdapterParams(this.context, this.posterLayoutRes, this.clickListener, this.showTopLabel, value, this.showPlayButton);
    }

    public final ImmutablePosterAdapterParams withShowPlayButton(boolean value) {
        if (this.showPlayButton == value) return this;
        return new ImmutablePosterAdapterParams(this.context, this.posterLayoutRes, this.clickListener, this.showTopLabel, this.showBottomLabel, value);
    }

    // The class is final, so instanceof is an exact type test; another PosterAdapterParams
    // implementation holding the same values is never equal to this one.
    @Override
    public boolean equals(@javax.annotation.Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutablePosterAdapterParams
                && equalTo((ImmutablePosterAdapterParams) another);
    }

    // Context is compared with equals, the nullable listener through the null-tolerant helper at
    // the end of the class, and all three flags must match.
    private boolean equalTo(ImmutablePosterAdapterParams another) {
        return context.equals(another.context)
                && posterLayoutRes == another.posterLayoutRes
                && equals(clickListener, another.clickListener)
                && showTopLabel == another.showTopLabel
                && showBottomLabel == another.showBottomLabel
                && showPlayButton == another.showPlayButton;
    }

    // Starts at 31; for each field it multiplies by 17 and adds that field's hash, letting int
    // arithmetic wrap. A flag adds 1231 when true and 1237 when false, the values Boolean.hashCode
    // uses. A null listener adds 0, which matches equals treating two nulls as equal.
    @Override
    public int hashCode() {
        int h = 31;
        h = h * 17 + context.hashCode();
        h = h * 17 + posterLayoutRes;
        h = h * 17 + hashCode(clickListener);
        h = h * 17 + (showTopLabel ? 1231 : 1237);
        h = h * 17 + (showBottomLabel ? 1231 : 1237);
        h = h * 17 + (showPlayButton ? 1231 : 1237);
        return h;
    }

    @Override
    public String toString() {
        return "PosterAdapterParams{"
                + "context=" + context
                + ", posterLayoutRes=" + posterLayoutRes
                + ", clickListener=" + clickListener
                + ", showTopLabel=" + showTopLabel
                + ", showBottomLabel=" + showBottomLabel
                + ", showPlayButton=" + showPlayButton
                + "}";
    }

    // The three flags take the superclass defaults.
    public static ImmutablePosterAdapterParams of(Context context, int posterLayoutRes, @Nullable ListClickListener clickListener) {
        return new ImmutablePosterAdapterParams(context, posterLayoutRes, clickListener);
    }

    // Returns the argument unchanged when it is already this class, otherwise copies every
    // accessor value through the Builder. A null argument throws NullPointerException from
    // Builder.from.
    public static ImmutablePosterAdapterParams copyOf(PosterAdapterParams instance) {
        if (instance instanceof ImmutablePosterAdapterParams) {
            return (ImmutablePosterAdapterParams) instance;
        }
        return ImmutablePosterAdapterParams.builder()
                .from(instance)
                .build();
    }

    public static ImmutablePosterAdapterParams.Builder builder() {
        return new ImmutablePosterAdapterParams.Builder();
    }

    // Collects values across calls for use on a single thread. build() can be called more than
    // once, and each call makes a new instance from the current values.
    @NotThreadSafe
    public static final class Builder {
        /**
         * INIT bits in initBits mark required values not yet given. OPT bits in optBits mark which
         * flags were set explicitly, so a flag set to false can be told apart from one never set.
         */
        private static final long INIT_BIT_CONTEXT = 0x1L;
        private static final long INIT_BIT_POSTER_LAYOUT_RES = 0x2L;
        private static final long OPT_BIT_SHOW_TOP_LABEL = 0x1L;
        private static final long OPT_BIT_SHOW_BOTTOM_LABEL = 0x2L;
        private static final long OPT_BIT_SHOW_PLAY_BUTTON = 0x4L;
        /**
         * Starts at 0x3, with both required bits set. After context() alone it is 0x3 & ~0x1 =
         * 0x2, so build() throws naming posterLayoutRes; once posterLayoutRes() is also called it
         * is 0 and build() succeeds.
         */
        private long initBits = 0x3L;
        private long optBits;

        private @Nullable
        Context context;
        private int posterLayoutRes;
        private @Nullable
        ListClickListener clickListener;
        private boolean showTopLabel;
        private boolean showBottomLabel;
        private boolean showPlayButton;

        private Builder() {
        }

        /**
         * Overwrites the builder's values with those of the given instance, except that a null
         * listener is skipped and any listener already set stays. The flags are copied as resolved
         * values, so they count as set and never fall back to defaults.
         */
        public final ImmutablePosterAdapterParams.Builder from(PosterAdapterParams instance) {
            requireNonNull(instance, "instance");
            context(instance.context());
            posterLayoutRes(instance.posterLayoutRes());
            @Nullable ListClickListener clickListenerValue = instance.clickListener();
            if (clickListenerValue != null) {
                clickListener(clickListenerValue);
            }
            showTopLabel(instance.showTopLabel());
            showBottomLabel(instance.showBottomLabel());
            showPlayButton(instance.showPlayButton());
            return this;
        }

        public final ImmutablePosterAdapterParams.Builder context(Context context) {
            this.context = requireNonNull(context, "context");
            initBits &= ~INIT_BIT_CONTEXT;
            return this;
        }

        public final ImmutablePosterAdapterParams.Builder posterLayoutRes(int posterLayoutRes) {
            this.posterLayoutRes = posterLayoutRes;
            initBits &= ~INIT_BIT_POSTER_LAYOUT_RES;
            return this;
        }

        /**
         * Optional, so it clears no bit.
         */
        public final ImmutablePosterAdapterParams.Builder clickListener(@Nullable ListClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Setting a flag to either true or false marks it in optBits, so the built instance uses
         * that value instead of the superclass default.
         */
        public final ImmutablePosterAdapterParams.Builder showTopLabel(boolean showTopLabel) {
            this.showTopLabel = showTopLabel;
            optBits |= OPT_BIT_SHOW_TOP_LABEL;
            return this;
        }

        public final ImmutablePosterAdapterParams.Builder showBottomLabel(boolean showBottomLabel) {
            this.showBottomLabel = showBottomLabel;
            optBits |= OPT_BIT_SHOW_BOTTOM_LABEL;
            return this;
        }

        public final ImmutablePosterAdapterParams.Builder showPlayButton(boolean showPlayButton) {
            this.showPlayButton = showPlayButton;
            optBits |= OPT_BIT_SHOW_PLAY_BUTTON;
            return this;
        }

        /**
         * Throws IllegalStateException listing every missing required name while any init bit
         * remains; optional values never block building.
         */
        public ImmutablePosterAdapterParams build() {
            if (initBits != 0) {
                throw new IllegalStateException(formatRequiredAttributesMessage());
            }
            return new ImmutablePosterAdapterParams(this);
        }

        private boolean showTopLabelIsSet() {
            return (optBits & OPT_BIT_SHOW_TOP_LABEL) != 0;
        }

        private boolean showBottomLabelIsSet() {
            return (optBits & OPT_BIT_SHOW_BOTTOM_LABEL) != 0;
        }

        private boolean showPlayButtonIsSet() {
            return (optBits & OPT_BIT_SHOW_PLAY_BUTTON) != 0;
        }

        /**
         * Lists missing names in a fixed order, context before posterLayoutRes, for example "...
         * not set [posterLayoutRes]".
         */
        private String formatRequiredAttributesMessage() {
            List<String> attributes = new ArrayList<>();
            if ((initBits & INIT_BIT_CONTEXT) != 0) attributes.add("context");
            if ((initBits & INIT_BIT_POSTER_LAYOUT_RES) != 0) attributes.add("posterLayoutRes");
            return "Cannot build PosterAdapterParams, some of required attributes are not set " + attributes;
        }
    }

    // An inner instance class, so it can call the enclosing object's superclass accessors; it
    // holds each flag's value and stage only while a constructor runs.
    private final class InitShim {
        private int showTopLabelStage = STAGE_UNINITIALIZED;
        private boolean showTopLabel;

        /**
         * Computes the value once: the stage becomes initializing before the superclass default is
         * called and initialized after, so a later read returns the cached value. A read that
         * arrives while the default is still running throws IllegalStateException naming the flags
         * in progress.
         */
        boolean showTopLabel() {
            if (showTopLabelStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (showTopLabelStage == STAGE_UNINITIALIZED) {
                showTopLabelStage = STAGE_INITIALIZING;
                this.showTopLabel = ImmutablePosterAdapterParams.super.showTopLabel();
                showTopLabelStage = STAGE_INITIALIZED;
            }
            return this.showTopLabel;
        }

        /**
         * Stores an explicit builder value and marks it initialized, so the superclass default is
         * never called for this flag.
         */
        void showTopLabel(boolean showTopLabel) {
            this.showTopLabel = showTopLabel;
            showTopLabelStage = STAGE_INITIALIZED;
        }

        private int showBottomLabelStage = STAGE_UNINITIALIZED;
        private boolean showBottomLabel;

        boolean showBottomLabel() {
            if (showBottomLabelStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (showBottomLabelStage == STAGE_UNINITIALIZED) {
                showBottomLabelStage = STAGE_INITIALIZING;
                this.showBottomLabel = ImmutablePosterAdapterParams.super.showBottomLabel();
                showBottomLabelStage = STAGE_INITIALIZED;
            }
            return this.showBottomLabel;
        }

        void showBottomLabel(boolean showBottomLabel) {
            this.showBottomLabel = showBottomLabel;
            showBottomLabelStage = STAGE_INITIALIZED;
        }

        private int showPlayButtonStage = STAGE_UNINITIALIZED;
        private boolean showPlayButton;

        boolean showPlayButton() {
            if (showPlayButtonStage == STAGE_INITIALIZING) throw new IllegalStateException(formatInitCycleMessage());
            if (showPlayButtonStage == STAGE_UNINITIALIZED) {
                showPlayButtonStage = STAGE_INITIALIZING;
                this.showPlayButton = ImmutablePosterAdapterParams.super.showPlayButton();
                showPlayButtonStage = STAGE_INITIALIZED;
            }
            return this.showPlayButton;
        }

        void showPlayButton(boolean showPlayButton) {
            this.showPlayButton = showPlayButton;
            showPlayButtonStage = STAGE_INITIALIZED;
        }

        /**
         * Names every flag whose stage is initializing at the moment of the throw, which in a
         * cycle can be more than one: if the top default reads the bottom flag and the bottom
         * default reads the top one, both appear.
         */
        private String formatInitCycleMessage() {
            List<String> attributes = new ArrayList<>();
            if (showTopLabelStage == STAGE_INITIALIZING) attributes.add("showTopLabel");
            if (showBottomLabelStage == STAGE_INITIALIZING) attributes.add("showBottomLabel");
            if (showPlayButtonStage == STAGE_INITIALIZING) attributes.add("showPlayButton");
            return "Cannot build PosterAdapterParams, attribute initializers form cycle" + attributes;
        }
    }

    // Returns the value so it can be used inline in assignments; the message is the attribute
    // name.
    private static <T> T requireNonNull(@Nullable T obj, String message) {
        if (obj == null) throw new NullPointerException(message);
        return obj;
    }

    private static int hashCode(@Nullable Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    // True when both are null or are the same object, otherwise the result of a.equals(b).
    private static boolean equals(@Nullable Object a, @Nullable Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
