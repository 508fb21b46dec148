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

public final class Mband$CMD_mband extends GeneratedMessageLite<Mband$CMD_mband, Mband$CMD_mband.CmdMbandBuilder> implements MessageLiteOrBuilder {
    public static final int CMD_APP_REPLY_FIELD_NUMBER = 1;
    public static final int MBAND_METADATA_FIELD_NUMBER = 3;
    public static final int MBAND_NOTIFICATION_FIELD_NUMBER = 4;
    private static final Mband$CMD_mband DEFAULT_INSTANCE;
    private static volatile Parser<Mband$CMD_mband> PARSER;
    private int bitField0_;
    private int cMDAppReply_;
    private Object payload_;
    private int payloadCase_ = 0;

    public enum PayloadCase {
        MBAND_METADATA(3),
        MBAND_NOTIFICATION(4),
        PAYLOAD_NOT_SET(0);
        
        private final int value;

        private PayloadCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static PayloadCase valueOf(int number) {
            return forNumber(number);
        }

        public static PayloadCase forNumber(int number) {
            if (number == 0) {
                return PAYLOAD_NOT_SET;
            }
            if (number == 3) {
                return MBAND_METADATA;
            }
            if (number != 4) {
                return null;
            }
            return MBAND_NOTIFICATION;
        }

        public int getNumber() {
            return this.value;
        }
    }

    private Mband$CMD_mband() {
    }

    public static Mband$CMD_mband defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearCMDAppReply() {
        this.bitField0_ &= -2;
        this.cMDAppReply_ = 0;
    }

    public boolean hasCMDAppReply() {
        return (this.bitField0_ & 1) != 0;
    }

    public Mband$CMD_reply_status getCMDAppReply() {
        Mband$CMD_reply_status result = Mband$CMD_reply_status.forNumber(this.cMDAppReply_);
        return result == null ? Mband$CMD_reply_status.UNRECOGNIZED : result;
    }

    private void setCMDAppReply(Mband$CMD_reply_status value) {
        this.cMDAppReply_ = value.getNumber();
        this.bitField0_ |= 1;
    }

    private void setCMDAppReplyValue(int value) {
        this.bitField0_ |= 1;
        this.cMDAppReply_ = value;
    }

    public int getCMDAppReplyValue() {
        return this.cMDAppReply_;
    }

    public PayloadCase getPayloadCase() {
        return PayloadCase.forNumber(this.payloadCase_);
    }

    private void clearPayload() {
        this.payloadCase_ = 0;
        this.payload_ = null;
    }

    public boolean hasMbandMetadata() {
        return this.payloadCase_ == 3;
    }

    public Mband$reply_payload_mband_metadata getMbandMetadata() {
        if (this.payloadCase_ == 3) {
            return (Mband$reply_payload_mband_metadata) this.payload_;
        }
        return Mband$reply_payload_mband_metadata.getDefaultInstance();
    }

    private void setMbandMetadata(Mband$reply_payload_mband_metadata value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 3;
    }

    private void mergeMbandMetadata(Mband$reply_payload_mband_metadata value) {
        value.getClass();
        if (this.payloadCase_ == 3 && this.payload_ != Mband$reply_payload_mband_metadata.getDefaultInstance()) {
            this.payload_ = ((Mband$reply_payload_mband_metadata.Builder) Mband$reply_payload_mband_metadata.newBuilder((Mband$reply_payload_mband_metadata) this.payload_).mergeFrom(value)).buildPartial();
        } else {
            this.payload_ = value;
        }
        this.payloadCase_ = 3;
    }

    private void clearMbandMetadata() {
        if (this.payloadCase_ == 3) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasMbandNotification() {
        return this.payloadCase_ == 4;
    }

    public Mband$m_band_notifications getMbandNotification() {
        if (this.payloadCase_ == 4) {
            return (Mband$m_band_notifications) this.payload_;
        }
        return Mband$m_band_notifications.getDefaultInstance();
    }

    private void setMbandNotification(Mband$m_band_notifications value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 4;
    }

    private void mergeMbandNotification(Mband$m_band_notifications value) {
        value.getClass();
        if (this.payloadCase_ != 4 || this.payload_ == Mband$m_band_notifications.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((Mband$m_band_notifications.NotificationsBuilder) Mband$m_band_notifications.newBuilder((Mband$m_band_notifications) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 4;
    }

    private void clearMbandNotification() {
        if (this.payloadCase_ == 4) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public static Mband$CMD_mband parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$CMD_mband parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$CMD_mband parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$CMD_mband parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$CMD_mband parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$CMD_mband parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$CMD_mband parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$CMD_mband parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$CMD_mband parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$CMD_mband parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$CMD_mband parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$CMD_mband parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CmdMbandBuilder newBuilder() {
        return (CmdMbandBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CmdMbandBuilder newBuilder(Mband$CMD_mband prototype) {
        return (CmdMbandBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class CmdMbandBuilder extends GeneratedMessageLite.Builder<Mband$CMD_mband, CmdMbandBuilder> implements MessageLiteOrBuilder {
        public CmdMbandBuilder() {
            super(Mband$CMD_mband.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$CMD_mband();
            case NEW_BUILDER:
                return new CmdMbandBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\u0001\u0001\u0001\u0004\u0003\0\0\0\u0001\u100c\0\u0003<\0\u0004<\0", new Object[]{"payload_", "payloadCase_", "bitField0_", "cMDAppReply_", Mband$reply_payload_mband_metadata.class, Mband$m_band_notifications.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$CMD_mband> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$CMD_mband.class) {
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Mband$CMD_mband defaultInstance = new Mband$CMD_mband();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Mband$CMD_mband.class, defaultInstance);
    }

    public static Mband$CMD_mband getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$CMD_mband> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
