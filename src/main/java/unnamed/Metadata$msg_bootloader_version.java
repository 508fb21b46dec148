package unnamed;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.Objects;

public final class Metadata$msg_bootloader_version extends GeneratedMessageLite<Metadata$msg_bootloader_version, Metadata$msg_bootloader_version.BootloaderVersionBuilder> implements MessageLiteOrBuilder {
    public static final int EXTRA_VERSION_FIELD_NUMBER = 4;
    public static final int MAJOR_FIELD_NUMBER = 1;
    public static final int MINOR_FIELD_NUMBER = 2;
    private static volatile Parser<Metadata$msg_bootloader_version> PARSER = null;
    public static final int PATCH_FIELD_NUMBER = 3;
    private static final Metadata$msg_bootloader_version DEFAULT_INSTANCE = new Metadata$msg_bootloader_version();
    private String extraVersion_ = "";
    private String major_ = "";
    private String minor_ = "";
    private String patch_ = "";

    public static final class BootloaderVersionBuilder extends GeneratedMessageLite.Builder<Metadata$msg_bootloader_version, BootloaderVersionBuilder> implements MessageLiteOrBuilder {
        public BootloaderVersionBuilder() {
            super(Metadata$msg_bootloader_version.defaultInstance());
        }
    }

    private Metadata$msg_bootloader_version() {
    }

    public String getExtraVersion() {
        return this.extraVersion_;
    }

    public ByteString getExtraVersionBytes() {
        return ByteString.copyFromUtf8(this.extraVersion_);
    }

    public String getMajor() {
        return this.major_;
    }

    public ByteString getMajorBytes() {
        return ByteString.copyFromUtf8(this.major_);
    }

    public String getMinor() {
        return this.minor_;
    }

    public ByteString getMinorBytes() {
        return ByteString.copyFromUtf8(this.minor_);
    }

    public String getPatch() {
        return this.patch_;
    }

    public ByteString getPatchBytes() {
        return ByteString.copyFromUtf8(this.patch_);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Metadata$msg_bootloader_version.class, DEFAULT_INSTANCE);
    }

    public static Metadata$msg_bootloader_version getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Metadata$msg_bootloader_version parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_bootloader_version parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_bootloader_version parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_bootloader_version parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_bootloader_version parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_bootloader_version parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_bootloader_version parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_bootloader_version parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metadata$msg_bootloader_version parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_bootloader_version parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metadata$msg_bootloader_version parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_bootloader_version parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BootloaderVersionBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static BootloaderVersionBuilder newBuilder(Metadata$msg_bootloader_version prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Metadata$msg_bootloader_version> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Metadata$msg_bootloader_version();
            case NEW_BUILDER:
                return new BootloaderVersionBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"major_", "minor_", "patch_", "extraVersion_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Metadata$msg_bootloader_version> parser = PARSER;
                if (parser == null) {
                    synchronized (Metadata$msg_bootloader_version.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<Metadata$msg_bootloader_version> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static Metadata$msg_bootloader_version defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearExtraVersion() {
        this.extraVersion_ = getDefaultInstance().getExtraVersion();
    }

    private void setExtraVersion(String value) {
        Objects.requireNonNull(value);
        this.extraVersion_ = value;
    }

    private void setExtraVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.extraVersion_ = value.toStringUtf8();
    }

    private void clearMajor() {
        this.major_ = getDefaultInstance().getMajor();
    }

    private void setMajor(String value) {
        Objects.requireNonNull(value);
        this.major_ = value;
    }

    private void setMajorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.major_ = value.toStringUtf8();
    }

    private void clearMinor() {
        this.minor_ = getDefaultInstance().getMinor();
    }

    private void setMinor(String value) {
        Objects.requireNonNull(value);
        this.minor_ = value;
    }

    private void setMinorBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.minor_ = value.toStringUtf8();
    }

    private void clearPatch() {
        this.patch_ = getDefaultInstance().getPatch();
    }

    private void setPatch(String value) {
        Objects.requireNonNull(value);
        this.patch_ = value;
    }

    private void setPatchBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.patch_ = value.toStringUtf8();
    }
}
