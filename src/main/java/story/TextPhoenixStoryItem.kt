/*
 * Describes one text element of a story: a string resource with optional arguments, style and
 * layout, plus optional media and an audio cutoff. Slot and timing pass to PhoenixStoryItem.
 */
package story

import androidx.annotation.StringRes
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import app.typography.BaseTextStyles

/**
 * audioEnd is computed from the end actually passed, so end 3000 gives audioEnd 2500 unless it is
 * overridden. The three hiPhoenix text resources default to null.
 */
data class TextPhoenixStoryItem(
    override val position: Int,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val audioEnd: Long = end - 500,
    @StringRes val text: Int,
    val textArgs: List<String>? = null,
    val isHiPhoenix: Boolean = false,
    val isThrive: Boolean = false,
    val style: TextStyle = BaseTextStyles.baseStyles.bodyMedium,
    val mediaId: String = "",
    val gradientEnabled: Boolean = false,
    val paddingTop: Dp = Dimens.spacingNone,
    val horizontalPadding: Dp = Dimens.sizeSixteen,
    @StringRes val hiPhoenixHiText: Int? = null,
    @StringRes val hiPhoenixImText: Int? = null,
    @StringRes val hiPhoenixPhoenixText: Int? = null,
    val hiPhoenixSingleLine: Boolean = false,
) : PhoenixStoryItem(position, begin, end, fadeInEnabled, fadeOutEnabled) {
    /**
     * Computed once at construction, so the default empty mediaId leaves it false.
     */
    val hasMediaId = mediaId.isNotEmpty()
}
