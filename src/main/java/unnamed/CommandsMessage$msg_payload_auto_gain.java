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

public final class CommandsMessage$msg_payload_auto_gain extends GeneratedMessageLite<CommandsMessage$msg_payload_auto_gain, CommandsMessage$msg_payload_auto_gain.Builder> implements MessageLiteOrBuilder {
    private static final CommandsMessage$msg_payload_auto_gain DEFAULT_INSTANCE;
    public static final int ENABLE_FIELD_NUMBER = 1;
    private static volatile Parser<CommandsMessage$msg_payload_auto_gain> PARSER;
    private boolean enable_;

    public static final class Builder extends GeneratedMessageLite.Builder<CommandsMessage$msg_payload_auto_gain, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(CommandsMessage$msg_payload_auto_gain.defaultInstance());
        }

        public final void setEnable2() {
            copyOnWrite();
            CommandsMessage$msg_payload_auto_gain.enableAutoGain(instance);
        }
    }

    public static CommandsMessage$msg_payload_auto_gain getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        CommandsMessage$msg_payload_auto_gain defaultInstance = new CommandsMessage$msg_payload_auto_gain();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CommandsMessage$msg_payload_auto_gain.class, defaultInstance);
    }

    private void setEnable(boolean value) {
        this.enable_ = value;
    }

    private void clearEnable() {
        this.enable_ = false;
    }

    public static void enableAutoGain(CommandsMessage$msg_payload_auto_gain msg) {
        msg.setEnable(true);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(InputStream input) throws IOException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_auto_gain parseDelimitedFrom(InputStream input) throws IOException {
        return (CommandsMessage$msg_payload_auto_gain) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_auto_gain parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_auto_gain) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(CodedInputStream input) throws IOException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_auto_gain parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_auto_gain) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private CommandsMessage$msg_payload_auto_gain() {
    }

    public boolean getEnable() {
        return this.enable_;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CommandsMessage$msg_payload_auto_gain();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"enable_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CommandsMessage$msg_payload_auto_gain> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandsMessage$msg_payload_auto_gain.class) {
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

    public static CommandsMessage$msg_payload_auto_gain defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(CommandsMessage$msg_payload_auto_gain prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<CommandsMessage$msg_payload_auto_gain> parser() {
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }
}
