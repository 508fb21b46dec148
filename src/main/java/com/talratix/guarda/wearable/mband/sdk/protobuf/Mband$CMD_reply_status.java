/*
 * Maps the reply status numbers 0 to 5 to enum constants and back, with UNRECOGNIZED standing for
 * any number outside that set. Mband$CMD_mband's getCMDAppReply turns a null from forNumber into
 * UNRECOGNIZED, so its callers get a constant rather than null. The value map and the verifier
 * both go through forNumber, so they agree on which numbers are known.
 */
package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.Internal;

public enum Mband$CMD_reply_status implements Internal.EnumLite {
    UNKNOWN(0),
    SUCCESS(1),
    SUCCESS_BUSY(2),
    SUCCESS_NO_DATA(3),
    INVALID_ARGS(4),
    NOT_SUPPORTED(5),
    UNRECOGNIZED(-1);
    
    public static final int INVALID_ARGS_VALUE = 4;
    public static final int NOT_SUPPORTED_VALUE = 5;
    public static final int SUCCESS_BUSY_VALUE = 2;
    public static final int SUCCESS_NO_DATA_VALUE = 3;
    public static final int SUCCESS_VALUE = 1;
    public static final int UNKNOWN_VALUE = 0;
    private static final Internal.EnumLiteMap<Mband$CMD_reply_status> internalValueMap = new Internal.EnumLiteMap<Mband$CMD_reply_status>() {
        @Override
        public Mband$CMD_reply_status findValueByNumber(int number) {
            return Mband$CMD_reply_status.forNumber(number);
        }
    };
    private final int value;

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no number of its own, so this throws rather than hand back its -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static Mband$CMD_reply_status valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Returns null for any number not in 0 to 5: forNumber(7) gives null, and forNumber(-1) also
     * gives null rather than UNRECOGNIZED.
     */
    public static Mband$CMD_reply_status forNumber(int number) {
        if (number == 0) {
            return UNKNOWN;
        }
        if (number == 1) {
            return SUCCESS;
        }
        if (number == 2) {
            return SUCCESS_BUSY;
        }
        if (number == 3) {
            return SUCCESS_NO_DATA;
        }
        if (number == 4) {
            return INVALID_ARGS;
        }
        if (number != 5) {
            return null;
        }
        return NOT_SUPPORTED;
    }

    public static Internal.EnumLiteMap<Mband$CMD_reply_status> internalGetValueMap() {
        return internalValueMap;
    }

    public static final class ReplyStatusVerifier implements Internal.EnumVerifier {
        public static final ReplyStatusVerifier INSTANCE = new ReplyStatusVerifier();

        @Override
        public final boolean isInRange(int number) {
            // A number is in range only when forNumber finds a constant for it, so 4 passes while
            // 6 and -1 fail.
            return Mband$CMD_reply_status.forNumber(number) != null;
        }
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ReplyStatusVerifier.INSTANCE;
    }

    private Mband$CMD_reply_status(int value) {
        this.value = value;
    }
}
