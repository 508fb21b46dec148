/*
 * Lays out one walkthrough card from top to bottom: the step's optional media, then a padded
 * column with the orb, title, description and a navigation row. pageCount and pageIndex decide
 * whether Back and the pager indicators appear, whether Back is enabled, and whether the last
 * button reads Next or Finish. Clicks go straight to the supplied callbacks.
 */
package app.walkthrough

import com.talratix.guarda.R
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.loki.LokiOrb
import app.loki.LokiOrbState
import app.ui.dimens11.Dimens
import app.ui.pager.drawPagerIndicators
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.walkthrough2.WalkthroughStep

/**
 * Content of a walkthrough card: media, orb, title, description and the navigation row.
 */
@Composable
fun PageCardContent(
    page: WalkthroughStep,
    pageCount: Int,
    pageIndex: Int,
    onNextClick: () -> Unit,
    onBackClick: () -> Unit
)
{
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A step with null media draws nothing here, so the text block starts at the card's top.
        page.media?.drawPageContent()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.sizeSixteen),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LokiOrb(
                modifier = Modifier.size(Dimens.orbSize),
                state = LokiOrbState.Idle,
                enter = fadeIn(),
                exit = fadeOut()
            )

            Spacer(Modifier.height(Dimens.sizeSixteen))

            Text(
                text = page.title,
                modifier = Modifier.fillMaxWidth(),
                style = LocalTypography.current.bodyMedium,
                color = LocalAppColors.current.textPrimary
            )

            Spacer(Modifier.height(Dimens.sizeFour))

            Text(
                text = page.description,
                modifier = Modifier.fillMaxWidth(),
                style = LocalBodyTypography.current.bodyMedium,
                color = LocalAppColors.current.textSecondary
            )

            Spacer(Modifier.height(Dimens.sizeSixteen))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // With one page, only the final button is drawn, pushed to the row's end by the
                // spacer below.
                if (pageCount > 1)
                {
                    // On pageIndex 0, Back is drawn disabled rather than omitted, which keeps the
                    // row layout the same.
                    drawActionButton(R.string.string_walkthrough_back, pageIndex > 0, onBackClick)

                    // This spacer and the one below share the free width equally, centring the
                    // indicators between the two buttons.
                    Spacer(Modifier.weight(1f))

                    // Pager Indicators
                    pageIndex.drawPagerIndicators(pageCount)
                }

                Spacer(Modifier.weight(1f))

                // Next / Finish Button
                val buttonTextRes = if (pageIndex < pageCount - 1) R.string.string_walkthrough_next else R.string.string_walkthrough_finish
                // With pageCount 3, indices 0 and 1 show Next and index 2 shows Finish. With
                // pageCount 1, index 0 shows Finish because 0 < 0 is false.
                drawActionButton(buttonTextRes, onClick = onNextClick)
            }
        }
    }
}
