/*
 * Carries a referral drawer's title, description and optional action list, and moves them through
 * an Android Parcel. writeToParcel writes both strings, then a presence flag, then, for a present
 * list, its size and each action as a Parcelable. The Parcel constructor and readActions read that
 * same layout back.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable
import app.referral.EvsaBex as ReferralInformationAction

data class ReferralProgramDrawer(
    val title: String? = null,
    val description: String? = null,
    val actions: List<ReferralInformationAction>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else readActions(parcel)
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Flag 0 means a null list, while flag 1 with size 0 keeps an empty list apart from null.
        // For two actions, the layout is 1, 2, then two parcelables.
        if (actions == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(actions.size)
            for (action in actions) {
                // Each action must implement Parcelable, or this cast throws ClassCastException.
                parcel.writeParcelable(action as Parcelable, flags)
            }
        }

    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralProgramDrawer> {
            override fun createFromParcel(parcel: Parcel): ReferralProgramDrawer = ReferralProgramDrawer(parcel)
            override fun newArray(size: Int): Array<ReferralProgramDrawer?> = arrayOfNulls(size)
        }

        // Reads the size followed by that many parcelable actions.
        @Suppress("UNCHECKED_CAST")
        private fun readActions(parcel: Parcel): List<ReferralInformationAction> {
            val size = parcel.readInt()
            val list = ArrayList<ReferralInformationAction?>(size)
            var index = 0
            while (index != size) {
                list.add(parcel.readParcelable(ReferralProgramDrawer::class.java.classLoader))
                index++
            }
            // The elements are collected as nullable, since readParcelable returns a nullable
            // value, and are then cast to a non-null list.
            return list as List<ReferralInformationAction>
        }
    }
}
