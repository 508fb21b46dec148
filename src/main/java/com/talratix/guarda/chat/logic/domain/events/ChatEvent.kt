/*
 * Models chat outcomes as a success or error event, each pairing a type enum with an optional
 * event name.
 */
package com.talratix.guarda.chat.logic.domain.events

import app.belrevel.toSnakeCase

sealed interface ChatEvent {
    val eventName: String?

    data class SuccessEvent(
        val type: SuccessEventType,
        override val eventName: String?,
    ) : ChatEvent

    enum class SuccessEventType {
        Handshake,
        Transport,
        ;

        /**
         * Recomputed from the constant name through toSnakeCase on every read, not stored.
         */
        val value get() = name.toSnakeCase()
    }

    data class ErrorEvent(
        val type: ErrorEventType,
        override val eventName: String?,
    ) : ChatEvent

    enum class ErrorEventType {
        Handshake,
        Transport,
        Disconnection,
        General,
        UploadFile,
        ChatConfig,
        FileMaxSize,
        MessageLength,
        ;

        /**
         * Same derivation as SuccessEventType.value, so renaming a constant changes this string
         * too.
         */
        val value get() = name.toSnakeCase()
    }
}
