/*
 * Maps the activity-state numbers carried in protobuf messages onto enum constants and back.
 * forNumber is the single lookup: the value map and the verifier both delegate to it, so numbers 0
 * to 3 resolve and every other number, including -1, yields null. UNRECOGNIZED stands for a number
 * outside that set and has no number of its own, so getNumber throws for it.
 */
package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.Internal;

public enum Mband$ActivityState implements Internal.EnumLite {
    ACTIVITY_MOVE_APP(0),
    ACTIVITY_HIGH_INTENSITY(1),
    ACTIVITY_LOW_INTENSITY(2),
    ACTIVITY_NONE(3),
    UNRECOGNIZED(-1);

    public static final int ACTIVITY_HIGH_INTENSITY_VALUE = 1;
    public static final int ACTIVITY_LOW_INTENSITY_VALUE = 2;
    public static final int ACTIVITY_MOVE_APP_VALUE = 0;
    public static final int ACTIVITY_NONE_VALUE = 3;
    /**
     * The protobuf runtime reaches this through internalGetValueMap for number-to-constant
     * lookups. Because it delegates to forNumber, the two can never disagree.
     */
    private static final Internal.EnumLiteMap<Mband$ActivityState> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public final Internal.EnumLite findValueByNumber(int number) {
            return Mband$ActivityState.forNumber(number);
        }
    };
    private final int value;

    public static final class ActivityStateVerifier implements Internal.EnumVerifier {
        public static final ActivityStateVerifier INSTANCE = new ActivityStateVerifier();

        @Override
        public final boolean isInRange(int number) {
            // A number is in range exactly when forNumber knows it, e.g. 2 passes and 4 fails.
            return Mband$ActivityState.forNumber(number) != null;
        }
    }

    Mband$ActivityState(int value) {
        this.value = value;
    }

    public static Mband$ActivityState forNumber(int number) {
        if (number == 0) {
            return ACTIVITY_MOVE_APP;
        }
        if (number == 1) {
            return ACTIVITY_HIGH_INTENSITY;
        }
        if (number == 2) {
            return ACTIVITY_LOW_INTENSITY;
        }
        // Any number besides 0 to 3 lands here, e.g. 7 or -1, so UNRECOGNIZED is never returned by
        // a lookup.
        if (number != 3) {
            return null;
        }
        return ACTIVITY_NONE;
    }

    public static Internal.EnumLiteMap<Mband$ActivityState> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ActivityStateVerifier.INSTANCE;
    }

    @Deprecated
    public static Mband$ActivityState valueOf(int number) {
        return forNumber(number);
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
