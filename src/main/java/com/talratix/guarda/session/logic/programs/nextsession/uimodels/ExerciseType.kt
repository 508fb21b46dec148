package com.talratix.guarda.session.logic.programs.nextsession.uimodels

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

enum class ExerciseType : Parcelable {
    @b_2("strength") STRENGTH,
    @b_2("agility_contraction") AGILITY_CONTRACTION,
    @b_2("agility_lengthening") AGILITY_LENGTHENING,
    @b_2("control_contraction") CONTROL_CONTRACTION,
    @b_2("control_lengthening") CONTROL_LENGTHENING,
    @b_2("hold_contraction") HOLD_CONTRACTION,
    @b_2("hold_lengthening") HOLD_LENGTHENING,
    @b_2("functional_dynamic") FUNCTIONAL_DYNAMIC,
    @b_2("functional_hold") FUNCTIONAL_HOLD,
    @b_2("unknown") UNKNOWN;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseType> = object : Parcelable.Creator<ExerciseType> {
            // Reads back the constant name from writeToParcel. An unknown name makes valueOf throw
            // IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<ExerciseType?> = arrayOfNulls(size)
        }

        /** Finds the constant whose name matches [value] ignoring case, else returns [default]. */
        fun fromName(value: String, default: ExerciseType = UNKNOWN): ExerciseType {
            // Compares against the constant name, ignoring case. "hold_lengthening" gives
            // HOLD_LENGTHENING, and an unmatched string gives default, which is UNKNOWN unless
            // passed.
            return ExerciseType.values().find { it.name.equals(value, ignoreCase = true) } ?: default
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0
}
