/*
 * Defines a protobuf-lite message with no fields of its own, so it carries only unknown data
 * picked up while parsing. DEFAULT_INSTANCE is created and registered with GeneratedMessageLite in
 * the static block, and it serves as the template for every static parse method, for both
 * newBuilder() overloads and for parser(). The runtime drives the class through dynamicMethod,
 * which hands out new instances, builders, schema info and a parser that is created lazily and
 * cached in the volatile PARSER field for later calls.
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
 * Final, with a private constructor, so callers get instances only by parsing, from a Builder, or
 * as the shared default.
 */
public final class
Mband$msg_payload_erase_flash_storage extends
        GeneratedMessageLite<
                Mband$msg_payload_erase_flash_storage, Mband$msg_payload_erase_flash_storage.Builder> implements
        MessageLiteOrBuilder {
    private Mband$msg_payload_erase_flash_storage() {
    }

    public static Mband$msg_payload_erase_flash_storage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$msg_payload_erase_flash_storage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom overload delegates to the runtime with DEFAULT_INSTANCE as the template. For
     * example, a zero-length byte array parses to a message equal to the default, while corrupt
     * bytes throw.
     */
    public static Mband$msg_payload_erase_flash_storage parseFrom(
            CodedInputStream data)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, which lets messages be read back to back
     * from one stream; if the stream is already exhausted, null comes back.
     */
    public static Mband$msg_payload_erase_flash_storage parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_erase_flash_storage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_erase_flash_storage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * The cast is sound because dynamicMethod creates this class's Builder for NEW_BUILDER.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The returned builder is seeded with prototype's contents, which here can only be unknown
     * data.
     */
    public static Builder newBuilder(Mband$msg_payload_erase_flash_storage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Returns the same cached parser that dynamicMethod hands out for GET_PARSER.
     */
    public static Parser<Mband$msg_payload_erase_flash_storage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The runtime calls this switch instead of using reflection, so each case has to return
        // exactly what that request expects.
        switch (method) {
            // A fresh mutable instance, which the runtime fills in when parsing or building.
            case NEW_MUTABLE_INSTANCE: {
                return new Mband$msg_payload_erase_flash_storage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The info string and the null objects array are passed straight to
                // newMessageInfo, which the runtime uses to serialize and parse this type.
                java.lang.Object[] objects = null;
                java.lang.String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // The local copy avoids a second volatile read, and the check is repeated inside
                // the lock so that two threads racing past the first null test still create only
                // one parser.
                Parser<Mband$msg_payload_erase_flash_storage> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$msg_payload_erase_flash_storage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<Mband$msg_payload_erase_flash_storage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // The fixed value 1 means isInitialized() always reports true for this type.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // No memo needs saving, since the answer above is fixed.
                return null;
            }
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }

    /**
     * Assigned once in the static block below and never changed, so it can be shared across
     * threads.
     */
    private static final Mband$msg_payload_erase_flash_storage DEFAULT_INSTANCE;

    static {
        // Creating and registering the default instance here lets the runtime look this type up by
        // class before any parse call.
        Mband$msg_payload_erase_flash_storage defaultInstance = new Mband$msg_payload_erase_flash_storage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Mband$msg_payload_erase_flash_storage.class, defaultInstance);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Mband$msg_payload_erase_flash_storage, Builder> implements
            MessageLiteOrBuilder {
        public Builder() {
            // Depends on the static block having already set the default instance that this
            // builder starts from.
            super(Mband$msg_payload_erase_flash_storage.defaultInstance());
        }
    }

    /**
     * Stays null until GET_PARSER is first requested.
     */
    private static volatile Parser<Mband$msg_payload_erase_flash_storage> PARSER;

}
