package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.AbstractMessageLite;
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

public final class Mband$mband_metadata_field extends GeneratedMessageLite<Mband$mband_metadata_field, Mband$mband_metadata_field.Builder> implements MessageLiteOrBuilder {
    public static final int FW_VERSION_FIELD_NUMBER = 3;
    public static final int HW_VERSION_FIELD_NUMBER = 2;
    private static volatile Parser<Mband$mband_metadata_field> PARSER;
    public static final int PRODUCTION_DATA_FIELD_NUMBER = 4;
    public static final int SERIAL_NUMBER_FIELD_NUMBER = 1;
    private static final Mband$mband_metadata_field DEFAULT_INSTANCE = new Mband$mband_metadata_field();
    private int bitField0_;
    private String serialNumber_ = "";
    private String hwVersion_ = "";
    private String fwVersion_ = "";
    private String productionData_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(Mband$mband_metadata_field.class, DEFAULT_INSTANCE);
    }

    private Mband$mband_metadata_field() {
    }

    // Default instance handed to the builder.
    public static Mband$mband_metadata_field defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearFwVersion() {
        this.bitField0_ &= -5;
        this.fwVersion_ = getDefaultInstance().getFwVersion();
    }

    private void clearHwVersion() {
        this.bitField0_ &= -3;
        this.hwVersion_ = getDefaultInstance().getHwVersion();
    }

    private void clearProductionData() {
        this.bitField0_ &= -9;
        this.productionData_ = getDefaultInstance().getProductionData();
    }

    private void clearSerialNumber() {
        this.bitField0_ &= -2;
        this.serialNumber_ = getDefaultInstance().getSerialNumber();
    }

    public static Mband$mband_metadata_field getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Mband$mband_metadata_field parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$mband_metadata_field parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Mband$mband_metadata_field> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setFwVersion(String value) {
        value.getClass();
        this.bitField0_ |= 4;
        this.fwVersion_ = value;
    }

    private void setFwVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.fwVersion_ = value.toStringUtf8();
        this.bitField0_ |= 4;
    }

    private void setHwVersion(String value) {
        value.getClass();
        this.bitField0_ |= 2;
        this.hwVersion_ = value;
    }

    private void setHwVersionBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.hwVersion_ = value.toStringUtf8();
        this.bitField0_ |= 2;
    }

    private void setProductionData(String value) {
        value.getClass();
        this.bitField0_ |= 8;
        this.productionData_ = value;
    }

    private void setProductionDataBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.productionData_ = value.toStringUtf8();
        this.bitField0_ |= 8;
    }

    private void setSerialNumber(String value) {
        value.getClass();
        this.bitField0_ |= 1;
        this.serialNumber_ = value;
    }

    private void setSerialNumberBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.serialNumber_ = value.toStringUtf8();
        this.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Mband$mband_metadata_field();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u1208\0\u0002\u1208\u0001\u0003\u1208\u0002\u0004\u1208\u0003", new Object[]{"bitField0_", "serialNumber_", "hwVersion_", "fwVersion_", "productionData_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Mband$mband_metadata_field> parser = PARSER;
                if (parser == null) {
                    synchronized (Mband$mband_metadata_field.class) {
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getFwVersion() {
        return this.fwVersion_;
    }

    public ByteString getFwVersionBytes() {
        return ByteString.copyFromUtf8(this.fwVersion_);
    }

    public String getHwVersion() {
        return this.hwVersion_;
    }

    public ByteString getHwVersionBytes() {
        return ByteString.copyFromUtf8(this.hwVersion_);
    }

    public String getProductionData() {
        return this.productionData_;
    }

    public ByteString getProductionDataBytes() {
        return ByteString.copyFromUtf8(this.productionData_);
    }

    public String getSerialNumber() {
        return this.serialNumber_;
    }

    public ByteString getSerialNumberBytes() {
        return ByteString.copyFromUtf8(this.serialNumber_);
    }

    public boolean hasFwVersion() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasHwVersion() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasProductionData() {
        return (this.bitField0_ & 8) != 0;
    }

    public boolean hasSerialNumber() {
        return (this.bitField0_ & 1) != 0;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Mband$mband_metadata_field, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mband$mband_metadata_field.defaultInstance());
        }
    }

    public static Builder newBuilder(Mband$mband_metadata_field prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Mband$mband_metadata_field parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$mband_metadata_field parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$mband_metadata_field parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$mband_metadata_field parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$mband_metadata_field parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Mband$mband_metadata_field parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Mband$mband_metadata_field parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$mband_metadata_field parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Mband$mband_metadata_field parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Mband$mband_metadata_field parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
