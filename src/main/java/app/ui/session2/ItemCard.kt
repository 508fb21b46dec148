/*
 * Lays out the home's program goal card in Compose: while loading it draws only a shimmer,
 * otherwise a padded card with a title row, a progress bar with its count, and an optional
 * icon-and-description row. A missing program still draws the card, with both counts at zero. The
 * file-level JvmName puts this file's functions in a class named ItemComponents for Java callers.
 */
@file:JvmName("ItemComponents")

package app.ui.session2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTextStyles
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.home.HomeDimens
import app.sections.CbtProgram
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.ui.modifiers.withTestTag
import shimmer.SkeletonBox as ShimmerPlaceholder

/**
 * The home's mind program goal card (the tree has only its caller, the home's "program" section): the goal's
 * title with its info button ([onClick]), the sessions done of the goal as a bar and a count, and the goal's icon
 * with its description. The three tags name the card, its info button and its description. While [isLoading], a
 * shimmer stands in its place.
 */
@Composable
fun ItemCard(
    modifier: Modifier?,
    program: CbtProgram?,
    containerTag: String?,
    actionTag: String?,
    labelTag: String?,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // One size serves as the outer side inset, the card's inner padding and the gaps between
    // sections, so changing it moves all of them together.
    val padding = Dimens.sizeSixteen
    if (isLoading) {
        // The shimmer gets a fresh Modifier and returns before the program or modifier are read,
        // so the caller's modifier and containerTag never reach the placeholder.
        ShimmerPlaceholder(modifier = Modifier.padding(horizontal = padding), height = HomeDimens.shimmerHeight)
        return
    }
    // A null program gives 0 for both counts, so the bar is empty and the count text gets 0 and 0.
    val performed = program?.sessionsPerformed ?: 0
    val goal = program?.sessionsGoal ?: 0
    // Padding sits on both sides of background: the side padding before it insets the card from
    // the screen edges, the padding after it insets the content inside the card; swapping them
    // would paint the card into its margin.
    Column(
        modifier = (modifier ?: Modifier)
            .withTestTag(containerTag)
            .fillMaxWidth()
            .padding(horizontal = padding)
            .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.cardShape)
            .padding(padding)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) takes the width the icon leaves, keeping the info icon at the row's end.
            Text(
                text = stringResource(R.string.home_card_program_goal_title),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.title
            )
            // clickable comes after size, so the tap area is exactly the icon's size.
            Image(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = stringResource(R.string.home_card_program_goal_details),
                modifier = Modifier.withTestTag(actionTag).size(HomeDimens.chatIconSize).clickable(onClick = onClick)
            )
        }
        Spacer(Modifier.height(padding))
        // Worked values: 3 of 4 gives 0.75, 6 of 4 gives 1.5 capped to 1, and a goal of 0 gives 0
        // instead of dividing by zero.
        LinearProgressIndicator(
            progress = if (goal > 0) (performed.toFloat() / goal).coerceAtMost(1f) else 0f,
            modifier = Modifier.fillMaxWidth().height(HomeDimens.progressHeight),
            color = LocalAppColors.current.accent
        )
        Spacer(Modifier.height(HomeDimens.textSpacing))
        // The raw counts are shown, so the text can read 6 and 4 while the bar is already full.
        Text(
            text = stringResource(R.string.home_card_program_goal_sessions, performed, goal),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTextStyles.current.body
        )
        // The whole icon-and-description row appears only when goalDescription is non-null;
        // goalIcon is not checked and goes to AsyncImage as it is.
        program?.goalDescription?.let { description ->
            Spacer(Modifier.height(padding))
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(modifier = Modifier.size(HomeDimens.avatarSize), model = program.goalIcon, placeholderContent = {})
                Spacer(Modifier.width(padding))
                // weight(1f) lets a long description wrap within the width the icon and spacer
                // leave.
                Text(
                    text = description,
                    modifier = Modifier.withTestTag(labelTag).weight(1f),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTextStyles.current.body
                )
            }
        }
    }
}
