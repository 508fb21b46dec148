/*
 * Gives two reasons audio can end; Gson writes and reads each constant as its @SerializedName
 * string, not its enum name.
 */
package com.talratix.guarda.loki.ai.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
internal enum class AudioEndReason : Parcelable {

    @SerializedName("no_audio_message")
    NO_AUDIO_MESSAGE,

    @SerializedName("exception_caught")
    EXCEPTION_CAUGHT,
}
