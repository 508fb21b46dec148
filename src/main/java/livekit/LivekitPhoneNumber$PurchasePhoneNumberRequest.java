package livekit;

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

public final class LivekitPhoneNumber$PurchasePhoneNumberRequest extends GeneratedMessageLite<LivekitPhoneNumber$PurchasePhoneNumberRequest, LivekitPhoneNumber$PurchasePhoneNumberRequest.Builder> implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$PurchasePhoneNumberRequest DEFAULT_INSTANCE;
    private static volatile Parser<LivekitPhoneNumber$PurchasePhoneNumberRequest> PARSER = null;
    public static final int PHONE_NUMBERS_FIELD_NUMBER = 1;
    public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> phoneNumbers_;
    private String sipDispatchRuleId_;

    public static final class Builder extends GeneratedMessageLite.Builder<LivekitPhoneNumber$PurchasePhoneNumberRequest, LivekitPhoneNumber$PurchasePhoneNumberRequest.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(LivekitPhoneNumber$PurchasePhoneNumberRequest.DEFAULT_INSTANCE);
        }
    }

    private LivekitPhoneNumber$PurchasePhoneNumberRequest() {
        this.phoneNumbers_ = emptyProtobufList();
        this.sipDispatchRuleId_ = "";
    }

    public static void access$2500(LivekitPhoneNumber$PurchasePhoneNumberRequest request, int index, String value) {
        request.setPhoneNumbers(index, value);
    }

    public static void access$2600(LivekitPhoneNumber$PurchasePhoneNumberRequest request, String value) {
        request.addPhoneNumbers(value);
    }

    public static void access$2700(LivekitPhoneNumber$PurchasePhoneNumberRequest request, Iterable values) {
        request.addAllPhoneNumbers(values);
    }

    public static void access$2800(LivekitPhoneNumber$PurchasePhoneNumberRequest request) {
        request.clearPhoneNumbers();
    }

    public static void access$2900(LivekitPhoneNumber$PurchasePhoneNumberRequest request, ByteString value) {
        request.addPhoneNumbersBytes(value);
    }

    public static void access$3000(LivekitPhoneNumber$PurchasePhoneNumberRequest request, String value) {
        request.setSipDispatchRuleId(value);
    }

    public static void access$3100(LivekitPhoneNumber$PurchasePhoneNumberRequest request) {
        request.clearSipDispatchRuleId();
    }

    public static void access$3200(LivekitPhoneNumber$PurchasePhoneNumberRequest request, ByteString value) {
        request.setSipDispatchRuleIdBytes(value);
    }

    private void addAllPhoneNumbers(Iterable<String> values) {
        ensurePhoneNumbersIsMutable();
        AbstractMessageLite.addAll(values, this.phoneNumbers_);
    }

    private void addPhoneNumbers(String value) {
        value.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(value);
    }

    private void addPhoneNumbersBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(value.toStringUtf8());
    }

    private void clearPhoneNumbers() {
        this.phoneNumbers_ = emptyProtobufList();
    }

    private void clearSipDispatchRuleId() {
        this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
    }

    private void ensurePhoneNumbersIsMutable() {
        Internal.ProtobufList<String> protobufList = this.phoneNumbers_;
        if (protobufList.isModifiable()) {
            return;
        }
        this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(protobufList);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<LivekitPhoneNumber$PurchasePhoneNumberRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setPhoneNumbers(int index, String value) {
        value.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.set(index, value);
    }

    private void setSipDispatchRuleId(String value) {
        value.getClass();
        this.sipDispatchRuleId_ = value;
    }

    private void setSipDispatchRuleIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sipDispatchRuleId_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<LivekitPhoneNumber$PurchasePhoneNumberRequest> protoParser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitPhoneNumber$PurchasePhoneNumberRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002\u0208", new Object[]{"phoneNumbers_", "sipDispatchRuleId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitPhoneNumber$PurchasePhoneNumberRequest> protoParser2 = PARSER;
                if (protoParser2 == null) {
                    synchronized (LivekitPhoneNumber$PurchasePhoneNumberRequest.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                    return protoParser;
                }
                return protoParser2;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public String getPhoneNumbers(int index) {
        return this.phoneNumbers_.get(index);
    }

    public ByteString getPhoneNumbersBytes(int index) {
        return ByteString.copyFromUtf8(this.phoneNumbers_.get(index));
    }

    public int getPhoneNumbersCount() {
        return this.phoneNumbers_.size();
    }

    public List<String> getPhoneNumbersList() {
        return this.phoneNumbers_;
    }

    public String getSipDispatchRuleId() {
        return this.sipDispatchRuleId_;
    }

    public ByteString getSipDispatchRuleIdBytes() {
        return ByteString.copyFromUtf8(this.sipDispatchRuleId_);
    }

    public static Builder newBuilder(LivekitPhoneNumber$PurchasePhoneNumberRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(InputStream input) throws IOException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(CodedInputStream input) throws IOException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$PurchasePhoneNumberRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LivekitPhoneNumber$PurchasePhoneNumberRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        LivekitPhoneNumber$PurchasePhoneNumberRequest livekitPhoneNumber$PurchasePhoneNumberRequest = new LivekitPhoneNumber$PurchasePhoneNumberRequest();
        DEFAULT_INSTANCE = livekitPhoneNumber$PurchasePhoneNumberRequest;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$PurchasePhoneNumberRequest.class, livekitPhoneNumber$PurchasePhoneNumberRequest);
    }
}
