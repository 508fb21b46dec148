/*
 * Lists the two routine kinds and parcels each one as its constant name; the companion named
 * CREATOR becomes the static field that Android reads.
 */
package com.talratix.guarda.dawn.onboarding.logic.routines

import android.os.Parcel
import android.os.Parcelable

enum class RoutineType : Parcelable {
    MORNING_CHECKIN,
    EVENING_WIND_DOWN;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RoutineType> {
        override fun createFromParcel(parcel: Parcel): RoutineType {
            // Throws on a null string or on a name that matches no constant.
            return RoutineType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoutineType?> {
            return arrayOfNulls(size)
        }
    }
}
