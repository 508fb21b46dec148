package cbt.logic

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes both constructor properties, so adding a field changes the parceled form.
 */
@Parcelize
data class CbtSessionBody(
    @field:k9.b_2("start_timestamp")
    private val startTimestamp: String,
    @field:k9.b_2("duration_viewed")
    private val durationViewed: Int
) : Parcelable
