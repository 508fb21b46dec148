/*
 * Builds the weekly progress report screen as a navigation graph with one route, which draws one
 * report page at a time from the view model's state. The state's screenIndex picks the current
 * page from the report's availablePages. A segmented progress row, a title and a close button sit
 * above the page. Taps on the page area, the close button and the action buttons are passed to the
 * view model, which owns the index and the progress. On the sessions page, toSessionCards turns
 * the week's metrics into cards according to the Move-unit preference and the earned-stars flag.
 */
package com.talratix.guarda.weekly.progress.report.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.compose.screen.ThemeLocals
import app.report.weekly.SyteNixSessions
import app.ui.components4.WeightedRow
import com.talratix.guarda.R
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixPage
import com.talratix.guarda.weekly.progress.report.ui.sessions.SyteNixSessionType
import com.talratix.guarda.weekly.progress.report.ui.sessions.SyteNixSessionUnit
import sessioncard.SyteNixSessionCardItem
import sessioncard.SyteNixSessionInfo
import storage.sharedpreferences.ext.isMoveUnit
import weekly.report.components.BadgeProgressCard
import weekly.report.components.ProgressReportContent
import weekly.report.components.SyteNixAcademy
import weekly.report.components.SyteNixBadges
import weekly.report.components.SyteNixIntro
import weekly.report.SyteNixViewModel

/**
 * This is the graph's only route, and it is also the start destination whenever the state names
 * none.
 */
private const val REPORT_ROUTE = "syteNixReport"

/**
 * The weekly report's graph: the report, one page at a time under its progress bars and its close button. A tap
 * anywhere moves on to the next page; the pages run out, or close is tapped, and the report closes.
 */
@Composable
fun SyteNixApp(navController: NavHostController, viewModel: SyteNixViewModel) {
    // The start destination is read from the state's current value when the graph is built. A null
    // value falls back to REPORT_ROUTE.
    NavHost(navController = navController, startDestination = viewModel.state.value.startDestination ?: REPORT_ROUTE) {
        composable(REPORT_ROUTE) { SyteNixPages(viewModel) }
    }
}

