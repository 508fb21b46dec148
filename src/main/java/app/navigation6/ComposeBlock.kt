/*
 * Draws one of three small composable layouts, chosen by kind from two loosely typed captured
 * values that it casts to the types each kind expects. Kind 0 is the Scaffold body of the
 * assessment screen and is the only branch that reads receiverScope, as PaddingValues. Kind 1
 * draws a signal-strength badge. Every other kind draws a two-line card with an icon and a title
 * above a body text. A value of the wrong type throws ClassCastException when composed.
 */
package app.navigation6

import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.game.components.SignalIndicator
import app.onboarding.ui.QuestionViews
import app.ui.dimens11.Dimens
import app.dimens.Dimens as DimensSmall
import app.compose.screen.ThemeLocals
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.compose.screen.ThemeLocals.LocalAppTextStyles
import com.talratix.guarda.domain.sensor.SignalStrength
import app.assessment.ui.AssessmentViewModel

class ComposeBlock(
    private val kind: Int,
    private val capturedA: Any?,
    private val capturedB: Any?
) {
    @Composable
    operator fun invoke(receiverScope: Any) {
        when (kind) {
            0 -> {
                (capturedA as AssessmentViewModel).let {
                    // capturedA is the view model and capturedB is the ScrollState that the
                    // assessment screen also hands to its top bar.
                    QuestionViews.BreakHint(
                        modifier = Modifier.padding(receiverScope as PaddingValues),
                        viewModel = it,
                        state = capturedB as ScrollState
                    )
                }
            }
            // A null signal strength draws nothing at all, not even the background box. capturedB
            // must be the caller's Modifier.
            1 -> (capturedA as SignalStrength?).let {
                (capturedB as Modifier).let { it1 ->
                    if (it != null) {
                        Box(
                            modifier = it1.background(ThemeLocals.current.backgroundSecondary, LocalAppShapes.current.medium)
                        ) {
                            SignalIndicator.SignalStrengthIndicator(signalStrength = it)
                        }
                    }
                }
            }
            else -> {
                Column(
                    modifier = Modifier.padding(horizontal = DimensSmall.paddingMedium, vertical = Dimens.cardPaddingVertical)
                ) {
                    Row(
                        modifier = Modifier.height(Dimens.rowHeight),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(2131231533),
                            contentDescription = ""
                        )
                        // capturedB is the title and capturedA the body; both are cut to one line
                        // with an ellipsis.
                        Text(
                            text = capturedB as String,
                            modifier = Modifier.padding(start = DimensSmall.paddingMedium),
                            color = ThemeLocals.current.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LocalAppTypography.current.titleStyle
                        )
                    }
                    // The body is inset by the small padding from the column edge rather than
                    // lined up after the icon like the title.
                    Text(
                        text = capturedA as String,
                        modifier = Modifier.padding(start = DimensSmall.paddingSmall),
                        color = ThemeLocals.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppTextStyles.current.bodyStyle
                    )
                }
            }
        }
    }
}
