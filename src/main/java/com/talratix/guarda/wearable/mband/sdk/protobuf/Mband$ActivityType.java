/*
 * Maps the activity-type numbers of protobuf messages, 0 to 5, onto enum constants and back.
 * forNumber holds the only mapping, and the value map, the verifier and the deprecated
 * valueOf(int) all call it, so they agree on which numbers are known. A number outside 0 to 5
 * gives null rather than UNRECOGNIZED. getNumber on UNRECOGNIZED throws because its -1 is not a
 * number this enum accepts.
 */
package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.Internal;

public enum Mband$ActivityType implements Internal.EnumLite {
    ACTIVITY_STILL(0),
    ACTIVITY_WALKING(1),
    ACTIVITY_RUNNING(2),
    ACTIVITY_ON_BICYCLE(3),
    ACTIVITY_IN_VEHICLE(4),
    /**
     * ACTIVITY_UNKNOWN is an ordinary value with number 5. It is distinct from UNRECOGNIZED, which
     * only marks a number this enum does not know.
     */
    ACTIVITY_UNKNOWN(5),
    UNRECOGNIZED(-1);

    public static final int ACTIVITY_IN_VEHICLE_VALUE = 4;
    public static final int ACTIVITY_ON_BICYCLE_VALUE = 3;
    public static final int ACTIVITY_RUNNING_VALUE = 2;
    public static final int ACTIVITY_STILL_VALUE = 0;
    public static final int ACTIVITY_UNKNOWN_VALUE = 5;
    public static final int ACTIVITY_WALKING_VALUE = 1;
    private static final Internal.EnumLiteMap<Mband$ActivityType> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public final Internal.EnumLite findValueByNumber(int number) {
            return Mband$ActivityType.forNumber(number);
        }
    };
    private final int value;

    public static final class ActivityTypeVerifier implements Internal.EnumVerifier {
        public static final ActivityTypeVerifier INSTANCE = new ActivityTypeVerifier();

        @Override
        public final boolean isInRange(int number) {
            return Mband$ActivityType.forNumber(number) != null;
        }
    }

    Mband$ActivityType(int value) {
        this.value = value;
    }

    /**
     * Returns null instead of throwing, so callers must check the result; e.g. forNumber(4) gives
     * ACTIVITY_IN_VEHICLE while forNumber(6) gives null.
     */
    public static Mband$ActivityType forNumber(int number) {
        if (number == 0) {
            return ACTIVITY_STILL;
        }
        if (number == 1) {
            return ACTIVITY_WALKING;
        }
        if (number == 2) {
            return ACTIVITY_RUNNING;
        }
        if (number == 3) {
            return ACTIVITY_ON_BICYCLE;
        }
        if (number == 4) {
            return ACTIVITY_IN_VEHICLE;
        }
        if (number != 5) {
            return null;
        }
        return ACTIVITY_UNKNOWN;
    }

    public static Internal.EnumLiteMap<Mband$ActivityType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ActivityTypeVerifier.INSTANCE;
    }

    /**
     * Gives the same result as forNumber. The int parameter keeps it apart from the enum's
     * built-in valueOf(String).
     */
    @Deprecated
    public static Mband$ActivityType valueOf(int number) {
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
