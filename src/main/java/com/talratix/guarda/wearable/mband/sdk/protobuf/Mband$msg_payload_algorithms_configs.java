/*
 * Defines another empty protobuf-lite message type with no fields, built from the same pattern as
 * the other payload messages. A static block registers DEFAULT_INSTANCE, the static parse
 * overloads all forward to GeneratedMessageLite with that instance as the template, and Builder
 * starts from it. The runtime calls dynamicMethod to make mutable instances and builders, read the
 * schema and get a single parser, which is created lazily once and shared.
 */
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

public final class Mband$msg_payload_algorithms_configs extends GeneratedMessageLite<Mband$msg_payload_algorithms_configs, Mband$msg_payload_algorithms_configs.Builder> implements MessageLiteOrBuilder {
    /**
     * Declared volatile for the double-checked locking below, so a thread never sees a half-built
     * parser through this field.
     */
    private static volatile Parser<Mband$msg_payload_algorithms_configs> PARSER;
    /**
     * Initialised ahead of the static block by text order, so registration gets a real instance.
     */
    private static final Mband$msg_payload_algorithms_configs DEFAULT_INSTANCE = new Mband$msg_payload_algorithms_configs();

    static {
        // Must run before the runtime needs the default instance by class; the static block
        // guarantees this at class load.
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_algorithms_configs.class, DEFAULT_INSTANCE);
    }

    /**
     * Only NEW_MUTABLE_INSTANCE and the static default create instances; callers go through
     * builders or parse methods.
     */
    private Mband$msg_payload_algorithms_configs() {
    }

    // Default instance handed to the builder.
    public static Mband$msg_payload_algorithms_configs defaultInstance() {
        // Returns the same object as getDefaultInstance; the Builder constructor relies on it.
        return DEFAULT_INSTANCE;
    }

    public static Mband$msg_payload_algorithms_configs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // createBuilder reaches the NEW_BUILDER case, which always yields a Builder, so the cast
        // cannot fail.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$msg_payload_algorithms_configs parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint length before the message bytes and reads only that many, leaving the
        // rest of the stream for later reads.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Mband$msg_payload_algorithms_configs> parser() {
        // Resolves through the GET_PARSER case, sharing one parser across all callers.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_algorithms_configs();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // A null object array goes with the empty schema, because there are no field names
                // to map.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$msg_payload_algorithms_configs> parser = PARSER;
                // Lock-free fast path: once PARSER is set, no thread synchronises again.
                if (parser == null) {
                    synchronized (Mband$msg_payload_algorithms_configs.class) {
                        // Checked again inside the lock so that two racing threads create only one
                        // parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // No fields means no required fields, so initialisation is always reported as
                // complete.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // A no-op, because the initialised value is fixed and needs no caching.
                return null;
            default:
                // Any method kind not listed here is rejected with an exception.
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Offers only the base builder operations, because the message has nothing to set.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Mband$msg_payload_algorithms_configs, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$msg_payload_algorithms_configs.defaultInstance());
        }
    }

    public static Builder newBuilder(Mband$msg_payload_algorithms_configs prototype) {
        // The new builder is seeded from the given prototype instead of the empty default.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$msg_payload_algorithms_configs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // The registry is forwarded untouched; the type declares no fields of its own.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // This overload and the ones after it change only the input form, such as ByteString, byte
        // array or stream; each forwards to the runtime with DEFAULT_INSTANCE.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(CodedInputStream input) throws IOException {
        // CodedInputStream overloads let a caller reuse a stream it is already decoding from,
        // rather than wrapping raw bytes again.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_algorithms_configs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
