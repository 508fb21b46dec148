package enrollment4

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * All five fields are nullable, so any video or photo URL may be absent. trainerThumbnailPhoto is
 * read from phs_1x1_photo.
 */
@Parcelize
data class TrainerConfigurationResponse (
    @field:b_2("video_url_trainer_hype") val videoUrlTrainerHype: String?,
    @field:b_2("video_url_trainer_selected") val videoUrlTrainerSelected: String?,
    @field:b_2("video_url_trainer_introduction") val videoUrlTrainerIntroduction: String?,
    @field:b_2("trainer_selection_photo") val trainerSelectionPhoto: String?,
    @field:b_2("phs_1x1_photo") val trainerThumbnailPhoto: String?
) : Parcelable
