/*
 * Marker interface that extends the protobuf lite message-or-builder contract and adds no methods.
 */
package com.talratix.guarda.wearable.mband.sdk.protobuf;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StoredDataOrBuilder extends MessageLiteOrBuilder {
}
