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

public final class Mband$health_payload_body_temperature extends GeneratedMessageLite<Mband$health_payload_body_temperature, Mband$health_payload_body_temperature.Builder> implements MessageLiteOrBuilder {
    private static final Mband$health_payload_body_temperature DEFAULT_INSTANCE;
    private static volatile Parser<Mband$health_payload_body_temperature> PARSER = null;
    public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
    public static final int TEMPERATURE_FIELD_NUMBER = 3;
    public static final int TEMPERATURE_FLOAT_FIELD_NUMBER = 4;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int bitField0_;
    private int sequenceId_;
    private float temperatureFloat_;
    private int temperature_;
    private Mband$UnixTimestamp timestamp_;

    private Mband$health_payload_body_temperature() {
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
        Mband$UnixTimestamp mband$UnixTimestamp = this.timestamp_;
        return mband$UnixTimestamp == null ? Mband$UnixTimestamp.getDefaultInstance() : mband$UnixTimestamp;
    }

    private void setTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        this.timestamp_ = value;
        this.bitField0_ |= 2;
    }

    private void mergeTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        Mband$UnixTimestamp mband$UnixTimestamp = this.timestamp_;
        if (mband$UnixTimestamp == null || mband$UnixTimestamp == Mband$UnixTimestamp.getDefaultInstance()) {
            this.timestamp_ = value;
        } else {
            this.timestamp_ = Mband$UnixTimestamp.newBuilder(this.timestamp_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
        this.bitField0_ &= -3;
    }

    public boolean hasTemperature() {
        return (this.bitField0_ & 4) != 0;
    }

    public int getTemperature() {
        return this.temperature_;
    }

    private void setTemperature(int value) {
        this.bitField0_ |= 4;
        this.temperature_ = value;
    }

    private void clearTemperature() {
        this.bitField0_ &= -5;
        this.temperature_ = 0;
    }

    public boolean hasTemperatureFloat() {
        return (this.bitField0_ & 8) != 0;
    }

    public float getTemperatureFloat() {
        return this.temperatureFloat_;
    }

    private void setTemperatureFloat(float value) {
        this.bitField0_ |= 8;
        this.temperatureFloat_ = value;
    }

    private void clearTemperatureFloat() {
        this.bitField0_ &= -9;
        this.temperatureFloat_ = 0.0f;
    }

    public static Mband$health_payload_body_temperature parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_body_temperature parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_body_temperature parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_body_temperature parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_body_temperature parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_body_temperature parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_body_temperature parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_body_temperature parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$health_payload_body_temperature parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_body_temperature parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$health_payload_body_temperature parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_body_temperature parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Mband$health_payload_body_temperature prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Mband$health_payload_body_temperature, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$health_payload_body_temperature.defaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$health_payload_body_temperature();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the lite runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u1009\u0001\u0003\u100b\u0002\u0004\u1001\u0003", new Object[]{"bitField0_", "sequenceId_", "timestamp_", "temperature_", "temperatureFloat_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$health_payload_body_temperature> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$health_payload_body_temperature.class) {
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
        Mband$health_payload_body_temperature defaultInstance = new Mband$health_payload_body_temperature();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Mband$health_payload_body_temperature.class, defaultInstance);
    }

    public static Mband$health_payload_body_temperature defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$health_payload_body_temperature getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$health_payload_body_temperature> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
