package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Mband$m_band_notifications extends GeneratedMessageLite<Mband$m_band_notifications, Mband$m_band_notifications.NotificationsBuilder> implements MessageLiteOrBuilder {

    public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int BUTTON_EVENT_FIELD_NUMBER = 3;
    public static final int TAP_EVENT_FIELD_NUMBER = 4;
    private static final Mband$m_band_notifications DEFAULT_INSTANCE;
    private static volatile Parser<Mband$m_band_notifications> PARSER;
    private int bitField0_;
    private int sequenceId_;
    private Mband$UnixTimestamp timestamp_;
    private int payloadTypeCase_;
    private Object payloadType_;

    private Mband$m_band_notifications() {
        this.payloadTypeCase_ = 0;
    }

    public static Mband$m_band_notifications getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NotificationsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NotificationsBuilder newBuilder(Mband$m_band_notifications prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$m_band_notifications parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$m_band_notifications parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$m_band_notifications parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$m_band_notifications parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$m_band_notifications parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$m_band_notifications parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$m_band_notifications parseFrom(InputStream data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$m_band_notifications parseFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$m_band_notifications parseDelimitedFrom(InputStream data) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$m_band_notifications parseDelimitedFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$m_band_notifications parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$m_band_notifications parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Mband$m_band_notifications> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Mband$m_band_notifications defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public PayloadTypeCase getPayloadTypeCase() {
        return PayloadTypeCase.forNumber(this.payloadTypeCase_);
    }

    public boolean hasSequenceId() {
        return (this.bitField0_ & 1) != 0;
    }

    public int getSequenceId() {
        return this.sequenceId_;
    }

    private void setSequenceId(int value) {
        this.bitField0_ |= 1;
        this.sequenceId_ = value;
    }

    private void clearSequenceId() {
        this.bitField0_ &= -2;
        this.sequenceId_ = 0;
    }

    public boolean hasTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }

    public Mband$UnixTimestamp getTimestamp() {
        Mband$UnixTimestamp result = this.timestamp_;
        return result == null ? Mband$UnixTimestamp.getDefaultInstance() : result;
    }

    private void setTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        this.timestamp_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        Mband$UnixTimestamp result = this.timestamp_;
        if (result == null || result == Mband$UnixTimestamp.getDefaultInstance()) {
            this.timestamp_ = value;
        } else {
            this.timestamp_ = Mband$UnixTimestamp.newBuilder(this.timestamp_)
                    .mergeFrom(value)
                    .buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
        this.bitField0_ &= -3;
    }

    public boolean hasButtonEvent() {
        return this.payloadTypeCase_ == 3;
    }

    public int getButtonEventValue() {
        if (this.payloadTypeCase_ == 3) {
            return (Integer) this.payloadType_;
        }
        return 0;
    }

    public Mband$ButtonEvent getButtonEvent() {
        if (this.payloadTypeCase_ == 3) {
            Mband$ButtonEvent result = Mband$ButtonEvent.forNumber((Integer) this.payloadType_);
            return result == null ? Mband$ButtonEvent.UNRECOGNIZED : result;
        }
        return Mband$ButtonEvent.SINGLE_CLICK;
    }

    private void setButtonEvent(Mband$ButtonEvent value) {
        this.payloadType_ = value.getNumber();
        this.payloadTypeCase_ = 3;
    }

    private void setButtonEventValue(int value) {
        this.payloadTypeCase_ = 3;
        this.payloadType_ = value;
    }

    private void clearButtonEvent() {
        if (this.payloadTypeCase_ == 3) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasTapEvent() {
        return this.payloadTypeCase_ == 4;
    }

    public int getTapEventValue() {
        if (this.payloadTypeCase_ == 4) {
            return (Integer) this.payloadType_;
        }
        return 0;
    }

    public Mband$TapDetectionEvent getTapEvent() {
        if (this.payloadTypeCase_ == 4) {
            Mband$TapDetectionEvent result = Mband$TapDetectionEvent.forNumber((Integer) this.payloadType_);
            return result == null ? Mband$TapDetectionEvent.UNRECOGNIZED : result;
        }
        return Mband$TapDetectionEvent.DOUBLE_TAP;
    }

    private void setTapEvent(Mband$TapDetectionEvent value) {
        this.payloadType_ = value.getNumber();
        this.payloadTypeCase_ = 4;
    }

    private void setTapEventValue(int value) {
        this.payloadTypeCase_ = 4;
        this.payloadType_ = value;
    }

    private void clearTapEvent() {
        if (this.payloadTypeCase_ == 4) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    private void clearPayloadType() {
        this.payloadTypeCase_ = 0;
        this.payloadType_ = null;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$m_band_notifications();
            case NEW_BUILDER:
                return new NotificationsBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "payloadType_",
                        "payloadTypeCase_",
                        "bitField0_",
                        "sequenceId_",
                        "timestamp_"
                };
                String info = "\u0000\u0004\u0001\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001ဋ\u0000\u0002ဉ\u0001\u0003?\u0000\u0004?\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$m_band_notifications> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$m_band_notifications.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    static {
        Mband$m_band_notifications element = new Mband$m_band_notifications();
        DEFAULT_INSTANCE = element;
        GeneratedMessageLite.registerDefaultInstance(Mband$m_band_notifications.class, element);
    }

    public static final class NotificationsBuilder extends
            GeneratedMessageLite.Builder<Mband$m_band_notifications, NotificationsBuilder> implements MessageLiteOrBuilder {
        public NotificationsBuilder() {
            super(Mband$m_band_notifications.defaultInstance());
        }
    }

    public enum PayloadTypeCase {
        BUTTON_EVENT(3),
        TAP_EVENT(4),
        PAYLOADTYPE_NOT_SET(0);

        private final int value;

        private PayloadTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static PayloadTypeCase valueOf(int value) {
            return forNumber(value);
        }

        public static PayloadTypeCase forNumber(int value) {
            if (value != 0) {
                if (value != 3) {
                    if (value != 4) {
                        return null;
                    }
                    return TAP_EVENT;
                }
                return BUTTON_EVENT;
            }
            return PAYLOADTYPE_NOT_SET;
        }

        public int getNumber() {
            return this.value;
        }
    }
}
