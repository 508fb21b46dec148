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

public final class Mband$msg_payload_set_app_activity extends GeneratedMessageLite<Mband$msg_payload_set_app_activity, Mband$msg_payload_set_app_activity.AppActivityBuilder> implements MessageLiteOrBuilder {
    public static final int ACTIVE_FIELD_NUMBER = 1;
    private static final Mband$msg_payload_set_app_activity DEFAULT_INSTANCE;
    private static volatile Parser<Mband$msg_payload_set_app_activity> PARSER;
    private boolean active_;
    private int bitField0_;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$msg_payload_set_app_activity();
            case NEW_BUILDER:
                return new AppActivityBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001ဇ\u0000", new Object[]{"bitField0_", "active_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$msg_payload_set_app_activity> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$msg_payload_set_app_activity.class) {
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

    public boolean hasActive() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean getActive() {
        return this.active_;
    }

    private void setActive(boolean semActive) {
        this.bitField0_ |= 1;
        this.active_ = semActive;
    }

    private void clearActive() {
        this.bitField0_ &= -2;
        this.active_ = false;
    }

    public static Mband$msg_payload_set_app_activity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Mband$msg_payload_set_app_activity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        Mband$msg_payload_set_app_activity defaultInstance = new Mband$msg_payload_set_app_activity();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Mband$msg_payload_set_app_activity.class, defaultInstance);
    }

    public static Mband$msg_payload_set_app_activity defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class AppActivityBuilder extends GeneratedMessageLite.Builder<Mband$msg_payload_set_app_activity, AppActivityBuilder> implements MessageLiteOrBuilder {
        public AppActivityBuilder() {
            super(Mband$msg_payload_set_app_activity.defaultInstance());
        }

        public final AppActivityBuilder setActive(boolean idx) {
            copyOnWrite();
            Mband$msg_payload_set_app_activity.applyActive(this.instance, idx);
            return this;
        }
    }

    public static AppActivityBuilder newBuilder() {
        return (AppActivityBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AppActivityBuilder newBuilder(Mband$msg_payload_set_app_activity prototype) {
        return (AppActivityBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static void applyActive(Mband$msg_payload_set_app_activity builder, boolean idx) {
        builder.setActive(idx);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_app_activity parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_app_activity parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$msg_payload_set_app_activity parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
