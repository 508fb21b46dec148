/*
 * Lists the input menu choices, each with a Gson name equal to its value. Parceling writes only
 * the constant's name, and CREATOR reads that name back and resolves it with valueOf.
 */
package com.talratix.guarda.chat.logic.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class InputMenuOption(val value: String): Parcelable {
    @SerializedName("camera") CAMERA("camera"),
    @SerializedName("video") VIDEO("video"),

    @SerializedName("photos") PHOTOS("photos"),
    @SerializedName("videos") VIDEOS("videos"),
    @SerializedName("documents") DOCUMENTS("documents"),

    @SerializedName("photos_and_videos") PHOTOS_AND_VIDEOS("photos_and_videos")
    ;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name, not value, so createFromParcel must look up by constant name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<InputMenuOption> {
        /**
         * Throws if the parcel string is null (the !!) or names no constant (valueOf).
         */
        override fun createFromParcel(parcel: Parcel): InputMenuOption {
            val rawValue = parcel.readString()  // Read the enum constant name

            // Look up the enum constant by its name
            return valueOf(rawValue!!)
        }

        override fun newArray(size: Int): Array<InputMenuOption?> {
            return arrayOfNulls(size)
        }
    }
}
