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
 * Protobuf type {@code Mband.health_payload_acc_algs}
 */
public final class Mband$health_payload_acc_algs extends
    GeneratedMessageLite<
        Mband$health_payload_acc_algs, Mband$health_payload_acc_algs.AccAlgsBuilder> implements
    MessageLiteOrBuilder {
  private Mband$health_payload_acc_algs() {
  }

  public static Mband$health_payload_acc_algs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Mband$health_payload_acc_algs> parser() {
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

  public static final int ECMO_FIELD_NUMBER = 3;
  private float ecmo_;

  /**
   * <code>optional float ecmo = 3;</code>
   *
   * @return Whether the ecmo field is set.
   */
  public boolean hasEcmo() {
    return ((bitField0_ & 4) != 0);
  }

  /**
   * <code>optional float ecmo = 3;</code>
   *
   * @return The ecmo.
   */
  public float getEcmo() {
    return ecmo_;
  }

  /**
   * <code>optional float ecmo = 3;</code>
   *
   * @param value The ecmo to set.
   */
  private void setEcmo(float value) {
    bitField0_ |= 4;
    ecmo_ = value;
  }

  /**
   * <code>optional float ecmo = 3;</code>
   */
  private void clearEcmo() {
    bitField0_ = (bitField0_ & ~4);
    ecmo_ = 0F;
  }

  public static final int ACTIVITY_INDEX_FIELD_NUMBER = 4;
  private float activityIndex_;

  /**
   * <code>optional float activity_index = 4;</code>
   *
   * @return Whether the activityIndex field is set.
   */
  public boolean hasActivityIndex() {
    return ((bitField0_ & 8) != 0);
  }

  /**
   * <code>optional float activity_index = 4;</code>
   *
   * @return The activityIndex.
   */
  public float getActivityIndex() {
    return activityIndex_;
  }

  /**
   * <code>optional float activity_index = 4;</code>
   *
   * @param value The activityIndex to set.
   */
  private void setActivityIndex(float value) {
    bitField0_ |= 8;
    activityIndex_ = value;
  }

  /**
   * <code>optional float activity_index = 4;</code>
   */
  private void clearActivityIndex() {
    bitField0_ = (bitField0_ & ~8);
    activityIndex_ = 0F;
  }

  public static final int VH_MEAN_ANGLE_DEG_FIELD_NUMBER = 5;
  private float vhMeanAngleDeg_;

  /**
   * <code>optional float vh_mean_angle_deg = 5;</code>
   *
   * @return Whether the vhMeanAngleDeg field is set.
   */
  public boolean hasVhMeanAngleDeg() {
    return ((bitField0_ & 16) != 0);
  }

  /**
   * <code>optional float vh_mean_angle_deg = 5;</code>
   *
   * @return The vhMeanAngleDeg.
   */
  public float getVhMeanAngleDeg() {
    return vhMeanAngleDeg_;
  }

  /**
   * <code>optional float vh_mean_angle_deg = 5;</code>
   *
   * @param value The vhMeanAngleDeg to set.
   */
  private void setVhMeanAngleDeg(float value) {
    bitField0_ |= 16;
    vhMeanAngleDeg_ = value;
  }

  /**
   * <code>optional float vh_mean_angle_deg = 5;</code>
   */
  private void clearVhMeanAngleDeg() {
    bitField0_ = (bitField0_ & ~16);
    vhMeanAngleDeg_ = 0F;
  }

  public static final int VH_VAR_ANGLE_DEG_FIELD_NUMBER = 6;
  private float vhVarAngleDeg_;

  /**
   * <code>optional float vh_var_angle_deg = 6;</code>
   *
   * @return Whether the vhVarAngleDeg field is set.
   */
  public boolean hasVhVarAngleDeg() {
    return ((bitField0_ & 32) != 0);
  }

  /**
   * <code>optional float vh_var_angle_deg = 6;</code>
   *
   * @return The vhVarAngleDeg.
   */
  public float getVhVarAngleDeg() {
    return vhVarAngleDeg_;
  }

  /**
   * <code>optional float vh_var_angle_deg = 6;</code>
   *
   * @param value The vhVarAngleDeg to set.
   */
  private void setVhVarAngleDeg(float value) {
    bitField0_ |= 32;
    vhVarAngleDeg_ = value;
  }

  /**
   * <code>optional float vh_var_angle_deg = 6;</code>
   */
  private void clearVhVarAngleDeg() {
    bitField0_ = (bitField0_ & ~32);
    vhVarAngleDeg_ = 0F;
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(
      byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static AccAlgsBuilder newBuilder() {
    return (AccAlgsBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static AccAlgsBuilder newBuilder(com.talratix.guarda.wearable.mband.sdk.protobuf.Mband$health_payload_acc_algs prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code Mband.health_payload_acc_algs}
   */
  public static final class AccAlgsBuilder extends
      GeneratedMessageLite.Builder<
          Mband$health_payload_acc_algs, AccAlgsBuilder> implements
      MessageLiteOrBuilder {
    // Construct using Mband$health_payload_acc_algs.newBuilder()
    public AccAlgsBuilder() {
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
        return new Mband$health_payload_acc_algs();
      }
      case NEW_BUILDER: {
        return new AccAlgsBuilder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "sequenceId_",
            "timestamp_",
            "ecmo_",
            "activityIndex_",
            "vhMeanAngleDeg_",
            "vhVarAngleDeg_",
          };
          String info =
              "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
              "\u1009\u0001\u0003\u1001\u0002\u0004\u1001\u0003\u0005\u1001\u0004\u0006\u1001\u0005";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Mband$health_payload_acc_algs> parser = PARSER;
        if (parser == null) {
          synchronized (Mband$health_payload_acc_algs.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Mband$health_payload_acc_algs>(DEFAULT_INSTANCE);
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


  private static final Mband$health_payload_acc_algs DEFAULT_INSTANCE;
  static {
    Mband$health_payload_acc_algs defaultInstance = new Mband$health_payload_acc_algs();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Mband$health_payload_acc_algs.class, defaultInstance);
  }

  private static volatile Parser<Mband$health_payload_acc_algs> PARSER;

  private int bitField0_;
}
