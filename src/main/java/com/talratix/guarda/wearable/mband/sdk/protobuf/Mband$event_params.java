package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public  final class Mband$event_params extends
        GeneratedMessageLite<Mband$event_params,
                Mband$event_params.EventParamsBuilder> implements
        com.talratix.guarda.wearable.mband.sdk.protobuf.StoredDataOrBuilder {


    private int bitField0_;
    public static final int PARAM_ID_FIELD_NUMBER = 1;
    private int paramId_;

    public static final int VALUE_S_FIELD_NUMBER = 2;

    public static final int VALUE_F_FIELD_NUMBER = 3;

    public static final int VALUE_I_FIELD_NUMBER = 4;

    public static final int VALUE_U_FIELD_NUMBER = 5;
    private int valueCase_ = 0;
    private Object value_;

    private Mband$event_params() {
    }

    // Default instance handed to the builder.
    public static Mband$event_params defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public enum ValueCase {
        VALUE_S(2),
        VALUE_F(3),
        VALUE_I(4),
        VALUE_U(5),
        VALUE_NOT_SET(0);
        private final int value;
        private ValueCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ValueCase valueOf(int value) {
            return forNumber(value);
        }

        public static ValueCase forNumber(int value) {
            switch (value) {
                case 2: return VALUE_S;
                case 3: return VALUE_F;
                case 4: return VALUE_I;
                case 5: return VALUE_U;
                case 0: return VALUE_NOT_SET;
                default: return null;
            }
        }
        public int getNumber() {
            return this.value;
        }
    };

    public  ValueCase
    getValueCase() {
        return ValueCase.forNumber(
                valueCase_);
    }

    private  void clearValue() {
        valueCase_ = 0;
        value_ = null;
    }
    /**
     * @return Whether the paramId field is set.
     */
    public  boolean hasParamId() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The paramId.
     */
    public  int getParamId() {
        return paramId_;
    }
    /**
     * @param value The paramId to set.
     */
    private void setParamId(int value) {
        bitField0_ |= 0x00000001;
        paramId_ = value;
    }

    private void clearParamId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        paramId_ = 0;
    }

    /**
     * @return Whether the valueS field is set.
     */
    public  boolean hasValueS() {
        return valueCase_ == 2;
    }
    /**
     * @return The valueS.
     */
    public  String getValueS() {
        String ref = "";
        if (valueCase_ == 2) {
            ref = (String) value_;
        }
        return ref;
    }
    /**
     * @return The bytes for valueS.
     */
    public ByteString
    getValueSBytes() {
        String ref = "";
        if (valueCase_ == 2) {
            ref = (String) value_;
        }
        return ByteString.copyFromUtf8(ref);
    }
    /**
     * @param value The valueS to set.
     */
    private void setValueS(
            String value) {
        value.getClass();
        valueCase_ = 2;
        value_ = value;
    }
    /**
     * @param value The bytes for valueS to set.
     */
    private void setValueSBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        value_ = value.toStringUtf8();
        valueCase_ = 2;
    }

    private void clearValueS() {
        if (valueCase_ == 2) {
            valueCase_ = 0;
            value_ = null;
        }
    }

    /**
     * @return Whether the valueF field is set.
     */
    public  boolean hasValueF() {
        return valueCase_ == 3;
    }
    /**
     * @return The valueF.
     */
    public  float getValueF() {
        if (valueCase_ == 3) {
            return (Float) value_;
        }
        return 0F;
    }
    /**
     * @param value The valueF to set.
     */
    private void setValueF(float value) {
        valueCase_ = 3;
        value_ = value;
    }

    private void clearValueF() {
        if (valueCase_ == 3) {
            valueCase_ = 0;
            value_ = null;
        }
    }

    /**
     * @return Whether the valueI field is set.
     */
    public  boolean hasValueI() {
        return valueCase_ == 4;
    }
    /**
     * @return The valueI.
     */
    public  int getValueI() {
        if (valueCase_ == 4) {
            return (Integer) value_;
        }
        return 0;
    }
    /**
     * @param value The valueI to set.
     */
    private void setValueI(int value) {
        valueCase_ = 4;
        value_ = value;
    }

    private void clearValueI() {
        if (valueCase_ == 4) {
            valueCase_ = 0;
            value_ = null;
        }
    }

    /**
     * @return Whether the valueU field is set.
     */
    public  boolean hasValueU() {
        return valueCase_ == 5;
    }
    /**
     * @return The valueU.
     */
    public  int getValueU() {
        if (valueCase_ == 5) {
            return (Integer) value_;
        }
        return 0;
    }
    /**
     * @param value The valueU to set.
     */
    private void setValueU(int value) {
        valueCase_ = 5;
        value_ = value;
    }

    private void clearValueU() {
        if (valueCase_ == 5) {
            valueCase_ = 0;
            value_ = null;
        }
    }

    public static Mband$event_params
    getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$event_params.EventParamsBuilder
    newBuilder() {
        return (Mband$event_params.EventParamsBuilder)
                DEFAULT_INSTANCE.createBuilder();
    }


    /**
     * Use {@link #newBuilder()} to construct.
     */
    public static final class EventParamsBuilder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Mband$event_params, EventParamsBuilder> implements
            com.talratix.guarda.wearable.mband.sdk.protobuf.StoredDataOrBuilder {
        // Construct using com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$event_params.newBuilder()
        public EventParamsBuilder() {
            super(Mband$event_params.defaultInstance());
        }




    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Mband$event_params();
            }
            case NEW_BUILDER: {
                return new Mband$event_params.EventParamsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "value_",
                        "valueCase_",
                        "bitField0_",
                        "paramId_",
                };
                String info =
                        "\u0000\u0005\u0001\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000"
                                + "\u0002\u023b\u0000\u00034\u0000\u00047\u0000\u0005>\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Mband$event_params> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$event_params.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Mband$event_params>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Mband$event_params DEFAULT_INSTANCE;
    static {
        Mband$event_params defaultInstance = new Mband$event_params();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Mband$event_params.class, defaultInstance);
    }

    private static volatile Parser<Mband$event_params> PARSER;

    public static Mband$event_params parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Mband$event_params parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mband$event_params parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Mband$event_params parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mband$event_params parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Mband$event_params parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mband$event_params parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Mband$event_params parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mband$event_params parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Mband$event_params parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mband$event_params parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Mband$event_params parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$event_params.EventParamsBuilder newBuilder(com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$event_params prototype) {
        return (Mband$event_params.EventParamsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Mband$event_params> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
