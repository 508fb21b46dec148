/*
 * Enumerates the calibration failure events, with snake_case Gson names, and parcels each one as
 * its constant name. CREATOR rebuilds the constant by looking that name up with valueOf.
 */
package com.talratix.guarda.loki.be.request.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class CalibrationEvent : Parcelable {
    @SerializedName("calibration_contraction_timeout_insufficient_input")
    INSUFFICIENT_CONTRACTION,

    @SerializedName("calibration_relax_timeout_insufficient_input")
    INSUFFICIENT_RELAXATION,

    @SerializedName("calibration_contraction_hold_unstable")
    UNSTABLE_CONTRACTION,

    @SerializedName("calibration_relax_hold_unstable")
    UNSTABLE_RELAXATION;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, so renaming a constant changes what a parcel holds
        // while its JSON name stays the same.
        dest.writeString(name)
    }

    class CalibrationEventCreator : Parcelable.Creator<CalibrationEvent> {

        override fun createFromParcel(parcel: Parcel): CalibrationEvent {
            // Reading a name not among the four constants throws IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CalibrationEvent?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalibrationEvent> = CalibrationEventCreator()
    }

}
