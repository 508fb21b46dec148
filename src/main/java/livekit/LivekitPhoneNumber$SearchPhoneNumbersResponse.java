package livekit;

import protocol.PhoneNumberOrBuilder;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;
import java.util.Objects;

// Generated proto class: LivekitPhoneNumber.SearchPhoneNumbersResponse
public final class LivekitPhoneNumber$SearchPhoneNumbersResponse
    extends
    GeneratedMessageLite<LivekitPhoneNumber$SearchPhoneNumbersResponse, LivekitPhoneNumber$SearchPhoneNumbersResponse.SearchPhoneNumbersResponseBuilder>
    implements MessageLiteOrBuilder {
  public static final int ITEMS_FIELD_NUMBER = 1;

  private com.google.protobuf.Internal.ProtobufList<LivekitPhoneNumber$PhoneNumber> items_;

  public static final int NEXT_PAGE_TOKEN_FIELD_NUMBER = 2;

  private LivekitModels$TokenPagination nextPageToken_;

  private LivekitPhoneNumber$SearchPhoneNumbersResponse() {
    this.items_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
  }

  private void addAllItems(Iterable<? extends LivekitPhoneNumber$PhoneNumber> values) {this.ensureItemsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll((values), items_);
  }

  private void addItems(
      LivekitPhoneNumber$PhoneNumber value) {
    Objects.requireNonNull((value));
    ensureItemsIsMutable();
    items_.add((value));
  }

  private void clearItems() {items_ = emptyProtobufList();
  }

  private void clearNextPageToken() {
    nextPageToken_ = null;
  }

  private void ensureItemsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<LivekitPhoneNumber$PhoneNumber> tmp = items_;
    if (!tmp.isModifiable()) {
      items_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeNextPageToken(LivekitModels$TokenPagination value) {
    Objects.requireNonNull((value));
    LivekitModels$TokenPagination tmp = nextPageToken_;
    if (tmp != null && tmp != LivekitModels$TokenPagination.getDefaultInstance()) {
      nextPageToken_ =
          LivekitModels$TokenPagination.newBuilder(nextPageToken_).mergeFrom(value).buildPartial();
    } else {
      nextPageToken_ = value;
    }
  }

  public static SearchPhoneNumbersResponseBuilder newBuilder() {
    return (SearchPhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (parseDelimitedFrom(DEFAULT_INSTANCE, input));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, (data)));
  }

  public static com.google.protobuf.Parser<LivekitPhoneNumber$SearchPhoneNumbersResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeItems(
      int index) {
    ensureItemsIsMutable();
    items_.remove((index));
  }

  private void setItems(
      int index, LivekitPhoneNumber$PhoneNumber value) {
    Objects.requireNonNull((value));
    ensureItemsIsMutable();
    items_.set(index, (value));
  }

  private void setNextPageToken(LivekitModels$TokenPagination value) {
    Objects.requireNonNull((value));
    nextPageToken_ = (value);
  }

  @Override public final Object
      dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LivekitPhoneNumber$SearchPhoneNumbersResponse();
      }
      case NEW_BUILDER: {
        return new SearchPhoneNumbersResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "items_",
            LivekitPhoneNumber$PhoneNumber.class,
            "nextPageToken_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001b\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<LivekitPhoneNumber$SearchPhoneNumbersResponse> tmp = PARSER;
        if (tmp == null) {
          synchronized (LivekitPhoneNumber$SearchPhoneNumbersResponse.class) {
            tmp = PARSER;
            if (tmp == null) {
              tmp = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = tmp;
            }
          }
        }
        return tmp;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  public LivekitPhoneNumber$PhoneNumber getItems(int index) {
    return items_.get(index);
  }

  public int getItemsCount() {
    return items_.size();
  }

  public List<LivekitPhoneNumber$PhoneNumber> getItemsList() {
    return items_;
  }

  public PhoneNumberOrBuilder
      getItemsOrBuilder(
      int index) {
    return items_.get(index);
  }

  public List<? extends PhoneNumberOrBuilder>
      getItemsOrBuilderList() {
    return items_;
  }

  public LivekitModels$TokenPagination getNextPageToken() {
    LivekitModels$TokenPagination tmp = nextPageToken_;
    return tmp == null ? LivekitModels$TokenPagination.getDefaultInstance() : tmp;
  }

  public boolean hasNextPageToken() {
    return nextPageToken_ != null;
  }

  private static final LivekitPhoneNumber$SearchPhoneNumbersResponse DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new LivekitPhoneNumber$SearchPhoneNumbersResponse();
    registerDefaultInstance(LivekitPhoneNumber$SearchPhoneNumbersResponse.class, DEFAULT_INSTANCE);
  }
  private static volatile com.google.protobuf.Parser<LivekitPhoneNumber$SearchPhoneNumbersResponse> PARSER;

  // Builder for SearchPhoneNumbersResponse messages.
  public static final class
      SearchPhoneNumbersResponseBuilder
      extends com.google.protobuf.GeneratedMessageLite.Builder<
        LivekitPhoneNumber$SearchPhoneNumbersResponse,
        SearchPhoneNumbersResponseBuilder>
      implements MessageLiteOrBuilder {
    public SearchPhoneNumbersResponseBuilder() {
      super(LivekitPhoneNumber$SearchPhoneNumbersResponse.DEFAULT_INSTANCE);
    }
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data));
  }

  private void addItems(
      int index, LivekitPhoneNumber$PhoneNumber value) {
    Objects.requireNonNull((value));
    ensureItemsIsMutable();
    items_.add(index, (value));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (parseFrom(DEFAULT_INSTANCE, input));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (parseFrom(DEFAULT_INSTANCE, input));
  }

  public static LivekitPhoneNumber$SearchPhoneNumbersResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
  }

  public static SearchPhoneNumbersResponseBuilder newBuilder(LivekitPhoneNumber$SearchPhoneNumbersResponse prototype) {
    return (SearchPhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

}
