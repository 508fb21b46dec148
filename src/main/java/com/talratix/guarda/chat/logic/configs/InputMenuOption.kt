package com.talratix.guarda.chat.logic.configs

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

enum class InputMenuOption(val value: String): Parcelable {
    @b_2("camera") CAMERA("camera"),
    @b_2("video") VIDEO("video"),

    @b_2("photos") PHOTOS("photos"),
    @b_2("videos") VIDEOS("videos"),
    @b_2("documents") DOCUMENTS("documents"),

    @b_2("photos_and_videos") PHOTOS_AND_VIDEOS("photos_and_videos")
    ;

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the constant name, not value, so renaming a constant breaks reading existing parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<InputMenuOption> {
        /**
         * A null string throws NullPointerException, and an unknown name makes valueOf throw
         * IllegalArgumentException.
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
