/*
 * Gives the protobuf lite runtime a two-way mapping between phone-number status constants and
 * their wire integers 0 to 3. Every lookup, including the value map and the verifier, goes through
 * forNumber, so they always agree on which numbers are known. UNRECOGNIZED stands for any other
 * number and has no number of its own.
 */
package livekit;

import com.google.protobuf.Internal;

public enum LivekitPhoneNumber$PhoneNumberStatus implements Internal.EnumLite {
    PHONE_NUMBER_STATUS_UNSPECIFIED(0),
    PHONE_NUMBER_STATUS_ACTIVE(1),
    PHONE_NUMBER_STATUS_PENDING(2),
    PHONE_NUMBER_STATUS_RELEASED(3),
    /**
     * Its -1 is never returned by forNumber, and getNumber throws rather than expose it.
     */
    UNRECOGNIZED(-1);
    
    public static final int PHONE_NUMBER_STATUS_ACTIVE_VALUE = 1;
    public static final int PHONE_NUMBER_STATUS_PENDING_VALUE = 2;
    public static final int PHONE_NUMBER_STATUS_RELEASED_VALUE = 3;
    public static final int PHONE_NUMBER_STATUS_UNSPECIFIED_VALUE = 0;
    private static final Internal.EnumLiteMap<LivekitPhoneNumber$PhoneNumberStatus> internalValueMap = new Internal.EnumLiteMap<LivekitPhoneNumber$PhoneNumberStatus>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public LivekitPhoneNumber$PhoneNumberStatus findValueByNumber(int number) {
            return LivekitPhoneNumber$PhoneNumberStatus.forNumber(number);
        }
    };
    private final int value;

    public static final class PhoneNumberStatusVerifier implements Internal.EnumVerifier {
        public static final PhoneNumberStatusVerifier INSTANCE = new PhoneNumberStatusVerifier();

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber maps it, so 3 passes while 4 or -1
            // fails.
            return LivekitPhoneNumber$PhoneNumberStatus.forNumber(number) != null;
        }
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // Known constants return their stored number, e.g. PENDING gives 2.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static LivekitPhoneNumber$PhoneNumberStatus valueOf(int value) {
        // Same result as forNumber, including null for unknown numbers.
        return forNumber(value);
    }

    public static LivekitPhoneNumber$PhoneNumberStatus forNumber(int value) {
        if (value == 0) {
            return PHONE_NUMBER_STATUS_UNSPECIFIED;
        }
        if (value == 1) {
            return PHONE_NUMBER_STATUS_ACTIVE;
        }
        if (value == 2) {
            return PHONE_NUMBER_STATUS_PENDING;
        }
        // Numbers other than 0 to 3, such as 4 or -1, yield null rather than UNRECOGNIZED.
        if (value != 3) {
            return null;
        }
        return PHONE_NUMBER_STATUS_RELEASED;
    }

    public static Internal.EnumLiteMap<LivekitPhoneNumber$PhoneNumberStatus> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return PhoneNumberStatusVerifier.INSTANCE;
    }

    LivekitPhoneNumber$PhoneNumberStatus(int value) {
        this.value = value;
    }
}
