package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Mband$event_payload extends
        GeneratedMessageLite<Mband$event_payload, Mband$event_payload.EventPayloadBuilder> implements
        MessageLiteOrBuilder {
    private Mband$event_payload() {
    }

    private int bitField0_;
    public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
    private int sequenceId_;

    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private Mband$UnixTimestamp timestamp_;

    public static final int EVENT_ID_FIELD_NUMBER = 3;
    private int eventId_;

    public static final int PARAMS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<
            Mband$event_params> params_ = emptyProtobufList();


    public static final class EventPayloadBuilder extends
            GeneratedMessageLite.Builder<
                    Mband$event_payload, EventPayloadBuilder> implements
            MessageLiteOrBuilder {
        public EventPayloadBuilder() {
            super(Mband$event_payload.defaultInstance());
        }



    }

    // Default instance handed to the builder.
    public static Mband$event_payload
    defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EventPayloadBuilder
    newBuilder() {
        return (EventPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$event_payload();
            case NEW_BUILDER:
                return new Mband$event_payload.EventPayloadBuilder();
            case BUILD_MESSAGE_INFO:
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "sequenceId_",
                        "timestamp_",
                        "eventId_",
                        "params_",
                        Mband$event_params.class
                };
                String info =
                        "\0\u0004\0\u0001\u0001\u0004\u0004\0\u0001\0\u0001\u100b\0\u0002\u1009\u0001\u0003\u100b"
                                +
                                "\u0002\u0004\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<
                        Mband$event_payload> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$event_payload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Mband$event_payload>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public  boolean hasSequenceId() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    public  int getSequenceId() {
        return sequenceId_;
    }

    private void setSequenceId(int value) {
        bitField0_ |= 0x00000001;
        sequenceId_ = value;
    }

    private void clearSequenceId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        sequenceId_ = 0;
    }

    public  boolean hasTimestamp() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    public  Mband$UnixTimestamp getTimestamp() {
        return timestamp_ == null ? Mband$UnixTimestamp.getDefaultInstance() : timestamp_;
    }

    private void setTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        timestamp_ = value;
        bitField0_ |= 0x00000002;
    }

    private void mergeTimestamp(Mband$UnixTimestamp value) {
        value.getClass();
        if (timestamp_ != null &&
                timestamp_ != Mband$UnixTimestamp.getDefaultInstance()) {
            timestamp_ =
                    Mband$UnixTimestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
        } else {
            timestamp_ = value;
        }
        bitField0_ |= 0x00000002;
    }

    private void clearTimestamp() {
        timestamp_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    public  boolean hasEventId() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    public  int getEventId() {
        return eventId_;
    }

    private void setEventId(int value) {
        bitField0_ |= 0x00000004;
        eventId_ = value;
    }

    private void clearEventId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        eventId_ = 0;
    }

    public  java.util.List<
            Mband$event_params> getParamsList() {
        return params_;
    }

    public  java.util.List<
            ? extends com.talratix.guarda.wearable.mband.sdk.protobuf.StoredDataOrBuilder>
    getParamsOrBuilderList() {
        return params_;
    }

    public  int getParamsCount() {
        return params_.size();
    }

    public  Mband$event_params getParams(int index) {
        return params_.get(index);
    }

    public  com.talratix.guarda.wearable.mband.sdk.protobuf.StoredDataOrBuilder getParamsOrBuilder(
            int index) {
        return params_.get(index);
    }

    private void ensureParamsIsMutable() {
        Internal.ProtobufList<Mband$event_params> tmp = params_;
        if (!tmp.isModifiable()) {
            params_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setParams(
            int index, Mband$event_params value) {
        value.getClass();
        ensureParamsIsMutable();
        params_.set(index, value);
    }

    private void addParams(
            Mband$event_params value) {
        value.getClass();
        ensureParamsIsMutable();
        params_.add(value);
    }

    private void addParams(
            int index, Mband$event_params value) {
        value.getClass();
        ensureParamsIsMutable();
        params_.add(index, value);
    }

    public static Mband$event_payload
        getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void addAllParams(
            Iterable<? extends
                    Mband$event_params> values) {
        ensureParamsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, params_);
    }

    private void clearParams() {
        params_ = emptyProtobufList();
    }

    private void removeParams(int index) {
        ensureParamsIsMutable();
        params_.remove(index);
    }
    private static final Mband$event_payload DEFAULT_INSTANCE;

    static {
        Mband$event_payload defaultInstance = new Mband$event_payload();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Mband$event_payload.class, defaultInstance);
    }

    private static volatile Parser<Mband$event_payload> PARSER;


    public static Mband$event_payload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$event_payload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$event_payload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$event_payload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$event_payload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$event_payload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Mband$event_payload parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$event_payload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mband$event_payload parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$event_payload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Mband$event_payload parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$event_payload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$event_payload.EventPayloadBuilder newBuilder(com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$event_payload prototype) {
        return (Mband$event_payload.EventPayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Mband$event_payload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
