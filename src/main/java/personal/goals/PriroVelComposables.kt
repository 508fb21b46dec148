/*
 * Renders the personal-goals section: a shimmer placeholder while loading, otherwise a message
 * above a horizontally scrolling row of goal cards. PriroVelSection picks the branch and owns the
 * row's scroll state. PriroVelRow hands the item building to PriroVelLazyRowContent, which emits
 * one PersonalGoalCard per goal. Each card stacks an icon, a description label that takes the free
 * height, and an animated achieved/not-achieved pill. The section-wide achieved flag decides
 * whether a card can be clicked, while each card's pill follows that goal's own isAchieved.
 */
package personal.goals

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.screen.ThemeLocals
import app.pair.format
import app.pair.testTagged
import app.referral.ui.getStringResource as getStringResourceWithArgs
import app.theme.color.Colors
import app.theme.shape.RoundedCornerShapes
import app.typography.Typography
import app.ui.dimens11.Dimens
import app.ui.resources.getStringResource
import app.ui.support.animateColor
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.image.PlaceholderSize
import app.ui.modifier.clipShape
import goals.PersonalGoal
import shimmer.shimmer

@Composable
fun PersonalGoalCard(
    index: Int,
    achieved: Boolean,
    goal: PersonalGoal,
    onClick: () -> Unit
) {
    // The card's index fills the %1d slot, so every card in the row gets its own tag.
    val testTag: String = "home_card_personal_goals_%1d".format(index)
    val shapes: RoundedCornerShapes = ThemeLocals.shapes
    val modifier: Modifier = Modifier.testTagged(testTag)
    val width: Modifier =
        modifier.width(Dimens.cardWidth)
    val height: Modifier =
        width.height(Dimens.cardHeight)
    // The background is drawn with the same radiusL shape as the clip below, and the clip comes
    // before clickable so the click indication stays inside the rounded corners.
    val background: Modifier =
        height.background(ThemeLocals.colors.cardBackground, shapes.radiusL)
    val clipped: Modifier =
        background.clipShape(shapes.radiusL)
    // Clicks are ignored unless the section-wide achieved flag is true, whatever this goal's own
    // isAchieved value is.
    val clickabledEnabled: Modifier =
        clipped.clickable(enabled = achieved, onClick = onClick)
    Box(clickabledEnabled) {
        val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
        val cardContentPadding: Modifier =
            fillMaxWidth.padding(Dimens.sizeSixteen)
        Column(cardContentPadding) {
            AsyncImageWithPlaceholder(Modifier.size(Dimens.sizeSixtyFour), goal.icon, placeholderSize = PlaceholderSize.Medium,
                shape = shapes.radiusM
            )
            Spacer(Modifier.height(Dimens.spacingTinyAlias))
            // The label uses ColumnScope.weight(1f), so in a card of fixed height it takes the
            // leftover space and keeps the achieved pill at the bottom.
            PersonalGoalLabel(
                index, goal.description,
                goal.descriptionPlaceholder
            )
            Spacer(Modifier.height(Dimens.sizeSixteen))
            PersonalGoalAchievedLabel(goal.isAchieved)
        }
    }
}

@Composable
fun PersonalGoalAchievedLabel(achieved: Boolean) {
    // The test tag and the text are set together in one branch, so the tag always matches the
    // state being shown.
    val labelText: String
    val testTag: String
    if (achieved) {
        testTag = "home_card_personal_goals_unmark_as_achieved_label"
        labelText = 2131961417.getStringResource()
    } else {
        testTag = "home_card_personal_goals_mark_as_achieved_label"
        labelText = 2131961421.getStringResource()
    }
    val colors: Colors = ThemeLocals.colors
    val labelBackgroundOn: Color = colors.labelBackgroundOn
    val labelBackgroundOff: Color = colors.labelBackgroundOff
    // Background and text color share one transition label, so both move between their on and off
    // colors when achieved flips.
    val backgroundColor: Color = achieved.animateColor(labelBackgroundOn, labelBackgroundOff, "personalGoalCardAchievedLabelTransition", "personalGoalCardAchievedLabelBackgroundColorTransition")
    val labelTextOn: Color = colors.labelTextOn
    val labelTextOff: Color = colors.labelTextOff
    val labelTextColor: Color = achieved.animateColor(labelTextOn, labelTextOff, "personalGoalCardAchievedLabelTransition", "personalGoalCardAchievedLabelTextColorTransition")
    val shapes: RoundedCornerShapes = ThemeLocals.shapes
    val modifier: Modifier = Modifier.testTagged(testTag)
    // The modifier order matters: background is applied before padding, so the colored pill also
    // covers the horizontal padding.
    val labelHeight: Modifier =
        modifier.height(Dimens.spacingTinyAlias)
    val labelBackground: Modifier =
        labelHeight.background(backgroundColor, shapes.radiusM)
    val horizontalPadding: Modifier =
        labelBackground.padding(horizontal = Dimens.spacingLabelHorizontal)
    // This sits last in the chain, so the pill's width animates linearly over 300 ms when the text
    // changes length.
    val animatedSize: Modifier =
        horizontalPadding.animateContentSize(tween(durationMillis = 300, easing = LinearEasing))
    Box(animatedSize, contentAlignment = Alignment.Center) {
        val typography: Typography = ThemeLocals.labelTypography
        val bodySmall: TextStyle = typography.bodySmall
        Text(
            text = labelText,
            color = labelTextColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodySmall
        )
    }
}

