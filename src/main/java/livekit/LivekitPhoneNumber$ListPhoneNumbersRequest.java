package livekit;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LivekitPhoneNumber$ListPhoneNumbersRequest extends GeneratedMessageLite<LivekitPhoneNumber$ListPhoneNumbersRequest, LivekitPhoneNumber$ListPhoneNumbersRequest.ListPhoneNumbersRequestBuilder> implements MessageLiteOrBuilder {
    public static final int LIMIT_FIELD_NUMBER = 1;
    private int limit_;
    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    public static final int PAGE_TOKEN_FIELD_NUMBER = 3;
    private LivekitModels$TokenPagination pageToken_;
    public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 4;
    private String sipDispatchRuleId_ = "";

    private LivekitPhoneNumber$ListPhoneNumbersRequest() {
    }

    public int getLimit() {
        return this.limit_;
    }

    private void setLimit(int value) {
        this.limit_ = value;
    }

    private void clearLimit() {
        this.limit_ = 0;
    }

    public int getStatusValue() {
        return this.status_;
    }

    public LivekitPhoneNumber$PhoneNumberStatus getStatus() {
        LivekitPhoneNumber$PhoneNumberStatus result = LivekitPhoneNumber$PhoneNumberStatus.forNumber(this.status_);
        return result == null ? LivekitPhoneNumber$PhoneNumberStatus.UNRECOGNIZED : result;
    }

    private void setStatusValue(int value) {
        this.status_ = value;
    }

    private void setStatus(LivekitPhoneNumber$PhoneNumberStatus value) {
        this.status_ = value.getNumber();
    }

    private void clearStatus() {
        this.status_ = 0;
    }

    public boolean hasPageToken() {
        return this.pageToken_ != null;
    }

    public LivekitModels$TokenPagination getPageToken() {
        if (this.pageToken_ == null) {
            return LivekitModels$TokenPagination.getDefaultInstance();
        }
        return this.pageToken_;
    }

    private void setPageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        this.pageToken_ = value;
    }

    private void mergePageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        LivekitModels$TokenPagination livekitModels$TokenPagination = this.pageToken_;
        if (livekitModels$TokenPagination != null && livekitModels$TokenPagination != LivekitModels$TokenPagination.getDefaultInstance()) {
            this.pageToken_ = LivekitModels$TokenPagination.newBuilder(this.pageToken_).mergeFrom(value).buildPartial();
        } else {
            this.pageToken_ = value;
        }
    }

    private void clearPageToken() {
        this.pageToken_ = null;
    }

    public String getSipDispatchRuleId() {
        return this.sipDispatchRuleId_;
    }

    public ByteString getSipDispatchRuleIdBytes() {
        return ByteString.q(this.sipDispatchRuleId_);
    }

    private void setSipDispatchRuleId(String value) {
        value.getClass();
        this.sipDispatchRuleId_ = value;
    }

    private void clearSipDispatchRuleId() {
        this.sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
    }

    private void setSipDispatchRuleIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sipDispatchRuleId_ = value.O();
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest.ListPhoneNumbersRequestBuilder newBuilder() {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest.ListPhoneNumbersRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$ListPhoneNumbersRequest.ListPhoneNumbersRequestBuilder newBuilder(LivekitPhoneNumber$ListPhoneNumbersRequest prototype) {
        return (LivekitPhoneNumber$ListPhoneNumbersRequest.ListPhoneNumbersRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ListPhoneNumbersRequestBuilder extends GeneratedMessageLite.Builder<LivekitPhoneNumber$ListPhoneNumbersRequest, LivekitPhoneNumber$ListPhoneNumbersRequest.ListPhoneNumbersRequestBuilder> implements MessageLiteOrBuilder {
        public ListPhoneNumbersRequestBuilder() {
            super(LivekitPhoneNumber$ListPhoneNumbersRequest.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<LivekitPhoneNumber$ListPhoneNumbersRequest> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitPhoneNumber$ListPhoneNumbersRequest();
            case NEW_BUILDER:
                return new LivekitPhoneNumber$ListPhoneNumbersRequest.ListPhoneNumbersRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"limit_", "status_", "pageToken_", "sipDispatchRuleId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\f\u0003\t\u0004\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitPhoneNumber$ListPhoneNumbersRequest> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (LivekitPhoneNumber$ListPhoneNumbersRequest.class) {
                    Parser<LivekitPhoneNumber$ListPhoneNumbersRequest> parser3 = PARSER;
                    parser = parser3;
                    if (parser3 == null) {
                        GeneratedMessageLite.DefaultInstanceBasedParser<LivekitPhoneNumber$ListPhoneNumbersRequest> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        parser = defaultInstanceBasedParser;
                        PARSER = defaultInstanceBasedParser;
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

    public static LivekitPhoneNumber$ListPhoneNumbersRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final LivekitPhoneNumber$ListPhoneNumbersRequest DEFAULT_INSTANCE = new LivekitPhoneNumber$ListPhoneNumbersRequest();
    private static volatile Parser<LivekitPhoneNumber$ListPhoneNumbersRequest> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$ListPhoneNumbersRequest.class, DEFAULT_INSTANCE);
    }
}
