/*
 * Enumerates pressure types and makes them Parcelable by writing the constant name and reading it
 * back with valueOf, so a parcel can only be read while the constant names are unchanged.
 */
package com.talratix.guarda.game.logic.programs.nextsession.uimodels

import android.os.Parcel
import android.os.Parcelable
import serialization.StringValue

enum class PressureType : Parcelable {
    @StringValue("contraction") CONTRACTION,
    @StringValue("lengthening") LENGTHENING,
    @StringValue("contraction_lengthening") CONTRACTION_LENGTHENING;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(name) }
    companion object CREATOR : Parcelable.Creator<PressureType> {
        /**
         * A null string fails the !! check, and a name that matches no constant makes valueOf
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): PressureType = PressureType.valueOf(parcel.readString()!!)
        override fun newArray(size: Int): Array<PressureType?> = arrayOfNulls(size)
    }
}
