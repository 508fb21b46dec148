/*
 * Defines a protobuf-lite message with no fields of its own, so an instance can hold only whatever
 * unknown data the lite runtime keeps from parsing. The static parse methods, newBuilder() and
 * parser() all go through one DEFAULT_INSTANCE, which the static block creates and registers with
 * GeneratedMessageLite when the class is initialized. The runtime calls back into dynamicMethod to
 * create instances and builders, fetch schema info and fetch a parser. That parser is built lazily
 * once and shared through the volatile PARSER field.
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

/**
 * Final, with a private constructor, so instances come only from the static block, from parsing or
 * from the Builder.
 */
public final class Mband$msg_payload_erase_bond extends
        GeneratedMessageLite<
                Mband$msg_payload_erase_bond, Mband$msg_payload_erase_bond.Builder> implements
        MessageLiteOrBuilder {
    private Mband$msg_payload_erase_bond() {
    }

    public static Mband$msg_payload_erase_bond defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$msg_payload_erase_bond getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each parseFrom overload hands its input to the runtime with DEFAULT_INSTANCE as the type
     * template. Malformed bytes throw, and empty input gives a message equal to the default
     * instance.
     */
    public static Mband$msg_payload_erase_bond parseFrom(
            CodedInputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_erase_bond parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_erase_bond parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_erase_bond parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_erase_bond parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_erase_bond parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_erase_bond parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_erase_bond parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream; at end of stream the runtime returns null instead of throwing.
     */
    public static Mband$msg_payload_erase_bond parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_erase_bond parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_erase_bond parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_erase_bond parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The cast holds because dynamicMethod answers NEW_BUILDER with this class's own Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The builder starts as a copy of prototype; with no declared fields, only unknown data can
     * make it differ from newBuilder().
     */
    public static Builder newBuilder(Mband$msg_payload_erase_bond prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Mband$msg_payload_erase_bond> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The lite runtime uses this dispatch in place of reflection, and each case must return
        // the type the runtime expects for that request.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Mband$msg_payload_erase_bond();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The info string and the null objects array go unchanged to newMessageInfo, and
                // the runtime reads them to drive parsing and serialization.
                java.lang.Object[] objects = null;
                java.lang.String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is read once into a local, and a parser is created only if it is still
                // null under the class lock, so concurrent callers end up sharing one instance;
                // volatile makes the published parser visible to other threads.
                Parser<Mband$msg_payload_erase_bond> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$msg_payload_erase_bond.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Mband$msg_payload_erase_bond>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // Answers 1 (initialized), so isInitialized() succeeds without checking anything.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            // Nothing is stored, since the answer above never changes.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached for any MethodToInvoke value without a case above.
        throw new UnsupportedOperationException();
    }

    private static final Mband$msg_payload_erase_bond DEFAULT_INSTANCE;

    static {
        // Runs once at class initialization, and every static method above dereferences
        // DEFAULT_INSTANCE, so all of them rely on this block having completed.
        Mband$msg_payload_erase_bond defaultInstance = new Mband$msg_payload_erase_bond();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Mband$msg_payload_erase_bond.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Mband$msg_payload_erase_bond, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            // The builder wraps the shared default instance, which must already exist when this
            // constructor runs.
            super(Mband$msg_payload_erase_bond.defaultInstance());
        }
    }

    private static volatile Parser<Mband$msg_payload_erase_bond> PARSER;

}
