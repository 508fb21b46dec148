package livekit;

import proto.PhoneNumberOrBuilder;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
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

public final class LivekitPhoneNumber$ListPhoneNumbersResponse extends GeneratedMessageLite<LivekitPhoneNumber$ListPhoneNumbersResponse, LivekitPhoneNumber$ListPhoneNumbersResponse.ListPhoneNumbersResponseBuilder> implements MessageLiteOrBuilder {
    public static final int ITEMS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<LivekitPhoneNumber$PhoneNumber> items_ = emptyProtobufList();
    public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;
    private LivekitModels$TokenPagination nextPageToken_;
    public static final int TOTAL_COUNT_FIELD_NUMBER = 3;
    private int totalCount_;

    private LivekitPhoneNumber$ListPhoneNumbersResponse() {
    }

    public List<LivekitPhoneNumber$PhoneNumber> getItemsList() {
        return this.items_;
    }

    public List<? extends PhoneNumberOrBuilder> getItemsOrBuilderList() {
        return this.items_;
    }

    public int getItemsCount() {
        return this.items_.size();
    }

    public LivekitPhoneNumber$PhoneNumber getItems(int index) {
        return this.items_.get(index);
    }

    public PhoneNumberOrBuilder getItemsOrBuilder(int index) {
        return this.items_.get(index);
    }

    private void ensureItemsIsMutable() {
        Internal.ProtobufList<LivekitPhoneNumber$PhoneNumber> tmp = this.items_;
        if (!tmp.g()) {
            this.items_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setItems(int index, LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        ensureItemsIsMutable();
        this.items_.set(index, value);
    }

    private void addItems(LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        ensureItemsIsMutable();
        this.items_.add(value);
    }

    private void addItems(int index, LivekitPhoneNumber$PhoneNumber value) {
        value.getClass();
        ensureItemsIsMutable();
        this.items_.add(index, value);
    }

    private void addAllItems(Iterable<? extends LivekitPhoneNumber$PhoneNumber> values) {
        ensureItemsIsMutable();
        AbstractMessageLite.addAll(values, this.items_);
    }

    private void clearItems() {
        this.items_ = emptyProtobufList();
    }

    private void removeItems(int index) {
        ensureItemsIsMutable();
        this.items_.remove(index);
    }

    public boolean hasNextPageToken() {
        return this.nextPageToken_ != null;
    }

    public LivekitModels$TokenPagination getNextPageToken() {
        if (this.nextPageToken_ == null) {
            return LivekitModels$TokenPagination.getDefaultInstance();
        }
        return this.nextPageToken_;
    }

    private void setNextPageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        this.nextPageToken_ = value;
    }

    private void mergeNextPageToken(LivekitModels$TokenPagination value) {
        value.getClass();
        LivekitModels$TokenPagination livekitModels$TokenPagination = this.nextPageToken_;
        if (livekitModels$TokenPagination != null && livekitModels$TokenPagination != LivekitModels$TokenPagination.getDefaultInstance()) {
            this.nextPageToken_ = LivekitModels$TokenPagination.newBuilder(this.nextPageToken_).mergeFrom(value).buildPartial();
        } else {
            this.nextPageToken_ = value;
        }
    }

    private void clearNextPageToken() {
        this.nextPageToken_ = null;
    }

    public int getTotalCount() {
        return this.totalCount_;
    }

    private void setTotalCount(int value) {
        this.totalCount_ = value;
    }

    private void clearTotalCount() {
        this.totalCount_ = 0;
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse.ListPhoneNumbersResponseBuilder newBuilder() {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse.ListPhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$ListPhoneNumbersResponse.ListPhoneNumbersResponseBuilder newBuilder(LivekitPhoneNumber$ListPhoneNumbersResponse prototype) {
        return (LivekitPhoneNumber$ListPhoneNumbersResponse.ListPhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class ListPhoneNumbersResponseBuilder extends GeneratedMessageLite.Builder<LivekitPhoneNumber$ListPhoneNumbersResponse, LivekitPhoneNumber$ListPhoneNumbersResponse.ListPhoneNumbersResponseBuilder> implements MessageLiteOrBuilder {
        public ListPhoneNumbersResponseBuilder() {
            super(LivekitPhoneNumber$ListPhoneNumbersResponse.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<LivekitPhoneNumber$ListPhoneNumbersResponse> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitPhoneNumber$ListPhoneNumbersResponse();
            case NEW_BUILDER:
                return new LivekitPhoneNumber$ListPhoneNumbersResponse.ListPhoneNumbersResponseBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"items_", LivekitPhoneNumber$PhoneNumber.class, "nextPageToken_", "totalCount_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u001b\u0002\t\u0003\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitPhoneNumber$ListPhoneNumbersResponse> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (LivekitPhoneNumber$ListPhoneNumbersResponse.class) {
                    Parser<LivekitPhoneNumber$ListPhoneNumbersResponse> parser3 = PARSER;
                    parser = parser3;
                    if (parser3 == null) {
                        GeneratedMessageLite.DefaultInstanceBasedParser<LivekitPhoneNumber$ListPhoneNumbersResponse> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static LivekitPhoneNumber$ListPhoneNumbersResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final LivekitPhoneNumber$ListPhoneNumbersResponse DEFAULT_INSTANCE = new LivekitPhoneNumber$ListPhoneNumbersResponse();
    private static volatile Parser<LivekitPhoneNumber$ListPhoneNumbersResponse> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$ListPhoneNumbersResponse.class, DEFAULT_INSTANCE);
    }
}
