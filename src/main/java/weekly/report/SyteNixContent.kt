/*
 * Draws the weekly report screen as a progress row above one report page, chosen through
 * params.screenIndex and the page order stored in the report. Each page branch reads its own
 * section of the report, turns missing text into "" and missing lists into empty lists, and passes
 * the current accent colour through as the background. Every branch also gives its page a configs
 * callback that writes false to activeState, the constructor's items to secondaryState and the
 * delivered configs to tertiaryState. Three branches use the named callback classes and three use
 * equivalent inline lambdas. moveMode and params.showEarnedStars decide which cards the daily
 * sessions page lists.
 */
package weekly.report

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.talratix.guarda.weekly.progress.report.logic.domain.SyteNixPage
import com.talratix.guarda.weekly.progress.report.ui.sessions.SyteNixSessionType
import com.talratix.guarda.weekly.progress.report.ui.sessions.SyteNixSessionUnit
import app.ui.components4.WeightedRow
import extensions.orFalse
import modifiers.actionBarPadding
import weekly.report.components.ProgressReportSection
import app.report.weekly.SyteNixAction
import pages.WeeklyProgressReportBadges
import pages.WeeklyProgressReportIntro
import app.report.weekly.SyteNixPriroVel
import weekly.report.components.WeeklyProgressSessionCard
import sessioncard.SyteNixSessionCardItem
import sessioncard.SyteNixSessionInfo
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import util.orZero

/**
 * Holds everything one composition needs. accentColorState.value is read during composition, so a
 * new colour recomposes whichever branch read it. onPrevious and onNext are used only as the
 * action page's button handlers, and weekState only as padding for the page area below the
 * progress row.
 */
