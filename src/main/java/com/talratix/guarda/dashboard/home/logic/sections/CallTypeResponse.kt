/*
 * Call kind read from JSON by Gson through the snake_case names and sent through Parcels by
 * constant name.
 */
package com.talratix.guarda.dashboard.home.logic.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

enum class CallTypeResponse : Parcelable {
    @SerializedName("phone_call")
    PHONE_CALL,

    @SerializedName("video_call")
    VIDEO_CALL,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Writes the Kotlin constant name, not the JSON string, because createFromParcel looks it
        // up with valueOf.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallTypeResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CallTypeResponse> {
        override fun createFromParcel(parcel: Parcel): CallTypeResponse {
            // Throws if the Parcel yields null or a string that names no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CallTypeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
