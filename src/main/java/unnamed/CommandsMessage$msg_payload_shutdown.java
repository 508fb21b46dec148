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

public final class CommandsMessage$msg_payload_shutdown extends
        com.google.protobuf.GeneratedMessageLite<
                CommandsMessage$msg_payload_shutdown, CommandsMessage$msg_payload_shutdown.ShutdownBuilder> implements
        MessageLiteOrBuilder {
    private CommandsMessage$msg_payload_shutdown() {
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_shutdown parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_shutdown parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_shutdown parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShutdownBuilder newBuilder() {
        return (ShutdownBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ShutdownBuilder newBuilder(CommandsMessage$msg_payload_shutdown prototype) {
        return (ShutdownBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ShutdownBuilder extends
            GeneratedMessageLite.Builder<
                    CommandsMessage$msg_payload_shutdown, ShutdownBuilder> implements
            MessageLiteOrBuilder {
        // Construct using unnamed.CommandsMessage$msg_payload_shutdown.newBuilder()
        public ShutdownBuilder() {
            super(CommandsMessage$msg_payload_shutdown.defaultInstance());
        }

    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CommandsMessage$msg_payload_shutdown();
            }
            case NEW_BUILDER: {
                return new ShutdownBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CommandsMessage$msg_payload_shutdown> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandsMessage$msg_payload_shutdown.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<CommandsMessage$msg_payload_shutdown>(DEFAULT_INSTANCE);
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

    private static final CommandsMessage$msg_payload_shutdown DEFAULT_INSTANCE;

    static {
        CommandsMessage$msg_payload_shutdown defaultInstance = new CommandsMessage$msg_payload_shutdown();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CommandsMessage$msg_payload_shutdown.class, defaultInstance);
    }

    public static CommandsMessage$msg_payload_shutdown defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CommandsMessage$msg_payload_shutdown getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CommandsMessage$msg_payload_shutdown> PARSER;

    public static Parser<CommandsMessage$msg_payload_shutdown> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
