/*
 * Holds trainer media links read from JSON by Gson: three video URLs and two photos, all nullable,
 * with the thumbnail stored under a JSON key unlike its property name.
 */
package enrollment4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so the object can be put in a Bundle whole.
 */
@Parcelize
data class TrainerConfigurationResponse (
    @field:SerializedName("video_url_trainer_hype") val videoUrlTrainerHype: String?,
    @field:SerializedName("video_url_trainer_selected") val videoUrlTrainerSelected: String?,
    @field:SerializedName("video_url_trainer_introduction") val videoUrlTrainerIntroduction: String?,
    @field:SerializedName("trainer_selection_photo") val trainerSelectionPhoto: String?,
    @field:SerializedName("phs_1x1_photo") val trainerThumbnailPhoto: String?
) : Parcelable
