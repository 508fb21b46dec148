/*
 * Serializable info row: a string resource id plus an optional numeric value.
 */
package exercise.info

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

@Serializable
data class ExerciseAdditionalInfoItem(
    @get:StringRes
    val infoRes: Int,
    val value: Int? = null
)
