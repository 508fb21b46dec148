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

public final class Metadata$msg_flash_persistent_storage_address extends GeneratedMessageLite<Metadata$msg_flash_persistent_storage_address, Metadata$msg_flash_persistent_storage_address.FlashPersistentStorageAddressBuilder> implements MessageLiteOrBuilder {
    public static final int END_ADDRESS_FIELD_NUMBER = 2;
    private static volatile Parser<Metadata$msg_flash_persistent_storage_address> PARSER = null;
    public static final int START_ADDRESS_FIELD_NUMBER = 1;
    private static final Metadata$msg_flash_persistent_storage_address DEFAULT_INSTANCE = new Metadata$msg_flash_persistent_storage_address();
    private int endAddress_;
    private int startAddress_;

    public static final class FlashPersistentStorageAddressBuilder extends GeneratedMessageLite.Builder<Metadata$msg_flash_persistent_storage_address, FlashPersistentStorageAddressBuilder> implements MessageLiteOrBuilder {
        public FlashPersistentStorageAddressBuilder() {
            super(Metadata$msg_flash_persistent_storage_address.defaultInstance());
        }
    }

    private Metadata$msg_flash_persistent_storage_address() {
    }

    public int getEndAddress() {
        return this.endAddress_;
    }

    public int getStartAddress() {
        return this.startAddress_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Metadata$msg_flash_persistent_storage_address.class, DEFAULT_INSTANCE);
    }

    public static Metadata$msg_flash_persistent_storage_address getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metadata$msg_flash_persistent_storage_address parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_flash_persistent_storage_address parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Metadata$msg_flash_persistent_storage_address parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FlashPersistentStorageAddressBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FlashPersistentStorageAddressBuilder newBuilder(Metadata$msg_flash_persistent_storage_address prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Metadata$msg_flash_persistent_storage_address> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Metadata$msg_flash_persistent_storage_address();
            case NEW_BUILDER:
                return new FlashPersistentStorageAddressBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"startAddress_", "endAddress_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u000b\u0002\u000b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Metadata$msg_flash_persistent_storage_address> parser = PARSER;
                if (parser == null) {
                    synchronized (Metadata$msg_flash_persistent_storage_address.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<Metadata$msg_flash_persistent_storage_address> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static Metadata$msg_flash_persistent_storage_address defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearEndAddress() {
        this.endAddress_ = 0;
    }

    private void setEndAddress(int value) {
        this.endAddress_ = value;
    }

    private void clearStartAddress() {
        this.startAddress_ = 0;
    }

    private void setStartAddress(int value) {
        this.startAddress_ = value;
    }
}
