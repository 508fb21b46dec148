/*
 * Enumerates two initialization outcomes a caller can record: FAILED or SUCCEED.
 */
package com.talratix.guarda.chat.manager

enum class SendbirdInitState {
    FAILED,
    SUCCEED
}
