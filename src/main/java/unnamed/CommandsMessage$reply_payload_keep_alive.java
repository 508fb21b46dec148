/*
 * Defines a protobuf-lite message with no declared fields, on the same pattern as its sibling
 * reply payload types. A shared default instance, made and registered in the static block, is the
 * entry point for all builders and parsing. The parse overloads pass it to GeneratedMessageLite,
 * which calls dynamicMethod for new instances, builders, schema info and a lazily cached parser.
 */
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
 * Protobuf type {@code reply_payload_keep_alive}
 */
public final class CommandsMessage$reply_payload_keep_alive extends
        GeneratedMessageLite<
                CommandsMessage$reply_payload_keep_alive, CommandsMessage$reply_payload_keep_alive.ReplyPayloadKeepAliveBuilder> implements
        MessageLiteOrBuilder {
  /**
   * Private; new objects come from the runtime, builders or the default instance.
   */
  private CommandsMessage$reply_payload_keep_alive() {
  }
  /**
   * Returns the instance set in the static block, never null once the class has loaded.
   */
  public static CommandsMessage$reply_payload_keep_alive getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ReplyPayloadKeepAliveBuilder newBuilder() {
    return (ReplyPayloadKeepAliveBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * Expects a varint length before the message bytes. Per the protobuf library it returns null if
   * input ends before the prefix.
   */
  public static CommandsMessage$reply_payload_keep_alive parseDelimitedFrom(final InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  /**
   * Malformed bytes raise InvalidProtocolBufferException rather than yielding a partial message.
   */
  public static CommandsMessage$reply_payload_keep_alive parseFrom(final ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Parser<CommandsMessage$reply_payload_keep_alive> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code reply_payload_keep_alive}
   */
  public static final class ReplyPayloadKeepAliveBuilder extends
          GeneratedMessageLite.Builder<
                  CommandsMessage$reply_payload_keep_alive, ReplyPayloadKeepAliveBuilder> implements
          MessageLiteOrBuilder {
    /**
     * Seeds the builder with the default instance, so an untouched builder builds an empty
     * message.
     */
    public ReplyPayloadKeepAliveBuilder() {
      super(CommandsMessage$reply_payload_keep_alive.defaultInstance());
    }
  }

  /**
   * Each case answers one runtime request. Values not listed fall through to the exception at the
   * end.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      final GeneratedMessageLite.MethodToInvoke method,
          final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CommandsMessage$reply_payload_keep_alive();
      }
      case NEW_BUILDER: {
        return new ReplyPayloadKeepAliveBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        // No fields are described, so the object array passed is null.
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // The parser is created at most once. Only when the first volatile read sees null does the
      // caller lock the class and check again before creating it.
      case GET_PARSER: {
        com.google.protobuf.Parser<CommandsMessage$reply_payload_keep_alive> parser = PARSER;
        if (parser == null) {
          synchronized (CommandsMessage$reply_payload_keep_alive.class) {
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
        // Reports the message as initialized in every case, since it declares nothing that could
        // be missing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  /**
   * Shared, immutable default. All static methods below depend on it being assigned first, which
   * class initialization ensures.
   */
  private static final CommandsMessage$reply_payload_keep_alive DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CommandsMessage$reply_payload_keep_alive();
    // Registration maps the class to this instance for the runtime's lookups.
    GeneratedMessageLite.registerDefaultInstance(
      CommandsMessage$reply_payload_keep_alive.class, DEFAULT_INSTANCE);
  }

  public static CommandsMessage$reply_payload_keep_alive defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Volatile so that the lock-free first read in GET_PARSER sees a fully published parser.
   */
  private static volatile com.google.protobuf.Parser<CommandsMessage$reply_payload_keep_alive> PARSER;

  public static ReplyPayloadKeepAliveBuilder newBuilder(
      CommandsMessage$reply_payload_keep_alive prototype) {
    // Merges the prototype into a fresh builder; the default instance only selects the builder
    // type.
    return (ReplyPayloadKeepAliveBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * The extension registry is used only for resolving extensions while reading.
   */
  public static CommandsMessage$reply_payload_keep_alive parseDelimitedFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CommandsMessage$reply_payload_keep_alive parseFrom(
      final ByteBuffer data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Treats the whole ByteString as one message.
   */
  public static CommandsMessage$reply_payload_keep_alive parseFrom(
      final ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CommandsMessage$reply_payload_keep_alive parseFrom(
      final ByteString data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CommandsMessage$reply_payload_keep_alive parseFrom(final byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CommandsMessage$reply_payload_keep_alive parseFrom(
      final byte[] data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Reads until the stream ends, with no length prefix.
   */
  public static CommandsMessage$reply_payload_keep_alive parseFrom(final InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CommandsMessage$reply_payload_keep_alive parseFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * For callers that already hold a CodedInputStream.
   */
  public static CommandsMessage$reply_payload_keep_alive parseFrom(
      final CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CommandsMessage$reply_payload_keep_alive parseFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
