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

public final class LivekitPhoneNumber$ReleasePhoneNumbersRequest extends GeneratedMessageLite<LivekitPhoneNumber$ReleasePhoneNumbersRequest, LivekitPhoneNumber$ReleasePhoneNumbersRequest.Builder> implements MessageLiteOrBuilder {
    private static final LivekitPhoneNumber$ReleasePhoneNumbersRequest DEFAULT_INSTANCE;
    public static final int IDS_FIELD_NUMBER = 1;
    public static final int PHONE_NUMBERS_FIELD_NUMBER = 2;
    private static volatile Parser<LivekitPhoneNumber$ReleasePhoneNumbersRequest> PARSER = null;
    private Internal.ProtobufList<String> ids_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.ProtobufList<String> phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();

    static {
        LivekitPhoneNumber$ReleasePhoneNumbersRequest releasePhoneNumbersRequest = new LivekitPhoneNumber$ReleasePhoneNumbersRequest();
        DEFAULT_INSTANCE = releasePhoneNumbersRequest;
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$ReleasePhoneNumbersRequest.class, releasePhoneNumbersRequest);
    }

    private LivekitPhoneNumber$ReleasePhoneNumbersRequest() {
    }

    private void addAllIds(Iterable<String> iterable) {
        ensureIdsIsMutable();
        AbstractMessageLite.addAll(iterable, this.ids_);
    }

    private void addAllPhoneNumbers(Iterable<String> iterable) {
        ensurePhoneNumbersIsMutable();
        AbstractMessageLite.addAll(iterable, this.phoneNumbers_);
    }

    private void addIds(String str) {
        str.getClass();
        ensureIdsIsMutable();
        this.ids_.add(str);
    }

    private void addIdsBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensureIdsIsMutable();
        this.ids_.add(byteString.toStringUtf8());
    }

    private void addPhoneNumbers(String str) {
        str.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(str);
    }

    private void addPhoneNumbersBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.add(byteString.toStringUtf8());
    }

    private void clearIds() {
        this.ids_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearPhoneNumbers() {
        this.phoneNumbers_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureIdsIsMutable() {
        Internal.ProtobufList<String> protobufList = this.ids_;
        if (!protobufList.isModifiable()) {
            this.ids_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    private void ensurePhoneNumbersIsMutable() {
        Internal.ProtobufList<String> protobufList = this.phoneNumbers_;
        if (!protobufList.isModifiable()) {
            this.phoneNumbers_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LivekitPhoneNumber$ReleasePhoneNumbersRequest releasePhoneNumbersRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(releasePhoneNumbersRequest);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static Parser<LivekitPhoneNumber$ReleasePhoneNumbersRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIds(int i, String str) {
        str.getClass();
        ensureIdsIsMutable();
        this.ids_.set(i, str);
    }

    private void setPhoneNumbers(int i, String str) {
        str.getClass();
        ensurePhoneNumbersIsMutable();
        this.phoneNumbers_.set(i, str);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitPhoneNumber$ReleasePhoneNumbersRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\u0002\0\u0001\u021a\u0002\u021a", new Object[]{"ids_", "phoneNumbers_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LivekitPhoneNumber$ReleasePhoneNumbersRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$ReleasePhoneNumbersRequest.class) {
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

    public String getIds(int i) {
        return this.ids_.get(i);
    }

    public ByteString getIdsBytes(int i) {
        return ByteString.copyFromUtf8(this.ids_.get(i));
    }

    public int getIdsCount() {
        return this.ids_.size();
    }

    public List<String> getIdsList() {
        return this.ids_;
    }

    public String getPhoneNumbers(int i) {
        return this.phoneNumbers_.get(i);
    }

    public ByteString getPhoneNumbersBytes(int i) {
        return ByteString.copyFromUtf8(this.phoneNumbers_.get(i));
    }

    public int getPhoneNumbersCount() {
        return this.phoneNumbers_.size();
    }

    public List<String> getPhoneNumbersList() {
        return this.phoneNumbers_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LivekitPhoneNumber$ReleasePhoneNumbersRequest, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(LivekitPhoneNumber$ReleasePhoneNumbersRequest.DEFAULT_INSTANCE);
        }
    }
}
