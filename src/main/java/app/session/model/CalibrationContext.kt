/*
 * Holds a calibration event, an attempt count and a temperature flag. Gson maps the fields by
 * their serialized names, and the Parcel form is written and read in the same fixed order by
 * writeToParcel and CREATOR.
 */
package app.session.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.talratix.guarda.loki.be.request.model.CalibrationEvent

data class CalibrationContext(
    @SerializedName("event") private val event: CalibrationEvent,
    @SerializedName("attempts") private val attempts: Int,
    @SerializedName("temperature_increased") private val temperatureIncreased: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The event goes inline with no null marker, so createFromParcel must read it first
        // through CalibrationEvent.CREATOR.
        event.writeToParcel(dest, flags)
        dest.writeInt(attempts)
        // The Boolean is stored as an int: true becomes 1, and the reader treats any non-zero int
        // as true.
        dest.writeInt(if (temperatureIncreased) 1 else 0)
    }

    class CalibrationContextCreator : Parcelable.Creator<CalibrationContext> {

        override fun createFromParcel(source: Parcel): CalibrationContext {
            return CalibrationContext(
                CalibrationEvent.CREATOR.createFromParcel(source),
                source.readInt(),
                source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<CalibrationContext?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalibrationContext> = CalibrationContextCreator()
    }
}
