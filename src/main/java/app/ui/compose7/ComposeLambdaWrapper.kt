/*
 * Builds a composable lambda for a scrollable, centered column that shows the week's progress, an
 * optional status header and a button leading to the badge collection.
 */
package app.ui.compose7

import com.talratix.guarda.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.graphics.WeekStatus
import app.ui.button.ActionButton
import app.ui.dimens11.Dimens
import app.ui.spacing.Spacings

/**
 * The statuses are captured when the lambda is created, so new statuses need a new lambda, and
 * that lambda must run inside composition.
 */
fun badgeStatusContent(
    statuses: WeekStatus,
    goToBadgeCollection: () -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = Dimens.sizeThirtyTwo)
            .padding(horizontal = Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.weight(1f))
        showProgress(statuses)
        // The header and its small spacer appear only when badge is non-null.
        statuses.badge?.let { headerBadgeTxt ->
            Spacer(modifier = Modifier.height(Spacings.spacingTiny))
            showStatusHeader(statuses.badgeStatus, headerBadgeTxt)
        }
        Spacer(modifier = Modifier.weight(1f))

        // The button's click goes straight to goToBadgeCollection, and navigation-bar padding
        // keeps it clear of the system bar.
        ActionButton(
            modifier = Modifier.navigationBarsPadding(),
            text = stringResource(R.string.nav_engagement_badges_my_badge_btn),
            horizontalPadding = Dimens.buttonHorizontalPadding,
            onClick = goToBadgeCollection
        )
    }
}
