/*
 * Models a renravo availability status. fromValue maps a string to an entry, and the Parcelable
 * code carries the entry between components by its constant name, not by its value.
 */
package com.talratix.guarda.renravo.logic.models

import android.os.Parcel
import android.os.Parcelable

enum class RenravoStatusAvailability(val value: String) : Parcelable {

    AVAILABLE("available"),

    SUBMITTED("submitted"),

    EXPIRED("expired"),

    PARTIALLY_SUBMITTED("partially_submitted"),

    OTHER("other");


    val isAvailableOrPartiallySubmitted: Boolean
        get() = this == AVAILABLE || this == PARTIALLY_SUBMITTED


    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        /**
         * Matching ignores case, so "Submitted" gives SUBMITTED, while null or unknown text falls
         * back to OTHER.
         */
        fun fromValue(value: String?): RenravoStatusAvailability {
            return RenravoStatusAvailability.entries.firstOrNull {
                it.value.equals(
                    value,
                    ignoreCase = true
                )
            } ?: OTHER
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name, such as "PARTIALLY_SUBMITTED", which createFromParcel turns
        // back into an entry with valueOf. A null read or an unknown name throws there.
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<RenravoStatusAvailability> {
        override fun createFromParcel(parcel: Parcel): RenravoStatusAvailability {
            return RenravoStatusAvailability.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RenravoStatusAvailability?> {
            return arrayOfNulls(size)
        }
    }
}
