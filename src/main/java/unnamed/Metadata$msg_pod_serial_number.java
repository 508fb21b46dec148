package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Metadata$msg_pod_serial_number extends
    GeneratedMessageLite<
        Metadata$msg_pod_serial_number, Metadata$msg_pod_serial_number.Builder> implements
    MessageLiteOrBuilder {
  private Metadata$msg_pod_serial_number() {
    podSerialNumber_ = "";
  }
  public static final int POD_SERIAL_NUMBER_FIELD_NUMBER = 1;
  private String podSerialNumber_;
  /**
   * @return The podSerialNumber.
   */
  public String getPodSerialNumber() {
    return podSerialNumber_;
  }
  /**
   * @return The bytes for podSerialNumber.
   */
  public ByteString
      getPodSerialNumberBytes() {
    return ByteString.copyFromUtf8(podSerialNumber_);
  }
  /**
   * @param value The podSerialNumber to set.
   */
  private void setPodSerialNumber(
      String value) {
    value.getClass();
    podSerialNumber_ = value;
  }
  private void clearPodSerialNumber() {
    podSerialNumber_ = getDefaultInstance().getPodSerialNumber();
  }
  /**
   * @param value The bytes for podSerialNumber to set.
   */
  private void setPodSerialNumberBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    podSerialNumber_ = value.toStringUtf8();
  }

  public static Metadata$msg_pod_serial_number parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Metadata$msg_pod_serial_number parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Metadata$msg_pod_serial_number parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Metadata$msg_pod_serial_number parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Metadata$msg_pod_serial_number parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Metadata$msg_pod_serial_number parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Metadata$msg_pod_serial_number parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Metadata$msg_pod_serial_number parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Metadata$msg_pod_serial_number parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Metadata$msg_pod_serial_number parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Metadata$msg_pod_serial_number parseFrom(ByteBuffer signal) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, signal);
  }

  public static Metadata$msg_pod_serial_number parseFrom(
      ByteBuffer signal, ExtensionRegistryLite layer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, signal, layer);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Metadata$msg_pod_serial_number prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Metadata$msg_pod_serial_number, Builder>
      implements
      MessageLiteOrBuilder {
    public Builder() {
      super(Metadata$msg_pod_serial_number.defaultInstance());
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Metadata$msg_pod_serial_number();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "podSerialNumber_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Metadata$msg_pod_serial_number> parser = PARSER;
        if (parser == null) {
          synchronized (Metadata$msg_pod_serial_number.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final Metadata$msg_pod_serial_number DEFAULT_INSTANCE;
  static {
    Metadata$msg_pod_serial_number defaultInstance = new Metadata$msg_pod_serial_number();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Metadata$msg_pod_serial_number.class, defaultInstance);
  }

  public static Metadata$msg_pod_serial_number defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Metadata$msg_pod_serial_number getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Metadata$msg_pod_serial_number> PARSER;

  public static com.google.protobuf.Parser<Metadata$msg_pod_serial_number> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
