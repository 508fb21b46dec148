/*
 * Renders the streak at pageIndex as one centered, full-size pager page. An optional media item
 * comes first, chosen by the page's URL type, followed by optional title, subtitle, longest-streak
 * and next-badge sections. Each section is preceded by a spacer, and a closing medium spacer ends
 * the column. Both media composables get a callback that sets the caller-owned visibility flag to
 * true, which is what lets code reading that flag go ahead.
 */
package app.streaks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import com.talratix.guarda.domain.streaks.StreakPage
import com.talratix.guarda.domain.streaks.UrlType

@Composable
fun PagerScope.StreaksPagerPage(
    streaks: List<StreakPage>,
    screenTitle: String,
    pagerState: PagerState,
    isVisible: MutableState<Boolean>,
    pageIndex: Int
) {
    // The item is looked up by pageIndex rather than pagerState.currentPage, so each composed page
    // shows its own streak. An invalid index throws.
    val page = streaks[pageIndex]
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val urlType = page.url
        // No media is shown when the URL is null, whatever the type.
        if (urlType != null) {
            // SVGA goes to the Rive animation and IMAGE to a plain image; any other type renders
            // nothing.
            when (page.type) {
                UrlType.SVGA -> {
                    // Besides the URL, the animation receives the page index, streak counter,
                    // screen title and pager state.
                    StreaksRiveAnimation(
                        url = urlType,
                        streaks = pageIndex,
                        streakCounter = page.streakCounter,
                        title = screenTitle,
                        state = pagerState,
                        backgroundState = { isVisible.value = true }
                    )
                }

                UrlType.IMAGE -> {
                    StreaksImage(
                        backgroundState = { isVisible.value = true },
                        url = urlType,
                    )
                }

                else -> {}
            }
        }
        val titleValue = page.title
        if (titleValue != null) {
            // Each gap is emitted inside its section's null check, so a missing section leaves no
            // extra space.
            emitLayoutNode(Modifier.height(Dimens.spacingMedium))
            Text(
                text = titleValue,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.titleSmall,
            )
        }
        // The subtitle is held in a local named count and is shown as plain text in the secondary
        // typography.
        val count = page.subtitle
        if (count != null) {
            emitLayoutNode(Modifier.height(Dimens.spacingMedium))
            Text(
                text = count,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
                style = LocalSecondaryTypography.current.bodyMedium,
            )
        }
        // Both numeric fields below are converted with toInt() and shown after a tiny gap:
        // longestStreak through StreaksErrorScreen, nextBadge through StreaksGenericErrorScreen.
        val valueLongest = page.longestStreak
        if (valueLongest != null) {
            emitLayoutNode(Modifier.height(Dimens.spacingTinyAlias))
            StreaksErrorScreen(
                text = valueLongest.toInt(),
            )
        }
        val valueNextBadge = page.nextBadge
        if (valueNextBadge != null) {
            emitLayoutNode(Modifier.height(Dimens.spacingTinyAlias))
            StreaksGenericErrorScreen(
                text = valueNextBadge.toInt(),
            )
        }
        // This trailing medium gap is always emitted, even when every optional section is absent.
        emitLayoutNode(Modifier.height(Dimens.spacingMedium))
    }
}
