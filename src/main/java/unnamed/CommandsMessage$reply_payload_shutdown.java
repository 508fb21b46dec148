/*
 * Defines a protobuf-lite message with no fields of its own, using the same layout as the other
 * reply payload types. One default instance, created and registered at class load, backs
 * newBuilder, parser and every parse overload. GeneratedMessageLite uses it and calls
 * dynamicMethod back for instances, builders, schema info and a parser cached on first use.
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
 * Protobuf type {@code reply_payload_shutdown}
 */
public final class CommandsMessage$reply_payload_shutdown extends
        GeneratedMessageLite<
                CommandsMessage$reply_payload_shutdown, CommandsMessage$reply_payload_shutdown.ReplyPayloadShutdownBuilder> implements
        MessageLiteOrBuilder {
  /**
   * Private so instances come only through the runtime, a builder or the default instance.
   */
  private CommandsMessage$reply_payload_shutdown() {
  }
  public static CommandsMessage$reply_payload_shutdown getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Valid only because NEW_BUILDER returns ReplyPayloadShutdownBuilder, which makes the cast safe.
   */
  public static ReplyPayloadShutdownBuilder newBuilder() {
    return (ReplyPayloadShutdownBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * Reads a varint length and then the message. Per the protobuf library it returns null at end of
   * stream.
   */
  public static CommandsMessage$reply_payload_shutdown parseDelimitedFrom(final InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CommandsMessage$reply_payload_shutdown parseFrom(final ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  /**
   * Goes through GET_PARSER, so every call shares the one parser cached in PARSER.
   */
  public static Parser<CommandsMessage$reply_payload_shutdown> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code reply_payload_shutdown}
   */
  public static final class ReplyPayloadShutdownBuilder extends
          GeneratedMessageLite.Builder<
                  CommandsMessage$reply_payload_shutdown, ReplyPayloadShutdownBuilder> implements
          MessageLiteOrBuilder {
    public ReplyPayloadShutdownBuilder() {
      // The builder starts from the default instance, reached through defaultInstance().
      super(CommandsMessage$reply_payload_shutdown.defaultInstance());
    }
  }

  /**
   * The runtime dispatches through this method instead of through virtual methods. Unused
   * arguments are ignored in every case.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      final GeneratedMessageLite.MethodToInvoke method,
          final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CommandsMessage$reply_payload_shutdown();
      }
      case NEW_BUILDER: {
        return new ReplyPayloadShutdownBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Lock-free on later calls: the volatile field is read first, and the class lock is taken
      // only while it is null. Rechecking under the lock stops two threads from each creating a
      // parser.
      case GET_PARSER: {
        com.google.protobuf.Parser<CommandsMessage$reply_payload_shutdown> parser = PARSER;
        if (parser == null) {
          synchronized (CommandsMessage$reply_payload_shutdown.class) {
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
        // Returns 1 in every case, so initialization checks always pass. The matching SET case
        // stores nothing.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    // Any other MethodToInvoke value is rejected here.
    throw new UnsupportedOperationException();
  }

  /**
   * Assigned once in the static block, before any static method can observe it.
   */
  private static final CommandsMessage$reply_payload_shutdown DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CommandsMessage$reply_payload_shutdown();
    GeneratedMessageLite.registerDefaultInstance(
      CommandsMessage$reply_payload_shutdown.class, DEFAULT_INSTANCE);
  }

  public static CommandsMessage$reply_payload_shutdown defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stays null until GET_PARSER first runs. Volatile so an unlocked read sees the published
   * parser.
   */
  private static volatile com.google.protobuf.Parser<CommandsMessage$reply_payload_shutdown> PARSER;

  public static ReplyPayloadShutdownBuilder newBuilder(
      CommandsMessage$reply_payload_shutdown prototype) {
    // Copies the prototype's state into a new builder.
    return (ReplyPayloadShutdownBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Variant taking an extension registry for resolving extensions during the read.
   */
  public static CommandsMessage$reply_payload_shutdown parseDelimitedFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CommandsMessage$reply_payload_shutdown parseFrom(
      final ByteBuffer data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Parses all of the ByteString as one message, with no length prefix expected.
   */
  public static CommandsMessage$reply_payload_shutdown parseFrom(
      final ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CommandsMessage$reply_payload_shutdown parseFrom(
      final ByteString data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CommandsMessage$reply_payload_shutdown parseFrom(final byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CommandsMessage$reply_payload_shutdown parseFrom(
      final byte[] data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Reads to end of stream as a single message.
   */
  public static CommandsMessage$reply_payload_shutdown parseFrom(final InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CommandsMessage$reply_payload_shutdown parseFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Parses from a CodedInputStream the caller has already set up.
   */
  public static CommandsMessage$reply_payload_shutdown parseFrom(
      final CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CommandsMessage$reply_payload_shutdown parseFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
