/*
 * Holds a trainer's language and measurement-system strings, both non-null, and parcels them in
 * declaration order.
 */
package app.trainer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Trainer preferences for language and units.
 * @property language Preferred language
 * @property measurementSystem Preferred unit system */
data class TrainerPreferences(
    @SerializedName("language") val language: String,
    @SerializedName("measurement_system") val measurementSystem: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        dest.writeString(measurementSystem)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrainerPreferences> {
        /**
         * The !! assertions throw if the parcel holds null where language or measurementSystem is
         * expected. Since both fields are non-null, writeToParcel never writes null for them.
         */
        override fun createFromParcel(parcel: Parcel): TrainerPreferences {
            return TrainerPreferences(
                parcel.readString()!!, // language
                parcel.readString()!!  // measurementSystem
            )
        }

        override fun newArray(size: Int): Array<TrainerPreferences?> = arrayOfNulls(size)
    }
}
