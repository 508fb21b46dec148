/*
 * Lays out the program list screen as a full-size lazy column with two items, a summary card and a
 * next button. ProgramListScreen only forwards its arguments to ProgramListContent, which builds
 * the item lambdas from SummaryCardItem and ActionButtonItem. The caller's LazyListState is passed
 * in, so the scroll position belongs to the caller and survives recomposition of this screen. The
 * summary card embeds IntroScreen, a padded themed card with a title, body text and an image that
 * fills the remaining height.
 */
package app.chat.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals
import app.ui.components.ListArrangements
import app.ui.dimens11.Dimens

object ProgramScreens {
    @Composable
    fun ProgramListScreen(
        lazyListState: LazyListState,
        label: String?,
        index: Int,
        highlighted: Boolean,
        enabled: Boolean,
        onNextButtonClick: () -> Unit,
    ) {
        ProgramListContent(lazyListState, label, index, highlighted, enabled, onNextButtonClick)
    }

    @Composable
    fun ProgramListContent(
        lazyListState: LazyListState,
        label: String?,
        index: Int,
        highlighted: Boolean,
        enabled: Boolean,
        onNextButtonClick: () -> Unit,
    ) {
        val arrangement = ListArrangements.itemArrangement()
        // Item order is fixed, summary card first and then the button; ListArrangements supplies
        // the vertical spacing between them.
        LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState, verticalArrangement = arrangement) {
            item(content = SummaryCardItem(highlighted, index, label))
            item(content = ActionButtonItem(onNextButtonClick, enabled))
        }
    }

    @Composable
    fun IntroScreen(modifier: Modifier) {
        val spacing = Dimens.sizeSixteen
        // Padding comes before background, so the card colour and shape are inset from the screen
        // edges by the same spacing that is later used inside the column.
        val boxModifier = modifier
            .fillMaxSize()
            .padding(horizontal = spacing)
            .background(ThemeLocals.appColors.current.cardBackground, ThemeLocals.shapes.current.card)
        Box(boxModifier) {
            Column(Modifier.padding(spacing)) {
                val titleStyle = ThemeLocals.titleTypography.current.regular
                Text(
                    text = stringResource(2131969588),
                    color = ThemeLocals.appColors.current.titleText,
                    style = titleStyle,
                )
                Spacer(Modifier.height(Dimens.textSpacing))
                val bodyStyle = ThemeLocals.bodyTypography.current.regular
                Text(
                    text = stringResource(2131960300),
                    color = ThemeLocals.appColors.current.bodyText,
                    style = bodyStyle,
                )
                Spacer(Modifier.height(spacing))
                // The image takes the space left in the column.
                IntroImage(Modifier.weight(1.0f))
            }
        }
    }

    @Composable
    fun IntroImage(modifier: Modifier) {
        // Decorative, so it has no content description; FillWidth scales it to the column's width
        // while keeping its aspect ratio.
        Image(
            painter = painterResource(2131231711),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillWidth,
        )
    }
}
