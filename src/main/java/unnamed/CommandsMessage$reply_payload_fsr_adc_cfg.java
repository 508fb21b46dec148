/*
 * Defines a protobuf-lite message that declares no fields of its own, built on
 * GeneratedMessageLite. A single default instance is created in the static initializer and
 * registered with the runtime. Every static entry point hands that instance to
 * GeneratedMessageLite: newBuilder, parser and each parse overload. The runtime then calls back
 * into dynamicMethod to make instances, builders, schema info or the parser. The parser is made
 * lazily on first request and cached in a volatile field shared by all threads.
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
 * Protobuf type {@code reply_payload_fsr_adc_cfg}
 */
public final class CommandsMessage$reply_payload_fsr_adc_cfg extends
        GeneratedMessageLite<
                CommandsMessage$reply_payload_fsr_adc_cfg, CommandsMessage$reply_payload_fsr_adc_cfg.ReplyPayloadFsrAdcCfgBuilder> implements
        MessageLiteOrBuilder {
  /**
   * Private, so instances come only from the runtime through NEW_MUTABLE_INSTANCE, from builders,
   * or as the shared default.
   */
  private CommandsMessage$reply_payload_fsr_adc_cfg() {
  }
  public static CommandsMessage$reply_payload_fsr_adc_cfg getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The cast holds because NEW_BUILDER in dynamicMethod returns this builder type.
   */
  public static ReplyPayloadFsrAdcCfgBuilder newBuilder() {
    return (ReplyPayloadFsrAdcCfgBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * Reads a varint length prefix, then that many bytes. Under the protobuf library's contract it
   * returns null if the stream is already at its end.
   */
  public static CommandsMessage$reply_payload_fsr_adc_cfg parseDelimitedFrom(final InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(final ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  /**
   * The runtime answers this through the GET_PARSER case, so repeated calls return the same cached
   * parser.
   */
  public static Parser<CommandsMessage$reply_payload_fsr_adc_cfg> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Protobuf type {@code reply_payload_fsr_adc_cfg}
   */
  public static final class ReplyPayloadFsrAdcCfgBuilder extends
          GeneratedMessageLite.Builder<
                  CommandsMessage$reply_payload_fsr_adc_cfg, ReplyPayloadFsrAdcCfgBuilder> implements
          MessageLiteOrBuilder {
    public ReplyPayloadFsrAdcCfgBuilder() {
      // Reached through defaultInstance() from the nested type. Build() on a fresh builder yields
      // an empty message of this type.
      super(CommandsMessage$reply_payload_fsr_adc_cfg.defaultInstance());
    }
  }

  /**
   * The lite runtime's single hook for creating objects. No case here reads arg0 or arg1.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      final GeneratedMessageLite.MethodToInvoke method,
          final Object arg0, final Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CommandsMessage$reply_payload_fsr_adc_cfg();
      }
      case NEW_BUILDER: {
        return new ReplyPayloadFsrAdcCfgBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        // Built against the default instance with a null object array, as there are no fields to
        // map.
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Double-checked locking reads the volatile field once and takes the class lock only when it
      // is null. The value is checked again under the lock, so concurrent first callers create
      // just one parser.
      case GET_PARSER: {
        com.google.protobuf.Parser<CommandsMessage$reply_payload_fsr_adc_cfg> parser = PARSER;
        if (parser == null) {
          synchronized (CommandsMessage$reply_payload_fsr_adc_cfg.class) {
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
        // Always 1, meaning initialized, so builds and parses never fail an initialization check.
        // The SET case below has nothing to store.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    // Reached for any MethodToInvoke value not handled above.
    throw new UnsupportedOperationException();
  }

  /**
   * Set once during class initialization, before any static method can run, so the parse and
   * builder paths never see it null.
   */
  private static final CommandsMessage$reply_payload_fsr_adc_cfg DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new CommandsMessage$reply_payload_fsr_adc_cfg();
    // Lets the runtime find the default instance by class alone.
    GeneratedMessageLite.registerDefaultInstance(
      CommandsMessage$reply_payload_fsr_adc_cfg.class, DEFAULT_INSTANCE);
  }

  public static CommandsMessage$reply_payload_fsr_adc_cfg defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Null until the first GET_PARSER request. Volatile, so a parser written under the lock is
   * visible to threads that read it without the lock.
   */
  private static volatile com.google.protobuf.Parser<CommandsMessage$reply_payload_fsr_adc_cfg> PARSER;

  public static ReplyPayloadFsrAdcCfgBuilder newBuilder(
      CommandsMessage$reply_payload_fsr_adc_cfg prototype) {
    // The new builder starts with a copy of the prototype's state.
    return (ReplyPayloadFsrAdcCfgBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Same as the one-argument form, with the registry used to resolve extensions during parsing.
   */
  public static CommandsMessage$reply_payload_fsr_adc_cfg parseDelimitedFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(
      final ByteBuffer data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * ByteString and byte[] input is parsed whole as one message, with no length prefix.
   */
  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(
      final ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(
      final ByteString data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(final byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(
      final byte[] data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  /**
   * Consumes the stream to its end as one message, unlike parseDelimitedFrom.
   */
  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(final InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(
      final CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CommandsMessage$reply_payload_fsr_adc_cfg parseFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
}
