package livekit;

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

public final class LivekitPhoneNumber$SearchPhoneNumbersRequest extends GeneratedMessageLite<LivekitPhoneNumber$SearchPhoneNumbersRequest, LivekitPhoneNumber$SearchPhoneNumbersRequest.SearchPhoneNumbersRequestBuilder> implements MessageLiteOrBuilder {
    public static final int AREA_CODE_FIELD_NUMBER = 2;
    public static final int COUNTRY_CODE_FIELD_NUMBER = 1;
    public static final int LIMIT_FIELD_NUMBER = 3;
    public static final int PAGE_TOKEN_FIELD_NUMBER = 4;
    private static final LivekitPhoneNumber$SearchPhoneNumbersRequest DEFAULT_INSTANCE;
    private static volatile Parser<LivekitPhoneNumber$SearchPhoneNumbersRequest> PARSER;
    private String areaCode_ = "";
    private String countryCode_ = "";
    private int limit_;
    private LivekitModels$TokenPagination pageToken_;

    public static final class SearchPhoneNumbersRequestBuilder extends GeneratedMessageLite.Builder<LivekitPhoneNumber$SearchPhoneNumbersRequest, LivekitPhoneNumber$SearchPhoneNumbersRequest.SearchPhoneNumbersRequestBuilder> implements MessageLiteOrBuilder {
        public SearchPhoneNumbersRequestBuilder() {
            super(LivekitPhoneNumber$SearchPhoneNumbersRequest.DEFAULT_INSTANCE);
        }
    }

    static {
        LivekitPhoneNumber$SearchPhoneNumbersRequest defaultInstance = new LivekitPhoneNumber$SearchPhoneNumbersRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$SearchPhoneNumbersRequest.class, defaultInstance);
    }

    private LivekitPhoneNumber$SearchPhoneNumbersRequest() {
    }

    private void clearAreaCode() {
        this.areaCode_ = getDefaultInstance().getAreaCode();
    }

    private void clearCountryCode() {
        this.countryCode_ = getDefaultInstance().getCountryCode();
    }

    private void clearLimit() {
        this.limit_ = 0;
    }

    private void clearPageToken() {
        this.pageToken_ = null;
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergePageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        LivekitModels$TokenPagination current = this.pageToken_;
        if (current == null || current == LivekitModels$TokenPagination.getDefaultInstance()) {
            this.pageToken_ = value;
        } else {
            this.pageToken_ = LivekitModels$TokenPagination.newBuilder(this.pageToken_).mergeFrom(value).buildPartial();
        }
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest.SearchPhoneNumbersRequestBuilder newBuilder() {
        return (LivekitPhoneNumber$SearchPhoneNumbersRequest.SearchPhoneNumbersRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest.SearchPhoneNumbersRequestBuilder newBuilder(LivekitPhoneNumber$SearchPhoneNumbersRequest prototype) {
        return (LivekitPhoneNumber$SearchPhoneNumbersRequest.SearchPhoneNumbersRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$SearchPhoneNumbersRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<LivekitPhoneNumber$SearchPhoneNumbersRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAreaCode(String value) {
        value.getClass();
        this.areaCode_ = value;
    }

    private void setAreaCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.areaCode_ = value.toStringUtf8();
    }

    private void setCountryCode(String value) {
        value.getClass();
        this.countryCode_ = value;
    }

    private void setCountryCodeBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.countryCode_ = value.toStringUtf8();
    }

    private void setLimit(int value) {
        this.limit_ = value;
    }

    private void setPageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        this.pageToken_ = value;
    }

    public String getAreaCode() {
        return this.areaCode_;
    }

    public ByteString getAreaCodeBytes() {
        return ByteString.copyFromUtf8(this.areaCode_);
    }

    public String getCountryCode() {
        return this.countryCode_;
    }

    public ByteString getCountryCodeBytes() {
        return ByteString.copyFromUtf8(this.countryCode_);
    }

    public int getLimit() {
        return this.limit_;
    }

    public LivekitModels$TokenPagination getPageToken() {
        LivekitModels$TokenPagination pageToken = this.pageToken_;
        return pageToken == null ? LivekitModels$TokenPagination.getDefaultInstance() : pageToken;
    }

    public boolean hasPageToken() {
        return this.pageToken_ != null;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitPhoneNumber$SearchPhoneNumbersRequest();
            case NEW_BUILDER:
                return new LivekitPhoneNumber$SearchPhoneNumbersRequest.SearchPhoneNumbersRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004\t", new Object[]{"countryCode_", "areaCode_", "limit_", "pageToken_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitPhoneNumber$SearchPhoneNumbersRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$SearchPhoneNumbersRequest.class) {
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
}
