/*
 * Maps the LED pattern numbers 0 to 3 to enum constants, with UNRECOGNIZED covering any other
 * number. forNumber does the number-to-constant lookup, and both the value map and the verifier
 * delegate to it, so they agree on which numbers are known.
 */
package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.Internal;

public enum Mband$LEDPattern implements Internal.EnumLite {
    LED_PATTERN_STATIC(0),
    LED_PATTERN_SLOW_BLINK(1),
    LED_PATTERN_FAST_BLINK(2),
    LED_PATTERN_BREATH(3),
    UNRECOGNIZED(-1);
    
    public static final int LED_PATTERN_BREATH_VALUE = 3;
    public static final int LED_PATTERN_FAST_BLINK_VALUE = 2;
    public static final int LED_PATTERN_SLOW_BLINK_VALUE = 1;
    public static final int LED_PATTERN_STATIC_VALUE = 0;
    /**
     * The value map handed out by internalGetValueMap adds nothing beyond a call to forNumber.
     */
    private static final Internal.EnumLiteMap<Mband$LEDPattern> internalValueMap = new Internal.EnumLiteMap<Mband$LEDPattern>() {
        @Override
        public Mband$LEDPattern findValueByNumber(int number) {
            return Mband$LEDPattern.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // This throws for UNRECOGNIZED because its -1 is not a real pattern number.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static Mband$LEDPattern valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Checks 0, 1 and 2 in turn, then returns null for anything but 3, so forNumber(4) and
     * forNumber(-1) both give null.
     */
    public static Mband$LEDPattern forNumber(int number) {
        if (number == 0) {
            return LED_PATTERN_STATIC;
        }
        if (number == 1) {
            return LED_PATTERN_SLOW_BLINK;
        }
        if (number == 2) {
            return LED_PATTERN_FAST_BLINK;
        }
        if (number != 3) {
            return null;
        }
        return LED_PATTERN_BREATH;
    }

    public static Internal.EnumLiteMap<Mband$LEDPattern> internalGetValueMap() {
        return internalValueMap;
    }

    public static final class LedPatternVerifier implements Internal.EnumVerifier {
        public static final LedPatternVerifier INSTANCE = new LedPatternVerifier();

        @Override
        public final boolean isInRange(int number) {
            // In range means forNumber found a constant: 3 passes and 4 fails.
            return Mband$LEDPattern.forNumber(number) != null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return LedPatternVerifier.INSTANCE;
    }

    private Mband$LEDPattern(int value) {
        this.value = value;
    }
}
