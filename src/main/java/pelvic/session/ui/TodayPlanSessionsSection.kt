/*
 * Builds today's plan as a header label followed by one activity card per session, choosing each
 * card's config from the session's subtype, state and completion flags. Pelvic sessions take their
 * title and subtitle from their pod type and their card layout from their state. Mindfulness and
 * movement sessions take a name and a duration subtitle and pick completed or non-completed
 * layout. The single enabled flag drives both the header shimmer and whether cards respond to
 * clicks, and each click hands the clicked session back to the caller.
 */
package pelvic.session.ui

import activity.card.ActivityCardConfig
import activitycard.ui.ActivityCardByState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.booking.slot.roundToHours
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.card.activitycard.helpers.ActivityCardState
import com.talratix.guarda.dashboard.R
import com.talratix.guarda.dashboard.home.logic.sections.PelvicSessionState
import com.talratix.guarda.dashboard.home.logic.sections.PelvicSessionType
import com.talratix.guarda.dashboard.home.logic.sections.Session2
import com.talratix.guarda.dashboard.home.logic.sections.Session2.DurationSession.MindfulnessSession
import com.talratix.guarda.dashboard.home.logic.sections.Session2.DurationSession.MovementSession
import com.talratix.guarda.dashboard.home.logic.sections.Session2.PelvicSession
import kotlin.math.max
import kotlin.math.min

