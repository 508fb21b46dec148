/*
 * Gson maps the JSON strings "episode" and "short" to two episode kinds, and Parcelable support
 * writes the constant's name into a Parcel so CREATOR can restore it.
 */
package com.talratix.guarda.dashboard.academy.logic.shared

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class EpisodeType : Parcelable {
    @SerializedName("episode")
    EPISODE,

    @SerializedName("short")
    SHORT;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    // Restores the constant from the name written by writeToParcel.
    class EpisodeTypeCreator : Parcelable.Creator<EpisodeType> {
        /**
         * A null string fails at !!, and a name matching no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = EpisodeType.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<EpisodeType>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeType> = EpisodeTypeCreator()
    }
}
