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

public final class Mband$health_payload_step_count extends
        GeneratedMessageLite<Mband$health_payload_step_count, Mband$health_payload_step_count.StepCountBuilder>
        implements MessageLiteOrBuilder {

    public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int DELTA_PERIOD_S_FIELD_NUMBER = 3;
    public static final int STEP_COUNT_FIELD_NUMBER = 4;
    private static final Mband$health_payload_step_count DEFAULT_INSTANCE;
    private static volatile Parser<Mband$health_payload_step_count> PARSER;
    private int bitField0_;
    private int sequenceId_;
    private Mband$UnixTimestamp timestamp_;
    private int deltaPeriodS_;
    private int stepCount_;

    private Mband$health_payload_step_count() {
    }

    public static Mband$health_payload_step_count getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StepCountBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static StepCountBuilder newBuilder(Mband$health_payload_step_count prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$health_payload_step_count parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_step_count parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_step_count parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_step_count parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_step_count parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_step_count parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_step_count parseFrom(InputStream data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_step_count parseFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_step_count parseDelimitedFrom(InputStream data) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$health_payload_step_count parseDelimitedFrom(InputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$health_payload_step_count parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$health_payload_step_count parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Mband$health_payload_step_count> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Mband$health_payload_step_count defaultInstance() {
        return DEFAULT_INSTANCE;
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
        this.bitField0_ = 2 | this.bitField0_;
    }

    private void mergeTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        Mband$UnixTimestamp result = this.timestamp_;
        if (result == null || result == Mband$UnixTimestamp.getDefaultInstance()) {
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

    public boolean hasDeltaPeriodS() {
        return (this.bitField0_ & 4) != 0;
    }

    public int getDeltaPeriodS() {
        return this.deltaPeriodS_;
    }

    private void setDeltaPeriodS(int value) {
        this.bitField0_ |= 4;
        this.deltaPeriodS_ = value;
    }

    private void clearDeltaPeriodS() {
        this.bitField0_ &= -5;
        this.deltaPeriodS_ = 0;
    }

    public boolean hasStepCount() {
        return (this.bitField0_ & 8) != 0;
    }

    public int getStepCount() {
        return this.stepCount_;
    }

    private void setStepCount(int value) {
        this.bitField0_ |= 8;
        this.stepCount_ = value;
    }

    private void clearStepCount() {
        this.bitField0_ &= -9;
        this.stepCount_ = 0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$health_payload_step_count();
            case NEW_BUILDER:
                return new StepCountBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{
                        "bitField0_",
                        "sequenceId_",
                        "timestamp_",
                        "deltaPeriodS_",
                        "stepCount_"
                };
                String info = "\u0000\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001ဋ\u0000\u0002ဉ\u0001\u0003ဋ\u0002\u0004ဋ\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$health_payload_step_count> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$health_payload_step_count.class) {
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
        Mband$health_payload_step_count element = new Mband$health_payload_step_count();
        DEFAULT_INSTANCE = element;
        GeneratedMessageLite.registerDefaultInstance(Mband$health_payload_step_count.class, element);
    }

    public static final class StepCountBuilder extends
            GeneratedMessageLite.Builder<Mband$health_payload_step_count, StepCountBuilder> implements MessageLiteOrBuilder {
        public StepCountBuilder() {
            super(Mband$health_payload_step_count.defaultInstance());
        }
    }
}
