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

public final class Mband$reply_payload_mband_metadata extends GeneratedMessageLite<Mband$reply_payload_mband_metadata, Mband$reply_payload_mband_metadata.Builder> implements MessageLiteOrBuilder {
    private static final Mband$reply_payload_mband_metadata DEFAULT_INSTANCE = new Mband$reply_payload_mband_metadata();
    public static final int METADATA_FIELD_NUMBER = 1;
    private static volatile Parser<Mband$reply_payload_mband_metadata> PARSER;
    private int bitField0_;
    private Mband$mband_metadata_field metadata_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$reply_payload_mband_metadata.class, DEFAULT_INSTANCE);
    }

    private Mband$reply_payload_mband_metadata() {
    }

    private void clearMetadata() {
        this.metadata_ = null;
        this.bitField0_ &= -2;
    }

    public static Mband$reply_payload_mband_metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeMetadata(Mband$mband_metadata_field value) {
        value.getClass();
        Mband$mband_metadata_field mband_metadata_field = this.metadata_;
        if (mband_metadata_field != null && mband_metadata_field != Mband$mband_metadata_field.getDefaultInstance()) {
            this.metadata_ = Mband$mband_metadata_field.newBuilder(this.metadata_).mergeFrom(value).buildPartial();
        } else {
            this.metadata_ = value;
        }
        this.bitField0_ |= 1;
    }

    private void setMetadata(Mband$mband_metadata_field value) {
        value.getClass();
        this.metadata_ = value;
        this.bitField0_ |= 1;
    }

    public Mband$mband_metadata_field getMetadata() {
        Mband$mband_metadata_field mband_metadata_field = this.metadata_;
        return mband_metadata_field == null ? Mband$mband_metadata_field.getDefaultInstance() : mband_metadata_field;
    }

    public boolean hasMetadata() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Mband$reply_payload_mband_metadata.Builder newBuilder() {
        return (Mband$reply_payload_mband_metadata.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$reply_payload_mband_metadata.Builder newBuilder(Mband$reply_payload_mband_metadata prototype) {
        return (Mband$reply_payload_mband_metadata.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$reply_payload_mband_metadata parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$reply_payload_mband_metadata parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(CodedInputStream data) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$reply_payload_mband_metadata parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Mband$reply_payload_mband_metadata, Mband$reply_payload_mband_metadata.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$reply_payload_mband_metadata.defaultInstance());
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
                Object[] objects = {"bitField0_", "metadata_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001ဉ\u0000", objects);
            case NEW_MUTABLE_INSTANCE:
                return new Mband$reply_payload_mband_metadata();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily creates the shared parser with double-checked locking
                Parser<Mband$reply_payload_mband_metadata> parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (Mband$reply_payload_mband_metadata.class) {
                    Parser<Mband$reply_payload_mband_metadata> parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    Parser<Mband$reply_payload_mband_metadata> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                    PARSER = defaultParser;
                    return defaultParser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Mband$reply_payload_mband_metadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$reply_payload_mband_metadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
