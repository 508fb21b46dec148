/*
 * Draws tutorial step cards and assembles them into a scrolling list. showSteps wraps its
 * arguments in a TutorialLazyContent and hands it to a LazyColumn. That content's steps item in
 * turn calls showStep once per WizardPersonalGoal. Each card resolves its text through
 * ResourceTimeUtils from a resource key and an optional argument.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colors.AppColors
import app.theme.shape.RoundedCornerShapes as AppShapes
import app.typography.Typography as AppTypography
import app.ui.image.AsyncImageWithPlaceholder
import app.ui.image.PlaceholderSize
import app.referral.ui.ResourceTimeUtils
import app.mapping.WizardPersonalGoal
import app.ui.dimens11.Dimens
import app.ui.components4.rememberStartArrangement

/**
 * Tutorial step cards and the list that shows them.
 */
object TutorialScreens {

    /**
     * Individual step in the tutorial sequence.
     */
    @Composable
    fun showStep(
        stepImageUrl: String,
        stepTextRes: String?,
        stepTextArgs: String?
    ) {
        // The argument is only formatted into the text when there is one
        val stepTextResId = stepTextArgs?.let {
            // A null stepTextRes is passed on as an empty key. With stepTextArgs "5", the key is
            // resolved with a one-element array holding "5". When the first branch yields null,
            // which includes stepTextArgs being null, the second call runs with an empty array.
            ResourceTimeUtils.getStringResource(stepTextRes ?: "", arrayOf<Any>(it))
        } ?: ResourceTimeUtils.getStringResource(stepTextRes ?: "", arrayOf<Any>())
        // Modifier order matters here. The first padding sits outside the background, giving a
        // 16-unit margin around the card. The last padding sits inside it, insetting the content
        // from the card's rounded edge.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens.sizeSixteen)
                .background(
                    color = AppColors.current.cardBackground,
                    shape = AppShapes.current.radiusL
                )
                .padding(Dimens.sizeSixteen),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImageWithPlaceholder(
                    imageUrl = stepImageUrl,
                    modifier = Modifier.size(Dimens.sizeFortyAlias),
                    placeholderRes = PlaceholderSize.Medium.instance,
                    cornerRadius = AppShapes.current.radiusS
                )

                Spacer(
                    modifier = Modifier.width(Dimens.sizeSixteen),
                )

                Text(
                    text = stepTextResId,
                    color = AppColors.current.bodyText,
                    style = AppTypography.current.body,
                )
            }
        }
    }

    /**
     * Scene showing the complete tutorial steps sequence.
     */
    @Composable
    fun showSteps(
        lazyListState: LazyListState,
        goalId: String,
        steps: List<WizardPersonalGoal>,
        isLast: Boolean,
        onNextButtonClick: () -> Unit,
        hasHeader: Boolean
    ) {
        // This local shadows the steps parameter. The remember keys cover every argument except
        // lazyListState, so a new TutorialLazyContent is built only when one of them changes.
        // Because onNextButtonClick is a key, a callback lambda recreated on each recomposition
        // also rebuilds it.
        val steps = remember(goalId, hasHeader, steps, isLast, onNextButtonClick) {
            TutorialLazyContent(
                hasHeader = hasHeader,
                title = goalId,
                steps = steps,
                isLast = isLast,
                onNextClick = onNextButtonClick,
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyListState,
            verticalArrangement = rememberStartArrangement(),
            content = steps,
        )
    }
}
