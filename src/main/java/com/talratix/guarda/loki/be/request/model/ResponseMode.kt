/*
 * Names the three response modes, with Gson wire names, and moves each across a Parcel as its
 * constant name. valueOf in the creator restores the constant.
 */
package com.talratix.guarda.loki.be.request.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ResponseMode : Parcelable {
    @SerializedName("audio_only")
    AUDIO_ONLY,

    @SerializedName("audio_and_text")
    AUDIO_AND_TEXT,

    @SerializedName("text_only")
    TEXT_ONLY;

    override fun describeContents(): Int =
        0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name rather than the @SerializedName string, and createFromParcel
        // reads it back with valueOf.
        dest.writeString(name)
    }

    class ResponseModeCreator : Parcelable.Creator<ResponseMode> {
        override fun createFromParcel(parcel: Parcel): ResponseMode {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ResponseMode?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseMode> = ResponseModeCreator()
    }
}
