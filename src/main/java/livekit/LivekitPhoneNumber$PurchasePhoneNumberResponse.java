package livekit;

import OL.PhoneNumberOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class LivekitPhoneNumber$PurchasePhoneNumberResponse extends GeneratedMessageLite<LivekitPhoneNumber$PurchasePhoneNumberResponse, LivekitPhoneNumber$PurchasePhoneNumberResponse.Builder> implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$PurchasePhoneNumberResponse DEFAULT_INSTANCE;
    public static final int PHONE_NUMBERS_FIELD_NUMBER = 1;
    private static volatile Parser<LivekitPhoneNumber$PurchasePhoneNumberResponse> PARSER;
    private Internal.ProtobufList<LivekitPhoneNumber$PhoneNumber> phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();

    static {
        LivekitPhoneNumber$PurchasePhoneNumberResponse purchasePhoneNumberResponse = new LivekitPhoneNumber$PurchasePhoneNumberResponse();
        DEFAULT_INSTANCE = purchasePhoneNumberResponse;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$PurchasePhoneNumberResponse.class, purchasePhoneNumberResponse);
    }

    private LivekitPhoneNumber$PurchasePhoneNumberResponse() {
    }

    private void addAllPhoneNumbers(Iterable<? extends LivekitPhoneNumber$PhoneNumber> iterable) {
        ensurePhoneNumbersIsMutable();
        AbstractMessageLite.addAll(iterable, this.phoneNumbers_);
    }

    private void addPhoneNumbers(LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(phoneNumber);
    }

    private void clearPhoneNumbers() {
        this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensurePhoneNumbersIsMutable() {
        Internal.ProtobufList<LivekitPhoneNumber$PhoneNumber> protobufList = this.phoneNumbers_;
        if (!protobufList.isModifiable()) {
            this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LivekitPhoneNumber$PurchasePhoneNumberResponse purchasePhoneNumberResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(purchasePhoneNumberResponse);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<LivekitPhoneNumber$PurchasePhoneNumberResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePhoneNumbers(int i) {
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.remove(i);
    }

    private void setPhoneNumbers(int i, LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.set(i, phoneNumber);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitPhoneNumber$PurchasePhoneNumberResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"phoneNumbers_", LivekitPhoneNumber$PhoneNumber.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitPhoneNumber$PurchasePhoneNumberResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$PurchasePhoneNumberResponse.class) {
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

    public LivekitPhoneNumber$PhoneNumber getPhoneNumbers(int i) {
        return this.phoneNumbers_.get(i);
    }

    public int getPhoneNumbersCount() {
        return this.phoneNumbers_.size();
    }

    public List<LivekitPhoneNumber$PhoneNumber> getPhoneNumbersList() {
        return this.phoneNumbers_;
    }

    public PhoneNumberOrBuilder getPhoneNumbersOrBuilder(int i) {
        return this.phoneNumbers_.get(i);
    }

    public List<? extends PhoneNumberOrBuilder> getPhoneNumbersOrBuilderList() {
        return this.phoneNumbers_;
    }

    private void addPhoneNumbers(int i, LivekitPhoneNumber$PhoneNumber phoneNumber) {
        phoneNumber.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(i, phoneNumber);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LivekitPhoneNumber$PurchasePhoneNumberResponse, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(LivekitPhoneNumber$PurchasePhoneNumberResponse.DEFAULT_INSTANCE);
        }
    }
}
