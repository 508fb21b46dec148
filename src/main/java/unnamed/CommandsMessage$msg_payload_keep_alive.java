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

public final class CommandsMessage$msg_payload_keep_alive extends GeneratedMessageLite<CommandsMessage$msg_payload_keep_alive, CommandsMessage$msg_payload_keep_alive.Builder> implements MessageLiteOrBuilder {
    private static final CommandsMessage$msg_payload_keep_alive DEFAULT_INSTANCE;
    private static volatile Parser<CommandsMessage$msg_payload_keep_alive> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<CommandsMessage$msg_payload_keep_alive, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(CommandsMessage$msg_payload_keep_alive.defaultInstance());
        }
    }

    public static CommandsMessage$msg_payload_keep_alive getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        CommandsMessage$msg_payload_keep_alive defaultInstance = new CommandsMessage$msg_payload_keep_alive();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CommandsMessage$msg_payload_keep_alive.class, defaultInstance);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(InputStream input) throws IOException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_keep_alive parseDelimitedFrom(InputStream input) throws IOException {
        return (CommandsMessage$msg_payload_keep_alive) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_keep_alive parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_keep_alive) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(CodedInputStream input) throws IOException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_keep_alive parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_keep_alive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private CommandsMessage$msg_payload_keep_alive() {
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CommandsMessage$msg_payload_keep_alive();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CommandsMessage$msg_payload_keep_alive> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandsMessage$msg_payload_keep_alive.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static CommandsMessage$msg_payload_keep_alive defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(CommandsMessage$msg_payload_keep_alive prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<CommandsMessage$msg_payload_keep_alive> parser() {
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }
}
