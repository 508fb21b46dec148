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

public final class Mband$msg_payload_set_activity_config extends GeneratedMessageLite<Mband$msg_payload_set_activity_config, Mband$msg_payload_set_activity_config.Builder> implements MessageLiteOrBuilder {
    public static final int ACTIVITY_STATE_FIELD_NUMBER = 1;
    public static final int ALGORITHMS_CONFIGS_FIELD_NUMBER = 3;
    private static volatile Parser<Mband$msg_payload_set_activity_config> PARSER = null;
    public static final int SENSORS_PERIOD_FIELD_NUMBER = 2;
    private static final Mband$msg_payload_set_activity_config DEFAULT_INSTANCE = new Mband$msg_payload_set_activity_config();
    private int activityState_;
    private Mband$msg_payload_algorithms_configs algorithmsConfigs_;
    private int bitField0_;
    private Mband$msg_payload_sensors_period sensorsPeriod_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_set_activity_config.class, DEFAULT_INSTANCE);
    }

    private Mband$msg_payload_set_activity_config() {
    }

    public static Mband$msg_payload_set_activity_config getDefaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Mband$msg_payload_set_activity_config, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$msg_payload_set_activity_config.getDefaultInstanceForBuilder());
        }
    }

    private void clearActivityState() {
        this.bitField0_ &= -2;
        this.activityState_ = 0;
    }

    private void clearAlgorithmsConfigs() {
        this.algorithmsConfigs_ = null;
        this.bitField0_ &= -5;
    }

    private void clearSensorsPeriod() {
        this.sensorsPeriod_ = null;
        this.bitField0_ &= -3;
    }

    public static Mband$msg_payload_set_activity_config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeAlgorithmsConfigs(Mband$msg_payload_algorithms_configs value) {
        value.getClass();
        Mband$msg_payload_algorithms_configs mband$msg_payload_algorithms_configs = this.algorithmsConfigs_;
        if (mband$msg_payload_algorithms_configs != null && mband$msg_payload_algorithms_configs != Mband$msg_payload_algorithms_configs.getDefaultInstance()) {
            mband$msg_payload_algorithms_configs = Mband$msg_payload_algorithms_configs.newBuilder(this.algorithmsConfigs_).mergeFrom(value).buildPartial();
        } else {
            mband$msg_payload_algorithms_configs = value;
        }
        this.algorithmsConfigs_ = mband$msg_payload_algorithms_configs;
        this.bitField0_ |= 4;
    }

    private void mergeSensorsPeriod(Mband$msg_payload_sensors_period value) {
        value.getClass();
        Mband$msg_payload_sensors_period mband$msg_payload_sensors_period = this.sensorsPeriod_;
        if (mband$msg_payload_sensors_period != null && mband$msg_payload_sensors_period != Mband$msg_payload_sensors_period.getDefaultInstance()) {
            mband$msg_payload_sensors_period = Mband$msg_payload_sensors_period.newBuilder(this.sensorsPeriod_).mergeFrom(value).buildPartial();
        } else {
            mband$msg_payload_sensors_period = value;
        }
        this.sensorsPeriod_ = mband$msg_payload_sensors_period;
        this.bitField0_ |= 2;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$msg_payload_set_activity_config parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Mband$msg_payload_set_activity_config> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setActivityState(Mband$ActivityState value) {
        this.activityState_ = value.getNumber();
        this.bitField0_ |= 1;
    }

    private void setActivityStateValue(int value) {
        this.bitField0_ |= 1;
        this.activityState_ = value;
    }

    private void setAlgorithmsConfigs(Mband$msg_payload_algorithms_configs value) {
        value.getClass();
        this.algorithmsConfigs_ = value;
        this.bitField0_ |= 4;
    }

    private void setSensorsPeriod(Mband$msg_payload_sensors_period value) {
        value.getClass();
        this.sensorsPeriod_ = value;
        this.bitField0_ |= 2;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_set_activity_config();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"bitField0_", "activityState_", "sensorsPeriod_", "algorithmsConfigs_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u100c\0\u0002\u1009\u0001\u0003\u1009\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$msg_payload_set_activity_config> tmpPARSER = PARSER;
                if (tmpPARSER == null) {
                    synchronized (Mband$msg_payload_set_activity_config.class) {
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

    public Mband$ActivityState getActivityState() {
        Mband$ActivityState result = Mband$ActivityState.forNumber(this.activityState_);
        return result == null ? Mband$ActivityState.UNRECOGNIZED : result;
    }

    public int getActivityStateValue() {
        return this.activityState_;
    }

    public Mband$msg_payload_algorithms_configs getAlgorithmsConfigs() {
        Mband$msg_payload_algorithms_configs mband$msg_payload_algorithms_configs = this.algorithmsConfigs_;
        return mband$msg_payload_algorithms_configs == null ? Mband$msg_payload_algorithms_configs.getDefaultInstance() : mband$msg_payload_algorithms_configs;
    }

    public Mband$msg_payload_sensors_period getSensorsPeriod() {
        Mband$msg_payload_sensors_period mband$msg_payload_sensors_period = this.sensorsPeriod_;
        return mband$msg_payload_sensors_period == null ? Mband$msg_payload_sensors_period.getDefaultInstance() : mband$msg_payload_sensors_period;
    }

    public boolean hasActivityState() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasAlgorithmsConfigs() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasSensorsPeriod() {
        return (this.bitField0_ & 2) != 0;
    }

    public static Builder newBuilder(Mband$msg_payload_set_activity_config prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$msg_payload_set_activity_config parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_activity_config parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
