package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Mband$health_payload_hr extends GeneratedMessageLite<Mband$health_payload_hr, Mband$health_payload_hr.HealthPayloadHrBuilder> implements MessageLiteOrBuilder {
    public static final int HEART_RATE_FIELD_NUMBER = 3;
    public static final int MOTION_LEVEL_FIELD_NUMBER = 5;
    private static volatile Parser<Mband$health_payload_hr> PARSER = null;
    public static final int PRV_MS_FIELD_NUMBER = 6;
    public static final int PRV_MS_NUM_FIELD_NUMBER = 7;
    public static final int QUALITY_FIELD_NUMBER = 4;
    public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private static final Mband$health_payload_hr DEFAULT_INSTANCE = new Mband$health_payload_hr();
    private int bitField0_;
    private int heartRate_;
    private int motionLevel_;
    private int prvMsMemoizedSerializedSize = -1;
    private int prvMsNum_;
    private Mband$UnixTimestamp timestamp_;
    private int sequenceId_ = 0;
    private int quality_ = 0;
    private Internal.IntList prvMs_ = GeneratedMessageLite.emptyIntList();

    private Mband$health_payload_hr() {
    }

    private void clearSequenceId() {
        this.bitField0_ &= -2;
        this.sequenceId_ = 0;
    }

    private void clearTimestamp() {
        this.timestamp_ = null;
        this.bitField0_ &= -3;
    }

    private void clearHeartRate() {
        this.bitField0_ &= -5;
        this.heartRate_ = 0;
    }

    private void clearQuality() {
        this.bitField0_ &= -9;
        this.quality_ = 0;
    }

    private void clearMotionLevel() {
        this.bitField0_ &= -17;
        this.motionLevel_ = 0;
    }

    private void setMotionLevel(Mband$MotionLevel value) {
        this.motionLevel_ = value.getNumber();
        this.bitField0_ |= 16;
    }

    private void setMotionLevelValue(int value) {
        this.bitField0_ |= 16;
        this.motionLevel_ = value;
    }

    private void clearPrvMs() {
        this.prvMs_ = GeneratedMessageLite.emptyIntList();
    }

    // Replaces a shared immutable list with a writable copy before it is changed.
    private void ensurePrvMsIsMutable() {
        Internal.IntList tmp = this.prvMs_;
        if (!tmp.isModifiable()) {
            this.prvMs_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPrvMs(int i, int value) {
        ensurePrvMsIsMutable();
        this.prvMs_.setInt(i, value);
    }

    private void addPrvMs(int value) {
        ensurePrvMsIsMutable();
        this.prvMs_.addInt(value);
    }

    private void addAllPrvMs(Iterable<? extends Integer> values) {
        ensurePrvMsIsMutable();
        AbstractMessageLite.addAll(values, this.prvMs_);
    }

    private void clearPrvMsNum() {
        this.bitField0_ &= -33;
        this.prvMsNum_ = 0;
    }

    public static Mband$health_payload_hr getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$health_payload_hr> parser() {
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

    public boolean hasHeartRate() {
        if ((this.bitField0_ & 4) != 0) {
            return true;
        }
        return false;
    }

    public boolean hasQuality() {
        if ((this.bitField0_ & 8) != 0) {
            return true;
        }
        return false;
    }

    public boolean hasMotionLevel() {
        if ((this.bitField0_ & 16) != 0) {
            return true;
        }
        return false;
    }

    public boolean hasPrvMsNum() {
        if ((this.bitField0_ & 32) != 0) {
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

    private void setHeartRate(int value) {
        this.bitField0_ |= 4;
        this.heartRate_ = value;
    }

    private void setQuality(int value) {
        this.bitField0_ |= 8;
        this.quality_ = value;
    }

    private void setPrvMsNum(int value) {
        this.bitField0_ |= 32;
        this.prvMsNum_ = value;
    }

    public int getSequenceId() {
        return this.sequenceId_;
    }

    public Mband$UnixTimestamp getTimestamp() {
        Mband$UnixTimestamp mband$UnixTimestamp = this.timestamp_;
        return mband$UnixTimestamp == null ? Mband$UnixTimestamp.getDefaultInstance() : mband$UnixTimestamp;
    }

    public int getHeartRate() {
        return this.heartRate_;
    }

    public int getQuality() {
        return this.quality_;
    }

    public int getMotionLevelValue() {
        return this.motionLevel_;
    }

    public Mband$MotionLevel getMotionLevel() {
        Mband$MotionLevel result = Mband$MotionLevel.forNumber(this.motionLevel_);
        return result == null ? Mband$MotionLevel.UNRECOGNIZED : result;
    }

    public List<Integer> getPrvMsList() {
        return this.prvMs_;
    }

    public int getPrvMsCount() {
        return this.prvMs_.size();
    }

    public int getPrvMs(int index) {
        return this.prvMs_.getInt(index);
    }

    public int getPrvMsNum() {
        return this.prvMsNum_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$health_payload_hr();
            case NEW_BUILDER:
                return new HealthPayloadHrBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0007\0\u0001\u0001\u0007\u0007\0\u0001\0\u0001\u100b\0\u0002\u1009\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100c\u0004\u0006+\u0007\u100b\u0005", new Object[]{"bitField0_", "sequenceId_", "timestamp_", "heartRate_", "quality_", "motionLevel_", "prvMs_", "prvMsNum_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$health_payload_hr> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$health_payload_hr.class) {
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

    public static Mband$health_payload_hr parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_hr parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_hr parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_hr parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_hr parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_hr parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_hr parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_hr parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$health_payload_hr parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_hr parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$health_payload_hr parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_hr parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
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

    public static HealthPayloadHrBuilder newBuilder() {
        return (HealthPayloadHrBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class HealthPayloadHrBuilder extends GeneratedMessageLite.Builder<Mband$health_payload_hr, HealthPayloadHrBuilder> implements MessageLiteOrBuilder {
        public HealthPayloadHrBuilder() {
            super(Mband$health_payload_hr.defaultInstance());
        }
    }

    public static HealthPayloadHrBuilder newBuilder(Mband$health_payload_hr prototype) {
        return (HealthPayloadHrBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$health_payload_hr.class, DEFAULT_INSTANCE);
    }

    public static Mband$health_payload_hr defaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
