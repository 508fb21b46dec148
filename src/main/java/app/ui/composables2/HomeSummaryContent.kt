/*
 * Lays out the home summary screen as one vertical stack. An inner, horizontally padded column
 * holds the kit-shipment card, the heart-rate section, a step-count card and the weekly-progress
 * card. The goals section and the badge list follow it. All data and callbacks arrive as
 * parameters, and the composable keeps no state of its own. It only decides from the boolean flags
 * which sections appear, and passes each callback to the section that uses it.
 */
package app.ui.composables2

import activities.HeartRateSection
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.domain.activity.Badge
import goals.PriroVel
import app.ui.badge2.BadgeList
import app.ui.dimens11.Dimens
import app.ui.modifier.fromEdgeToEdge
import app.ui.progress.WeeklyProgressCard
import app.ui.shipment.KitShipmentCard
import app.ui.statistics.StatisticCard
import app.compose.screen.ThemeLocals.LocalAppColors
import com.talratix.guarda.domain.WeekDay
import goals.PriroVelSection

@Composable
public fun SummaryContent(
    remoteId: String?,
    isLoading: Boolean,
    selectedWeekDay: WeekDay,
    badges: List<Badge>?,
    isActiveShipment: Boolean,
    sessionsDone: Int,
    heartRateError: String?,
    hasMoreBadges: Boolean,
    stepsCount: Int,
    showProgressData: Boolean,
    goalItems: PriroVel?,
    hasGoals: Boolean,
    weeklyReportEnabled: Boolean,
    onSummaryClick: () -> Unit,
    onHeartRateHistory: () -> Unit,
    onKitShipmentCardClick: () -> Unit,
    onSeeAllBadgesClick: () -> Unit,
    onWeeklyProgressClick: () -> Unit,
    onShowBottomSheet: (Badge) -> Unit,
    onShowErrorToast: () -> Unit,
) {
    // The outer column puts sectionSpacing between its children and adds bottom padding, so hidden
    // sections leave no extra gap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.background)
            .padding(bottom = Dimens.sectionSpacing),
        verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing),
    ) {
        // This inner column has no arrangement, so the gaps between its cards come from explicit
        // Spacers.
        Column(modifier = Modifier.padding(horizontal = Dimens.screenPadding)) {
            if (isActiveShipment) {
                KitShipmentCard(onKitShipmentCardClick)
                // The spacer is emitted only together with the card, so no empty gap appears above
                // the heart-rate section when there is no active shipment.
                Spacer(Modifier.height(Dimens.sectionSpacing))
            }
            HeartRateSection(
                isLoading,
                selectedWeekDay,
                sessionsDone,
                heartRateError,
                onSummaryClick,
                onHeartRateHistory,
            )
            Spacer(Modifier.height(Dimens.screenPadding))
            // The label and icon come from resource IDs. The count is shown as its plain decimal
            // text, so 4200 becomes "4200".
            StatisticCard(
                Modifier.fillMaxWidth(),
                stringResource(2131964793),
                stepsCount.toString(),
                2131231534,
                LocalAppColors.current.primaryContent,
                LocalAppColors.current.secondaryContent,
            )
            if (showProgressData) {
                Spacer(Modifier.height(Dimens.sectionSpacing))
                WeeklyProgressCard(onClick = onWeeklyProgressClick)
            }
        }
        // The section is shown only when hasGoals is true, not when goalItems is non-null, so
        // goalItems can still reach it as null.
        if (hasGoals) {
            PriroVelSection(goalItems, remoteId, null)
        }
        // The list is shown only when hasMoreBadges is true. badges itself is passed through
        // unchecked and may be null.
        if (hasMoreBadges) {
            BadgeList(
                modifier = Modifier
                    .padding(horizontal = Dimens.screenPadding)
                    .fromEdgeToEdge(),
                weeklyReportEnabled = weeklyReportEnabled,
                badges = badges,
                onSeeAllBadgesClick = onSeeAllBadgesClick,
                onShowBottomSheet = onShowBottomSheet,
                onShowErrorToast = onShowErrorToast,
            )
        }
    }
}
