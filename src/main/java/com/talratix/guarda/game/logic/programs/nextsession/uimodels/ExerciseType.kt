/*
 * Exercise types for next-session UI models, each annotated with a b_2 string, made Parcelable by
 * writing the constant name and reading it back with valueOf.
 */
package com.talratix.guarda.game.logic.programs.nextsession.uimodels

import android.os.Parcel
import android.os.Parcelable
import w7.b_2

enum class ExerciseType : Parcelable {

    @b_2("strength")
    STRENGTH,

    @b_2("agility_contraction")
    AGILITY_CONTRACTION,

    @b_2("agility_lengthening")
    AGILITY_LENGTHENING,

    @b_2("control_contraction")
    CONTROL_CONTRACTION,

    @b_2("control_lengthening")
    CONTROL_LENGTHENING,

    @b_2("hold_contraction")
    HOLD_CONTRACTION,

    @b_2("hold_lengthening")
    HOLD_LENGTHENING,

    @b_2("functional_dynamic")
    FUNCTIONAL_DYNAMIC,

    @b_2("functional_hold")
    FUNCTIONAL_HOLD,

    @b_2("unknown")
    UNKNOWN;

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<ExerciseType> {
                // Reads the name written by writeToParcel, not the b_2 string; a null or unmatched
                // name throws.
                override fun createFromParcel(source: Parcel): ExerciseType =
                    valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<ExerciseType?> = arrayOfNulls(size)
            }
    }
}
