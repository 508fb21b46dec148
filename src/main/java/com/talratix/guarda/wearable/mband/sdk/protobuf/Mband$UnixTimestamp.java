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

public final class Mband$UnixTimestamp extends GeneratedMessageLite<Mband$UnixTimestamp, Mband$UnixTimestamp.UnixTimestampBuilder>
    implements MessageLiteOrBuilder {
    private static final Mband$UnixTimestamp DEFAULT_INSTANCE = new Mband$UnixTimestamp();
    public static final int MS_FRACTION_FIELD_NUMBER = 2;
    private static volatile Parser<Mband$UnixTimestamp> PARSER = null;
    public static final int SECONDS_FIELD_NUMBER = 1;
    private int bitField0_;
    private int msFraction_;
    private int seconds_;

    public static final class UnixTimestampBuilder
        extends GeneratedMessageLite.Builder<Mband$UnixTimestamp, Mband$UnixTimestamp.UnixTimestampBuilder>
        implements MessageLiteOrBuilder {
        public UnixTimestampBuilder() {
            super(Mband$UnixTimestamp.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$UnixTimestamp.class, DEFAULT_INSTANCE);
    }

    private Mband$UnixTimestamp() {
    }

    public static Mband$UnixTimestamp defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearMsFraction() {
        this.bitField0_ &= -3;
        this.msFraction_ = 0;
    }

    private void clearSeconds() {
        this.bitField0_ &= -2;
        this.seconds_ = 0;
    }

    public static Mband$UnixTimestamp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$UnixTimestamp.UnixTimestampBuilder newBuilder() {
        return (Mband$UnixTimestamp.UnixTimestampBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$UnixTimestamp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$UnixTimestamp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Mband$UnixTimestamp> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMsFraction(int i) {
        this.bitField0_ |= 2;
        this.msFraction_ = i;
    }

    private void setSeconds(int i) {
        this.bitField0_ |= 1;
        this.seconds_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$UnixTimestamp();
            case NEW_BUILDER:
                return new Mband$UnixTimestamp.UnixTimestampBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b\u0001", new Object[]{"bitField0_", "seconds_", "msFraction_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$UnixTimestamp> parser = PARSER;
                if (parser == null) {
                    Class<Mband$UnixTimestamp> cls = Mband$UnixTimestamp.class;
                    synchronized (cls) {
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

    public int getMsFraction() {
        return this.msFraction_;
    }

    public int getSeconds() {
        return this.seconds_;
    }

    public boolean hasMsFraction() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasSeconds() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Mband$UnixTimestamp.UnixTimestampBuilder newBuilder(Mband$UnixTimestamp mband$UnixTimestamp) {
        return (Mband$UnixTimestamp.UnixTimestampBuilder) DEFAULT_INSTANCE.createBuilder(mband$UnixTimestamp);
    }

    public static Mband$UnixTimestamp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Mband$UnixTimestamp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Mband$UnixTimestamp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Mband$UnixTimestamp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Mband$UnixTimestamp parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Mband$UnixTimestamp parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Mband$UnixTimestamp parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$UnixTimestamp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Mband$UnixTimestamp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Mband$UnixTimestamp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
