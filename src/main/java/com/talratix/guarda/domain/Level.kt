/*
 * Lists difficulty levels, each with an icon and a label resource. The enum is Parcelable by
 * writing just the constant's name, which CREATOR reads back through valueOf. fromString maps null
 * or unknown text to ALL_LEVELS.
 */
package com.talratix.guarda.domain

import com.talratix.guarda.R
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class Level(
    @DrawableRes val iconResource: Int,
    @StringRes val labelResource: Int
) : Parcelable {
    /**
     * ALL_LEVELS shares the beginner icon and differs only in its label.
     */
    ALL_LEVELS(R.drawable.ic_level_beginner, R.string.activity_level_all_levels_name),
    BEGINNER(R.drawable.ic_level_beginner, R.string.activity_level_beginner_name),
    INTERMEDIATE(R.drawable.ic_level_intermediate, R.string.activity_level_intermediate_name),
    ADVANCED(R.drawable.ic_level_advanced, R.string.activity_level_advanced_name);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Level> {
            override fun createFromParcel(parcel: Parcel): Level {
                // valueOf needs the exact constant name, so a null or unrecognised string in the
                // parcel throws here instead of falling back.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<Level>(size)
        }

        /**
         * Compares against constant names, not labels, so "BEGINNER" gives BEGINNER while
         * "beginner" or null gives ALL_LEVELS.
         */
        fun fromString(value: String?) = entries.find { it.name == value } ?: ALL_LEVELS
    }
}
