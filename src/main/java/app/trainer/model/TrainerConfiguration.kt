/*
 * Holds three optional media URL strings mapped from JSON by Gson names, and makes them Parcelable
 * so the object can travel between Android components. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package app.trainer.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Trainer-specific configuration details.
 * @property videoUrlTrainerHype Hype video for trainer
 * @property videoUrlTrainerSelected Trainer selection photo
 * @property videoUrlTrainerIntroduction Selected trainer video */
data class TrainerConfiguration(
    @SerializedName("video_url_trainer_hype") val videoUrlTrainerHype: String?,
    @SerializedName("trainer_selection_photo") val videoUrlTrainerSelected: String?,
    @SerializedName("video_url_trainer_selected") val videoUrlTrainerIntroduction: String?
) : Parcelable {
    /**
     * Writes the strings in constructor order. writeString accepts null, so no presence flag is
     * needed, unlike the nested objects in Trainer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoUrlTrainerHype)
        dest.writeString(videoUrlTrainerSelected)
        dest.writeString(videoUrlTrainerIntroduction)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TrainerConfiguration> {
        /**
         * Reads back in write order. All three values are strings, so reordering either side would
         * swap them without any error.
         */
        override fun createFromParcel(parcel: Parcel): TrainerConfiguration {
            return TrainerConfiguration(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrainerConfiguration?> = arrayOfNulls(size)
    }
}
