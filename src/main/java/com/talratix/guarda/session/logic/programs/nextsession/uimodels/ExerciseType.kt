/*
 * Exercise kinds that Gson maps to lowercase JSON names and that pass through a Parcel as their
 * constant name. writeToParcel writes the name and CREATOR restores it with valueOf, so renaming a
 * constant breaks parcels written earlier. fromName is a lenient text lookup that falls back to
 * UNKNOWN.
 */
package com.talratix.guarda.session.logic.programs.nextsession.uimodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class ExerciseType : Parcelable {
    @SerializedName("strength") STRENGTH,
    @SerializedName("agility_contraction") AGILITY_CONTRACTION,
    @SerializedName("agility_lengthening") AGILITY_LENGTHENING,
    @SerializedName("control_contraction") CONTROL_CONTRACTION,
    @SerializedName("control_lengthening") CONTROL_LENGTHENING,
    @SerializedName("hold_contraction") HOLD_CONTRACTION,
    @SerializedName("hold_lengthening") HOLD_LENGTHENING,
    @SerializedName("functional_dynamic") FUNCTIONAL_DYNAMIC,
    @SerializedName("functional_hold") FUNCTIONAL_HOLD,
    @SerializedName("unknown") UNKNOWN;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExerciseType> = object : Parcelable.Creator<ExerciseType> {
            // Unlike fromName, this match is exact and case-sensitive, so a name that is not a
            // constant throws instead of falling back.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<ExerciseType?> = arrayOfNulls(size)
        }

        /** Finds the constant whose name matches [value] ignoring case, else returns [default]. */
        fun fromName(value: String, default: ExerciseType = UNKNOWN): ExerciseType {
            // Compares against the constant name, not the JSON name: "hold_contraction" finds
            // HOLD_CONTRACTION, while "hold contraction" returns default.
            return ExerciseType.values().find { it.name.equals(value, ignoreCase = true) } ?: default
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0
}
