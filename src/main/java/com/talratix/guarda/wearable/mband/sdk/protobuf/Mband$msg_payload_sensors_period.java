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

public final class Mband$msg_payload_sensors_period extends GeneratedMessageLite<Mband$msg_payload_sensors_period, Mband$msg_payload_sensors_period.Builder> implements MessageLiteOrBuilder {
    public static final int HEART_RATE_PERIOD_FIELD_NUMBER = 1;
    public static final int HRV_PERIOD_FIELD_NUMBER = 4;
    private static volatile Parser<Mband$msg_payload_sensors_period> PARSER = null;
    public static final int RESPIRATORY_RATE_PERIOD_FIELD_NUMBER = 2;
    public static final int SPO2_PERIOD_FIELD_NUMBER = 3;
    public static final int STEP_COUNT_PERIOD_FIELD_NUMBER = 6;
    public static final int TEMPERATURE_PERIOD_FIELD_NUMBER = 5;
    private static final Mband$msg_payload_sensors_period DEFAULT_INSTANCE = new Mband$msg_payload_sensors_period();
    private int bitField0_;
    private int heartRatePeriod_;
    private int hrvPeriod_;
    private int respiratoryRatePeriod_;
    private int spo2Period_;
    private int stepCountPeriod_;
    private int temperaturePeriod_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_sensors_period.class, DEFAULT_INSTANCE);
    }

    private Mband$msg_payload_sensors_period() {
    }

    public static Mband$msg_payload_sensors_period getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Mband$msg_payload_sensors_period, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$msg_payload_sensors_period.getDefaultInstanceForBuilder());
        }
    }

    private void clearHeartRatePeriod() {
        this.bitField0_ &= -2;
        this.heartRatePeriod_ = 0;
    }

    private void clearHrvPeriod() {
        this.bitField0_ &= -9;
        this.hrvPeriod_ = 0;
    }

    private void clearRespiratoryRatePeriod() {
        this.bitField0_ &= -3;
        this.respiratoryRatePeriod_ = 0;
    }

    private void clearSpo2Period() {
        this.bitField0_ &= -5;
        this.spo2Period_ = 0;
    }

    private void clearStepCountPeriod() {
        this.bitField0_ &= -33;
        this.stepCountPeriod_ = 0;
    }

    private void clearTemperaturePeriod() {
        this.bitField0_ &= -17;
        this.temperaturePeriod_ = 0;
    }

    public static Mband$msg_payload_sensors_period getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$msg_payload_sensors_period parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_sensors_period parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Mband$msg_payload_sensors_period> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setHeartRatePeriod(int value) {
        this.bitField0_ |= 1;
        this.heartRatePeriod_ = value;
    }

    private void setHrvPeriod(int value) {
        this.bitField0_ |= 8;
        this.hrvPeriod_ = value;
    }

    private void setRespiratoryRatePeriod(int value) {
        this.bitField0_ |= 2;
        this.respiratoryRatePeriod_ = value;
    }

    private void setSpo2Period(int value) {
        this.bitField0_ |= 4;
        this.spo2Period_ = value;
    }

    private void setStepCountPeriod(int value) {
        this.bitField0_ |= 32;
        this.stepCountPeriod_ = value;
    }

    private void setTemperaturePeriod(int value) {
        this.bitField0_ |= 16;
        this.temperaturePeriod_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_sensors_period();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "heartRatePeriod_", "respiratoryRatePeriod_", "spo2Period_", "hrvPeriod_", "temperaturePeriod_", "stepCountPeriod_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\u0001\u0001\u0006\u0006\0\0\0\u0001\u100b\0\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$msg_payload_sensors_period> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (Mband$msg_payload_sensors_period.class) {
                        tmpPARSER = PARSER;
                        if (PARSER == null) {
                            tmpPARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmpPARSER;
                        }
                    }
                }
                return tmpPARSER;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getHeartRatePeriod() {
        return this.heartRatePeriod_;
    }

    public int getHrvPeriod() {
        return this.hrvPeriod_;
    }

    public int getRespiratoryRatePeriod() {
        return this.respiratoryRatePeriod_;
    }

    public int getSpo2Period() {
        return this.spo2Period_;
    }

    public int getStepCountPeriod() {
        return this.stepCountPeriod_;
    }

    public int getTemperaturePeriod() {
        return this.temperaturePeriod_;
    }

    public boolean hasHeartRatePeriod() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasHrvPeriod() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasRespiratoryRatePeriod() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasSpo2Period() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasStepCountPeriod() {
        return (this.bitField0_ & 32) != 0;
    }

    public boolean hasTemperaturePeriod() {
        return (this.bitField0_ & 16) != 0;
    }

    public static Builder newBuilder(Mband$msg_payload_sensors_period prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$msg_payload_sensors_period parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_sensors_period parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_sensors_period parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_sensors_period parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_sensors_period parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_sensors_period parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_sensors_period parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_sensors_period parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_sensors_period parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_sensors_period parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