@Composable
private fun SyteNixPages(viewModel: SyteNixViewModel) {
    // While the state holds no report, the function returns before drawing anything, so neither
    // the bars nor the close button appear.
    val state = viewModel.state.value
    val report = state.syteNix ?: return
    // Progress is collected as Compose state, so each new value recomposes this function and
    // reaches the progress row.
    val progress = viewModel.progress.collectAsState()
    // The clickable modifier covers the whole column, so any tap that no child handles calls
    // onTap(true). The close button and the action buttons handle their own clicks.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeLocals.colors.current.backgroundPrimary)
            .systemBarsPadding()
            .clickable { viewModel.onTap(true) },
    ) {
        // The row gets one segment per available page and uses the current index as the fill
        // count. For example, a five-page report on index 2 passes count 5 and fillCount 2,
        // together with the live progress value.
        WeightedRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            count = report.availablePages.size,
            fillCount = state.screenIndex,
            progress = progress.value,
            fillColor = ThemeLocals.colors.current.textPrimary,
            trackColor = ThemeLocals.colors.current.backgroundSecondary,
        )
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the width the close button leaves, which keeps the
            // button at the row's end.
            Text(
                text = stringResource(state.titleResId),
                modifier = Modifier.weight(1f),
                color = ThemeLocals.colors.current.textPrimary,
                style = ThemeLocals.typography.current.bodyMedium,
            )
            // Closing is handled by the view model, not by the nav controller.
            TextButton(onClick = viewModel::onCloseTapped) { Text(stringResource(R.string.weekly_report_close)) }
        }
        // The page area takes the height left under the bars and the title row. size is its
        // constraints after the 16 dp padding, and every page receives it.
        BoxWithConstraints(modifier = Modifier.weight(1f).fillMaxWidth().padding(16.dp)) {
            val size = DpSize(maxWidth, maxHeight)
            // getOrNull turns an index past the last page into null. The else branch then leaves
            // the area empty instead of throwing.
            when (report.availablePages.getOrNull(state.screenIndex)) {
                // Pages animate on isAnimationEnding. A missing intro section still shows the
                // page, with an empty title and subtitle.
                SyteNixPage.INTRO_PAGE -> SyteNixIntro(
                    isActive = state.isAnimationEnding,
                    title = report.intro?.title.orEmpty(),
                    subtitle = report.intro?.description.orEmpty(),
                    imageRes = 2131231838,
                    size = size,
                    translateCircle = {},
                )

                // The cards come from toSessionCards below. The Move-unit preference is read from
                // shared preferences at each composition, and a null sessions section gives an
                // empty list.
                SyteNixPage.SESSIONS_PAGE -> ProgressReportContent(
                    textSize = 28.sp,
                    translateCircle = {},
                    text = report.sessions?.description.orEmpty(),
                    title = report.startDate.orEmpty(),
                    highlights = report.sessions?.descriptionHighlighted.orEmpty(),
                    items = report.sessions?.toSessionCards(viewModel.appSharedPreferences.isMoveUnit(), state.showEarnedStars).orEmpty(),
                    revealed = state.isAnimationEnding,
                )

                // The badges, personal goals and academy pages all use the report's startDate as
                // their title, which is empty when it is absent.
                SyteNixPage.BADGES_PAGE -> SyteNixBadges(
                    title = report.startDate.orEmpty(),
                    shouldAnimate = state.isAnimationEnding,
                    badges = report.badges?.badges.orEmpty(),
                    subtitle = report.badges?.description.orEmpty(),
                    highlights = report.badges?.descriptionHighlighted.orEmpty(),
                    screenSizeSp = size,
                    translateCircle = {},
                )

                SyteNixPage.PERSONAL_GOALS_PAGE -> BadgeProgressCard(
                    animate = state.isAnimationEnding,
                    title = report.startDate.orEmpty(),
                    subtitle = report.priroVel?.description.orEmpty(),
                    goals = report.priroVel?.descriptionHighlighted.orEmpty(),
                    size = size,
                    badges = report.priroVel?.priroVelList.orEmpty(),
                    translateCircle = {},
                )

                SyteNixPage.ACADEMY_PAGE -> SyteNixAcademy(
                    modifier = Modifier,
                    title = report.startDate.orEmpty(),
                    enabled = state.isAnimationEnding,
                    subtitle = report.academy?.description.orEmpty(),
                    items = report.academy?.descriptionHighlighted.orEmpty(),
                    imageUrl = report.academy?.academyPhoto.orEmpty(),
                    size = size,
                    translateCircle = {},
                )

                // When the report has no action, let yields null and the page stays blank.
                // Otherwise the action's texts fill a different parameter set of SyteNixBadges,
                // wired to the view model's two action callbacks.
                SyteNixPage.ACTION_PAGE -> report.action?.let { action ->
                    SyteNixBadges(
                        title = action.title,
                        subtitle = action.description,
                        hint = action.image,
                        text = action.buttonText,
                        visible = true,
                        width = size,
                        translateCircle = {},
                        onPrimaryButtonClick = viewModel::onActionPrimaryButtonClick,
                        onTextButtonClick = viewModel::onActionTextButtonClick,
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * The week's metrics as the sessions page shows them, in a fixed order, each only when the report has it: a Move
 * member sees her activities, total time, days of activity and steps; other members their sessions, total time and
 * average performance; the stars earned show when the report's stars are shown.
 */
internal fun SyteNixSessions.toSessionCards(moveMode: Boolean, showEarnedStars: Boolean): List<SyteNixSessionCardItem> =
    buildList {
        // Cards are added in a fixed order, and each null metric is skipped. With moveMode true,
        // stars hidden and all metrics present, the result is activities completed, Move total
        // time, days of activity and steps. With moveMode false and stars shown, it is sessions
        // completed, total time, average performance and stars earned.
        sessionsCompleted?.let {
            // The same count becomes an activities card in Move mode and a sessions card
            // otherwise.
            if (moveMode) add(SyteNixSessionCardItem(SyteNixSessionType.ACTIVITIES_COMPLETED, 2131969923, SyteNixSessionInfo(it, SyteNixSessionUnit.NUMBER)))
            else add(SyteNixSessionCardItem(SyteNixSessionType.SESSION_COMPLETED, 2131969933, SyteNixSessionInfo(it, SyteNixSessionUnit.NUMBER)))
        }
        totalTime?.let {
            // Total time appears in both modes whenever it is present; only its card type changes
            // with the mode.
            val type = if (moveMode) SyteNixSessionType.MOVE_TOTAL_TIME else SyteNixSessionType.TOTAL_TIME
            add(SyteNixSessionCardItem(type, 2131969936, SyteNixSessionInfo(it, SyteNixSessionUnit.TIME)))
        }
        // Average performance appears only outside Move mode.
        if (!moveMode) avgPerformance?.let {
            add(SyteNixSessionCardItem(SyteNixSessionType.AVERAGE_PERFORMANCE, 2131969932, SyteNixSessionInfo(it, SyteNixSessionUnit.PERCENTAGE)))
        }
        // Stars depend only on showEarnedStars, so they can appear in either mode.
        if (showEarnedStars) starsEarned?.let {
            add(SyteNixSessionCardItem(SyteNixSessionType.STARS_EARNED, 2131969934, SyteNixSessionInfo(it, SyteNixSessionUnit.NUMBER)))
        }
        // Days of activity, and the steps card after it, appear only in Move mode.
        if (moveMode) daysOfActivity?.let {
            add(SyteNixSessionCardItem(SyteNixSessionType.DAYS_OF_ACTIVITY, 2131969930, SyteNixSessionInfo(it, SyteNixSessionUnit.NUMBER)))
        }
        if (moveMode) numberOfSteps?.let {
            add(SyteNixSessionCardItem(SyteNixSessionType.NUMBER_OF_STEPS, 2131969935, SyteNixSessionInfo(it, SyteNixSessionUnit.NUMBER)))
        }
    }
