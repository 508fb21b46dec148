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

public final class ForceDataMessage$ForceDataMsg
        extends GeneratedMessageLite<
        ForceDataMessage$ForceDataMsg,
        ForceDataMessage$ForceDataMsg.ForceDataMsgBuilder>
        implements MessageLiteOrBuilder {
    public static final int FORCE_GAIN_FIELD_NUMBER = 3;
    public static final int FORCE_NORMALIZED_FIELD_NUMBER = 5;
    public static final int FORCE_RAW_FIELD_NUMBER = 2;
    public static final int FORCE_REFERENCE_FIELD_NUMBER = 4;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private static final ForceDataMessage$ForceDataMsg DEFAULT_INSTANCE;
    private static volatile Parser<ForceDataMessage$ForceDataMsg> PARSER;

    static {
        DEFAULT_INSTANCE = new ForceDataMessage$ForceDataMsg();
        GeneratedMessageLite.registerDefaultInstance(ForceDataMessage$ForceDataMsg.class,
                DEFAULT_INSTANCE);
    }
    private int bitField0_;
    private int forceGain_;
    private int forceNormalized_;
    private int forceRaw_;
    private int forceReference_;
    private int timestamp_;
    private ForceDataMessage$ForceDataMsg() {
    }

    public static ForceDataMessage$ForceDataMsg defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ForceDataMessage$ForceDataMsg.ForceDataMsgBuilder newBuilder() {
        return (ForceDataMessage$ForceDataMsg.ForceDataMsgBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ForceDataMessage$ForceDataMsg.ForceDataMsgBuilder newBuilder(
            ForceDataMessage$ForceDataMsg prototype) {
        return (ForceDataMessage$ForceDataMsg.ForceDataMsgBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ForceDataMessage$ForceDataMsg parseDelimitedFrom(InputStream input,
                                                                   ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static ForceDataMessage$ForceDataMsg parseDelimitedFrom(
            InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE,
                input);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(ByteBuffer data,
                                                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(CodedInputStream input,
                                                          ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(byte[] data,
                                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(InputStream input,
                                                          ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input, extensionRegistry);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                input);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(ByteString data,
                                                          ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ForceDataMessage$ForceDataMsg parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ForceDataMessage$ForceDataMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearTimestamp() {
        bitField0_ = (bitField0_ & -2);
        timestamp_ = 0;
    }

    private void clearForceRaw() {
        bitField0_ = (bitField0_ & -3);
        forceRaw_ = 0;
    }

    private void clearForceGain() {
        bitField0_ = (bitField0_ & -5);
        forceGain_ = 0;
    }

    private void clearForceReference() {
        bitField0_ = (bitField0_ & -9);
        forceReference_ = 0;
    }

    private void clearForceNormalized() {
        bitField0_ = (bitField0_ & -17);
        forceNormalized_ = 0;
    }

    public static ForceDataMessage$ForceDataMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setTimestamp(int value) {
        bitField0_ = (bitField0_ | 1);
        timestamp_ = value;
    }

    private void setForceRaw(int value) {
        bitField0_ = (bitField0_ | 2);
        forceRaw_ = value;
    }

    private void setForceGainValue(int value) {
        bitField0_ = (bitField0_ | 4);
        forceGain_ = value;
    }

    private void setForceGain(ForceDataMessage$AdcGain value) {
        forceGain_ = value.getNumber();
        bitField0_ = (bitField0_ | 4);
    }

    private void setForceReferenceValue(int value) {
        bitField0_ = (bitField0_ | 8);
        forceReference_ = value;
    }

    private void setForceReference(ForceDataMessage$AdcReference value) {
        forceReference_ = value.getNumber();
        bitField0_ = (bitField0_ | 8);
    }

    private void setForceNormalized(int value) {
        bitField0_ = (bitField0_ | 16);
        forceNormalized_ = value;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ForceDataMessage$ForceDataMsg();
            case NEW_BUILDER:
                return new ForceDataMessage$ForceDataMsg.ForceDataMsgBuilder();
            case BUILD_MESSAGE_INFO:
                java.lang.Object[] objects = new java.lang.Object[]{
                        "bitField0_",
                        "timestamp_",
                        "forceRaw_",
                        "forceGain_",
                        "forceReference_",
                        "forceNormalized_",
                };
                String info =
                        "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b\u0001\u0003\u100c" +
                                "\u0002\u0004\u100c\u0003\u0005\u100b\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ForceDataMessage$ForceDataMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (ForceDataMessage$ForceDataMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
        throw new UnsupportedOperationException();
    }

    public int getTimestamp() {
        return timestamp_;
    }

    public boolean hasTimestamp() {
        return ((bitField0_ & 1) != 0);
    }

    public int getForceRaw() {
        return forceRaw_;
    }

    public boolean hasForceRaw() {
        return ((bitField0_ & 2) != 0);
    }

    public int getForceGainValue() {
        return forceGain_;
    }

    public ForceDataMessage$AdcGain getForceGain() {
        ForceDataMessage$AdcGain result =
                ForceDataMessage$AdcGain.forNumber(forceGain_);
        return result == null ? ForceDataMessage$AdcGain.UNRECOGNIZED : result;
    }

    public boolean hasForceGain() {
        return ((bitField0_ & 4) != 0);
    }

    public int getForceReferenceValue() {
        return forceReference_;
    }

    public ForceDataMessage$AdcReference getForceReference() {
        ForceDataMessage$AdcReference result = ForceDataMessage$AdcReference.forNumber(forceReference_);
        return result == null ? ForceDataMessage$AdcReference.UNRECOGNIZED : result;
    }

    public boolean hasForceReference() {
        return ((bitField0_ & 8) != 0);
    }

    public int getForceNormalized() {
        return forceNormalized_;
    }

    public boolean hasForceNormalized() {
        return ((bitField0_ & 16) != 0);
    }

    public static final class ForceDataMsgBuilder extends GeneratedMessageLite.Builder<ForceDataMessage$ForceDataMsg, ForceDataMessage$ForceDataMsg.ForceDataMsgBuilder> implements MessageLiteOrBuilder {
        public ForceDataMsgBuilder() {
            super(ForceDataMessage$ForceDataMsg.defaultInstance());
        }
    }
}
