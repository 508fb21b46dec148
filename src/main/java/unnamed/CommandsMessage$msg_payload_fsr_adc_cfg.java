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

public final class CommandsMessage$msg_payload_fsr_adc_cfg extends GeneratedMessageLite<CommandsMessage$msg_payload_fsr_adc_cfg, CommandsMessage$msg_payload_fsr_adc_cfg.Builder> implements MessageLiteOrBuilder {
    private static final CommandsMessage$msg_payload_fsr_adc_cfg DEFAULT_INSTANCE;
    public static final int GAIN_FIELD_NUMBER = 1;
    private static volatile Parser<CommandsMessage$msg_payload_fsr_adc_cfg> PARSER;
    public static final int REFERENCE_FIELD_NUMBER = 2;
    private int gain_;
    private int reference_;

    public static final class Builder extends GeneratedMessageLite.Builder<CommandsMessage$msg_payload_fsr_adc_cfg, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(CommandsMessage$msg_payload_fsr_adc_cfg.defaultInstance());
        }

        public final void setGainValue2(int gain) {
            copyOnWrite();
            CommandsMessage$msg_payload_fsr_adc_cfg.applyGainValue(instance, gain);
        }

        public final void setReferenceValue2(int reference) {
            copyOnWrite();
            CommandsMessage$msg_payload_fsr_adc_cfg.applyReferenceValue(instance, reference);
        }
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        CommandsMessage$msg_payload_fsr_adc_cfg defaultInstance = new CommandsMessage$msg_payload_fsr_adc_cfg();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CommandsMessage$msg_payload_fsr_adc_cfg.class, defaultInstance);
    }

    private void setGain(ForceDataMessage$AdcGain value) {
        this.gain_ = value.getNumber();
    }

    private void setGainValue(int value) {
        this.gain_ = value;
    }

    private void clearGain() {
        this.gain_ = 0;
    }

    private void setReference(ForceDataMessage$AdcReference value) {
        this.reference_ = value.getNumber();
    }

    private void setReferenceValue(int value) {
        this.reference_ = value;
    }

    private void clearReference() {
        this.reference_ = 0;
    }

    public static void applyGainValue(CommandsMessage$msg_payload_fsr_adc_cfg msg, int gain) {
        msg.setGainValue(gain);
    }

    public static void applyReferenceValue(CommandsMessage$msg_payload_fsr_adc_cfg msg, int reference) {
        msg.setReferenceValue(reference);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(InputStream input) throws IOException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseDelimitedFrom(InputStream input) throws IOException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(CodedInputStream input) throws IOException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommandsMessage$msg_payload_fsr_adc_cfg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (CommandsMessage$msg_payload_fsr_adc_cfg) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private CommandsMessage$msg_payload_fsr_adc_cfg() {
    }

    public int getGainValue() {
        return this.gain_;
    }

    public ForceDataMessage$AdcGain getGain() {
        ForceDataMessage$AdcGain result = ForceDataMessage$AdcGain.forNumber(this.gain_);
        return result == null ? ForceDataMessage$AdcGain.UNRECOGNIZED : result;
    }

    public int getReferenceValue() {
        return this.reference_;
    }

    public ForceDataMessage$AdcReference getReference() {
        ForceDataMessage$AdcReference result = ForceDataMessage$AdcReference.forNumber(this.reference_);
        return result == null ? ForceDataMessage$AdcReference.UNRECOGNIZED : result;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CommandsMessage$msg_payload_fsr_adc_cfg();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", new Object[]{"gain_", "reference_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CommandsMessage$msg_payload_fsr_adc_cfg> parser = PARSER;
                if (parser == null) {
                    synchronized (CommandsMessage$msg_payload_fsr_adc_cfg.class) {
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

    public static CommandsMessage$msg_payload_fsr_adc_cfg defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder(CommandsMessage$msg_payload_fsr_adc_cfg prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<CommandsMessage$msg_payload_fsr_adc_cfg> parser() {
        return (Parser) DEFAULT_INSTANCE.getParserForType();
    }
}
