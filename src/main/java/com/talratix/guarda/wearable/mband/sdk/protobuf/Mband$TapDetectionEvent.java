/*
 * Maps a wire number for a tap event to its enum constant, and back again. forNumber accepts only
 * 0, giving DOUBLE_TAP, and returns null for anything else. The value map and the range verifier
 * both delegate to it, so a number counts as in range exactly when forNumber finds it.
 */
package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.Internal;

public enum Mband$TapDetectionEvent implements Internal.EnumLite {
    DOUBLE_TAP(0),
    /**
     * UNRECOGNIZED holds -1, but forNumber never returns it, and getNumber throws for it rather
     * than exposing that value.
     */
    UNRECOGNIZED(-1);
    
    public static final int DOUBLE_TAP_VALUE = 0;
    
    private static final Internal.EnumLiteMap<Mband$TapDetectionEvent> internalValueMap = new Internal.EnumLiteMap<Mband$TapDetectionEvent>() {
        @Override
        public final Mband$TapDetectionEvent findValueByNumber(int i) {
            return Mband$TapDetectionEvent.forNumber(i);
        }
    };
    private final int value;

    public static final class RangeVerifier implements Internal.EnumVerifier {
        public static final RangeVerifier INSTANCE = new RangeVerifier();

        @Override
        public final boolean isInRange(int i) {
            return Mband$TapDetectionEvent.forNumber(i) != null;
        }
    }

    private Mband$TapDetectionEvent(int i) {
        this.value = i;
    }

    public static Mband$TapDetectionEvent forNumber(int i) {
        if (i != 0) {
            return null;
        }
        return DOUBLE_TAP;
    }

    public static Internal.EnumLiteMap<Mband$TapDetectionEvent> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return RangeVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static Mband$TapDetectionEvent valueOf(int i) {
        // This is the same lookup as forNumber, so valueOf(5) yields null instead of throwing.
        return forNumber(i);
    }
}
