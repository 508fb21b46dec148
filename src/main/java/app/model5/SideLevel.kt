/*
 * Holds one side's level settings as read by Gson from snake_case JSON keys and passed as a
 * Parcelable.
 */
package app.model5

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * lockRom is the only nullable field; the median value is a Double, while the target level stays a
 * whole Int.
 */
@Parcelize
data class SideLevel(
    @field:SerializedName("direction") val direction: String,
    @field:SerializedName("with_weight") val withWeight: Boolean,
    @field:SerializedName("lock_rom") val lockRom: String?,
    @field:SerializedName("median_value_correct_repetitions") val medianValueCorrectRepetitions: Double,
    @field:SerializedName("side") val side: String,
    @field:SerializedName("target_level") val targetLevel: Int
) : Parcelable
