/*
 * Holds a value with the time it was last set, and marks it validated when an equal value arrives
 * again after a cooldown. validateOrSet does nothing until validationDuration milliseconds have
 * passed since the last set. After that, an equal value (or two nulls) sets the validated flag,
 * and a different value replaces the stored one and restarts the timer. After clear, or before any
 * set, the stored time is zero, so validation is allowed at once.
 */
package com.tortetec.peersremote.presentation.common;

import android.support.annotation.Nullable;

public class ValidatedValue<T> {
    private boolean hasValue = false;
    private T value = null;
    private long valueSetTime = 0L;
    private final long validationDuration;
    private boolean isValid = false;

    public ValidatedValue(long validationDuration) {
        this.validationDuration = validationDuration;
    }

    public void set(@Nullable T value) {
        this.hasValue = true;
        this.value = value;
        this.valueSetTime = System.currentTimeMillis();
        // Any set, even of an equal value, drops the validated state and restarts the cooldown.
        isValid = false;
    }

    public void validateOrSet(@Nullable T value) {
        if (isValidationAllowed()) {
            // Nulls are compared by hand, so equals is only called on a non-null stored value.
            boolean areBothNulls = this.value == null && value == null;
            boolean areBothNotNullAndEquals = this.value != null && value != null && this.value.equals(value);
            if (areBothNulls || areBothNotNullAndEquals) {
                isValid = true;
            } else {
                set(value);
            }
        }
    }

    @Nullable
    public T get() {
        return value;
    }

    public void clear() {
        this.hasValue = false;
        this.value = null;
        this.valueSetTime = 0L;
        isValid = false;
    }

    public boolean hasValue() {
        return hasValue;
    }

    public boolean isValidated() {
        return isValid;
    }

    public boolean isValidationAllowed() {
        long currentTime = System.currentTimeMillis();
        return currentTime - valueSetTime >= validationDuration;
    }
}
