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

public final class Mband$stored_data extends GeneratedMessageLite<Mband$stored_data, Mband$stored_data.Builder> implements MessageLiteOrBuilder {
    public static final int ACC_ALGS_FIELD_NUMBER = 9;
    public static final int ACTIVITY_CHANGE_FIELD_NUMBER = 1;
    public static final int AMBIENT_TEMPERATURE_FIELD_NUMBER = 10;
    public static final int BODY_TEMPERATURE_FIELD_NUMBER = 3;
    public static final int EVENT_LOG_FIELD_NUMBER = 11;
    public static final int HR_FIELD_NUMBER = 4;
    public static final int LIGHT_FIELD_NUMBER = 8;
    public static final int NOTIFICATION_FIELD_NUMBER = 7;
    private static final Mband$stored_data DEFAULT_INSTANCE;
    private static volatile Parser<Mband$stored_data> PARSER = null;
    public static final int RR_FIELD_NUMBER = 5;
    public static final int SPO2_FIELD_NUMBER = 6;
    public static final int STEP_COUNT_FIELD_NUMBER = 2;
    private Object payloadType_;
    private int payloadTypeCase_ = 0;

    private Mband$stored_data() {
    }

    public enum PayloadTypeCase {
        ACTIVITY_CHANGE(1),
        STEP_COUNT(2),
        BODY_TEMPERATURE(3),
        HR(4),
        RR(5),
        SPO2(6),
        NOTIFICATION(7),
        LIGHT(8),
        ACC_ALGS(9),
        AMBIENT_TEMPERATURE(10),
        EVENT_LOG(11),
        PAYLOADTYPE_NOT_SET(0);
        
        private final int value;

        PayloadTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static PayloadTypeCase valueOf(int value) {
            return forNumber(value);
        }

