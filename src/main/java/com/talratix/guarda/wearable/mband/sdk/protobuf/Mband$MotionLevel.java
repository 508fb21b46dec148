/*
 * Maps the motion level numbers 0 to 2 to enum constants and back, with UNRECOGNIZED standing in
 * for any other number. The value map and the verifier both go through forNumber. Adding a level
 * therefore means updating the constant list, its _VALUE field and forNumber together.
 */
package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.Internal;

public enum Mband$MotionLevel implements Internal.EnumLite {
    BIO_HRM_B0_MOTION_LEVEL_UNKNOWN(0),
    BIO_HRM_B0_MOTION_LEVEL_SEDENTARY(1),
    BIO_HRM_B0_MOTION_LEVEL_MOVING(2),
    UNRECOGNIZED(-1);
    
    public static final int BIO_HRM_B0_MOTION_LEVEL_MOVING_VALUE = 2;
    public static final int BIO_HRM_B0_MOTION_LEVEL_SEDENTARY_VALUE = 1;
    public static final int BIO_HRM_B0_MOTION_LEVEL_UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap<Mband$MotionLevel> internalValueMap = new Internal.EnumLiteMap<Mband$MotionLevel>() {
        @Override
        public Mband$MotionLevel findValueByNumber(int number) {
            return Mband$MotionLevel.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // This throws for UNRECOGNIZED because -1 marks an unknown number, not one to be sent.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static Mband$MotionLevel valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Returns null for anything outside 0 to 2, for example forNumber(3) or forNumber(-1).
     */
    public static Mband$MotionLevel forNumber(int number) {
        if (number == 0) {
            return BIO_HRM_B0_MOTION_LEVEL_UNKNOWN;
        }
        if (number == 1) {
            return BIO_HRM_B0_MOTION_LEVEL_SEDENTARY;
        }
        if (number != 2) {
            return null;
        }
        return BIO_HRM_B0_MOTION_LEVEL_MOVING;
    }

    public static Internal.EnumLiteMap<Mband$MotionLevel> internalGetValueMap() {
        return internalValueMap;
    }

    public static final class MotionLevelVerifier implements Internal.EnumVerifier {
        public static final MotionLevelVerifier INSTANCE = new MotionLevelVerifier();

        @Override
        public final boolean isInRange(int number) {
            // Accepts only 0, 1 and 2; -1 fails even though UNRECOGNIZED holds it.
            return Mband$MotionLevel.forNumber(number) != null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return MotionLevelVerifier.INSTANCE;
    }

    /**
     * Stores the number that getNumber returns for every constant except UNRECOGNIZED.
     */
    private Mband$MotionLevel(int value) {
        this.value = value;
    }
}