@Composable
fun renderTodayPlanSessions(
    modifier: Modifier,
    todayPlanList: List<Session2>,
    enabled: Boolean,
    onCardClicked: (Session2) -> Unit
) {
    // The outer column ignores the caller's modifier and builds its own full-width, horizontally
    // padded one; the caller's modifier is applied only to the inner card column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.sizeSixteen),
        verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The same enabled flag that turns this shimmer on also makes every card clickable below.
        renderSessionLabel(enabled)

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Cards appear in list order; an empty list leaves only the header.
            todayPlanList.forEach {
                // The session `it` is also what the click handler passes back, so each card
                // reports its own session.
                val config = when (it) {
                    is PelvicSession -> {
                        val type = it.type
                        val podSession = it.podSession
                        val lorraLiaSession = it.lorraLiaSession
                        val state = it.state

                        // Each branch yields a title and subtitle pair; any type other than the
                        // three handled gives two empty strings.
                        val (cardTitle, subtitle) = when (type) {
                            PelvicSessionType.POD_AND_NO_POD -> {
                                // This branch needs both podSession and lorraLiaSession; either
                                // being null throws NullPointerException here. The smaller and
                                // larger raw durations are rounded separately.
                                val min = min(podSession!!.duration, lorraLiaSession!!.duration).roundToHours().toString()
                                val max = max(podSession.duration, lorraLiaSession.duration).roundToHours().toString()

                                // A session flagged isCompletedAlt gets the no-duration title,
                                // though its subtitle below still shows the duration.
                                val id = if (it.isCompletedAlt) {
                                    R.string.today_plan_card_title_no_duration
                                } else R.string.session

                                // The check compares the rounded strings, so two different
                                // durations that round alike collapse into one value, e.g. "10";
                                // otherwise a range such as "10 - 15" is shown.
                                val sessionDuration = if (min == max) {
                                    min
                                } else {
                                    "$min - $max"
                                }
                                val title = stringResource(id)
                                // The number and the localized minutes word are joined with a
                                // single space rather than through a format string as in the other
                                // branches.
                                val subtitle = "$sessionDuration ${stringResource(R.string.minutes)}"
                                (title to subtitle)
                            }
                            PelvicSessionType.NO_POD_ONLY -> {
                                val id = if (it.isCompletedAlt) {
                                    R.string.no_pod_session_title_no_duration
                                } else R.string.no_pod_session
                                val title = stringResource(id)
                                // Unlike the combined branch, a null lorraLiaSession is not
                                // rejected; roundToHours is called with a null receiver.
                                val subtitle = String.format(
                                    stringResource(R.string.today_plan_card_title_with_duration_minutes),
                                    lorraLiaSession?.duration.roundToHours()
                                )

                                title to subtitle
                            }
                            // Same pattern as the no-pod branch, using podSession's duration and
                            // the resting session titles.
                            PelvicSessionType.POD_ONLY -> {
                                val id = if (it.isCompletedAlt) {
                                    R.string.resting_session_title_no_duration
                                } else R.string.resting_session
                                val title = stringResource(id)
                                val subtitle = String.format(
                                    stringResource(R.string.today_plan_card_title_with_duration_minutes),
                                    podSession?.duration.roundToHours()
                                )

                                title to subtitle
                            }
                            else -> "" to ""
                        }
                        // Only NO_POD_ONLY gets the no-pod icon; every other type, including
                        // POD_ONLY and POD_AND_NO_POD, gets the minimum-pod icon.
                        val icon = when (type) {
                            PelvicSessionType.NO_POD_ONLY -> com.talratix.guarda.dashboard.R.drawable.ic_no_pod_session
                            else -> com.talratix.guarda.dashboard.R.drawable.ic_minimum_pod_session
                        }

                        // COMPLETED cards show only the title, LOCKED cards ignore the computed
                        // title, subtitle and icon in favour of fixed resources, and any other
                        // state shows title, icon and subtitle.
                        when (state) {
                            PelvicSessionState.COMPLETED ->
                                ActivityCardConfig.createCompleted(
                                    title = cardTitle
                                )

                            PelvicSessionState.LOCKED -> {
                                ActivityCardConfig(
                                    state = ActivityCardState.LOCKED,
                                    title = stringResource(R.string.session),
                                    thumbImageRes = com.talratix.guarda.dashboard.R.drawable.ic_egg_tracker_microscope,
                                    description = stringResource(R.string.more_about_eggtracker)
                                )
                            }
                            else ->
                                ActivityCardConfig.createNonCompleted(
                                    title = cardTitle,
                                    icon = icon,
                                    subtitle = subtitle
                                )
                        }
                    }
                    is MindfulnessSession -> {
                        // completed2 picks the name only: the generic localized label when set,
                        // the session's own name2 otherwise; both branches use the same drawable.
                        val (name, drawable) = if (it.completed2) {
                            stringResource(R.string.mindfulness) to com.talratix.guarda.dashboard.R.drawable.ic_mindfulness_session
                        } else {
                            it.name2 to com.talratix.guarda.dashboard.R.drawable.ic_mindfulness_session
                        }

                        // The subtitle is formatted for every session even though the completed
                        // layout does not take it.
                        val subtitle = String.format(
                            stringResource(R.string.today_plan_card_title_with_duration_minutes),
                            it.duration.roundToHours()
                        )

                        // The layout follows isCompleted, a separate flag from completed2, so a
                        // card can be non-completed yet titled with the generic label.
                        if (it.isCompleted) {
                            ActivityCardConfig.createCompleted(
                                title = name
                            )
                        } else {
                            ActivityCardConfig.createNonCompleted(
                                title = name,
                                thumbImageUrl = it.imageUrl,
                                subtitle = subtitle,
                                secondIcon = drawable
                            )
                        }
                    }
                    is MovementSession -> {
                        // Mirrors the mindfulness branch, using completed3 and name3 for the name
                        // and isCompleted for the layout.
                        val (name, drawable) = if (it.completed3) {
                            stringResource(R.string.movement) to com.talratix.guarda.dashboard.R.drawable.ic_movement_session
                        } else {
                            it.name3 to com.talratix.guarda.dashboard.R.drawable.ic_movement_session
                        }

                        val subtitle = String.format(
                            stringResource(R.string.today_plan_card_title_with_duration_minutes),
                            it.duration.roundToHours()
                        )

                        if (it.isCompleted) {
                            ActivityCardConfig.createCompleted(
                                title = name
                            )
                        } else {
                            ActivityCardConfig.createNonCompleted(
                                title = name,
                                thumbImageUrl = it.imageUrl,
                                subtitle = subtitle,
                                secondIcon = drawable
                            )
                        }
                    }
                }

                // isClickable follows enabled, and onClick forwards the session captured for this
                // card.
                ActivityCardByState(
                    null,
                    isClickable = enabled,
                    config = config,
                    onClick = {
                        onCardClicked(it)
                    },
                )
            }
        }
    }
}
