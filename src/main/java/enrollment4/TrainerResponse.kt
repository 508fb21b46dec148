package enrollment4

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * trainerId is nullable, so a response may carry no trainer.
 */
@Parcelize
data class TrainerResponse (
    @field:b_2("trainer_id") val trainerId: String?
) : Parcelable
