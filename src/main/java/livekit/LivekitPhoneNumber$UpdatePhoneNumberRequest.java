package livekit;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

// Generated proto class: LivekitPhoneNumber.UpdatePhoneNumberRequest
public final class LivekitPhoneNumber$UpdatePhoneNumberRequest
    extends
    GeneratedMessageLite<LivekitPhoneNumber$UpdatePhoneNumberRequest, LivekitPhoneNumber$UpdatePhoneNumberRequest.UpdatePhoneNumberRequestBuilder>
    implements MessageLiteOrBuilder {
  public static final int ID_FIELD_NUMBER = 1;

  private String id_ = "";

  public static final int PHONE_NUMBER_FIELD_NUMBER = 2;

  private String phoneNumber_ = "";

  public static final int SIP_DISPATCH_RULE_ID_FIELD_NUMBER = 3;

  private String sipDispatchRuleId_ = "";

  private static volatile com.google.protobuf.Parser<LivekitPhoneNumber$UpdatePhoneNumberRequest> PARSER;

  private LivekitPhoneNumber$UpdatePhoneNumberRequest() {}

  public String getId() {
    return id_;
  }

  public ByteString getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }

  private void clearId() {id_ = getDefaultInstance().getId();
  }

  private void clearPhoneNumber() {
    phoneNumber_ = getDefaultInstance().getPhoneNumber();
  }

  private void clearSipDispatchRuleId() {
    sipDispatchRuleId_ = getDefaultInstance().getSipDispatchRuleId();
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static UpdatePhoneNumberRequestBuilder newBuilder() {
    return (UpdatePhoneNumberRequestBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (parseDelimitedFrom(DEFAULT_INSTANCE, input));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, (data)));
  }

  public static com.google.protobuf.Parser<LivekitPhoneNumber$UpdatePhoneNumberRequest> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setId(String value) {
    Objects.requireNonNull((value));
    id_ = (value);
    }

  private void setIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }

  private void setPhoneNumber(String value) {
    Objects.requireNonNull((value));
    phoneNumber_ = (value);
    }

  private void setPhoneNumberBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    phoneNumber_ = value.toStringUtf8();
  }

  @Override public final Object
      dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new LivekitPhoneNumber$UpdatePhoneNumberRequest();
      }
      case NEW_BUILDER: {
        return new UpdatePhoneNumberRequestBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "id_",
            "phoneNumber_",
            "sipDispatchRuleId_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208"
              +"\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<LivekitPhoneNumber$UpdatePhoneNumberRequest> tmp = PARSER;
        if (tmp == null) {
          synchronized (LivekitPhoneNumber$UpdatePhoneNumberRequest.class) {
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

  public String getPhoneNumber() {
    return phoneNumber_;
  }

  public ByteString getPhoneNumberBytes() {
    return ByteString.copyFromUtf8(phoneNumber_);
  }

  public String getSipDispatchRuleId() {
    return sipDispatchRuleId_;
  }

  public ByteString getSipDispatchRuleIdBytes() {
    return ByteString.copyFromUtf8(sipDispatchRuleId_);
  }

  private static final LivekitPhoneNumber$UpdatePhoneNumberRequest DEFAULT_INSTANCE;

  static {
    DEFAULT_INSTANCE = new LivekitPhoneNumber$UpdatePhoneNumberRequest();
    registerDefaultInstance(LivekitPhoneNumber$UpdatePhoneNumberRequest.class, DEFAULT_INSTANCE);
  }

  // Builder for UpdatePhoneNumberRequest messages.
  public static final class
      UpdatePhoneNumberRequestBuilder
      extends com.google.protobuf.GeneratedMessageLite.Builder<
        LivekitPhoneNumber$UpdatePhoneNumberRequest,
        UpdatePhoneNumberRequestBuilder>
      implements MessageLiteOrBuilder {
    public UpdatePhoneNumberRequestBuilder() {
      super(LivekitPhoneNumber$UpdatePhoneNumberRequest.DEFAULT_INSTANCE);
    }
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return (parseFrom(DEFAULT_INSTANCE, data, extensionRegistry));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return (parseFrom(DEFAULT_INSTANCE, input));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return (parseFrom(DEFAULT_INSTANCE, input));
  }

  public static LivekitPhoneNumber$UpdatePhoneNumberRequest parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return (parseFrom(DEFAULT_INSTANCE, input, extensionRegistry));
  }

  private void setSipDispatchRuleId(String value) {
    Objects.requireNonNull((value));
    sipDispatchRuleId_ = (value);
    }

  private void setSipDispatchRuleIdBytes(ByteString value) {
    checkByteStringIsUtf8(value);
    sipDispatchRuleId_ = value.toStringUtf8();
  }

  public static UpdatePhoneNumberRequestBuilder newBuilder(LivekitPhoneNumber$UpdatePhoneNumberRequest prototype) {
    return (UpdatePhoneNumberRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

}