internal class SyteNixContent(
    private val params: SyteNixUiState,
    private val progressProvider: () -> Float,
    private val weekState: PaddingValues,
    private val accentColorState: MutableState<Color>,
    private val items: List<Any>,
    private val moveMode: Boolean,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val activeState: MutableState<Boolean>,
    private val secondaryState: MutableState<List<Any>>,
    private val tertiaryState: MutableState<List<Any>>,
) {
    /**
     * When params.syteNix is null, only the progress row is drawn, with a page count
     * of 0, and the content column stays empty.
     */
    @Composable
    operator fun invoke() {
        // The outer column stacks the progress row above the page area, applies actionBarPadding
        // to both and centres them horizontally.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .actionBarPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The report is read once, so the progress row and the page branch see the same value
            // within one composition.
            val report = params.syteNix
            val availablePages = report?.availablePages?.size

            // The row gets the page count, the current index and a progress value.
            // progressProvider is invoked here during composition, so its result is read afresh
            // each time this content recomposes. For example, 5 pages with screenIndex 2 passes 5
            // and 2 alongside whatever fraction the provider returns.
            WeightedRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = Dimens.verticalPadding)
                    .padding(horizontal = Dimens.horizontalPadding),
                progress = availablePages.orZero(),
                progress2 = params.screenIndex,
                progress3 = progressProvider(),
                color = ThemeLocals.appColors.current.progressActive,
                color2 = ThemeLocals.appColors.current.progressInactive,
            )

            // Padding is applied in order: first weekState, then the fixed horizontal and vertical
            // dimens inside it, so the two insets add up around the page content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(weekState)
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalPadding),
            ) {
                if (report != null) {
                    // screenIndex is used directly as a list index, so it must lie between 0 and
                    // availablePages.size - 1, or the lookup throws IndexOutOfBoundsException. The
                    // page drawn depends on the order field of the entry at that index, mapped
                    // through fromOrder, not on the index itself.
                    val availablePage: SyteNixPage =
                        SyteNixPage.fromOrder(report.availablePages[params.screenIndex].order)

                    when (availablePage) {

                        SyteNixPage.WELCOME -> {
                            val intro = report.intro
                            val hasSessions: Boolean = intro?.hasSessions.orFalse()
                            // The intro animates only when animateContent and hasSessions are both
                            // true. For example, animateContent true with hasSessions false draws
                            // a static intro.
                            val loading1: Boolean = params.animateContent && hasSessions
                            val loading2: String = intro?.title ?: ""
                            val loading3: String = intro?.description ?: ""
                            val backgroundColor = accentColorState.value
                            // remember keyed on items reuses this lambda until items changes. The
                            // lambda captures the state objects themselves, so it keeps writing
                            // into the states it was created with. It makes the same three writes
                            // as the named callback classes.
                            val onConfigsChanged = remember(items) {
                                { configs: List<Any> ->
                                    activeState.value = false
                                    secondaryState.value = items
                                    tertiaryState.value = configs
                                }
                            }
                            WeeklyProgressReportIntro(
                                animate = loading1,
                                title = loading2,
                                description = loading3,
                                imageRes = 2131231838,
                                backgroundColor = backgroundColor,
                                onConfigsChanged = onConfigsChanged,
                            )
                        }

                        // Daily sessions page: the title comes from the report itself, while the
                        // description text and highlights come from the sessions section.
                        SyteNixPage.DAILY_SESSIONS -> {
                            val animate = params.animateContent
                            val title = report.title ?: ""
                            val sessions = report.sessions
                            val topTitle: String = sessions?.description ?: ""
                            val loading = sessions?.descriptionHighlighted ?: emptyList()
                            val backgroundColor = accentColorState.value

                            // sessionCards stays null when the report has no sessions section, and
                            // it becomes an empty list when handed to the section below.
                            val sessionCards = if (sessions != null) {
                                val showEarnedStars = params.showEarnedStars
                                // Cards are added in a fixed order, each only when its value is
                                // non-null: completed, total time, average performance, stars,
                                // days of activity, steps. With moveMode true, showEarnedStars
                                // false and every value set, this yields ACTIVITIES_COMPLETED,
                                // MOVE_TOTAL_TIME, DAYS_OF_ACTIVITY and NUMBER_OF_STEPS. With
                                // moveMode false and showEarnedStars true, it yields
                                // SESSION_COMPLETED, TOTAL_TIME, AVERAGE_PERFORMANCE and
                                // STARS_EARNED.
                                buildList {
                                    val sessionsCompleted = sessions.sessionsCompleted
                                    if (sessionsCompleted != null) {
                                        // moveMode picks the session type and its title number as
                                        // one destructured pair, so the two always change
                                        // together.
                                        val (sessionType, titleRes) = if (moveMode) {
                                            SyteNixSessionType.ACTIVITIES_COMPLETED to 2131969923
                                        } else {
                                            SyteNixSessionType.SESSION_COMPLETED to 2131969933
                                        }
                                        add(
                                            SyteNixSessionCardItem(
                                                sessionType,
                                                titleRes,
                                                SyteNixSessionInfo(
                                                    sessionsCompleted,
                                                    SyteNixSessionUnit.NUMBER
                                                )
                                            )
                                        )
                                    }
                                    // Total time keeps the same title number in both modes; only
                                    // the card type differs, and the value is shown with the TIME
                                    // unit.
                                    val totalTime = sessions.totalTime
                                    if (totalTime != null) {
                                        add(
                                            SyteNixSessionCardItem(
                                                if (moveMode) SyteNixSessionType.MOVE_TOTAL_TIME
                                                else SyteNixSessionType.TOTAL_TIME,
                                                2131969936,
                                                SyteNixSessionInfo(totalTime, SyteNixSessionUnit.TIME)
                                            )
                                        )
                                    }
                                    // Average performance is added only outside move mode, shown
                                    // with the PERCENTAGE unit.
                                    if (!moveMode) {
                                        val averagePerformance = sessions.averagePerformance
                                        if (averagePerformance != null) {
                                            add(
                                                SyteNixSessionCardItem(
                                                    SyteNixSessionType.AVERAGE_PERFORMANCE,
                                                    2131969932,
                                                    SyteNixSessionInfo(
                                                        averagePerformance,
                                                        SyteNixSessionUnit.PERCENTAGE
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    // Stars depend only on showEarnedStars, so they can appear in
                                    // either mode.
                                    if (showEarnedStars) {
                                        val starsEarned = sessions.starsEarned
                                        if (starsEarned != null) {
                                            add(
                                                SyteNixSessionCardItem(
                                                    SyteNixSessionType.STARS_EARNED,
                                                    2131969934,
                                                    SyteNixSessionInfo(
                                                        starsEarned,
                                                        SyteNixSessionUnit.NUMBER
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    // Days of activity and step count, both with the NUMBER unit,
                                    // are added only in move mode, each behind its own mode check
                                    // and null test.
                                    if (moveMode) {
                                        val daysOfActivity = sessions.daysOfActivity
                                        if (daysOfActivity != null) {
                                            add(
                                                SyteNixSessionCardItem(
                                                    SyteNixSessionType.DAYS_OF_ACTIVITY,
                                                    2131969930,
                                                    SyteNixSessionInfo(
                                                        daysOfActivity,
                                                        SyteNixSessionUnit.NUMBER
                                                    )
                                                )
                                            )
                                        }
                                    }
                                    if (moveMode) {
                                        val numberOfSteps = sessions.numberOfSteps
                                        if (numberOfSteps != null) {
                                            add(
                                                SyteNixSessionCardItem(
                                                    SyteNixSessionType.NUMBER_OF_STEPS,
                                                    2131969935,
                                                    SyteNixSessionInfo(
                                                        numberOfSteps,
                                                        SyteNixSessionUnit.NUMBER
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                null
                            }

                            // This branch uses ActivitiesConfigsCallback, which makes the same
                            // writes as the inline lambdas; remember(items) keeps one instance
                            // until items changes.
                            val onConfigsChanged = remember(items) {
                                ActivitiesConfigsCallback(activeState, secondaryState, items, tertiaryState)
                            }
                            // Without a sessions section, the section is still drawn with the
                            // report title, empty description text and no cards.
                            ProgressReportSection(
                                title = title,
                                description = topTitle,
                                descriptionHighlighted = loading,
                                cards = sessionCards ?: emptyList(),
                                animate = animate,
                                backgroundColor = backgroundColor,
                                onConfigsChanged = onConfigsChanged,
                            )
                        }

                        // Badges page: the title comes from the report, and the text, highlights
                        // and earned badges come from the badges section. Without that section,
                        // the page shows the title, empty text and no badges.
                        SyteNixPage.BADGES -> {
                            val animate = params.animateContent
                            val title = report.title ?: ""
                            val badges = report.badges
                            val description = badges?.description ?: ""
                            val descriptionHighlighted = badges?.descriptionHighlighted ?: emptyList()
                            val earnedBadges = badges?.earnedBadges ?: emptyList()
                            val backgroundColor = accentColorState.value
                            val onConfigsChanged = remember(items) {
                                { configs: List<Any> ->
                                    activeState.value = false
                                    secondaryState.value = items
                                    tertiaryState.value = configs
                                }
                            }
                            WeeklyProgressReportBadges(
                                title = title,
                                description = description,
                                badges = earnedBadges,
                                descriptionHighlighted = descriptionHighlighted,
                                animate = animate,
                                backgroundColor = backgroundColor,
                                onConfigsChanged = onConfigsChanged,
                            )
                        }

                        // Streak bonus page: draws SyteNixPriroVel from the report's priroVel
                        // section, with goals defaulting to an empty list, and passes a
                        // PerformanceConfigsCallback as its configs callback.
                        SyteNixPage.STREAK_BONUS -> {
                            val animate = params.animateContent
                            val title = report.title ?: ""
                            val priroVel = report.priroVel
                            val description = priroVel?.description ?: ""
                            val descriptionHighlighted = priroVel?.descriptionHighlighted ?: emptyList()
                            val goals = priroVel?.goals ?: emptyList()
                            val backgroundColor = accentColorState.value
                            val onConfigsChanged = remember(items) {
                                PerformanceConfigsCallback(activeState, secondaryState, items, tertiaryState)
                            }
                            SyteNixPriroVel(
                                title = title,
                                description = description,
                                descriptionHighlighted = descriptionHighlighted,
                                goals = goals,
                                animate = animate,
                                backgroundColor = backgroundColor,
                                onConfigsChanged = onConfigsChanged,
                            )
                        }

                        // Tip of the week: reads description, highlights and tipText from the
                        // academy section and hands WeeklyProgressSessionCard a
                        // StepsConfigsCallback.
                        SyteNixPage.TIP_OF_THE_WEEK ->
                            {
                                val title = report.title ?: ""
                                val academy = report.academy
                                val description = academy?.description ?: ""
                                val descriptionHighlighted = academy?.descriptionHighlighted ?: emptyList()
                                val tipText = academy?.tipText ?: ""
                                val animate = params.animateContent
                                val backgroundColor = accentColorState.value
                                val onConfigsChanged = remember(items) {
                                    StepsConfigsCallback(activeState, secondaryState, items, tertiaryState)
                                }
                                WeeklyProgressSessionCard(
                                    title = title,
                                    animate = animate,
                                    description = description,
                                    descriptionHighlighted = descriptionHighlighted,
                                    tipText = tipText,
                                    backgroundColor = backgroundColor,
                                    onConfigsChanged = onConfigsChanged,
                                )
                            }
                        // The action page takes its title from the action section rather than
                        // report.title and passes no animate flag. Its completed state comes from
                        // params.isActionCompleted. The primary button calls onPrevious and the
                        // secondary button calls onNext.
                        SyteNixPage.ACTION_OF_THE_WEEK -> {
                            val action = report.action
                            val title = action?.title ?: ""
                            val description = action?.description ?: ""
                            val buttonText = action?.buttonText ?: ""
                            val secondaryButtonText = action?.secondaryButtonText ?: ""
                            val isActionCompleted = params.isActionCompleted
                            val backgroundColor = accentColorState.value
                            val onConfigsChanged = remember(items) {
                                { configs: List<Any> ->
                                    activeState.value = false
                                    secondaryState.value = items
                                    tertiaryState.value = configs
                                }
                            }
                            SyteNixAction(
                                title = title,
                                description = description,
                                buttonText = buttonText,
                                secondaryButtonText = secondaryButtonText,
                                isCompleted = isActionCompleted,
                                backgroundColor = backgroundColor,
                                onConfigsChanged = onConfigsChanged,
                                onPrimaryClick = onPrevious,
                                onSecondaryClick = onNext,
                            )
                        }
                    }
                }
            }
        }
    }
}
