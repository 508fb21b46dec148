package app.model5

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; value may be null, but level always holds a number.
 */
@Parcelize
data class Repetition(
    @field:b_2("direction") val direction: String,
    @field:b_2("level") val level: Float,
    @field:b_2("order") val order: Int,
    @field:b_2("side") val side: String,
    @field:b_2("state") val state: String,
    @field:b_2("value") val value: Float?
) : Parcelable
