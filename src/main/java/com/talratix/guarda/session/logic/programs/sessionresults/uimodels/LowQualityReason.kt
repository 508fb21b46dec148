/*
 * Enumerates low quality reasons, each with a lowercase reason string and a flag for whether a
 * text field must be filled. Instances go into a Parcel as the constant name, not as the reason
 * string.
 */
package com.talratix.guarda.session.logic.programs.sessionresults.uimodels

import android.os.Parcel
import android.os.Parcelable
import app.chip.ToggleReason

/**
 * isTextFieldMandatory defaults to false, and no constant below passes it, so it is false for all
 * eight.
 */
enum class LowQualityReason(override val reason: String, val isTextFieldMandatory: Boolean = false) :
    ToggleReason {
    TOO_EASY("too_easy"),
    TOO_HARD("too_hard"),
    TOO_FAST("too_fast"),
    TOO_SLOW("too_slow"),
    EXERCISE_TRACKING("exercise_tracking"),
    POD_SLIPPING("pod_slipping"),
    POD_CONNECTION("pod_connection"),
    OTHER("other");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant name so createFromParcel can rebuild the value with valueOf.
        // Renaming a constant breaks parcels written under the old name.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LowQualityReason> = object : Parcelable.Creator<LowQualityReason> {
            override fun createFromParcel(parcel: Parcel): LowQualityReason {
                // valueOf throws for a name outside this enum, and the !! throws if the parcel
                // holds null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LowQualityReason?> {
                return arrayOfNulls(size)
            }
        }
    }
}
