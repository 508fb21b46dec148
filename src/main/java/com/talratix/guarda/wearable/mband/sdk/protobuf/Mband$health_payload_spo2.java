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

public final class Mband$health_payload_spo2 extends
 GeneratedMessageLite<Mband$health_payload_spo2, Mband$health_payload_spo2.Spo2Builder>
 implements MessageLiteOrBuilder {
    public static final int AVERAGE_R_FIELD_NUMBER = 8;
    public static final int HEART_RATE_FIELD_NUMBER = 6;
    private static final Mband$health_payload_spo2 DEFAULT_INSTANCE = new Mband$health_payload_spo2();
    private static volatile Parser<Mband$health_payload_spo2> PARSER;
    public static final int PI_FIELD_NUMBER = 7;
    public static final int QUALITY_FIELD_NUMBER = 4;
    public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
    public static final int SPO2_FIELD_NUMBER = 5;
    public static final int STATUS_FIELD_NUMBER = 3;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private int averageR_;
    private int bitField0_;
    private int heartRate_;
    private int pi_;
    private int quality_;
    private int sequenceId_;
    private int spo2_;
    private int status_;
    private Mband$UnixTimestamp timestamp_;

    public static final class Spo2Builder extends GeneratedMessageLite.Builder<Mband$health_payload_spo2, Mband$health_payload_spo2.Spo2Builder> implements MessageLiteOrBuilder {
        public Spo2Builder() {
            super(Mband$health_payload_spo2.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$health_payload_spo2.class, DEFAULT_INSTANCE);
    }

    private Mband$health_payload_spo2() {
    }

    public static Mband$health_payload_spo2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearAverageR() {
        this.bitField0_ &= -129;
        this.averageR_ = 0;
    }

    private void clearHeartRate() {
        this.bitField0_ &= -33;
        this.heartRate_ = 0;
    }

    private void clearPi() {
        this.bitField0_ &= -65;
        this.pi_ = 0;
    }

    private void clearQuality() {
        this.bitField0_ &= -9;
        this.quality_ = 0;
    }

    private void clearSequenceId() {
        this.bitField0_ &= -2;
        this.sequenceId_ = 0;
    }

    private void clearSpo2() {
        this.bitField0_ &= -17;
        this.spo2_ = 0;
    }

    private void clearStatus() {
        this.bitField0_ &= -5;
        this.status_ = 0;
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
        this.bitField0_ &= -3;
    }

    public static Mband$health_payload_spo2 getDefaultInstance() {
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

    public static Spo2Builder newBuilder() {
        return (Spo2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Spo2Builder newBuilder(Mband$health_payload_spo2 prototype) {
        return (Spo2Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$health_payload_spo2 parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$health_payload_spo2 parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Mband$health_payload_spo2 parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Mband$health_payload_spo2 parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Mband$health_payload_spo2 parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Mband$health_payload_spo2 parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Mband$health_payload_spo2 parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Mband$health_payload_spo2 parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    public static Mband$health_payload_spo2 parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$health_payload_spo2 parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Mband$health_payload_spo2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_spo2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Mband$health_payload_spo2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAverageR(int value) {
        this.bitField0_ |= 128;
        this.averageR_ = value;
    }

    private void setHeartRate(int value) {
        this.bitField0_ |= 32;
        this.heartRate_ = value;
    }

    private void setPi(int value) {
        this.bitField0_ |= 64;
        this.pi_ = value;
    }

    private void setQuality(int value) {
        this.bitField0_ |= 8;
        this.quality_ = value;
    }

    private void setSequenceId(int value) {
        this.bitField0_ |= 1;
        this.sequenceId_ = value;
    }

    private void setSpo2(int value) {
        this.bitField0_ |= 16;
        this.spo2_ = value;
    }

    private void setStatus(int value) {
        this.bitField0_ |= 4;
        this.status_ = value;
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
                return new Mband$health_payload_spo2();
            case NEW_BUILDER:
                return new Spo2Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\b\0\u0001\u0001\b\b\0\0\0\u0001\u100b\0\u0002\u1009\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005\u0007\u100b\u0006\b\u100b\u0007", new Object[]{"bitField0_", "sequenceId_", "timestamp_", "status_", "quality_", "spo2_", "heartRate_", "pi_", "averageR_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created once, guarded by double-checked locking.
                Parser<Mband$health_payload_spo2> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$health_payload_spo2.class) {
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

    public int getAverageR() {
        return this.averageR_;
    }

    public int getHeartRate() {
        return this.heartRate_;
    }

    public int getPi() {
        return this.pi_;
    }

    public int getQuality() {
        return this.quality_;
    }

    public int getSequenceId() {
        return this.sequenceId_;
    }

    public int getSpo2() {
        return this.spo2_;
    }

    public int getStatus() {
        return this.status_;
    }

    public Mband$UnixTimestamp getTimestamp() {
        return this.timestamp_ == null ? Mband$UnixTimestamp.getDefaultInstance() : this.timestamp_;
    }

    public boolean hasAverageR() {
        return (this.bitField0_ & 128) != 0;
    }

    public boolean hasHeartRate() {
        return (this.bitField0_ & 32) != 0;
    }

    public boolean hasPi() {
        return (this.bitField0_ & 64) != 0;
    }

    public boolean hasQuality() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasSequenceId() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasSpo2() {
        return (this.bitField0_ & 16) != 0;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasTimestamp() {
        return (this.bitField0_ & 2) != 0;
    }
}
