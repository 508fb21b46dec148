package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code Mband.health_payload_activity_change}
 */
public final class Mband$health_payload_activity_change extends
    GeneratedMessageLite<
        Mband$health_payload_activity_change, Mband$health_payload_activity_change.ActivityChangeBuilder> implements
    MessageLiteOrBuilder {
  private Mband$health_payload_activity_change() {
  }

  public static Mband$health_payload_activity_change getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Mband$health_payload_activity_change> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final int SEQUENCE_ID_FIELD_NUMBER = 1;
  private int sequenceId_;

  /**
   * <code>optional uint32 sequence_id = 1;</code>
   *
   * @return Whether the sequenceId field is set.
   */
  public boolean hasSequenceId() {
    return ((bitField0_ & 1) != 0);
  }

  /**
   * <code>optional uint32 sequence_id = 1;</code>
   *
   * @return The sequenceId.
   */
  public int getSequenceId() {
    return sequenceId_;
  }

  /**
   * <code>optional uint32 sequence_id = 1;</code>
   *
   * @param value The sequenceId to set.
   */
  private void setSequenceId(int value) {
    bitField0_ |= 1;
    sequenceId_ = value;
  }

  /**
   * <code>optional uint32 sequence_id = 1;</code>
   */
  private void clearSequenceId() {
    bitField0_ = (bitField0_ & ~1);
    sequenceId_ = 0;
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  private Mband$UnixTimestamp timestamp_;

  /**
   * <pre>
   * Unix timestamp
   * </pre>
   *
   * <code>.Mband.UnixTimestamp timestamp = 2;</code>
   */
  public boolean hasTimestamp() {
    return ((bitField0_ & 2) != 0);
  }

  /**
   * <pre>
   * Unix timestamp
   * </pre>
   *
   * <code>.Mband.UnixTimestamp timestamp = 2;</code>
   */
  public com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$UnixTimestamp getTimestamp() {
    return timestamp_ == null ? com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$UnixTimestamp.getDefaultInstance() : timestamp_;
  }

  /**
   * <pre>
   * Unix timestamp
   * </pre>
   *
   * <code>.Mband.UnixTimestamp timestamp = 2;</code>
   */
  private void setTimestamp(com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$UnixTimestamp value) {
    value.getClass();
  timestamp_ = value;
    bitField0_ |= 2;
  }

  /**
   * <pre>
   * Unix timestamp
   * </pre>
   *
   * <code>.Mband.UnixTimestamp timestamp = 2;</code>
   */
  private void mergeTimestamp(com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$UnixTimestamp value) {
    value.getClass();
    if (timestamp_ != null &&
        timestamp_ != com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$UnixTimestamp.getDefaultInstance()) {
      timestamp_ =
        com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$UnixTimestamp.newBuilder(timestamp_).mergeFrom(value).buildPartial();
    } else {
      timestamp_ = value;
    }
    bitField0_ |= 2;
  }

  /**
   * <pre>
   * Unix timestamp
   * </pre>
   *
   * <code>.Mband.UnixTimestamp timestamp = 2;</code>
   */
  private void clearTimestamp() {  timestamp_ = null;
    bitField0_ = (bitField0_ & ~2);
  }

  public static final int DETECTED_ACTIVITY_FIELD_NUMBER = 3;
  private int detectedActivity_;

  /**
   * <code>optional .Mband.ActivityType detected_activity = 3;</code>
   *
   * @return Whether the detectedActivity field is set.
   */
  public boolean hasDetectedActivity() {
    return ((bitField0_ & 4) != 0);
  }

  /**
   * <code>optional .Mband.ActivityType detected_activity = 3;</code>
   *
   * @return The enum numeric value on the wire for detectedActivity.
   */
  public int getDetectedActivityValue() {
    return detectedActivity_;
  }

  /**
   * <code>optional .Mband.ActivityType detected_activity = 3;</code>
   *
   * @return The detectedActivity.
   */
  public com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$ActivityType getDetectedActivity() {
    com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$ActivityType result = com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$ActivityType.forNumber(detectedActivity_);
    return result == null ? com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$ActivityType.UNRECOGNIZED : result;
  }

  /**
   * <code>optional .Mband.ActivityType detected_activity = 3;</code>
   *
   * @param value The enum numeric value on the wire for detectedActivity to set.
   */
  private void setDetectedActivityValue(int value) {
    bitField0_ |= 4;
    detectedActivity_ = value;
  }

  /**
   * <code>optional .Mband.ActivityType detected_activity = 3;</code>
   */
  private void setDetectedActivity(com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$ActivityType value) {
    detectedActivity_ = value.getNumber();
    bitField0_ |= 4;
  }

  /**
   * <code>optional .Mband.ActivityType detected_activity = 3;</code>
   */
  private void clearDetectedActivity() {
    bitField0_ = (bitField0_ & ~4);
    detectedActivity_ = 0;
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ActivityChangeBuilder newBuilder() {
    return (ActivityChangeBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static ActivityChangeBuilder newBuilder(com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_activity_change prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Mband.health_payload_activity_change}
   */
  public static final class ActivityChangeBuilder extends
      GeneratedMessageLite.Builder<
          Mband$health_payload_activity_change, ActivityChangeBuilder> implements
      MessageLiteOrBuilder {
    // Construct using Mband$health_payload_activity_change.newBuilder()
    public ActivityChangeBuilder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Mband$health_payload_activity_change();
      }
      case NEW_BUILDER: {
        return new ActivityChangeBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "sequenceId_",
            "timestamp_",
            "detectedActivity_",
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
              "\u1009\u0001\u0003\u100c\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Mband$health_payload_activity_change> parser = PARSER;
        if (parser == null) {
          synchronized (Mband$health_payload_activity_change.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Mband$health_payload_activity_change>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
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


  private static final Mband$health_payload_activity_change DEFAULT_INSTANCE;
  static {
    Mband$health_payload_activity_change defaultInstance = new Mband$health_payload_activity_change();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Mband$health_payload_activity_change.class, defaultInstance);
  }

  private static volatile Parser<Mband$health_payload_activity_change> PARSER;

  private int bitField0_;
}
