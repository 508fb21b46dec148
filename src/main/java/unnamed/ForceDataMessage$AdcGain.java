/*
 * Maps the twenty numbered gain settings, 0 through 19, of a protobuf-lite enum to Java constants
 * and back. forNumber is the single lookup: the value map, the verifier and the deprecated valueOf
 * all go through it. An unknown number therefore yields null rather than a constant. UNRECOGNIZED
 * carries -1, but forNumber never returns it; ForceDataMsg.getForceGain substitutes it for null,
 * and getNumber refuses it.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ForceDataMessage$AdcGain
        implements Internal.EnumLite {
    ADC_GAIN_1_6(0),
    ADC_GAIN_1_5(1),
    ADC_GAIN_1_4(2),
    ADC_GAIN_1_3(3),
    ADC_GAIN_2_5(4),
    ADC_GAIN_1_2(5),
    ADC_GAIN_2_3(6),
    ADC_GAIN_4_5(7),
    ADC_GAIN_1(8),
    ADC_GAIN_2(9),
    ADC_GAIN_3(10),
    ADC_GAIN_4(11),
    ADC_GAIN_6(12),
    ADC_GAIN_8(13),
    ADC_GAIN_12X(14),
    ADC_GAIN_16X(15),
    ADC_GAIN_24(16),
    ADC_GAIN_32(17),
    ADC_GAIN_64(18),
    ADC_GAIN_128(19),
    /**
     * Placeholder for numbers outside 0..19; its -1 is not a case in forNumber, so forNumber(-1)
     * returns null, and getNumber throws instead of exposing -1.
     */
    UNRECOGNIZED(-1);

    /**
     * Each _VALUE constant must equal the constructor argument of its entry, because forNumber
     * switches on these constants; a mismatch would make a number decode to the wrong entry.
     */
    public static final int ADC_GAIN_1_6_VALUE = 0;
    public static final int ADC_GAIN_1_5_VALUE = 1;
    public static final int ADC_GAIN_1_4_VALUE = 2;
    public static final int ADC_GAIN_1_3_VALUE = 3;
    public static final int ADC_GAIN_2_5_VALUE = 4;
    public static final int ADC_GAIN_1_2_VALUE = 5;
    public static final int ADC_GAIN_2_3_VALUE = 6;
    public static final int ADC_GAIN_4_5_VALUE = 7;
    public static final int ADC_GAIN_1_VALUE = 8;
    public static final int ADC_GAIN_2_VALUE = 9;
    public static final int ADC_GAIN_3_VALUE = 10;
    public static final int ADC_GAIN_4_VALUE = 11;
    public static final int ADC_GAIN_6_VALUE = 12;
    public static final int ADC_GAIN_8_VALUE = 13;
    public static final int ADC_GAIN_12X_VALUE = 14;
    public static final int ADC_GAIN_16X_VALUE = 15;
    public static final int ADC_GAIN_24_VALUE = 16;
    public static final int ADC_GAIN_32_VALUE = 17;
    public static final int ADC_GAIN_64_VALUE = 18;
    public static final int ADC_GAIN_128_VALUE = 19;
    /**
     * Lookup object handed out through internalGetValueMap; it adds no logic beyond delegating to
     * forNumber.
     */
    private static final Internal.EnumLiteMap<ForceDataMessage$AdcGain> internalValueMap =
            new Internal.EnumLiteMap<ForceDataMessage$AdcGain>() {
                @Override
                public final ForceDataMessage$AdcGain findValueByNumber(int number) {
                    return ForceDataMessage$AdcGain.forNumber(number);
                }
            };
    private final int value;
    ForceDataMessage$AdcGain(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ForceDataMessage$AdcGain valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null for any number not listed, for example 20 or -1, so callers must handle null;
     * ForceDataMsg.getForceGain turns that null into UNRECOGNIZED.
     */
    public static ForceDataMessage$AdcGain forNumber(int value) {
        switch (value) {
            case ADC_GAIN_1_6_VALUE:
                return ADC_GAIN_1_6;
            case ADC_GAIN_1_5_VALUE:
                return ADC_GAIN_1_5;
            case ADC_GAIN_1_4_VALUE:
                return ADC_GAIN_1_4;
            case ADC_GAIN_1_3_VALUE:
                return ADC_GAIN_1_3;
            case ADC_GAIN_2_5_VALUE:
                return ADC_GAIN_2_5;
            case ADC_GAIN_1_2_VALUE:
                return ADC_GAIN_1_2;
            case ADC_GAIN_2_3_VALUE:
                return ADC_GAIN_2_3;
            case ADC_GAIN_4_5_VALUE:
                return ADC_GAIN_4_5;
            case ADC_GAIN_1_VALUE:
                return ADC_GAIN_1;
            case ADC_GAIN_2_VALUE:
                return ADC_GAIN_2;
            case ADC_GAIN_3_VALUE:
                return ADC_GAIN_3;
            case ADC_GAIN_4_VALUE:
                return ADC_GAIN_4;
            case ADC_GAIN_6_VALUE:
                return ADC_GAIN_6;
            case ADC_GAIN_8_VALUE:
                return ADC_GAIN_8;
            case ADC_GAIN_12X_VALUE:
                return ADC_GAIN_12X;
            case ADC_GAIN_16X_VALUE:
                return ADC_GAIN_16X;
            case ADC_GAIN_24_VALUE:
                return ADC_GAIN_24;
            case ADC_GAIN_32_VALUE:
                return ADC_GAIN_32;
            case ADC_GAIN_64_VALUE:
                return ADC_GAIN_64;
            case ADC_GAIN_128_VALUE:
                return ADC_GAIN_128;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ForceDataMessage$AdcGain> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return AdcGainVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // This guard keeps -1 out of the message: ForceDataMsg.setForceGain calls getNumber before
        // assigning, so passing UNRECOGNIZED there throws before any field changes.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * Holds no state, so the single INSTANCE is shared by every caller of internalGetVerifier.
     */
    public static final class AdcGainVerifier
            implements Internal.EnumVerifier {
        public static final AdcGainVerifier INSTANCE =
                new AdcGainVerifier();

        @Override
        public final boolean isInRange(int number) {
            // In range exactly when forNumber finds an entry, so 0..19 pass while 20 or -1 fail.
            return ForceDataMessage$AdcGain.forNumber(number) != null;
        }
    }
}
