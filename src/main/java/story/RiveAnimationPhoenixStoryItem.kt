/*
 * Describes one story element that plays a Rive animation. It passes its slot and timing to
 * PhoenixStoryItem and adds display settings as plain immutable data.
 */
package story

import androidx.annotation.RawRes
import androidx.compose.ui.unit.Dp
import app.rive.runtime.kotlin.core.Alignment
import app.ui.dimens11.Dimens

/**
 * Both animationRes and animationUrl default to null, so neither source is required here. Paddings
 * fall back to Dimens values and alignment to TOP_CENTER.
 */
data class RiveAnimationPhoenixStoryItem(
    override val position: Int,
    override val begin: Long,
    override val end: Long,
    override val fadeInEnabled: Boolean = true,
    override val fadeOutEnabled: Boolean = true,
    val alphaAnimationEnabled: Boolean = true,
    @RawRes val animationRes: Int? = null,
    val animationUrl: String? = null,
    val customParametersMap: Map<String, String>? = null,
    val customImageUrlMap: Map<String, String>? = null,
    val paddingTop: Dp = Dimens.spacingNone,
    val paddingBottom: Dp = Dimens.spacingNone,
    val horizontalPadding: Dp = Dimens.sizeSixteen,
    val alignment: Alignment = Alignment.TOP_CENTER,
    val stateMachineName: String? = null,
    val inputTrigger: String? = null,
) : PhoenixStoryItem(position, begin, end, fadeInEnabled, fadeOutEnabled)
