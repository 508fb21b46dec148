/*
 * Models a session type read through Gson, with SerializedName mapping the JSON values to POD and
 * NO_POD. It goes into a Parcel by constant name so it can pass between Android components.
 */
package com.talratix.guarda.session.logic.sessiondetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class SessionTypeResponse : Parcelable {
    @SerializedName("pod")
    POD,

    /**
     * The JSON form is hyphenated while the constant uses an underscore, so Gson relies on this
     * annotation rather than the name.
     */
    @SerializedName("no-pod")
    NO_POD;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionTypeResponse> = object : Parcelable.Creator<SessionTypeResponse> {
            override fun createFromParcel(parcel: Parcel): SessionTypeResponse {
                // Reads back the name written by writeToParcel. valueOf throws for any name other
                // than POD or NO_POD.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SessionTypeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
