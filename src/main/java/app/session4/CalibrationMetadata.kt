/*
 * Holds two strings that travel together as the metadata of a metrics upload, with JSON names for
 * Gson, and can be passed between Android components as a Parcel. The parcel constructor reads the
 * strings in the order writeToParcel writes them, and it throws if either string reads back as
 * null.
 */
package app.session4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CalibrationMetadata(
    @SerializedName("pressure_state_machine_strategy")
    val pressureStateMachineStrategy: String,
    @SerializedName("calibration_game_processor")
    val calibrationGameProcessor: String,
) : Parcelable {

    /**
     * Reads pressureStateMachineStrategy first and calibrationGameProcessor second, matching the
     * write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun toString(): String =
        "Metadata(pressureStateMachineStrategy=$pressureStateMachineStrategy, calibrationGameProcessor=$calibrationGameProcessor)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pressureStateMachineStrategy)
        parcel.writeString(calibrationGameProcessor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalibrationMetadata> {
        override fun createFromParcel(parcel: Parcel): CalibrationMetadata {
            return CalibrationMetadata(parcel)
        }

        override fun newArray(size: Int): Array<CalibrationMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
