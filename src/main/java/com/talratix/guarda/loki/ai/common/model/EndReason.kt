/*
 * Lists the ways a conversation can end and makes each constant Parcelable. For JSON, Gson uses
 * the @SerializedName strings. Parcels carry the Kotlin constant name instead, written by
 * writeToParcel and turned back into a constant by valueOf in the creator.
 */
package com.talratix.guarda.loki.ai.common.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class EndReason: Parcelable {

    @SerializedName("no_audio_message")
    UNILATERAL_NO_AUDIO_MESSAGE,
    @SerializedName("exception_caught")
    UNILATERAL_EXCEPTION_CAUGHT,

    @SerializedName("error_caught")
    BILATERAL_ERROR_CAUGHT,
    @SerializedName("conversation_success")
    BILATERAL_CONVERSATION_SUCCESS,
    @SerializedName("member_not_replying")
    BILATERAL_MEMBER_NOT_REPLYING,
    @SerializedName("member_dismissed_phoenix")
    BILATERAL_MEMBER_DISMISSED_PHOENIX;

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes name, not the JSON string, so createFromParcel can rebuild the constant with
        // valueOf.
        dest.writeString(name)
    }

    class EndReasonCreator : Parcelable.Creator<EndReason> {
        override fun createFromParcel(parcel: Parcel): EndReason {
            // A null string fails at !!, and a name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EndReason?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EndReason> = EndReasonCreator()
    }
}
