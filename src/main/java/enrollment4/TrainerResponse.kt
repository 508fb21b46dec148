/*
 * Holds one nullable trainer id read from JSON, parcelable for a Bundle.
 */
package enrollment4

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrainerResponse (
    @field:SerializedName("trainer_id") val trainerId: String?
) : Parcelable
