/*
 * Outcome types for next-session UI models, each annotated with a b_2 string, parceled by constant
 * name and restored with valueOf.
 */
package com.talratix.guarda.game.logic.programs.nextsession.uimodels

import android.os.Parcel
import android.os.Parcelable
import w7.b_2

enum class OutcomeType : Parcelable {
    @b_2("strength")
    STRENGTH,

    @b_2("agility")
    AGILITY,

    @b_2("control")
    CONTROL,

    @b_2("endurance")
    ENDURANCE,

    @b_2("function")
    FUNCTION,

    @b_2("unknown")
    UNKNOWN;

    override fun describeContents(): Int =
        0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<OutcomeType> {
                // Expects the constant name from writeToParcel; a null string or an unknown name
                // throws.
                override fun createFromParcel(source: Parcel): OutcomeType =
                    valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<OutcomeType?> = arrayOfNulls(size)
            }
    }
}
