/*
 * Two layout orientations that Gson maps to lowercase JSON names and that pass through a Parcel as
 * their constant name.
 */
package com.talratix.guarda.session.logic.programs.nextsession

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class Orientation : Parcelable {
    @SerializedName("vertical") VERTICAL, @SerializedName("horizontal") HORIZONTAL;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Orientation> = object : Parcelable.Creator<Orientation> {
            // Reads back the name writeToParcel wrote; a null or unknown name throws rather than
            // picking a default.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<Orientation?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0
}
