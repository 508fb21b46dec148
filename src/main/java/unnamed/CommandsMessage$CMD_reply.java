package unnamed;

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
 * Protobuf type {@code unnamed.CommandsMessage.CMD_reply}
 */
public final class CommandsMessage$CMD_reply extends
    GeneratedMessageLite<
        CommandsMessage$CMD_reply, CommandsMessage$CMD_reply.Builder> implements
    MessageLiteOrBuilder {
  private CommandsMessage$CMD_reply() {
    payload_ = null;
  }
  private int payloadCase_ = 0;
  private Object payload_;
  public enum PayloadCase {
    METADATA(2),
    SHUTDOWN(3),
    FSR_ADC_CFG(4),
    KEEP_ALIVE(5),
    AUTO_GAIN(6),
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
        case 2: return METADATA;
        case 3: return SHUTDOWN;
        case 4: return FSR_ADC_CFG;
        case 5: return KEEP_ALIVE;
        case 6: return AUTO_GAIN;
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

  public static final int STATUS_FIELD_NUMBER = 1;
  private int status_;
  /**
   * @return The numeric value of the status field.
   */
  public int getStatus() {
    return status_;
  }
  /**
   * @param value The numeric value of the status field to set.
   */
  private void setStatus(int value) {
    status_ = value;
  }
  private void clearStatus() {

    status_ = 0;
  }

  public static final int METADATA_FIELD_NUMBER = 2;
  /**
   * <code>.unnamed.pod_metadata_field metadata = 2;</code>
   * @return Whether the metadata field is set.
   */
  public boolean hasMetadata() {
    return payloadCase_ == 2;
  }
  /**
   * <code>.unnamed.pod_metadata_field metadata = 2;</code>
   * @return The metadata.
   */
  public Metadata$pod_metadata_field getMetadata() {
    if (payloadCase_ == 2) {
       return (Metadata$pod_metadata_field) payload_;
    }
    return Metadata$pod_metadata_field.getDefaultInstance();
  }
  /**
   * <code>.unnamed.pod_metadata_field metadata = 2;</code>
   */
  private void setMetadata(Metadata$pod_metadata_field value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 2;
  }
  /**
   * <code>.unnamed.pod_metadata_field metadata = 2;</code>
   */
  private void mergeMetadata(Metadata$pod_metadata_field value) {
    value.getClass();
  if (payloadCase_ == 2 &&
        payload_ != Metadata$pod_metadata_field.getDefaultInstance()) {
      payload_ = Metadata$pod_metadata_field.newBuilder((Metadata$pod_metadata_field) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 2;
  }
  /**
   * <code>.unnamed.pod_metadata_field metadata = 2;</code>
   */
  private void clearMetadata() {
    if (payloadCase_ == 2) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int SHUTDOWN_FIELD_NUMBER = 3;
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_shutdown shutdown = 3;</code>
   * @return Whether the shutdown field is set.
   */
  public boolean hasShutdown() {
    return payloadCase_ == 3;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_shutdown shutdown = 3;</code>
   * @return The shutdown.
   */
  public CommandsMessage$reply_payload_shutdown getShutdown() {
    if (payloadCase_ == 3) {
       return (CommandsMessage$reply_payload_shutdown) payload_;
    }
    return CommandsMessage$reply_payload_shutdown.getDefaultInstance();
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_shutdown shutdown = 3;</code>
   */
  private void setShutdown(CommandsMessage$reply_payload_shutdown value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 3;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_shutdown shutdown = 3;</code>
   */
  private void mergeShutdown(CommandsMessage$reply_payload_shutdown value) {
    value.getClass();
  if (payloadCase_ == 3 &&
        payload_ != CommandsMessage$reply_payload_shutdown.getDefaultInstance()) {
      payload_ = CommandsMessage$reply_payload_shutdown.newBuilder((CommandsMessage$reply_payload_shutdown) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 3;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_shutdown shutdown = 3;</code>
   */
  private void clearShutdown() {
    if (payloadCase_ == 3) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int FSR_ADC_CFG_FIELD_NUMBER = 4;
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_fsr_adc_cfg fsr_adc_cfg = 4;</code>
   * @return Whether the fsrAdcCfg field is set.
   */
  public boolean hasFsrAdcCfg() {
    return payloadCase_ == 4;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_fsr_adc_cfg fsr_adc_cfg = 4;</code>
   * @return The fsrAdcCfg.
   */
  public CommandsMessage$reply_payload_fsr_adc_cfg getFsrAdcCfg() {
    if (payloadCase_ == 4) {
       return (CommandsMessage$reply_payload_fsr_adc_cfg) payload_;
    }
    return CommandsMessage$reply_payload_fsr_adc_cfg.getDefaultInstance();
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_fsr_adc_cfg fsr_adc_cfg = 4;</code>
   */
  private void setFsrAdcCfg(CommandsMessage$reply_payload_fsr_adc_cfg value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 4;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_fsr_adc_cfg fsr_adc_cfg = 4;</code>
   */
  private void mergeFsrAdcCfg(CommandsMessage$reply_payload_fsr_adc_cfg value) {
    value.getClass();
  if (payloadCase_ == 4 &&
        payload_ != CommandsMessage$reply_payload_fsr_adc_cfg.getDefaultInstance()) {
      payload_ = CommandsMessage$reply_payload_fsr_adc_cfg.newBuilder((CommandsMessage$reply_payload_fsr_adc_cfg) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 4;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_fsr_adc_cfg fsr_adc_cfg = 4;</code>
   */
  private void clearFsrAdcCfg() {
    if (payloadCase_ == 4) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int KEEP_ALIVE_FIELD_NUMBER = 5;
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_keep_alive keep_alive = 5;</code>
   * @return Whether the keepAlive field is set.
   */
  public boolean hasKeepAlive() {
    return payloadCase_ == 5;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_keep_alive keep_alive = 5;</code>
   * @return The keepAlive.
   */
  public CommandsMessage$reply_payload_keep_alive getKeepAlive() {
    if (payloadCase_ == 5) {
       return (CommandsMessage$reply_payload_keep_alive) payload_;
    }
    return CommandsMessage$reply_payload_keep_alive.getDefaultInstance();
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_keep_alive keep_alive = 5;</code>
   */
  private void setKeepAlive(CommandsMessage$reply_payload_keep_alive value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 5;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_keep_alive keep_alive = 5;</code>
   */
  private void mergeKeepAlive(CommandsMessage$reply_payload_keep_alive value) {
    value.getClass();
  if (payloadCase_ == 5 &&
        payload_ != CommandsMessage$reply_payload_keep_alive.getDefaultInstance()) {
      payload_ = CommandsMessage$reply_payload_keep_alive.newBuilder((CommandsMessage$reply_payload_keep_alive) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 5;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_keep_alive keep_alive = 5;</code>
   */
  private void clearKeepAlive() {
    if (payloadCase_ == 5) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  public static final int AUTO_GAIN_FIELD_NUMBER = 6;
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_auto_gain auto_gain = 6;</code>
   * @return Whether the autoGain field is set.
   */
  public boolean hasAutoGain() {
    return payloadCase_ == 6;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_auto_gain auto_gain = 6;</code>
   * @return The autoGain.
   */
  public CommandsMessage$reply_payload_auto_gain getAutoGain() {
    if (payloadCase_ == 6) {
       return (CommandsMessage$reply_payload_auto_gain) payload_;
    }
    return CommandsMessage$reply_payload_auto_gain.getDefaultInstance();
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_auto_gain auto_gain = 6;</code>
   */
  private void setAutoGain(CommandsMessage$reply_payload_auto_gain value) {
    value.getClass();
  payload_ = value;
    payloadCase_ = 6;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_auto_gain auto_gain = 6;</code>
   */
  private void mergeAutoGain(CommandsMessage$reply_payload_auto_gain value) {
    value.getClass();
  if (payloadCase_ == 6 &&
        payload_ != CommandsMessage$reply_payload_auto_gain.getDefaultInstance()) {
      payload_ = CommandsMessage$reply_payload_auto_gain.newBuilder((CommandsMessage$reply_payload_auto_gain) payload_)
          .mergeFrom(value).buildPartial();
    } else {
      payload_ = value;
    }
    payloadCase_ = 6;
  }
  /**
   * <code>.unnamed.CommandsMessage.reply_payload_auto_gain auto_gain = 6;</code>
   */
  private void clearAutoGain() {
    if (payloadCase_ == 6) {
      payloadCase_ = 0;
      payload_ = null;
    }
  }

  private void clearPayload() {
    payloadCase_ = 0;
    payload_ = null;
  }

  public static CommandsMessage$CMD_reply parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CommandsMessage$CMD_reply parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CommandsMessage$CMD_reply parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CommandsMessage$CMD_reply parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CommandsMessage$CMD_reply parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CommandsMessage$CMD_reply parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CommandsMessage$CMD_reply parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CommandsMessage$CMD_reply parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CommandsMessage$CMD_reply parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CommandsMessage$CMD_reply parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CommandsMessage$CMD_reply parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CommandsMessage$CMD_reply parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CommandsMessage$CMD_reply prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code unnamed.CommandsMessage.CMD_reply}
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        CommandsMessage$CMD_reply, Builder> implements
      MessageLiteOrBuilder {
    public Builder() {
      super(CommandsMessage$CMD_reply.defaultInstance());
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CommandsMessage$CMD_reply();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "payload_",
            "payloadCase_",
            "status_",
            Metadata$pod_metadata_field.class,
            CommandsMessage$reply_payload_shutdown.class,
            CommandsMessage$reply_payload_fsr_adc_cfg.class,
            CommandsMessage$reply_payload_keep_alive.class,
            CommandsMessage$reply_payload_auto_gain.class,
          };
          String info =
              "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002<\u0000" +
              "\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<CommandsMessage$CMD_reply> parser = PARSER;
        if (parser == null) {
          synchronized (CommandsMessage$CMD_reply.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<CommandsMessage$CMD_reply>(
                      DEFAULT_INSTANCE);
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


  private static final CommandsMessage$CMD_reply DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CommandsMessage$CMD_reply();
    GeneratedMessageLite.registerDefaultInstance(CommandsMessage$CMD_reply.class, DEFAULT_INSTANCE);
  }

  /**
   * Returns the default instance; used by {@link Builder}.
   */
  public static CommandsMessage$CMD_reply defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CommandsMessage$CMD_reply getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<CommandsMessage$CMD_reply> PARSER;

  public static Parser<CommandsMessage$CMD_reply> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
