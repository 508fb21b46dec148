/*
 * Names the states a player reports, from idle to ended or error.
 */
package com.talratix.guarda.ai.chat.logic.sound

import androidx.annotation.Keep

@Keep
enum class PhoenixAudioPlayerState {
    IDLE,
    LOADING,
    READY,
    ENDED,
    ERROR
}
