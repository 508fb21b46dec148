/*
 * Carries trainer media links decoded from JSON, two photos and three videos, and is Parcelable so
 * screens can pass it along.
 */
package app.trainer.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable String, so each photo or video needs a null check before loading.
 */
@Parcelize
data class TrainerConfigurationResponse(
    @SerializedName("phs_1x1_photo")
    val phs1x1Photo: String?,
    @SerializedName("trainer_selection_photo")
    val trainerSelectionPhoto: String?,
    @SerializedName("video_url_trainer_hype")
    val videoUrlTrainerHype: String?,
    @SerializedName("video_url_trainer_selected")
    val videoUrlTrainerSelected: String?,
    @SerializedName("video_url_trainer_introduction")
    val videoUrlTrainerIntroduction: String?,
) : Parcelable
