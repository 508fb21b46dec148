/*
 * Lists the onboarding stages, which Gson reads from their lowercase JSON names, and lets each
 * value travel in a Parcel. Writing and reading must stay in step: writeToParcel stores the
 * constant name and the companion creator rebuilds it with valueOf.
 */
package com.talratix.guarda.dawn.onboarding.logic.onboarding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class OnboardingStatus : Parcelable {
    @SerializedName("assessment") ASSESSMENT,
    @SerializedName("routines") ROUTINES,
    @SerializedName("payment") PAYMENT,
    @SerializedName("setup") SETUP,
    @SerializedName("completed") COMPLETED,
    /**
     * Has no SerializedName, so Gson matches this value only by its constant name.
     */
    OTHER;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStatus> {
        override fun createFromParcel(parcel: Parcel): OnboardingStatus {
            // valueOf throws if the string matches no constant, and !! throws on a null read, so
            // renaming a constant breaks any parcel written under the old name.
            return OnboardingStatus.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OnboardingStatus?> {
            return arrayOfNulls(size)
        }
    }
}
