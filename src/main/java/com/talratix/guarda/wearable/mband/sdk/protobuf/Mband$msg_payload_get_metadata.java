/*
 * Defines a protobuf-lite message that declares no fields of its own, so what it holds after
 * parsing is limited to unknown data kept by the runtime. A single DEFAULT_INSTANCE is made and
 * registered in the static block, and every static factory (parseFrom, parseDelimitedFrom,
 * newBuilder, parser) passes it to GeneratedMessageLite as the type template. The runtime calls
 * dynamicMethod for new instances, builders, schema info and the parser, which is created on first
 * request and cached in PARSER.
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
 * Final, with a private constructor, so only the static block, parsing and the Builder create
 * instances.
 */
public final class Mband$msg_payload_get_metadata extends
        GeneratedMessageLite<
                Mband$msg_payload_get_metadata, Mband$msg_payload_get_metadata.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Kept private so the static factories and the runtime control every instance.
     */
    private Mband$msg_payload_get_metadata() {
    }

    public static Mband$msg_payload_get_metadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$msg_payload_get_metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The overloads differ only in input type and an optional extension registry; all of them
     * delegate to the runtime with DEFAULT_INSTANCE, throwing on malformed bytes and returning a
     * default-equal message for empty input.
     */
    public static Mband$msg_payload_get_metadata parseFrom(
            CodedInputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_get_metadata parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_get_metadata parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_get_metadata parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_get_metadata parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_get_metadata parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_get_metadata parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_get_metadata parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * A varint length comes first and bounds how much is read, so later messages in the stream
     * stay unread; null is returned when nothing is left to read.
     */
    public static Mband$msg_payload_get_metadata parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_get_metadata parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_get_metadata parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_get_metadata parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Safe to cast because NEW_BUILDER in dynamicMethod yields this class's Builder.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The builder begins from prototype's contents; with no declared fields, this differs from
     * newBuilder() only in unknown data.
     */
    public static Builder newBuilder(Mband$msg_payload_get_metadata prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Gives the same lazily created parser that dynamicMethod caches in PARSER.
     */
    public static Parser<Mband$msg_payload_get_metadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The lite runtime requests behavior through this switch rather than by reflection.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Mband$msg_payload_get_metadata();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The info string and the null objects array are handed unchanged to
                // newMessageInfo, which the runtime reads for serialization and parsing of this
                // type.
                java.lang.Object[] objects = null;
                java.lang.String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Reads the volatile field once into a local, then locks and checks again, so only
                // one parser is ever published even under concurrent first calls.
                Parser<Mband$msg_payload_get_metadata> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$msg_payload_get_metadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Mband$msg_payload_get_metadata>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            // A constant 1 tells the runtime the message is always initialized.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            // Nothing is recorded, since the answer above is constant.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Reached for any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }

    private static final Mband$msg_payload_get_metadata DEFAULT_INSTANCE;

    static {
        // Runs once during class initialization, and every static method relies on
        // DEFAULT_INSTANCE being set by then.
        Mband$msg_payload_get_metadata defaultInstance = new Mband$msg_payload_get_metadata();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering the instance lets the runtime find the default for this class by type.
        GeneratedMessageLite.registerDefaultInstance(
                Mband$msg_payload_get_metadata.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Mband$msg_payload_get_metadata, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            // Starts from the shared default instance, so the static block must have finished
            // first.
            super(Mband$msg_payload_get_metadata.defaultInstance());
        }
    }

    /**
     * Null until the first GET_PARSER request fills it.
     */
    private static volatile Parser<Mband$msg_payload_get_metadata> PARSER;

}
