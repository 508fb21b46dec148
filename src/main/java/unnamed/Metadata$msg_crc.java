package unnamed;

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

public final class Metadata$msg_crc extends GeneratedMessageLite<Metadata$msg_crc, Metadata$msg_crc.CrcBuilder> implements MessageLiteOrBuilder {
    public static final int CRC_FIELD_NUMBER = 1;
    private static volatile Parser<Metadata$msg_crc> PARSER = null;
    private static final Metadata$msg_crc DEFAULT_INSTANCE = new Metadata$msg_crc();
    private int crc_;

    public static final class CrcBuilder extends GeneratedMessageLite.Builder<Metadata$msg_crc, CrcBuilder> implements MessageLiteOrBuilder {
        public CrcBuilder() {
            super(Metadata$msg_crc.defaultInstance());
        }
    }

    private Metadata$msg_crc() {
    }

    public int getCrc() {
        return this.crc_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Metadata$msg_crc.class, DEFAULT_INSTANCE);
    }

    public static Metadata$msg_crc getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Metadata$msg_crc parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_crc parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_crc parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_crc parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_crc parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_crc parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_crc parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_crc parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metadata$msg_crc parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_crc parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metadata$msg_crc parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_crc parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CrcBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CrcBuilder newBuilder(Metadata$msg_crc prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Metadata$msg_crc> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Metadata$msg_crc();
            case NEW_BUILDER:
                return new CrcBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"crc_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0006", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Metadata$msg_crc> parser = PARSER;
                if (parser == null) {
                    synchronized (Metadata$msg_crc.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<Metadata$msg_crc> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceBasedParser;
                            PARSER = defaultInstanceBasedParser;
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

    public static Metadata$msg_crc defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearCrc() {
        this.crc_ = 0;
    }

    private void setCrc(int value) {
        this.crc_ = value;
    }
}
