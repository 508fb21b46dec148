/*
 * Builds the review journey empty state as a centered column: a headline, a Lottie animation, a
 * description and one ActionButton. ReviewJourneyBottomSheet only passes visibility and callbacks
 * to BottomSheet. ReviewJourneyContent holds the layout and can also be shown on its own. The
 * secondary callback is reached two ways, by dismissing the sheet and by long-pressing the button,
 * so it has to handle both.
 */
package app.home.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.dialog.BottomSheet
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.ui.sizes.IllustrationSizes
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieLoadingAnimation() {
    // The composition loads asynchronously and is null until it is ready. The fixed size keeps the
    // slot's space in the layout while nothing is drawn yet.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lp_ro_session_upload_web))
    LottieAnimation(
        composition = composition,
        modifier = Modifier.size(IllustrationSizes.animation)
    )
}

@Composable
fun ReviewJourneyBottomSheet(
    isVisible: Boolean,
    onBottomSheetVisible: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    // Dismissing the sheet calls the same handler as the secondary action, so closing the sheet
    // and declining lead to one outcome.
    BottomSheet(
        expandOnly = isVisible,
        onShow = onBottomSheetVisible,
        onDismiss = onSecondaryButtonClick,
        content = {
            ReviewJourneyContent(
                onPrimaryButtonClick = onPrimaryButtonClick,
                onSecondaryButtonClick = onSecondaryButtonClick
            )
        }
    )
}

@Composable
fun ReviewJourneyContent(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.review_journey_empty_state_title),
            style = LocalTypography.current.headlineSmall,
            color = LocalColors.current.contentPrimary
        )

        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))

        LottieLoadingAnimation()

        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        Text(
            text = stringResource(R.string.review_journey_empty_state_description),
            style = LocalBodyTypography.current.bodyMedium,
            color = LocalColors.current.contentPrimary
        )

        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))

        // The secondary CTA text goes in as the hint and its action is bound to a long click, so
        // this single button carries both the primary and the secondary choice.
        ActionButton(
            buttonText = stringResource(R.string.review_journey_empty_state_cta_primary),
            hint = stringResource(R.string.review_journey_empty_state_cta_secondary),
            onButtonClick = onPrimaryButtonClick,
            onLongClick = onSecondaryButtonClick
        )
    }
}