@Composable
fun ColumnScope.PersonalGoalLabel(index: Int, description: String, descriptionPlaceholder: String?) {
    val testTag = "home_card_personal_goals_label_%1d".format(index)
    // A null placeholder becomes an empty string before it is passed to the resource formatter,
    // which gets a non-null argument.
    val placeholder = descriptionPlaceholder ?: ""
    val formattedString = description.getStringResourceWithArgs(placeholder)
    // weight(1f) needs the ColumnScope receiver, so this label can only be placed inside a Column.
    val modifier: Modifier = Modifier.testTagged(testTag).weight(1f)
    val colors: Colors = ThemeLocals.colors
    val descriptionColor: Color = colors.descriptionColor
    val typography: Typography = ThemeLocals.typography
    val bodyMedium: TextStyle = typography.bodyMedium
    // The text is capped at two lines and ends in an ellipsis, so a long description stays inside
    // the card's fixed height.
    Text(text = formattedString,
        modifier = modifier,
        color = descriptionColor,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = bodyMedium
    )
}

@Composable
fun PriroVelSection(
    goals: List<PersonalGoal>,
    achieved: Boolean,
    onPersonalGoalCardClick: (PersonalGoal) -> Unit,
    isLoading: Boolean
) {
    // The list state is remembered outside the loading branch, so the row's scroll position
    // survives a switch to loading and back while the section stays composed.
    val listState = rememberLazyListState()
    Column {
        if (isLoading) {
            PriroVelLoadingPlaceholder()
        } else {
            Column(Modifier.wrapContentHeight()) {
                // The message is shown whenever loading is false, whether goals is empty or not.
                PriroVelEmptyMessage()
                Spacer(Modifier.height(Dimens.sizeSixteen))
                PriroVelRow(
                    goals = goals,
                    state = listState,
                    onCardClick = onPersonalGoalCardClick,
                    achieved = achieved
                )
            }
        }
    }
}

@Composable
fun PriroVelRow(goals: List<PersonalGoal>, state: LazyListState, onCardClick: (PersonalGoal) -> Unit, achieved: Boolean) {
    val sizeSixteen = Dimens.sizeSixteen
    val horizontalPadding = PaddingValues(horizontal = sizeSixteen)
    val horizontalArrangement = Arrangement.spacedBy(sizeSixteen)
    
    // The 16-unit content padding insets the first and last cards, and spacedBy puts the same gap
    // between cards.
    LazyRow(
        state = state,
        contentPadding = horizontalPadding,
        horizontalArrangement = horizontalArrangement,
        content = remember(achieved, goals, onCardClick) {
            PriroVelLazyRowContent(onCardClick, goals, achieved)
        }
    )
}

@Composable
fun PriroVelLoadingPlaceholder() {
    val sizeSixteen = Dimens.sizeSixteen
    Column(modifier = Modifier.wrapContentHeight()) {
        // The first shimmer has the placeholder height and the second has the card height, so the
        // loading layout roughly matches the message-plus-row layout.
        val shimmerModifier1: Modifier = Modifier.padding(horizontal = sizeSixteen)
        shimmer(modifier = shimmerModifier1, height = Dimens.placeholderHeight)
        Spacer(Modifier.height(sizeSixteen))
        val shimmerModifier2 = Modifier.padding(horizontal = sizeSixteen)
        shimmer(modifier = shimmerModifier2, height = Dimens.cardHeight)
    }
}

@Composable
fun PriroVelEmptyMessage() {
    val sizeSixteen = Dimens.sizeSixteen

    
    val message = 2131967825.getStringResource()


    val colors: Colors = ThemeLocals.colors
    val descriptionColor = colors.descriptionColor
    val typography: Typography = ThemeLocals.titleTypography
    val bodyLarge = typography.bodyLarge
    
    Text(
        text = message,
        modifier = Modifier.padding(start = sizeSixteen),
        color = descriptionColor,
        style = bodyLarge
    )
}
