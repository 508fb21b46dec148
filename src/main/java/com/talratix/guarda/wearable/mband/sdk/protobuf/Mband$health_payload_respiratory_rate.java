package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Mband$health_payload_respiratory_rate extends
 GeneratedMessageLite<Mband$health_payload_respiratory_rate, Mband$health_payload_respiratory_rate.RespiratoryRateBuilder>
 implements MessageLiteOrBuilder
{
    public static final int CONFIDENCE_FIELD_NUMBER = 4;
    private static final Mband$health_payload_respiratory_rate DEFAULT_INSTANCE = new Mband$health_payload_respiratory_rate();
    private static volatile Parser<Mband$health_payload_respiratory_rate> PARSER;
    public static final int RESPIRATORY_RATE_FIELD_NUMBER = 3;
    public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int bitField0_;
    private int confidence_;
    private int respiratoryRate_;
    private int sequenceId_;
    private Mband$UnixTimestamp timestamp_;

    public static final class RespiratoryRateBuilder extends GeneratedMessageLite.Builder<Mband$health_payload_respiratory_rate, Mband$health_payload_respiratory_rate.RespiratoryRateBuilder> implements MessageLiteOrBuilder {
        public RespiratoryRateBuilder() {
            super(Mband$health_payload_respiratory_rate.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$health_payload_respiratory_rate.class, DEFAULT_INSTANCE);
    }

    private Mband$health_payload_respiratory_rate() {
    }

    public static Mband$health_payload_respiratory_rate defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearConfidence() {
        this.bitField0_ &= -9;
        this.confidence_ = 0;
    }

    private void clearRespiratoryRate() {
        this.bitField0_ &= -5;
        this.respiratoryRate_ = 0;
    }

    private void clearSequenceId() {
        this.bitField0_ &= -2;
        this.sequenceId_ = 0;
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
        this.bitField0_ &= -3;
    }

    public static Mband$health_payload_respiratory_rate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeTimestamp(Mband$UnixTimestamp timestamp) {
        timestamp.getClass();
        if (this.timestamp_ == null || this.timestamp_ == Mband$UnixTimestamp.getDefaultInstance()) {
            this.timestamp_ = timestamp;
        } else {
            this.timestamp_ = Mband$UnixTimestamp.newBuilder(this.timestamp_).mergeFrom(timestamp).buildPartial();
        }
        this.bitField0_ |= 2;
    }

    public static RespiratoryRateBuilder newBuilder() {
        return (RespiratoryRateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static RespiratoryRateBuilder newBuilder(Mband$health_payload_respiratory_rate prototype) {
        return (RespiratoryRateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$health_payload_respiratory_rate parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$health_payload_respiratory_rate parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_respiratory_rate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Mband$health_payload_respiratory_rate> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setConfidence(int value) {
        this.bitField0_ |= 8;
        this.confidence_ = value;
    }

    private void setRespiratoryRate(int value) {
        this.bitField0_ |= 4;
        this.respiratoryRate_ = value;
    }

    private void setSequenceId(int value) {
        this.bitField0_ |= 1;
        this.sequenceId_ = value;
    }

    private void setTimestamp(Mband$UnixTimestamp timestamp) {
        timestamp.getClass();
        this.timestamp_ = timestamp;
        this.bitField0_ |= 2;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$health_payload_respiratory_rate();
            case NEW_BUILDER:
                return new RespiratoryRateBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u100b\0\u0002\u1009\u0001\u0003\u100b\u0002\u0004\u100b\u0003", new Object[]{"bitField0_", "sequenceId_", "timestamp_", "respiratoryRate_", "confidence_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created once, guarded by double-checked locking.
                Parser<Mband$health_payload_respiratory_rate> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$health_payload_respiratory_rate.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getConfidence() {
        return this.confidence_;
    }

    public int getRespiratoryRate() {
        return this.respiratoryRate_;
    }

    public int getSequenceId() {
        return this.sequenceId_;
    }

    public Mband$UnixTimestamp getTimestamp() {
        return this.timestamp_ == null ? Mband$UnixTimestamp.getDefaultInstance() : this.timestamp_;
    }

    public boolean hasConfidence() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasRespiratoryRate() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasSequenceId() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }
}
