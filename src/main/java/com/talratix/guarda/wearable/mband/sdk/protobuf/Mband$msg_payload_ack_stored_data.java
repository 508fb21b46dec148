/*
 * Defines an empty protobuf-lite message type: it declares no fields, so every instance carries no
 * values of its own and two instances differ only in what the runtime keeps beyond the schema. The
 * static block registers DEFAULT_INSTANCE at class load, and every static parse overload hands
 * that instance to GeneratedMessageLite as the template to copy. dynamicMethod is the single
 * dispatch point the runtime calls back into, to create instances and builders, fetch the schema
 * and hand out the shared parser.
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

public final class Mband$msg_payload_ack_stored_data extends GeneratedMessageLite<Mband$msg_payload_ack_stored_data, Mband$msg_payload_ack_stored_data.Builder> implements MessageLiteOrBuilder {
    /**
     * Volatile so that the double-checked locking in GET_PARSER works: without it, another thread
     * could see a non-null PARSER before the parser is fully built.
     */
    private static volatile Parser<Mband$msg_payload_ack_stored_data> PARSER;
    /**
     * Created before the static block runs, because static initialisers run in text order, so the
     * registration below never receives null.
     */
    private static final Mband$msg_payload_ack_stored_data DEFAULT_INSTANCE = new Mband$msg_payload_ack_stored_data();

    static {
        // Registration lets the runtime find the default instance from the class alone, before any
        // parse or builder call.
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_ack_stored_data.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so new instances come only from NEW_MUTABLE_INSTANCE in dynamicMethod or from
     * DEFAULT_INSTANCE.
     */
    private Mband$msg_payload_ack_stored_data() {
    }

    // Default instance handed to the builder.
    public static Mband$msg_payload_ack_stored_data defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$msg_payload_ack_stored_data getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // createBuilder dispatches to NEW_BUILDER, which returns a Builder, so the cast always
        // holds.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$msg_payload_ack_stored_data parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, so several
        // messages can follow one another on one stream.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Mband$msg_payload_ack_stored_data> parser() {
        // getParserForType goes through the GET_PARSER case, so this returns the same lazily
        // created parser every time.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_ack_stored_data();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The schema is built with a null field-name array, which matches this class
                // declaring no fields to bind.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$msg_payload_ack_stored_data> parser = PARSER;
                // First check without the lock keeps the common path cheap once the parser exists.
                if (parser == null) {
                    synchronized (Mband$msg_payload_ack_stored_data.class) {
                        // Re-read under the lock, because another thread may have created the
                        // parser between the first check and taking the lock.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // With no fields, nothing can be required, so the message reports itself
                // initialised without any check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is stored, since the initialised state above is a constant.
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Has no setters of its own, because there are no fields; build() gives a message with no
     * values, like DEFAULT_INSTANCE.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Mband$msg_payload_ack_stored_data, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$msg_payload_ack_stored_data.defaultInstance());
        }
    }

    public static Builder newBuilder(Mband$msg_payload_ack_stored_data prototype) {
        // The builder starts from the prototype's contents, not from the default instance.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$msg_payload_ack_stored_data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Same as the one-argument form, but the registry is passed through to the runtime parse.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(ByteString data) throws InvalidProtocolBufferException {
        // The ByteString, byte-array, InputStream and CodedInputStream overloads below differ only
        // in the input source; each delegates with DEFAULT_INSTANCE as the template.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_ack_stored_data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
