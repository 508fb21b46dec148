package enrollment4

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Read from the key options, not trainers. The list is non-null but may be empty.
 */
@Parcelize
data class TrainerOptionsResponse (
    @field:b_2("options") val trainers: List<AvailableTrainersResponse>
) : Parcelable
