package app.model5

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Only lockRom may be null, and every other field must be present; Parcelize supplies the
 * Parcelable code.
 */
@Parcelize
data class SideLevel(
    @field:b_2("direction") val direction: String,
    @field:b_2("with_weight") val withWeight: Boolean,
    @field:b_2("lock_rom") val lockRom: String?,
    @field:b_2("median_value_correct_repetitions") val medianValueCorrectRepetitions: Double,
    @field:b_2("side") val side: String,
    @field:b_2("target_level") val targetLevel: Int
) : Parcelable
