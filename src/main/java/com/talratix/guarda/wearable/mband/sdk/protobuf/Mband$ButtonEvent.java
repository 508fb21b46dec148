/*
 * Maps the button-event numbers of protobuf messages, 0 to 2, onto enum constants and back, with
 * forNumber as the one lookup behind the value map, the verifier and valueOf(int).
 */
package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.Internal;

public enum Mband$ButtonEvent implements Internal.EnumLite {
    SINGLE_CLICK(0),
    DOUBLE_CLICK(1),
    LONG_PRESS(2),
    UNRECOGNIZED(-1);

    public static final int DOUBLE_CLICK_VALUE = 1;
    public static final int LONG_PRESS_VALUE = 2;
    public static final int SINGLE_CLICK_VALUE = 0;
    private static final Internal.EnumLiteMap<Mband$ButtonEvent> internalValueMap = new Internal.EnumLiteMap() {
        @Override
        public final Internal.EnumLite findValueByNumber(int number) {
            return Mband$ButtonEvent.forNumber(number);
        }
    };
    private final int value;

    public static final class ButtonEventVerifier implements Internal.EnumVerifier {
        public static final ButtonEventVerifier INSTANCE = new ButtonEventVerifier();

        @Override
        public final boolean isInRange(int number) {
            // True only for 0, 1 or 2; for 3 forNumber returns null, so the check fails.
            return Mband$ButtonEvent.forNumber(number) != null;
        }
    }

    Mband$ButtonEvent(int value) {
        this.value = value;
    }

    public static Mband$ButtonEvent forNumber(int number) {
        if (number == 0) {
            return SINGLE_CLICK;
        }
        if (number == 1) {
            return DOUBLE_CLICK;
        }
        // Reached for any number above 2 or below 0, e.g. 3 or -1, which gives null.
        if (number != 2) {
            return null;
        }
        return LONG_PRESS;
    }

    public static Internal.EnumLiteMap<Mband$ButtonEvent> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ButtonEventVerifier.INSTANCE;
    }

    @Deprecated
    public static Mband$ButtonEvent valueOf(int number) {
        return forNumber(number);
    }

    @Override
    public final int getNumber() {
        // Known constants return the number they were built with, e.g. LONG_PRESS gives 2.
        // UNRECOGNIZED holds -1, which forNumber does not accept, so asking it for a number throws
        // instead.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
