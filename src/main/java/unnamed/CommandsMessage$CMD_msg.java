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

public final class CommandsMessage$CMD_msg extends GeneratedMessageLite<CommandsMessage$CMD_msg, CommandsMessage$CMD_msg.Builder> implements MessageLiteOrBuilder {
    public static final int AUTO_GAIN_FIELD_NUMBER = 5;
    private static final CommandsMessage$CMD_msg DEFAULT_INSTANCE = new CommandsMessage$CMD_msg();
    public static final int FSR_ADC_CFG_FIELD_NUMBER = 3;
    public static final int KEEP_ALIVE_FIELD_NUMBER = 4;
    public static final int METADATA_FIELD_NUMBER = 1;
    private static volatile Parser<CommandsMessage$CMD_msg> PARSER = null;
    public static final int SHUTDOWN_FIELD_NUMBER = 2;
    private Object payload_;
    private int payloadCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(CommandsMessage$CMD_msg.class, DEFAULT_INSTANCE);
    }

    private CommandsMessage$CMD_msg() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CommandsMessage$CMD_msg, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(CommandsMessage$CMD_msg.getSharedDefaultInstance());
        }

        public final void setShutdown2(CommandsMessage$msg_payload_shutdown value) {
            copyOnWrite();
            CommandsMessage$CMD_msg.putShutdown(this.instance, value);
        }

        public final void setFsrAdcCfg2(CommandsMessage$msg_payload_fsr_adc_cfg.Builder builderForValue) {
            copyOnWrite();
            CommandsMessage$CMD_msg.putFsrAdcCfg(this.instance, builderForValue.build());
        }

        public final void setAutoGain2(CommandsMessage$msg_payload_auto_gain.Builder builderForValue) {
            copyOnWrite();
            CommandsMessage$CMD_msg.putAutoGain(this.instance, builderForValue.build());
        }

        public final void setKeepAlive2(CommandsMessage$msg_payload_keep_alive.Builder builderForValue) {
            copyOnWrite();
            CommandsMessage$CMD_msg.putKeepAlive(this.instance, builderForValue.build());
        }
    }

    public enum PayloadCase {
        METADATA(1),
        SHUTDOWN(2),
        FSR_ADC_CFG(3),
        KEEP_ALIVE(4),
        AUTO_GAIN(5),
        PAYLOAD_NOT_SET(0);
        
        private final int value;

        private PayloadCase(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static PayloadCase valueOf(int value2) {
            return forNumber(value2);
        }

        public static PayloadCase forNumber(int value2) {
            if (value2 == 0) {
                return PAYLOAD_NOT_SET;
            }
            if (value2 == 1) {
                return METADATA;
            }
            if (value2 == 2) {
                return SHUTDOWN;
            }
            if (value2 == 3) {
                return FSR_ADC_CFG;
            }
            if (value2 == 4) {
                return KEEP_ALIVE;
            }
            if (value2 != 5) {
                return null;
            }
            return AUTO_GAIN;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public PayloadCase getPayloadCase() {
        return PayloadCase.forNumber(this.payloadCase_);
    }

    private void clearPayload() {
        this.payloadCase_ = 0;
        this.payload_ = null;
    }

    public boolean hasMetadata() {
        if (this.payloadCase_ == 1) {
            return true;
        }
        return false;
    }

    public CommandsMessage$msg_payload_metadata getMetadata() {
        if (this.payloadCase_ == 1) {
            return (CommandsMessage$msg_payload_metadata) this.payload_;
        }
        return CommandsMessage$msg_payload_metadata.getDefaultInstance();
    }

    private void setMetadata(CommandsMessage$msg_payload_metadata value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 1;
    }

    private void mergeMetadata(CommandsMessage$msg_payload_metadata value) {
        value.getClass();
        if (this.payloadCase_ != 1 || this.payload_ == CommandsMessage$msg_payload_metadata.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((CommandsMessage$msg_payload_metadata.MetadataBuilder) CommandsMessage$msg_payload_metadata.newBuilder((CommandsMessage$msg_payload_metadata) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 1;
    }

    private void clearMetadata() {
        if (this.payloadCase_ == 1) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasShutdown() {
        if (this.payloadCase_ == 2) {
            return true;
        }
        return false;
    }

    public CommandsMessage$msg_payload_shutdown getShutdown() {
        if (this.payloadCase_ == 2) {
            return (CommandsMessage$msg_payload_shutdown) this.payload_;
        }
        return CommandsMessage$msg_payload_shutdown.getDefaultInstance();
    }

    private void setShutdown(CommandsMessage$msg_payload_shutdown value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 2;
    }

    private void mergeShutdown(CommandsMessage$msg_payload_shutdown value) {
        value.getClass();
        if (this.payloadCase_ != 2 || this.payload_ == CommandsMessage$msg_payload_shutdown.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((CommandsMessage$msg_payload_shutdown.ShutdownBuilder) CommandsMessage$msg_payload_shutdown.newBuilder((CommandsMessage$msg_payload_shutdown) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 2;
    }

    private void clearShutdown() {
        if (this.payloadCase_ == 2) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasFsrAdcCfg() {
        if (this.payloadCase_ == 3) {
            return true;
        }
        return false;
    }

    public CommandsMessage$msg_payload_fsr_adc_cfg getFsrAdcCfg() {
        if (this.payloadCase_ == 3) {
            return (CommandsMessage$msg_payload_fsr_adc_cfg) this.payload_;
        }
        return CommandsMessage$msg_payload_fsr_adc_cfg.getDefaultInstance();
    }

    private void setFsrAdcCfg(CommandsMessage$msg_payload_fsr_adc_cfg value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 3;
    }

    private void mergeFsrAdcCfg(CommandsMessage$msg_payload_fsr_adc_cfg value) {
        value.getClass();
        if (this.payloadCase_ != 3 || this.payload_ == CommandsMessage$msg_payload_fsr_adc_cfg.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((CommandsMessage$msg_payload_fsr_adc_cfg.Builder) CommandsMessage$msg_payload_fsr_adc_cfg.newBuilder((CommandsMessage$msg_payload_fsr_adc_cfg) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 3;
    }

    private void clearFsrAdcCfg() {
        if (this.payloadCase_ == 3) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasKeepAlive() {
        if (this.payloadCase_ == 4) {
            return true;
        }
        return false;
    }

    public CommandsMessage$msg_payload_keep_alive getKeepAlive() {
        if (this.payloadCase_ == 4) {
            return (CommandsMessage$msg_payload_keep_alive) this.payload_;
        }
        return CommandsMessage$msg_payload_keep_alive.getDefaultInstance();
    }

    private void setKeepAlive(CommandsMessage$msg_payload_keep_alive value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 4;
    }

    private void mergeKeepAlive(CommandsMessage$msg_payload_keep_alive value) {
        value.getClass();
        if (this.payloadCase_ != 4 || this.payload_ == CommandsMessage$msg_payload_keep_alive.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((CommandsMessage$msg_payload_keep_alive.Builder) CommandsMessage$msg_payload_keep_alive.newBuilder((CommandsMessage$msg_payload_keep_alive) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 4;
    }

    private void clearKeepAlive() {
        if (this.payloadCase_ == 4) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public boolean hasAutoGain() {
        if (this.payloadCase_ == 5) {
            return true;
        }
        return false;
    }

    public CommandsMessage$msg_payload_auto_gain getAutoGain() {
        if (this.payloadCase_ == 5) {
            return (CommandsMessage$msg_payload_auto_gain) this.payload_;
        }
        return CommandsMessage$msg_payload_auto_gain.getDefaultInstance();
    }

    private void setAutoGain(CommandsMessage$msg_payload_auto_gain value) {
        value.getClass();
        this.payload_ = value;
        this.payloadCase_ = 5;
    }

    private void mergeAutoGain(CommandsMessage$msg_payload_auto_gain value) {
        value.getClass();
        if (this.payloadCase_ != 5 || this.payload_ == CommandsMessage$msg_payload_auto_gain.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ((CommandsMessage$msg_payload_auto_gain.Builder) CommandsMessage$msg_payload_auto_gain.newBuilder((CommandsMessage$msg_payload_auto_gain) this.payload_).mergeFrom(value)).buildPartial();
        }
        this.payloadCase_ = 5;
    }

    private void clearAutoGain() {
        if (this.payloadCase_ == 5) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public static CommandsMessage$CMD_msg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$CMD_msg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$CMD_msg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$CMD_msg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$CMD_msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$CMD_msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$CMD_msg parseFrom(InputStream input) throws IOException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$CMD_msg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$CMD_msg parseDelimitedFrom(InputStream input) throws IOException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$CMD_msg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$CMD_msg parseFrom(CodedInputStream input) throws IOException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$CMD_msg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$CMD_msg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CommandsMessage$CMD_msg prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CommandsMessage$CMD_msg getSharedDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CommandsMessage$CMD_msg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CommandsMessage$CMD_msg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CommandsMessage$CMD_msg();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000", new Object[]{"payload_", "payloadCase_", CommandsMessage$msg_payload_metadata.class, CommandsMessage$msg_payload_shutdown.class, CommandsMessage$msg_payload_fsr_adc_cfg.class, CommandsMessage$msg_payload_keep_alive.class, CommandsMessage$msg_payload_auto_gain.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CommandsMessage$CMD_msg> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandsMessage$CMD_msg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<CommandsMessage$CMD_msg> defaultInstanceParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            parser = defaultInstanceParser;
                            PARSER = defaultInstanceParser;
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

    public static void putShutdown(CommandsMessage$CMD_msg instance, CommandsMessage$msg_payload_shutdown value) {
        instance.setShutdown(value);
    }

    public static void putFsrAdcCfg(CommandsMessage$CMD_msg instance, CommandsMessage$msg_payload_fsr_adc_cfg value) {
        instance.setFsrAdcCfg(value);
    }

    public static void putAutoGain(CommandsMessage$CMD_msg instance, CommandsMessage$msg_payload_auto_gain value) {
        instance.setAutoGain(value);
    }

    public static void putKeepAlive(CommandsMessage$CMD_msg instance, CommandsMessage$msg_payload_keep_alive value) {
        instance.setKeepAlive(value);
    }
}
