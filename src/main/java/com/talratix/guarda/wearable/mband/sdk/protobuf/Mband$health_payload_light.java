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

public final class Mband$health_payload_light extends GeneratedMessageLite<Mband$health_payload_light, Mband$health_payload_light.HealthPayloadLightBuilder> implements MessageLiteOrBuilder {
    public static final int ALS_FIELD_NUMBER = 3;
    private static volatile Parser<Mband$health_payload_light> PARSER = null;
    public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int UV_FIELD_NUMBER = 4;
    private static final Mband$health_payload_light DEFAULT_INSTANCE = new Mband$health_payload_light();
    private float als_;
    private int bitField0_;
    private int sequenceId_ = 0;
    private Mband$UnixTimestamp timestamp_;
    private float uv_;

    private Mband$health_payload_light() {
    }

    private void clearSequenceId() {
        this.bitField0_ &= -2;
        this.sequenceId_ = 0;
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
        this.bitField0_ &= -3;
    }

    private void clearAls() {
        this.bitField0_ &= -5;
        this.als_ = 0.0f;
    }

    private void clearUv() {
        this.bitField0_ &= -9;
        this.uv_ = 0.0f;
    }

    public static Mband$health_payload_light getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$health_payload_light> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public boolean hasSequenceId() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public boolean hasTimestamp() {
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    public boolean hasAls() {
        if ((this.bitField0_ & 4) != 0) {
            return true;
        }
        return false;
    }

    public boolean hasUv() {
        if ((this.bitField0_ & 8) != 0) {
            return true;
        }
        return false;
    }

    private void setSequenceId(int value) {
        this.bitField0_ |= 1;
        this.sequenceId_ = value;
    }

    private void setTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        this.timestamp_ = value;
        this.bitField0_ |= 2;
    }

    private void setAls(float value) {
        this.bitField0_ |= 4;
        this.als_ = value;
    }

    private void setUv(float value) {
        this.bitField0_ |= 8;
        this.uv_ = value;
    }

    public int getSequenceId() {
        return this.sequenceId_;
    }

    public Mband$UnixTimestamp getTimestamp() {
        Mband$UnixTimestamp mband$UnixTimestamp = this.timestamp_;
        return mband$UnixTimestamp == null ? Mband$UnixTimestamp.getDefaultInstance() : mband$UnixTimestamp;
    }

    public float getAls() {
        return this.als_;
    }

    public float getUv() {
        return this.uv_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$health_payload_light();
            case NEW_BUILDER:
                return new HealthPayloadLightBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u100b\0\u0002\u1009\u0001\u0003\u1001\u0002\u0004\u1001\u0003", new Object[]{"bitField0_", "sequenceId_", "timestamp_", "als_", "uv_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$health_payload_light> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$health_payload_light.class) {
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

    public static Mband$health_payload_light parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_light parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_light parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_light parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_light parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_light parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_light parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_light parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$health_payload_light parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_light parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$health_payload_light parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_light parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void mergeTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        Mband$UnixTimestamp mband$UnixTimestamp = this.timestamp_;
        if (mband$UnixTimestamp != null && mband$UnixTimestamp != Mband$UnixTimestamp.getDefaultInstance()) {
            this.timestamp_ = Mband$UnixTimestamp.newBuilder(this.timestamp_).mergeFrom(value).buildPartial();
        } else {
            this.timestamp_ = value;
        }
        this.bitField0_ |= 2;
    }

    public static HealthPayloadLightBuilder newBuilder() {
        return (HealthPayloadLightBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class HealthPayloadLightBuilder extends GeneratedMessageLite.Builder<Mband$health_payload_light, HealthPayloadLightBuilder> implements MessageLiteOrBuilder {
        public HealthPayloadLightBuilder() {
            super(Mband$health_payload_light.defaultInstance());
        }
    }

    public static HealthPayloadLightBuilder newBuilder(Mband$health_payload_light prototype) {
        return (HealthPayloadLightBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$health_payload_light.class, DEFAULT_INSTANCE);
    }

    public static Mband$health_payload_light defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
