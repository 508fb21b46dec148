/*
 * The two outcomes of a Sendbird initialization attempt, visible only within this module.
 */
package com.talratix.guarda.chat.sendbird.manager

internal enum class SendbirdInitState {
    FAILED,
    SUCCEED
}
