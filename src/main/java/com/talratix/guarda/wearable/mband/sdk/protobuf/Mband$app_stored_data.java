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

public final class Mband$app_stored_data extends GeneratedMessageLite<Mband$app_stored_data, Mband$app_stored_data.AppStoredDataBuilder>
    implements MessageLiteOrBuilder {
    public static final int BYTES_FIELD_NUMBER = 3;
    private static final Mband$app_stored_data DEFAULT_INSTANCE = new Mband$app_stored_data();
    private static volatile Parser<Mband$app_stored_data> PARSER = null;
    public static final int SEQ_PKT_FIELD_NUMBER = 2;
    public static final int TOTAL_PKT_FIELD_NUMBER = 1;
    private int bitField0_;
    private ByteString bytes_ = ByteString.EMPTY;
    private int seqPkt_;
    private int totalPkt_;

    public static final class AppStoredDataBuilder
        extends GeneratedMessageLite.Builder<Mband$app_stored_data, AppStoredDataBuilder>
        implements MessageLiteOrBuilder {
        public AppStoredDataBuilder() {
            super(Mband$app_stored_data.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$app_stored_data.class, DEFAULT_INSTANCE);
    }

    private Mband$app_stored_data() {
    }

    public static Mband$app_stored_data defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearBytes() {
        this.bitField0_ &= -5;
        this.bytes_ = getDefaultInstance().getBytes();
    }

    private void clearSeqPkt() {
        this.bitField0_ &= -3;
        this.seqPkt_ = 0;
    }

    private void clearTotalPkt() {
        this.bitField0_ &= -2;
        this.totalPkt_ = 0;
    }

    public static Mband$app_stored_data getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppStoredDataBuilder newBuilder() {
        return (AppStoredDataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$app_stored_data parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$app_stored_data parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<Mband$app_stored_data> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setBytes(ByteString byteString) {
        byteString.getClass();
        this.bitField0_ |= 4;
        this.bytes_ = byteString;
    }

    private void setSeqPkt(int i) {
        this.bitField0_ |= 2;
        this.seqPkt_ = i;
    }

    private void setTotalPkt(int i) {
        this.bitField0_ |= 1;
        this.totalPkt_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$app_stored_data();
            case NEW_BUILDER:
                return new AppStoredDataBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b\u0001\u0003\u100a\u0002", new Object[]{"bitField0_", "totalPkt_", "seqPkt_", "bytes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$app_stored_data> parser = PARSER;
                if (parser == null) {
                    Class<Mband$app_stored_data> cls = Mband$app_stored_data.class;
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

    public ByteString getBytes() {
        return this.bytes_;
    }

    public int getSeqPkt() {
        return this.seqPkt_;
    }

    public int getTotalPkt() {
        return this.totalPkt_;
    }

    public boolean hasBytes() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasSeqPkt() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasTotalPkt() {
        return (this.bitField0_ & 1) != 0;
    }

    public static AppStoredDataBuilder newBuilder(Mband$app_stored_data mband$app_stored_data) {
        return (AppStoredDataBuilder) DEFAULT_INSTANCE.createBuilder(mband$app_stored_data);
    }

    public static Mband$app_stored_data parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Mband$app_stored_data parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Mband$app_stored_data parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static Mband$app_stored_data parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Mband$app_stored_data parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static Mband$app_stored_data parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Mband$app_stored_data parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Mband$app_stored_data parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static Mband$app_stored_data parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static Mband$app_stored_data parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
