/*
 * Renders one of two content blocks from six untyped captured values, with kind deciding how they
 * are cast and used. For kind 0 the values are a pager state, a coroutine scope, the assessment
 * state and actions, and two boolean states, and the receiver supplies the padding. For any other
 * kind they are two tags, a title, an optional duration, a button text and a click handler, shown
 * as a title, an optional duration row and a full-width outlined button.
 */
package app.compose.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.localization.localizedString
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTextStyles
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.button.OutlinedTextButton
import app.ui.testing.automationTag
import app.ui.dimens11.Dimens
import app.util.formatDuration
import kotlinx.coroutines.CoroutineScope

// Holds the captured values of two content blocks; [kind] selects which one is rendered.
// Kind 0 renders the assessment pager inside scaffold padding, any other kind renders the session card content.
class ScreenSectionContent(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val kind: Int,
) {
    /**
     * Each value is force-cast to the type its kind expects, so a value of another type, or null
     * where the type is non-null, makes the cast throw during composition.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val pagerState = first as PagerState
                val coroutineScope = second as CoroutineScope
                val uiState = third as AssessmentUiState
                val actions = fourth as AssessmentActions
                val primaryState = fifth as MutableState<Boolean>
                val secondaryState = sixth as MutableState<Boolean>
                // For kind 0 the receiver must be the scaffold's PaddingValues, and it is handed
                // to every page.
                val paddingValues = receiver as PaddingValues
                // Swiping is off, so pages change only through pagerState, which each page
                // receives along with the coroutine scope.
                HorizontalPager(
                    state = pagerState,
                    userScrollEnabled = false,
                ) { page ->
                    AssessmentPage(page, coroutineScope, pagerState, uiState, actions, paddingValues, primaryState, secondaryState)
                }
            }
            else -> {
                val titleTag = first as String
                // Title and duration may be null, but the other values of this branch may not.
                val title = second as String?
                val duration = third as Int?
                val buttonTag = fourth as String
                val buttonText = fifth as String
                val onClick = sixth as () -> Unit
                // A null title is localized as an empty string rather than skipped.
                Text(
                    text = localizedString(title ?: ""),
                    modifier = Modifier.automationTag(titleTag),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.bodyMedium,
                )
                // The duration row and its spacer appear only when a duration is given; without
                // one, the title is followed directly by the medium spacer and the button.
                if (duration != null) {
                    Spacer(Modifier.height(Dimens.spacingSmall))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            painter = painterResource(2131231570),
                            contentDescription = "",
                            modifier = Modifier.size(Dimens.iconSizeSmall),
                            tint = LocalAppColors.current.textSecondary,
                        )
                        Spacer(Modifier.size(Dimens.spacingExtraSmall))
                        // The formatted duration is passed as the format argument of the string
                        // resource.
                        Text(
                            text = stringResource(2131966787, formatDuration(duration)),
                            color = LocalAppColors.current.textSecondary,
                            style = LocalAppTextStyles.current.bodySmall,
                        )
                    }
                }
                Spacer(Modifier.height(Dimens.spacingMedium))
                // The button spans the full width and is tagged with buttonTag.
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth().automationTag(buttonTag),
                    text = buttonText,
                    onClick = onClick,
                )
            }
        }
    }
}
