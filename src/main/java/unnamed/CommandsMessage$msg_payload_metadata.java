package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CommandsMessage$msg_payload_metadata extends
        com.google.protobuf.GeneratedMessageLite<
                CommandsMessage$msg_payload_metadata, CommandsMessage$msg_payload_metadata.MetadataBuilder> implements
        MessageLiteOrBuilder {
    private CommandsMessage$msg_payload_metadata() {
    }

    public static final int METADATA_TYPE_FIELD_NUMBER = 1;
    private int metadataType_;

    /**
     * @return The enum numeric value on the wire for metadataType.
     */
    public int getMetadataTypeValue() {
        return metadataType_;
    }

    /**
     * @return The metadataType.
     */
    public CommandsMessage$MetadataType getMetadataType() {
        CommandsMessage$MetadataType result = CommandsMessage$MetadataType.forNumber(metadataType_);
        return result == null ? CommandsMessage$MetadataType.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for metadataType to set.
     */
    private void setMetadataTypeValue(int value) {
        metadataType_ = value;
    }

    /**
     * @param value The metadataType to set.
     */
    private void setMetadataType(CommandsMessage$MetadataType value) {
        metadataType_ = value.getNumber();

    }

    private void clearMetadataType() {
        metadataType_ = 0;
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_metadata parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_metadata parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_metadata parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MetadataBuilder newBuilder() {
        return (MetadataBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MetadataBuilder newBuilder(CommandsMessage$msg_payload_metadata prototype) {
        return (MetadataBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class MetadataBuilder extends
            GeneratedMessageLite.Builder<
                    CommandsMessage$msg_payload_metadata, MetadataBuilder> implements
            MessageLiteOrBuilder {
        // Construct using unnamed.CommandsMessage$msg_payload_metadata.newBuilder()
        public MetadataBuilder() {
            super(CommandsMessage$msg_payload_metadata.defaultInstance());
        }

    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CommandsMessage$msg_payload_metadata();
            }
            case NEW_BUILDER: {
                return new MetadataBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "metadataType_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CommandsMessage$msg_payload_metadata> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandsMessage$msg_payload_metadata.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<CommandsMessage$msg_payload_metadata>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final CommandsMessage$msg_payload_metadata DEFAULT_INSTANCE;

    static {
        CommandsMessage$msg_payload_metadata defaultInstance = new CommandsMessage$msg_payload_metadata();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CommandsMessage$msg_payload_metadata.class, defaultInstance);
    }

    public static CommandsMessage$msg_payload_metadata defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CommandsMessage$msg_payload_metadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CommandsMessage$msg_payload_metadata> PARSER;

    public static Parser<CommandsMessage$msg_payload_metadata> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
