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

public final class Mband$RGB_color extends GeneratedMessageLite<Mband$RGB_color, Mband$RGB_color.RgbColorBuilder>
    implements MessageLiteOrBuilder {
    public static final int BLUE_FIELD_NUMBER = 3;
    public static final int GREEN_FIELD_NUMBER = 2;
    private static volatile Parser<Mband$RGB_color> PARSER;
    public static final int RED_FIELD_NUMBER = 1;
    private static final Mband$RGB_color DEFAULT_INSTANCE = new Mband$RGB_color();
    private int bitField0_;
    private int blue_;
    private int green_;
    private int red_;

    public static final class RgbColorBuilder
        extends GeneratedMessageLite.Builder<Mband$RGB_color, Mband$RGB_color.RgbColorBuilder>
        implements MessageLiteOrBuilder {
        public RgbColorBuilder() {
            super(Mband$RGB_color.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$RGB_color.class, DEFAULT_INSTANCE);
    }

    private Mband$RGB_color() {
    }

    public static Mband$RGB_color defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearBlue() {
        this.bitField0_ &= -5;
        this.blue_ = 0;
    }

    private void clearGreen() {
        this.bitField0_ &= -3;
        this.green_ = 0;
    }

    private void clearRed() {
        this.bitField0_ &= -2;
        this.red_ = 0;
    }

    public static Mband$RGB_color getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Mband$RGB_color.RgbColorBuilder newBuilder() {
        return (Mband$RGB_color.RgbColorBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$RGB_color parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$RGB_color parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Mband$RGB_color> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBlue(int i) {
        this.bitField0_ |= 4;
        this.blue_ = i;
    }

    private void setGreen(int i) {
        this.bitField0_ |= 2;
        this.green_ = i;
    }

    private void setRed(int i) {
        this.bitField0_ |= 1;
        this.red_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$RGB_color();
            case NEW_BUILDER:
                return new Mband$RGB_color.RgbColorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b\u0001\u0003\u100b\u0002", new Object[]{"bitField0_", "red_", "green_", "blue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$RGB_color> parser = PARSER;
                if (parser == null) {
                    Class<Mband$RGB_color> cls = Mband$RGB_color.class;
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

    public int getBlue() {
        return this.blue_;
    }

    public int getGreen() {
        return this.green_;
    }

    public int getRed() {
        return this.red_;
    }

    public boolean hasBlue() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasGreen() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasRed() {
        return (this.bitField0_ & 1) != 0;
    }

    public static Mband$RGB_color.RgbColorBuilder newBuilder(Mband$RGB_color mband$RGB_color) {
        return (Mband$RGB_color.RgbColorBuilder) DEFAULT_INSTANCE.createBuilder(mband$RGB_color);
    }

    public static Mband$RGB_color parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Mband$RGB_color parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Mband$RGB_color parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Mband$RGB_color parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Mband$RGB_color parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Mband$RGB_color parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Mband$RGB_color parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$RGB_color parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Mband$RGB_color parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Mband$RGB_color parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
