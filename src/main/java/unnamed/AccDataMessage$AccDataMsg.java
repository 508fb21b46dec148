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

public final class AccDataMessage$AccDataMsg extends GeneratedMessageLite<AccDataMessage$AccDataMsg, AccDataMessage$AccDataMsg.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<AccDataMessage$AccDataMsg> PARSER;
    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    public static final int X_FIELD_NUMBER = 2;
    public static final int Y_FIELD_NUMBER = 3;
    public static final int Z_FIELD_NUMBER = 4;
    private static final AccDataMessage$AccDataMsg DEFAULT_INSTANCE = new AccDataMessage$AccDataMsg();
    private int timestamp_;
    private float x_;
    private float y_;
    private float z_;

    public static final class Builder extends GeneratedMessageLite.Builder<AccDataMessage$AccDataMsg, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(AccDataMessage$AccDataMsg.defaultInstance());
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AccDataMessage$AccDataMsg.class, DEFAULT_INSTANCE);
    }

    private AccDataMessage$AccDataMsg() {
    }

    private void clearTimestamp() {
    	this.timestamp_ = 0;
    }

    private void clearX() {
    	this.x_ = 0.0f;
    }

    private void clearY() {
    	this.y_ = 0.0f;
    }

    private void clearZ() {
    	this.z_ = 0.0f;
    }

    public static AccDataMessage$AccDataMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }


    public static AccDataMessage$AccDataMsg parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AccDataMessage$AccDataMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccDataMessage$AccDataMsg defaultInstance() {
    	return DEFAULT_INSTANCE;
    }

    public static Parser<AccDataMessage$AccDataMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setTimestamp(int value) {
    	this.timestamp_ = value;
    }

    private void setX(float value) {
    	this.x_ = value;
    }

    private void setY(float value) {
    	this.y_ = value;
    }

    private void setZ(float value) {
    	this.z_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccDataMessage$AccDataMsg();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u0001\u0003\u0001\u0004\u0001", new Object[]{"timestamp_", "x_", "y_", "z_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AccDataMessage$AccDataMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (AccDataMessage$AccDataMsg.class) {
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

    public int getTimestamp() {
    	return this.timestamp_;
    }

    public float getX() {
    	return this.x_;
    }

    public float getY() {
    	return this.y_;
    }

    public float getZ() {
    	return this.z_;
    }

    public static Builder newBuilder(AccDataMessage$AccDataMsg prototype) {
    	return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AccDataMessage$AccDataMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccDataMessage$AccDataMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    
    public static AccDataMessage$AccDataMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccDataMessage$AccDataMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccDataMessage$AccDataMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccDataMessage$AccDataMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccDataMessage$AccDataMsg parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccDataMessage$AccDataMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccDataMessage$AccDataMsg parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccDataMessage$AccDataMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
