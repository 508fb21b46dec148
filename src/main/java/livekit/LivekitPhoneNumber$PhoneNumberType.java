/*
 * Converts between phone-number type constants and the integers 0 to 3 that the protobuf lite
 * runtime reads and writes. The value map and the verifier both call forNumber, so unknown numbers
 * are rejected in one place. UNRECOGNIZED marks values outside that set and cannot be turned back
 * into a number.
 */
package livekit;

import com.google.protobuf.Internal;

public enum LivekitPhoneNumber$PhoneNumberType implements Internal.EnumLite {
    PHONE_NUMBER_TYPE_UNKNOWN(0),
    PHONE_NUMBER_TYPE_MOBILE(1),
    PHONE_NUMBER_TYPE_LOCAL(2),
    PHONE_NUMBER_TYPE_TOLL_FREE(3),
    /**
     * The -1 here is never produced by forNumber, and asking this constant for its number throws.
     */
    UNRECOGNIZED(-1);
    
    public static final int PHONE_NUMBER_TYPE_LOCAL_VALUE = 2;
    public static final int PHONE_NUMBER_TYPE_MOBILE_VALUE = 1;
    public static final int PHONE_NUMBER_TYPE_TOLL_FREE_VALUE = 3;
    public static final int PHONE_NUMBER_TYPE_UNKNOWN_VALUE = 0;
    /**
     * Lets the runtime resolve parsed integers without knowing the constants; unknown numbers come
     * back as null.
     */
    private static final Internal.EnumLiteMap<LivekitPhoneNumber$PhoneNumberType> internalValueMap = new Internal.EnumLiteMap<LivekitPhoneNumber$PhoneNumberType>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public LivekitPhoneNumber$PhoneNumberType findValueByNumber(int number) {
            return LivekitPhoneNumber$PhoneNumberType.forNumber(number);
        }
    };
    private final int value;

    public static final class PhoneNumberTypeVerifier implements Internal.EnumVerifier {
        public static final PhoneNumberTypeVerifier INSTANCE = new PhoneNumberTypeVerifier();

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            // True only for 0 through 3; for example 2 is accepted and 5 is not.
            return LivekitPhoneNumber$PhoneNumberType.forNumber(number) != null;
        }
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // Every other constant returns its stored value, e.g. TOLL_FREE gives 3.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static LivekitPhoneNumber$PhoneNumberType valueOf(int value) {
        return forNumber(value);
    }

    public static LivekitPhoneNumber$PhoneNumberType forNumber(int value) {
        if (value == 0) {
            return PHONE_NUMBER_TYPE_UNKNOWN;
        }
        if (value == 1) {
            return PHONE_NUMBER_TYPE_MOBILE;
        }
        if (value == 2) {
            return PHONE_NUMBER_TYPE_LOCAL;
        }
        // Having ruled out 0, 1 and 2, only 3 remains valid; 4 or -1 returns null.
        if (value != 3) {
            return null;
        }
        return PHONE_NUMBER_TYPE_TOLL_FREE;
    }

    public static Internal.EnumLiteMap<LivekitPhoneNumber$PhoneNumberType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PhoneNumberTypeVerifier.INSTANCE;
    }

    LivekitPhoneNumber$PhoneNumberType(int value) {
        this.value = value;
    }
}
