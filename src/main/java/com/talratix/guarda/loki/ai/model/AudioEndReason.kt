package com.talratix.guarda.loki.ai.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import w7.b_2

@Parcelize
internal enum class AudioEndReason : Parcelable {

    @b_2("no_audio_message")
    NO_AUDIO_MESSAGE,

    @b_2("exception_caught")
    EXCEPTION_CAUGHT,
}
