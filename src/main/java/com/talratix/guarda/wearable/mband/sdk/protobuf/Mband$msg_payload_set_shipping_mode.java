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

public final class Mband$msg_payload_set_shipping_mode extends GeneratedMessageLite<Mband$msg_payload_set_shipping_mode, Mband$msg_payload_set_shipping_mode.ShippingModeBuilder> implements MessageLiteOrBuilder {
    private static final Mband$msg_payload_set_shipping_mode DEFAULT_INSTANCE;
    private static volatile Parser<Mband$msg_payload_set_shipping_mode> PARSER;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_set_shipping_mode();
            case NEW_BUILDER:
                return new ShippingModeBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$msg_payload_set_shipping_mode> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$msg_payload_set_shipping_mode.class) {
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

    public static Mband$msg_payload_set_shipping_mode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$msg_payload_set_shipping_mode> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Mband$msg_payload_set_shipping_mode defaultInstance = new Mband$msg_payload_set_shipping_mode();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_set_shipping_mode.class, defaultInstance);
    }

    public static Mband$msg_payload_set_shipping_mode defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class ShippingModeBuilder extends GeneratedMessageLite.Builder<Mband$msg_payload_set_shipping_mode, ShippingModeBuilder> implements MessageLiteOrBuilder {
        public ShippingModeBuilder() {
            super(Mband$msg_payload_set_shipping_mode.defaultInstance());
        }
    }

    public static ShippingModeBuilder newBuilder() {
        return (ShippingModeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ShippingModeBuilder newBuilder(Mband$msg_payload_set_shipping_mode prototype) {
        return (ShippingModeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_shipping_mode parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_shipping_mode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_shipping_mode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
