/*
 * Defines a protobuf-lite message that carries no fields, so every instance is equivalent to the
 * shared default one. All parsing and building is handed to GeneratedMessageLite, with
 * DEFAULT_INSTANCE as the type template. The static initializer creates and registers that
 * instance before any factory, parser or builder uses it. The runtime then calls dynamicMethod to
 * get new instances, builders, the message schema and the parser, which is created lazily.
 */
package livekit;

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

public final class LivekitPhoneNumber$ReleasePhoneNumbersResponse extends GeneratedMessageLite<LivekitPhoneNumber$ReleasePhoneNumbersResponse, LivekitPhoneNumber$ReleasePhoneNumbersResponse.ReleasePhoneNumbersResponseBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared immutable prototype: each parse call and createBuilder starts from it, and the
     * builder's constructor seeds itself with it.
     */
    private static final LivekitPhoneNumber$ReleasePhoneNumbersResponse DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile Parser<LivekitPhoneNumber$ReleasePhoneNumbersResponse> PARSER;

    /**
     * Has no setters because the message has no fields, so building always gives an empty message.
     */
    public static final class ReleasePhoneNumbersResponseBuilder extends GeneratedMessageLite.Builder<LivekitPhoneNumber$ReleasePhoneNumbersResponse, LivekitPhoneNumber$ReleasePhoneNumbersResponse.ReleasePhoneNumbersResponseBuilder> implements MessageLiteOrBuilder {
        public ReleasePhoneNumbersResponseBuilder() {
            // Reading the outer class's static field here runs the outer static initializer first,
            // so DEFAULT_INSTANCE is never null at this point.
            super(LivekitPhoneNumber$ReleasePhoneNumbersResponse.DEFAULT_INSTANCE);
        }
    }

    static {
        LivekitPhoneNumber$ReleasePhoneNumbersResponse defaultInstance = new LivekitPhoneNumber$ReleasePhoneNumbersResponse();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering by class lets the runtime find the default instance without calling
        // getDefaultInstance reflectively.
        GeneratedMessageLite.registerDefaultInstance(LivekitPhoneNumber$ReleasePhoneNumbersResponse.class, defaultInstance);
    }

    /**
     * Private so instances come only from the static initializer, dynamicMethod, parsing or a
     * builder.
     */
    private LivekitPhoneNumber$ReleasePhoneNumbersResponse() {
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse.ReleasePhoneNumbersResponseBuilder newBuilder() {
        // The cast is needed because createBuilder returns the generic builder type declared by
        // GeneratedMessageLite.
        return (LivekitPhoneNumber$ReleasePhoneNumbersResponse.ReleasePhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse.ReleasePhoneNumbersResponseBuilder newBuilder(LivekitPhoneNumber$ReleasePhoneNumbersResponse prototype) {
        // The new builder starts with the prototype's contents merged in, which for this
        // field-less message adds nothing beyond the runtime's own state.
        return (LivekitPhoneNumber$ReleasePhoneNumbersResponse.ReleasePhoneNumbersResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    /**
     * Every parseFrom overload forwards to the runtime with the default instance, and malformed
     * input raises InvalidProtocolBufferException.
     */
    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LivekitPhoneNumber$ReleasePhoneNumbersResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<LivekitPhoneNumber$ReleasePhoneNumbersResponse> parser() {
        // Returns the same lazily created parser that the GET_PARSER branch below builds.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object firstArg, Object secondArg) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new LivekitPhoneNumber$ReleasePhoneNumbersResponse();
            case NEW_BUILDER:
                return new LivekitPhoneNumber$ReleasePhoneNumbersResponse.ReleasePhoneNumbersResponseBuilder();
            case BUILD_MESSAGE_INFO:
                // Passes null for the field-name array because there are no fields to bind to the
                // schema string.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: a lock-free read on the fast path, then a second read
                // under the class lock, so at most one parser is ever stored.
                Parser<LivekitPhoneNumber$ReleasePhoneNumbersResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (LivekitPhoneNumber$ReleasePhoneNumbersResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // A message with no required fields is always initialized, so the constant 1
                // (true) is returned with no check.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                // Nothing is memoized because the answer above never changes.
                return null;
            default:
                // Any operation not listed is rejected rather than ignored.
                throw new UnsupportedOperationException();
        }
    }
}
