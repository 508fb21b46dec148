package app.chip

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * One step of a rating scale: [ratingValue] is the rating it stands for (1 to 5) and [label] the
 * string resource shown for it, or null when the step has no text.
 */
@Parcelize
data class ChipLabel(
    val ratingValue: Int,
    @StringRes val label: Int?,
) : Parcelable
