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

public final class Mband$msg_payload_set_led_state extends GeneratedMessageLite<Mband$msg_payload_set_led_state, Mband$msg_payload_set_led_state.LedStateBuilder> implements MessageLiteOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 1;
    private static final Mband$msg_payload_set_led_state DEFAULT_INSTANCE;
    public static final int INTENSITY_FIELD_NUMBER = 2;
    public static final int PATTERN_FIELD_NUMBER = 3;
    private static volatile Parser<Mband$msg_payload_set_led_state> PARSER;
    private int bitField0_;
    private Mband$RGB_color color_;
    private int intensity_;
    private int pattern_;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_set_led_state();
            case NEW_BUILDER:
                return new LedStateBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001ဉ\u0000\u0002ဋ\u0001\u0003\u100c\u0002", new Object[]{"bitField0_", "color_", "intensity_", "pattern_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$msg_payload_set_led_state> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$msg_payload_set_led_state.class) {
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

    public boolean hasColor() {
        return (this.bitField0_ & 1) != 0;
    }

    public Mband$RGB_color getColor() {
        Mband$RGB_color color = this.color_;
        return color == null ? Mband$RGB_color.getDefaultInstance() : color;
    }

    private void setColor(Mband$RGB_color value) {
        value.getClass();
        this.color_ = value;
        this.bitField0_ |= 1;
    }

    private void mergeColor(Mband$RGB_color value) {
        value.getClass();
        Mband$RGB_color current = this.color_;
        if (current == null || current == Mband$RGB_color.getDefaultInstance()) {
            this.color_ = value;
        } else {
            this.color_ = Mband$RGB_color.newBuilder(this.color_).mergeFrom(value).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    private void clearColor() {
        this.color_ = null;
        this.bitField0_ &= -2;
    }

    public boolean hasIntensity() {
        return (this.bitField0_ & 2) != 0;
    }

    public int getIntensity() {
        return this.intensity_;
    }

    private void setIntensity(int value) {
        this.bitField0_ |= 2;
        this.intensity_ = value;
    }

    private void clearIntensity() {
        this.bitField0_ &= -3;
        this.intensity_ = 0;
    }

    public boolean hasPattern() {
        return (this.bitField0_ & 4) != 0;
    }

    public Mband$LEDPattern getPattern() {
        Mband$LEDPattern forNumber = Mband$LEDPattern.forNumber(this.pattern_);
        return forNumber == null ? Mband$LEDPattern.UNRECOGNIZED : forNumber;
    }

    private void setPattern(Mband$LEDPattern value) {
        this.pattern_ = value.getNumber();
        this.bitField0_ |= 4;
    }

    public int getPatternValue() {
        return this.pattern_;
    }

    private void setPatternValue(int value) {
        this.bitField0_ |= 4;
        this.pattern_ = value;
    }

    private void clearPattern() {
        this.bitField0_ &= -5;
        this.pattern_ = 0;
    }

    public static Mband$msg_payload_set_led_state getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$msg_payload_set_led_state> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Mband$msg_payload_set_led_state defaultInstance = new Mband$msg_payload_set_led_state();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_set_led_state.class, defaultInstance);
    }

    public static Mband$msg_payload_set_led_state defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class LedStateBuilder extends GeneratedMessageLite.Builder<Mband$msg_payload_set_led_state, LedStateBuilder> implements MessageLiteOrBuilder {
        public LedStateBuilder() {
            super(Mband$msg_payload_set_led_state.defaultInstance());
        }
    }

    public static LedStateBuilder newBuilder() {
        return (LedStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LedStateBuilder newBuilder(Mband$msg_payload_set_led_state prototype) {
        return (LedStateBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$msg_payload_set_led_state parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_led_state parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_led_state parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_led_state parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_led_state parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_led_state parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_led_state parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_led_state parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_led_state parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_led_state parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_led_state parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_led_state parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
