package com.talratix.guarda.session.logic.programs.nextsession.uimodels

import android.os.Parcel
import android.os.Parcelable
import k9.b_2

enum class OutcomeType : Parcelable {
    @b_2("strength") STRENGTH,
    @b_2("agility") AGILITY,
    @b_2("control") CONTROL,
    @b_2("endurance") ENDURANCE,
    @b_2("function") FUNCTION,
    @b_2("unknown") UNKNOWN;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutcomeType> = object : Parcelable.Creator<OutcomeType> {
            // The parcel holds the constant name, so renaming a constant breaks reading parcels
            // written under the old name. A null string throws on !!.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<OutcomeType?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
    override fun describeContents() = 0
}
