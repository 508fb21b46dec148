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

public final class Mband$msg_payload_sync_stored_data extends GeneratedMessageLite<Mband$msg_payload_sync_stored_data, Mband$msg_payload_sync_stored_data.Builder> implements MessageLiteOrBuilder {
    private static final Mband$msg_payload_sync_stored_data DEFAULT_INSTANCE = new Mband$msg_payload_sync_stored_data();
    private static volatile Parser<Mband$msg_payload_sync_stored_data> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_sync_stored_data.class, DEFAULT_INSTANCE);
    }

    private Mband$msg_payload_sync_stored_data() {
    }

    public static Mband$msg_payload_sync_stored_data defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$msg_payload_sync_stored_data getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$msg_payload_sync_stored_data.Builder newBuilder() {
        return (Mband$msg_payload_sync_stored_data.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$msg_payload_sync_stored_data.Builder newBuilder(Mband$msg_payload_sync_stored_data prototype) {
        return (Mband$msg_payload_sync_stored_data.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_sync_stored_data parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_sync_stored_data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(CodedInputStream data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_sync_stored_data parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Mband$msg_payload_sync_stored_data, Mband$msg_payload_sync_stored_data.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$msg_payload_sync_stored_data.defaultInstance());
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", (Object[]) null);
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_sync_stored_data();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates the shared parser with double-checked locking
                Parser<Mband$msg_payload_sync_stored_data> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (Mband$msg_payload_sync_stored_data.class) {
                    Parser<Mband$msg_payload_sync_stored_data> parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    Parser<Mband$msg_payload_sync_stored_data> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = defaultInstanceBasedParser;
                    return defaultInstanceBasedParser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Parser<Mband$msg_payload_sync_stored_data> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
