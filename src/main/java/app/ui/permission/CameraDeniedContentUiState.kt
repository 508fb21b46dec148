package app.ui.permission

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * The denied screen's four contents, picked by whether the camera was on for the app before and whether the
 * session is an assessment; each names its title, description, steps and buttons. Only a session that had the
 * camera on offers to continue without it.
 */
enum class CameraDeniedContentType(
    @param:StringRes val titleRes: Int,
    @param:StringRes val descriptionRes: Int,
    val bulletsRes: List<Int>,
    @param:StringRes val primaryButtonRes: Int,
    @param:StringRes val secondaryButtonRes: Int?,
) {
    ASSESSMENT_DEFAULT(2131968352, 2131968346, listOf(2131968343, 2131968345, 2131968344), 2131968341, 2131968342),
    QBANK_DEFAULT(2131968354, 2131968353, listOf(2131968338, 2131968340, 2131968339), 2131953408, null),
    ASSESSMENT_OPT_OUT(2131968351, 2131968350, listOf(2131968347, 2131968349, 2131968348), 2131968341, null),
    QBANK_OPT_OUT(2131968351, 2131968350, listOf(2131968347, 2131968349, 2131968348), 2131968341, null),
}

/** The denied screen's body; until the view model has read the preferences it shows the opt-out content. */
@Immutable
data class CameraDeniedContentUiState(
    val contentType: CameraDeniedContentType = CameraDeniedContentType.QBANK_OPT_OUT,
) {
    val titleRes: Int? get() = contentType.titleRes
    val descriptionRes: Int? get() = contentType.descriptionRes
    val bulletsRes: List<Int> get() = contentType.bulletsRes
    val primaryButtonRes: Int get() = contentType.primaryButtonRes
    val secondaryButtonRes: Int? get() = contentType.secondaryButtonRes
}
