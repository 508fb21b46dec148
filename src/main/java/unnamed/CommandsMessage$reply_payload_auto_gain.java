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

public final class CommandsMessage$reply_payload_auto_gain extends
        com.google.protobuf.GeneratedMessageLite<
                CommandsMessage$reply_payload_auto_gain, CommandsMessage$reply_payload_auto_gain.AutoGainBuilder> implements
        MessageLiteOrBuilder {
    private CommandsMessage$reply_payload_auto_gain() {
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$reply_payload_auto_gain parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$reply_payload_auto_gain parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$reply_payload_auto_gain parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AutoGainBuilder newBuilder() {
        return (AutoGainBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AutoGainBuilder newBuilder(CommandsMessage$reply_payload_auto_gain prototype) {
        return (AutoGainBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class AutoGainBuilder extends
            GeneratedMessageLite.Builder<
                    CommandsMessage$reply_payload_auto_gain, AutoGainBuilder> implements
            MessageLiteOrBuilder {
        // Construct using unnamed.CommandsMessage$reply_payload_auto_gain.newBuilder()
        public AutoGainBuilder() {
            super(CommandsMessage$reply_payload_auto_gain.defaultInstance());
        }

    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CommandsMessage$reply_payload_auto_gain();
            }
            case NEW_BUILDER: {
                return new AutoGainBuilder();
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
                Parser<CommandsMessage$reply_payload_auto_gain> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandsMessage$reply_payload_auto_gain.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<CommandsMessage$reply_payload_auto_gain>(DEFAULT_INSTANCE);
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

    private static final CommandsMessage$reply_payload_auto_gain DEFAULT_INSTANCE;

    static {
        CommandsMessage$reply_payload_auto_gain defaultInstance = new CommandsMessage$reply_payload_auto_gain();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CommandsMessage$reply_payload_auto_gain.class, defaultInstance);
    }

    public static CommandsMessage$reply_payload_auto_gain defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CommandsMessage$reply_payload_auto_gain getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CommandsMessage$reply_payload_auto_gain> PARSER;

    public static Parser<CommandsMessage$reply_payload_auto_gain> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