        public static PayloadTypeCase forNumber(int value) {
            switch (value) {
                case 0:
                    return PAYLOADTYPE_NOT_SET;
                case 1:
                    return ACTIVITY_CHANGE;
                case 2:
                    return STEP_COUNT;
                case 3:
                    return BODY_TEMPERATURE;
                case 4:
                    return HR;
                case 5:
                    return RR;
                case 6:
                    return SPO2;
                case 7:
                    return NOTIFICATION;
                case 8:
                    return LIGHT;
                case 9:
                    return ACC_ALGS;
                case 10:
                    return AMBIENT_TEMPERATURE;
                case 11:
                    return EVENT_LOG;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public PayloadTypeCase getPayloadTypeCase() {
        return PayloadTypeCase.forNumber(this.payloadTypeCase_);
    }

    private void clearPayloadType() {
        this.payloadTypeCase_ = 0;
        this.payloadType_ = null;
    }

    public boolean hasActivityChange() {
        return this.payloadTypeCase_ == 1;
    }

    public Mband$health_payload_activity_change getActivityChange() {
        if (this.payloadTypeCase_ == 1) {
            return (Mband$health_payload_activity_change) this.payloadType_;
        }
        return Mband$health_payload_activity_change.getDefaultInstance();
    }

    private void setActivityChange(Mband$health_payload_activity_change value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 1;
    }

    private void mergeActivityChange(Mband$health_payload_activity_change value) {
        value.getClass();
        if (this.payloadTypeCase_ == 1 && this.payloadType_ != Mband$health_payload_activity_change.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_activity_change.newBuilder((Mband$health_payload_activity_change) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 1;
    }

    private void clearActivityChange() {
        if (this.payloadTypeCase_ == 1) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasStepCount() {
        return this.payloadTypeCase_ == 2;
    }

    public Mband$health_payload_step_count getStepCount() {
        if (this.payloadTypeCase_ == 2) {
            return (Mband$health_payload_step_count) this.payloadType_;
        }
        return Mband$health_payload_step_count.getDefaultInstance();
    }

    private void setStepCount(Mband$health_payload_step_count value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 2;
    }

    private void mergeStepCount(Mband$health_payload_step_count value) {
        value.getClass();
        if (this.payloadTypeCase_ == 2 && this.payloadType_ != Mband$health_payload_step_count.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_step_count.newBuilder((Mband$health_payload_step_count) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 2;
    }

    private void clearStepCount() {
        if (this.payloadTypeCase_ == 2) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasBodyTemperature() {
        return this.payloadTypeCase_ == 3;
    }

    public Mband$health_payload_body_temperature getBodyTemperature() {
        if (this.payloadTypeCase_ == 3) {
            return (Mband$health_payload_body_temperature) this.payloadType_;
        }
        return Mband$health_payload_body_temperature.getDefaultInstance();
    }

    private void setBodyTemperature(Mband$health_payload_body_temperature value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 3;
    }

    private void mergeBodyTemperature(Mband$health_payload_body_temperature value) {
        value.getClass();
        if (this.payloadTypeCase_ == 3 && this.payloadType_ != Mband$health_payload_body_temperature.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_body_temperature.newBuilder((Mband$health_payload_body_temperature) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 3;
    }

    private void clearBodyTemperature() {
        if (this.payloadTypeCase_ == 3) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasHr() {
        return this.payloadTypeCase_ == 4;
    }

    public Mband$health_payload_hr getHr() {
        if (this.payloadTypeCase_ == 4) {
            return (Mband$health_payload_hr) this.payloadType_;
        }
        return Mband$health_payload_hr.getDefaultInstance();
    }

    private void setHr(Mband$health_payload_hr value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 4;
    }

    private void mergeHr(Mband$health_payload_hr value) {
        value.getClass();
        if (this.payloadTypeCase_ == 4 && this.payloadType_ != Mband$health_payload_hr.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_hr.newBuilder((Mband$health_payload_hr) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 4;
    }

    private void clearHr() {
        if (this.payloadTypeCase_ == 4) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasRr() {
        return this.payloadTypeCase_ == 5;
    }

    public Mband$health_payload_respiratory_rate getRr() {
        if (this.payloadTypeCase_ == 5) {
            return (Mband$health_payload_respiratory_rate) this.payloadType_;
        }
        return Mband$health_payload_respiratory_rate.getDefaultInstance();
    }

    private void setRr(Mband$health_payload_respiratory_rate value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 5;
    }

    private void mergeRr(Mband$health_payload_respiratory_rate value) {
        value.getClass();
        if (this.payloadTypeCase_ == 5 && this.payloadType_ != Mband$health_payload_respiratory_rate.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_respiratory_rate.newBuilder((Mband$health_payload_respiratory_rate) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 5;
    }

    private void clearRr() {
        if (this.payloadTypeCase_ == 5) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasSpo2() {
        return this.payloadTypeCase_ == 6;
    }

    public Mband$health_payload_spo2 getSpo2() {
        if (this.payloadTypeCase_ == 6) {
            return (Mband$health_payload_spo2) this.payloadType_;
        }
        return Mband$health_payload_spo2.getDefaultInstance();
    }

    private void setSpo2(Mband$health_payload_spo2 value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 6;
    }

    private void mergeSpo2(Mband$health_payload_spo2 value) {
        value.getClass();
        if (this.payloadTypeCase_ == 6 && this.payloadType_ != Mband$health_payload_spo2.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_spo2.newBuilder((Mband$health_payload_spo2) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 6;
    }

    private void clearSpo2() {
        if (this.payloadTypeCase_ == 6) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasNotification() {
        return this.payloadTypeCase_ == 7;
    }

    public Mband$m_band_notifications getNotification() {
        if (this.payloadTypeCase_ == 7) {
            return (Mband$m_band_notifications) this.payloadType_;
        }
        return Mband$m_band_notifications.getDefaultInstance();
    }

    private void setNotification(Mband$m_band_notifications value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 7;
    }

    private void mergeNotification(Mband$m_band_notifications value) {
        value.getClass();
        if (this.payloadTypeCase_ == 7 && this.payloadType_ != Mband$m_band_notifications.getDefaultInstance()) {
            this.payloadType_ = Mband$m_band_notifications.newBuilder((Mband$m_band_notifications) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 7;
    }

    private void clearNotification() {
        if (this.payloadTypeCase_ == 7) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasLight() {
        return this.payloadTypeCase_ == 8;
    }

    public Mband$health_payload_light getLight() {
        if (this.payloadTypeCase_ == 8) {
            return (Mband$health_payload_light) this.payloadType_;
        }
        return Mband$health_payload_light.getDefaultInstance();
    }

    private void setLight(Mband$health_payload_light value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 8;
    }

    private void mergeLight(Mband$health_payload_light value) {
        value.getClass();
        if (this.payloadTypeCase_ == 8 && this.payloadType_ != Mband$health_payload_light.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_light.newBuilder((Mband$health_payload_light) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 8;
    }

    private void clearLight() {
        if (this.payloadTypeCase_ == 8) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasAccAlgs() {
        return this.payloadTypeCase_ == 9;
    }

    public Mband$health_payload_acc_algs getAccAlgs() {
        if (this.payloadTypeCase_ == 9) {
            return (Mband$health_payload_acc_algs) this.payloadType_;
        }
        return Mband$health_payload_acc_algs.getDefaultInstance();
    }

    private void setAccAlgs(Mband$health_payload_acc_algs value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 9;
    }

    private void mergeAccAlgs(Mband$health_payload_acc_algs value) {
        value.getClass();
        if (this.payloadTypeCase_ == 9 && this.payloadType_ != Mband$health_payload_acc_algs.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_acc_algs.newBuilder((Mband$health_payload_acc_algs) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 9;
    }

    private void clearAccAlgs() {
        if (this.payloadTypeCase_ == 9) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasAmbientTemperature() {
        return this.payloadTypeCase_ == 10;
    }

    public Mband$health_payload_ambient_temperature getAmbientTemperature() {
        if (this.payloadTypeCase_ == 10) {
            return (Mband$health_payload_ambient_temperature) this.payloadType_;
        }
        return Mband$health_payload_ambient_temperature.getDefaultInstance();
    }

    private void setAmbientTemperature(Mband$health_payload_ambient_temperature value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 10;
    }

    private void mergeAmbientTemperature(Mband$health_payload_ambient_temperature value) {
        value.getClass();
        if (this.payloadTypeCase_ == 10 && this.payloadType_ != Mband$health_payload_ambient_temperature.getDefaultInstance()) {
            this.payloadType_ = Mband$health_payload_ambient_temperature.newBuilder((Mband$health_payload_ambient_temperature) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 10;
    }

    private void clearAmbientTemperature() {
        if (this.payloadTypeCase_ == 10) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public boolean hasEventLog() {
        return this.payloadTypeCase_ == 11;
    }

    public Mband$event_payload getEventLog() {
        if (this.payloadTypeCase_ == 11) {
            return (Mband$event_payload) this.payloadType_;
        }
        return Mband$event_payload.getDefaultInstance();
    }

    private void setEventLog(Mband$event_payload value) {
        value.getClass();
        this.payloadType_ = value;
        this.payloadTypeCase_ = 11;
    }

    private void mergeEventLog(Mband$event_payload value) {
        value.getClass();
        if (this.payloadTypeCase_ == 11 && this.payloadType_ != Mband$event_payload.getDefaultInstance()) {
            this.payloadType_ = Mband$event_payload.newBuilder((Mband$event_payload) this.payloadType_).mergeFrom(value).buildPartial();
        } else {
            this.payloadType_ = value;
        }
        this.payloadTypeCase_ = 11;
    }

    private void clearEventLog() {
        if (this.payloadTypeCase_ == 11) {
            this.payloadTypeCase_ = 0;
            this.payloadType_ = null;
        }
    }

    public static Mband$stored_data parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$stored_data parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$stored_data parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$stored_data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$stored_data parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$stored_data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$stored_data parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$stored_data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$stored_data parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$stored_data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$stored_data parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$stored_data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Mband$stored_data prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Mband$stored_data, Mband$stored_data.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$stored_data();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0001\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000", new Object[]{"payloadType_", "payloadTypeCase_", Mband$health_payload_activity_change.class, Mband$health_payload_step_count.class, Mband$health_payload_body_temperature.class, Mband$health_payload_hr.class, Mband$health_payload_respiratory_rate.class, Mband$health_payload_spo2.class, Mband$m_band_notifications.class, Mband$health_payload_light.class, Mband$health_payload_acc_algs.class, Mband$health_payload_ambient_temperature.class, Mband$event_payload.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$stored_data> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$stored_data.class) {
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
        Mband$stored_data mband$stored_data = new Mband$stored_data();
        DEFAULT_INSTANCE = mband$stored_data;
        GeneratedMessageLite.registerDefaultInstance(Mband$stored_data.class, mband$stored_data);
    }

    public static Mband$stored_data getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$stored_data> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
