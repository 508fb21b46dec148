/*
 * Models one day of step data with its date and value, both kept as the strings received in JSON.
 * The parcel holds the two strings in order, and StepDailyCreator reads them back the same way,
 * failing on a null with !!. Equality and hashing use both fields.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FitbitStepDaily(

    @SerializedName("dateTime")
    val dateTime: String,

    @SerializedName("value")
    val value: String,

): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FitbitStepDaily> = StepDailyCreator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(dateTime)
        writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as FitbitStepDaily

        if (dateTime != other.dateTime) {
            return false
        }

        if (value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {

        var result = dateTime.hashCode()
        // The hash combines dateTime and then value with 31, in the same order as equals compares
        // them.
        result = 31 * result + value.hashCode()

        return result
    }

    class StepDailyCreator : Parcelable.Creator<FitbitStepDaily> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            FitbitStepDaily(
                dateTime = readString()!!,
                value = readString()!!
            )
        }

        override fun newArray(size: Int): Array<FitbitStepDaily?> = arrayOfNulls<FitbitStepDaily>(size)
    }
}
