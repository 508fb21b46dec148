package app.chip

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A reason chip of a session questionnaire: [id] is the reason sent to the backend, [label] its
 * text, [selected] whether the member ticked it.
 */
@Parcelize
data class QuestionnaireChipToggle(
    val id: ToggleReason,
    @StringRes val label: Int,
    val selected: Boolean,
) : Parcelable {

    /** The same chip, ticked or not; the feedback screens clear every chip with it. */
    fun withSelected(selected: Boolean): QuestionnaireChipToggle = copy(selected = selected)
}
