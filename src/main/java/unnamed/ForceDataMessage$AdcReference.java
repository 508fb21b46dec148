/*
 * Maps the seven numbered reference settings, 0 through 6, of a protobuf-lite enum to Java
 * constants and back, on the same pattern as the gain enum. forNumber is the only lookup, and the
 * value map, the verifier and valueOf all delegate to it. An unknown number gives null.
 * ForceDataMsg.getForceReference turns that null into UNRECOGNIZED, whose getNumber throws.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ForceDataMessage$AdcReference
        implements Internal.EnumLite {
    ADC_REF_VDD_1(0),
    ADC_REF_VDD_1_2(1),
    ADC_REF_VDD_1_3(2),
    ADC_REF_VDD_1_4(3),
    ADC_REF_INTERNAL(4),
    ADC_REF_EXTERNAL0(5),
    ADC_REF_EXTERNAL1(6),
    /**
     * Not reachable through forNumber: any number outside 0..6 maps to null, and ForceDataMsg
     * supplies this entry in that case.
     */
    UNRECOGNIZED(-1);

    public static final int ADC_REF_VDD_1_VALUE = 0;
    public static final int ADC_REF_VDD_1_2_VALUE = 1;
    public static final int ADC_REF_VDD_1_3_VALUE = 2;
    public static final int ADC_REF_VDD_1_4_VALUE = 3;
    public static final int ADC_REF_INTERNAL_VALUE = 4;
    public static final int ADC_REF_EXTERNAL0_VALUE = 5;
    public static final int ADC_REF_EXTERNAL1_VALUE = 6;
    /**
     * Anonymous map that only delegates to forNumber; it is exposed through internalGetValueMap.
     */
    private static final Internal.EnumLiteMap<
            ForceDataMessage$AdcReference> internalValueMap =
            new Internal.EnumLiteMap<ForceDataMessage$AdcReference>() {
                @Override
                public final ForceDataMessage$AdcReference findValueByNumber(
                        int number) {
                    return ForceDataMessage$AdcReference.forNumber(number);
                }
            };
    private final int value;
    ForceDataMessage$AdcReference(int value) {
        this.value = value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ForceDataMessage$AdcReference valueOf(int value) {
        return forNumber(value);
    }

    /**
     * The switch cases use the _VALUE constants, so they must stay distinct and match the
     * constructor arguments; for example, 4 returns ADC_REF_INTERNAL and 7 returns null.
     */
    public static ForceDataMessage$AdcReference forNumber(int value) {
        switch (value) {
            case ADC_REF_VDD_1_VALUE:
                return ADC_REF_VDD_1;
            case ADC_REF_VDD_1_2_VALUE:
                return ADC_REF_VDD_1_2;
            case ADC_REF_VDD_1_3_VALUE:
                return ADC_REF_VDD_1_3;
            case ADC_REF_VDD_1_4_VALUE:
                return ADC_REF_VDD_1_4;
            case ADC_REF_INTERNAL_VALUE:
                return ADC_REF_INTERNAL;
            case ADC_REF_EXTERNAL0_VALUE:
                return ADC_REF_EXTERNAL0;
            case ADC_REF_EXTERNAL1_VALUE:
                return ADC_REF_EXTERNAL1;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ForceDataMessage$AdcReference> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return AdcReferenceVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // Rejecting UNRECOGNIZED means ForceDataMsg.setForceReference throws on it before storing
        // anything, so -1 is never written to the field through that setter.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static final class AdcReferenceVerifier
            implements Internal.EnumVerifier {
        public static final AdcReferenceVerifier INSTANCE =
                new AdcReferenceVerifier();

        @Override
        public final boolean isInRange(int number) {
            // Accepts 0..6 and rejects every other number, including the -1 of UNRECOGNIZED.
            return ForceDataMessage$AdcReference.forNumber(number) != null;
        }
    }
}
