/*
 * Names who wrote a message, mapped to the JSON strings "user" and "assistant" through Gson and
 * sent between Android components as a parcel by constant name.
 */
package com.talratix.guarda.loki.dordetec.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class Role : Parcelable {
    @SerializedName("user") USER,
    @SerializedName("assistant") ASSISTANT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Role> {
        override fun createFromParcel(source: Parcel): Role {
            // Reads back the constant name that writeToParcel wrote. A null fails the !! check,
            // and an unknown name makes valueOf throw IllegalArgumentException.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<Role?> {
            return Array<Role?>(size) { null }
        }
    }
}
