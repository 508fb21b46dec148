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

public final class Mband$msg_payload_set_vibration extends GeneratedMessageLite<Mband$msg_payload_set_vibration, Mband$msg_payload_set_vibration.Builder> implements MessageLiteOrBuilder {
    private static final Mband$msg_payload_set_vibration DEFAULT_INSTANCE = new Mband$msg_payload_set_vibration();
    public static final int PATTERN_FIELD_NUMBER = 1;
    private static volatile Parser<Mband$msg_payload_set_vibration> PARSER;
    private int bitField0_;
    private int pattern_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_set_vibration.class, DEFAULT_INSTANCE);
    }

    private Mband$msg_payload_set_vibration() {
    }

    public static Mband$msg_payload_set_vibration defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearPattern() {
        this.bitField0_ &= -2;
        this.pattern_ = 0;
    }

    public static Mband$msg_payload_set_vibration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setPattern(int value) {
        this.bitField0_ |= 1;
        this.pattern_ = value;
    }

    public int getPattern() {
        return this.pattern_;
    }

    public boolean hasPattern() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Mband$msg_payload_set_vibration.Builder newBuilder() {
        return (Mband$msg_payload_set_vibration.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$msg_payload_set_vibration.Builder newBuilder(Mband$msg_payload_set_vibration prototype) {
        return (Mband$msg_payload_set_vibration.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$msg_payload_set_vibration parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_vibration parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_vibration parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_vibration parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_vibration parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_vibration parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_vibration parseFrom(CodedInputStream data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_vibration parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_vibration parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_vibration parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_vibration parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_vibration parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Mband$msg_payload_set_vibration> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Mband$msg_payload_set_vibration, Mband$msg_payload_set_vibration.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$msg_payload_set_vibration.defaultInstance());
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "pattern_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100b\u0000", objects);
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_set_vibration();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates the shared parser with double-checked locking
                Parser<Mband$msg_payload_set_vibration> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (Mband$msg_payload_set_vibration.class) {
                    Parser<Mband$msg_payload_set_vibration> parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    Parser<Mband$msg_payload_set_vibration> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = defaultParser;
                    return defaultParser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
