package com.talratix.guarda.wearable.mband.sdk.protobuf;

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

/**
 * <pre>
 * CMD from APP
 * </pre>
 *
 * Protobuf type {@code CMD_app}
 */
public final class Mband$CMD_app extends
    GeneratedMessageLite<Mband$CMD_app,
        Mband$CMD_app.Builder> implements
    MessageLiteOrBuilder {
  private Mband$CMD_app() {}
  private int payloadCase_ = 0;
  private Object payload_;
  public enum PayloadCase {
    SET_VIBRATION(1),
    SET_ACTIVITY_CONFIG(2),
    SET_APP_ACTIVITY(3),
    SYNC_STORED_DATA(4),
    ACK_STORED_DATA(5),
    GET_MBAND_METADATA(6),
    SET_SHIPPING_MODE(7),
    SET_LED_STATE(8),
    ERASE_BOND(9),
    ERASE_FLASH_STORAGE(10),
    PAYLOAD_NOT_SET(0);
    private final int value;
    private PayloadCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static PayloadCase valueOf(int value) {
      return forNumber(value);
    }

    public static PayloadCase forNumber(int value) {
      switch (value) {
        case 1: return SET_VIBRATION;
        case 2: return SET_ACTIVITY_CONFIG;
        case 3: return SET_APP_ACTIVITY;
        case 4: return SYNC_STORED_DATA;
        case 5: return ACK_STORED_DATA;
        case 6: return GET_MBAND_METADATA;
        case 7: return SET_SHIPPING_MODE;
        case 8: return SET_LED_STATE;
        case 9: return ERASE_BOND;
        case 10: return ERASE_FLASH_STORAGE;
        case 0: return PAYLOAD_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public PayloadCase
  getPayloadCase() {
    return PayloadCase.forNumber(
        payloadCase_);
  }

  private void clearPayload() {
    payloadCase_ = 0;
    payload_ = null;
  }

  public static final int SET_VIBRATION_FIELD_NUMBER = 1;
  /**
   * <pre>
   * app commands
   * </pre>
   *
   * <code>msg_payload_set_vibration set_vibration = 1;</code>
   */
  public boolean hasSetVibration() {
    return payloadCase_ == 1;
  }
  /**
   * <pre>
   * app commands
   * </pre>
   *
   * <code>msg_payload_set_vibration set_vibration = 1;</code>
   */
  public Mband$msg_payload_set_vibration getSetVibration() {
    if (payloadCase_ == 1) {
       return (Mband$msg_payload_set_vibration) payload_;
    }
    return Mband$msg_payload_set_vibration.getDefaultInstance();
  }
  /**
   * <pre>
   * app commands
   * </pre>
   *
   * <code>msg_payload_set_vibration set_vibration = 1;</code>
   */
  private void setSetVibration(Mband$msg_payload_set_vibration value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 1;
  }
  /**
   * <pre>
   * app commands
   * </pre>
   *
   * <code>msg_payload_set_vibration set_vibration = 1;</code>
   */
  private void mergeSetVibration(Mband$msg_payload_set_vibration value) {
    value.getClass();
    if (payloadCase_ == 1 && payload_ != Mband$msg_payload_set_vibration.getDefaultInstance()) {
      payload_ = Mband$msg_payload_set_vibration.newBuilder((Mband$msg_payload_set_vibration) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 1;
  }
  /**
   * <pre>
   * app commands
   * </pre>
   *
   * <code>msg_payload_set_vibration set_vibration = 1;</code>
   */
  private void clearSetVibration() {
    if (payloadCase_ == 1) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int SET_ACTIVITY_CONFIG_FIELD_NUMBER = 2;
  /**
   * <code>msg_payload_set_activity_config set_activity_config = 2;</code>
   */
  public boolean hasSetActivityConfig() {
    return payloadCase_ == 2;
  }
  /**
   * <code>msg_payload_set_activity_config set_activity_config = 2;</code>
   */
  public Mband$msg_payload_set_activity_config getSetActivityConfig() {
    if (payloadCase_ == 2) {
       return (Mband$msg_payload_set_activity_config) payload_;
    }
    return Mband$msg_payload_set_activity_config.getDefaultInstance();
  }
  /**
   * <code>msg_payload_set_activity_config set_activity_config = 2;</code>
   */
  private void setSetActivityConfig(Mband$msg_payload_set_activity_config value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 2;
  }
  /**
   * <code>msg_payload_set_activity_config set_activity_config = 2;</code>
   */
  private void mergeSetActivityConfig(Mband$msg_payload_set_activity_config value) {
    value.getClass();
    if (payloadCase_ == 2 && payload_ != Mband$msg_payload_set_activity_config.getDefaultInstance()) {
      payload_ = Mband$msg_payload_set_activity_config.newBuilder((Mband$msg_payload_set_activity_config) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 2;
  }
  /**
   * <code>msg_payload_set_activity_config set_activity_config = 2;</code>
   */
  private void clearSetActivityConfig() {
    if (payloadCase_ == 2) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int SET_APP_ACTIVITY_FIELD_NUMBER = 3;
  /**
   * <code>msg_payload_set_app_activity set_app_activity = 3;</code>
   */
  public boolean hasSetAppActivity() {
    return payloadCase_ == 3;
  }
  /**
   * <code>msg_payload_set_app_activity set_app_activity = 3;</code>
   */
  public Mband$msg_payload_set_app_activity getSetAppActivity() {
    if (payloadCase_ == 3) {
       return (Mband$msg_payload_set_app_activity) payload_;
    }
    return Mband$msg_payload_set_app_activity.getDefaultInstance();
  }
  /**
   * <code>msg_payload_set_app_activity set_app_activity = 3;</code>
   */
  private void setSetAppActivity(Mband$msg_payload_set_app_activity value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 3;
  }
  /**
   * <code>msg_payload_set_app_activity set_app_activity = 3;</code>
   */
  private void mergeSetAppActivity(Mband$msg_payload_set_app_activity value) {
    value.getClass();
    if (payloadCase_ == 3 && payload_ != Mband$msg_payload_set_app_activity.getDefaultInstance()) {
      payload_ = Mband$msg_payload_set_app_activity.newBuilder((Mband$msg_payload_set_app_activity) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 3;
  }
  /**
   * <code>msg_payload_set_app_activity set_app_activity = 3;</code>
   */
  private void clearSetAppActivity() {
    if (payloadCase_ == 3) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int SYNC_STORED_DATA_FIELD_NUMBER = 4;
  /**
   * <code>msg_payload_sync_stored_data sync_stored_data = 4;</code>
   */
  public boolean hasSyncStoredData() {
    return payloadCase_ == 4;
  }
  /**
   * <code>msg_payload_sync_stored_data sync_stored_data = 4;</code>
   */
  public Mband$msg_payload_sync_stored_data getSyncStoredData() {
    if (payloadCase_ == 4) {
       return (Mband$msg_payload_sync_stored_data) payload_;
    }
    return Mband$msg_payload_sync_stored_data.getDefaultInstance();
  }
  /**
   * <code>msg_payload_sync_stored_data sync_stored_data = 4;</code>
   */
  private void setSyncStoredData(Mband$msg_payload_sync_stored_data value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 4;
  }
  /**
   * <code>msg_payload_sync_stored_data sync_stored_data = 4;</code>
   */
  private void mergeSyncStoredData(Mband$msg_payload_sync_stored_data value) {
    value.getClass();
    if (payloadCase_ == 4 && payload_ != Mband$msg_payload_sync_stored_data.getDefaultInstance()) {
      payload_ = Mband$msg_payload_sync_stored_data.newBuilder((Mband$msg_payload_sync_stored_data) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 4;
  }
  /**
   * <code>msg_payload_sync_stored_data sync_stored_data = 4;</code>
   */
  private void clearSyncStoredData() {
    if (payloadCase_ == 4) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int ACK_STORED_DATA_FIELD_NUMBER = 5;
  /**
   * <code>msg_payload_ack_stored_data ack_stored_data = 5;</code>
   */
  public boolean hasAckStoredData() {
    return payloadCase_ == 5;
  }
  /**
   * <code>msg_payload_ack_stored_data ack_stored_data = 5;</code>
   */
  public Mband$msg_payload_ack_stored_data getAckStoredData() {
    if (payloadCase_ == 5) {
       return (Mband$msg_payload_ack_stored_data) payload_;
    }
    return Mband$msg_payload_ack_stored_data.getDefaultInstance();
  }
  /**
   * <code>msg_payload_ack_stored_data ack_stored_data = 5;</code>
   */
  private void setAckStoredData(Mband$msg_payload_ack_stored_data value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 5;
  }
  /**
   * <code>msg_payload_ack_stored_data ack_stored_data = 5;</code>
   */
  private void mergeAckStoredData(Mband$msg_payload_ack_stored_data value) {
    value.getClass();
    if (payloadCase_ == 5 && payload_ != Mband$msg_payload_ack_stored_data.getDefaultInstance()) {
      payload_ = Mband$msg_payload_ack_stored_data.newBuilder((Mband$msg_payload_ack_stored_data) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 5;
  }
  /**
   * <code>msg_payload_ack_stored_data ack_stored_data = 5;</code>
   */
  private void clearAckStoredData() {
    if (payloadCase_ == 5) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int GET_MBAND_METADATA_FIELD_NUMBER = 6;
  /**
   * <code>msg_payload_get_metadata get_mband_metadata = 6;</code>
   */
  public boolean hasGetMbandMetadata() {
    return payloadCase_ == 6;
  }
  /**
   * <code>msg_payload_get_metadata get_mband_metadata = 6;</code>
   */
  public Mband$msg_payload_get_metadata getGetMbandMetadata() {
    if (payloadCase_ == 6) {
       return (Mband$msg_payload_get_metadata) payload_;
    }
    return Mband$msg_payload_get_metadata.getDefaultInstance();
  }
  /**
   * <code>msg_payload_get_metadata get_mband_metadata = 6;</code>
   */
  private void setGetMbandMetadata(Mband$msg_payload_get_metadata value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 6;
  }
  /**
   * <code>msg_payload_get_metadata get_mband_metadata = 6;</code>
   */
  private void mergeGetMbandMetadata(Mband$msg_payload_get_metadata value) {
    value.getClass();
    if (payloadCase_ == 6 && payload_ != Mband$msg_payload_get_metadata.getDefaultInstance()) {
      payload_ = Mband$msg_payload_get_metadata.newBuilder((Mband$msg_payload_get_metadata) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 6;
  }
  /**
   * <code>msg_payload_get_metadata get_mband_metadata = 6;</code>
   */
  private void clearGetMbandMetadata() {
    if (payloadCase_ == 6) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int SET_SHIPPING_MODE_FIELD_NUMBER = 7;
  /**
   * <code>msg_payload_set_shipping_mode set_shipping_mode = 7;</code>
   */
  public boolean hasSetShippingMode() {
    return payloadCase_ == 7;
  }
  /**
   * <code>msg_payload_set_shipping_mode set_shipping_mode = 7;</code>
   */
  public Mband$msg_payload_set_shipping_mode getSetShippingMode() {
    if (payloadCase_ == 7) {
       return (Mband$msg_payload_set_shipping_mode) payload_;
    }
    return Mband$msg_payload_set_shipping_mode.getDefaultInstance();
  }
  /**
   * <code>msg_payload_set_shipping_mode set_shipping_mode = 7;</code>
   */
  private void setSetShippingMode(Mband$msg_payload_set_shipping_mode value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 7;
  }
  /**
   * <code>msg_payload_set_shipping_mode set_shipping_mode = 7;</code>
   */
  private void mergeSetShippingMode(Mband$msg_payload_set_shipping_mode value) {
    value.getClass();
    if (payloadCase_ == 7 && payload_ != Mband$msg_payload_set_shipping_mode.getDefaultInstance()) {
      payload_ = Mband$msg_payload_set_shipping_mode.newBuilder((Mband$msg_payload_set_shipping_mode) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 7;
  }
  /**
   * <code>msg_payload_set_shipping_mode set_shipping_mode = 7;</code>
   */
  private void clearSetShippingMode() {
    if (payloadCase_ == 7) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int SET_LED_STATE_FIELD_NUMBER = 8;
  /**
   * <code>msg_payload_set_led_state set_led_state = 8;</code>
   */
  public boolean hasSetLedState() {
    return payloadCase_ == 8;
  }
  /**
   * <code>msg_payload_set_led_state set_led_state = 8;</code>
   */
  public Mband$msg_payload_set_led_state getSetLedState() {
    if (payloadCase_ == 8) {
       return (Mband$msg_payload_set_led_state) payload_;
    }
    return Mband$msg_payload_set_led_state.getDefaultInstance();
  }
  /**
   * <code>msg_payload_set_led_state set_led_state = 8;</code>
   */
  private void setSetLedState(Mband$msg_payload_set_led_state value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 8;
  }
  /**
   * <code>msg_payload_set_led_state set_led_state = 8;</code>
   */
  private void mergeSetLedState(Mband$msg_payload_set_led_state value) {
    value.getClass();
    if (payloadCase_ == 8 && payload_ != Mband$msg_payload_set_led_state.getDefaultInstance()) {
      payload_ = Mband$msg_payload_set_led_state.newBuilder((Mband$msg_payload_set_led_state) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 8;
  }
  /**
   * <code>msg_payload_set_led_state set_led_state = 8;</code>
   */
  private void clearSetLedState() {
    if (payloadCase_ == 8) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int ERASE_BOND_FIELD_NUMBER = 9;
  /**
   * <code>msg_payload_erase_bond erase_bond = 9;</code>
   */
  public boolean hasEraseBond() {
    return payloadCase_ == 9;
  }
  /**
   * <code>msg_payload_erase_bond erase_bond = 9;</code>
   */
  public Mband$msg_payload_erase_bond getEraseBond() {
    if (payloadCase_ == 9) {
       return (Mband$msg_payload_erase_bond) payload_;
    }
    return Mband$msg_payload_erase_bond.getDefaultInstance();
  }
  /**
   * <code>msg_payload_erase_bond erase_bond = 9;</code>
   */
  private void setEraseBond(Mband$msg_payload_erase_bond value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 9;
  }
  /**
   * <code>msg_payload_erase_bond erase_bond = 9;</code>
   */
  private void mergeEraseBond(Mband$msg_payload_erase_bond value) {
    value.getClass();
    if (payloadCase_ == 9 && payload_ != Mband$msg_payload_erase_bond.getDefaultInstance()) {
      payload_ = Mband$msg_payload_erase_bond.newBuilder((Mband$msg_payload_erase_bond) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 9;
  }
  /**
   * <code>msg_payload_erase_bond erase_bond = 9;</code>
   */
  private void clearEraseBond() {
    if (payloadCase_ == 9) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int ERASE_FLASH_STORAGE_FIELD_NUMBER = 10;
  /**
   * <code>msg_payload_erase_flash_storage erase_flash_storage = 10;</code>
   */
  public boolean hasEraseFlashStorage() {
    return payloadCase_ == 10;
  }
  /**
   * <code>msg_payload_erase_flash_storage erase_flash_storage = 10;</code>
   */
  public Mband$msg_payload_erase_flash_storage getEraseFlashStorage() {
    if (payloadCase_ == 10) {
       return (Mband$msg_payload_erase_flash_storage) payload_;
    }
    return Mband$msg_payload_erase_flash_storage.getDefaultInstance();
  }
  /**
   * <code>msg_payload_erase_flash_storage erase_flash_storage = 10;</code>
   */
  private void setEraseFlashStorage(Mband$msg_payload_erase_flash_storage value) {
    value.getClass();
    payload_ = value;
    payloadCase_ = 10;
  }
  /**
   * <code>msg_payload_erase_flash_storage erase_flash_storage = 10;</code>
   */
  private void mergeEraseFlashStorage(Mband$msg_payload_erase_flash_storage value) {
    value.getClass();
    if (payloadCase_ == 10 && payload_ != Mband$msg_payload_erase_flash_storage.getDefaultInstance()) {
      payload_ = Mband$msg_payload_erase_flash_storage.newBuilder((Mband$msg_payload_erase_flash_storage) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 10;
  }
  /**
   * <code>msg_payload_erase_flash_storage erase_flash_storage = 10;</code>
   */
  private void clearEraseFlashStorage() {
    if (payloadCase_ == 10) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static Mband$CMD_app parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Mband$CMD_app parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Mband$CMD_app parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Mband$CMD_app parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Mband$CMD_app parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Mband$CMD_app parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Mband$CMD_app parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Mband$CMD_app parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Mband$CMD_app parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Mband$CMD_app parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Mband$CMD_app parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Mband$CMD_app parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Mband$CMD_app prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  /**
   * <pre>
   * CMD from APP
   * </pre>
   *
   * Protobuf type {@code CMD_app}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Mband$CMD_app, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>msg_payload_set_app_activity set_app_activity = 3;</code>
     */
    public final Builder setSetAppActivity(Mband$msg_payload_set_app_activity value) {
      copyOnWrite();
      instance.setSetAppActivity(value);
      return this;
      }

    /**
     * <code>msg_payload_sync_stored_data sync_stored_data = 4;</code>
     */
    public final Builder setSyncStoredData(Mband$msg_payload_sync_stored_data value) {
      copyOnWrite();
      instance.setSyncStoredData(value);
      return this;
      }

    /**
     * <code>msg_payload_ack_stored_data ack_stored_data = 5;</code>
     */
    public final Builder setAckStoredData(Mband$msg_payload_ack_stored_data value) {
      copyOnWrite();
      instance.setAckStoredData(value);
      return this;
      }

    /**
     * <code>msg_payload_erase_bond erase_bond = 9;</code>
     */
    public final Builder setEraseBond(Mband$msg_payload_erase_bond value) {
      copyOnWrite();
      instance.setEraseBond(value);
      return this;
      }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Mband$CMD_app();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "payload_",
            "payloadCase_",
            Mband$msg_payload_set_vibration.class,
            Mband$msg_payload_set_activity_config.class,
            Mband$msg_payload_set_app_activity.class,
            Mband$msg_payload_sync_stored_data.class,
            Mband$msg_payload_ack_stored_data.class,
            Mband$msg_payload_get_metadata.class,
            Mband$msg_payload_set_shipping_mode.class,
            Mband$msg_payload_set_led_state.class,
            Mband$msg_payload_erase_bond.class,
            Mband$msg_payload_erase_flash_storage.class,
          };
          String info =
              "\u0000\n\u0001\u0000\u0001\n\n\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Mband$CMD_app> parser = PARSER;
        if (parser == null) {
          synchronized (Mband$CMD_app.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Mband$CMD_app>(DEFAULT_INSTANCE);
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


  private static final Mband$CMD_app DEFAULT_INSTANCE;
  static {
    Mband$CMD_app defaultInstance = new Mband$CMD_app();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Mband$CMD_app.class, defaultInstance);
  }

  public static Mband$CMD_app getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<Mband$CMD_app> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private static volatile Parser<Mband$CMD_app> PARSER;

}
