/*
 * Wraps the trainers a user can choose from, read from the JSON key options.
 */
package enrollment4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrainerOptionsResponse (
    @field:SerializedName("options") val trainers: List<AvailableTrainersResponse>
) : Parcelable
