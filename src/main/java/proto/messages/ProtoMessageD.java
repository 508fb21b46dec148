/*
 * Marker interface extending protobuf MessageLiteOrBuilder, adding no members.
 */
package proto.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ProtoMessageD extends MessageLiteOrBuilder {}
