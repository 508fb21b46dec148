/*
 * Outcome kinds that Gson maps to lowercase JSON names and that pass through a Parcel as their
 * constant name. Within this file, only CREATOR turns a string back into a constant, and it has no
 * fallback to UNKNOWN.
 */
package com.talratix.guarda.session.logic.programs.nextsession.uimodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class OutcomeType : Parcelable {
    @SerializedName("strength") STRENGTH,
    @SerializedName("agility") AGILITY,
    @SerializedName("control") CONTROL,
    @SerializedName("endurance") ENDURANCE,
    @SerializedName("function") FUNCTION,
    @SerializedName("unknown") UNKNOWN;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutcomeType> = object : Parcelable.Creator<OutcomeType> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<OutcomeType?> = arrayOfNulls(size)
        }
    }

    /**
     * Writes only the constant name, so createFromParcel's valueOf must find that exact name when
     * it reads it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0
}
