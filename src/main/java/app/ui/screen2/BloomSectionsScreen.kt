/*
 * Shows the Bloom pending-session picker: a logo, a title and body, a horizontally scrolling row
 * of session cards, and a button back to home. SessionScreen reads the view model's state. It
 * shows a loading screen while loading, and otherwise shows SessionSectionsContent with card
 * clicks wired to onStartSession and the home button wired to onGoBackToHome. Each Session2
 * becomes an activity card config. Duration sessions use their own name, image URL and rounded
 * duration. Pelvic sessions use a fixed title, an icon that depends on the pod variant, and a
 * duration text built from their pod and non-pod sub-sessions.
 */
package app.ui.screen2

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import activity.card.ActivityCardConfigFactory
import app.activitycard.ActivityCardKt
import app.booking.slot.DateUtils2
import app.content.LoadingScreenKt
import app.gradient.MemberGradientBackground
import colors.AppColors
import app.typography.Typography
import app.ui.button.ButtonsKt2.textButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.dashboard.home.logic.sections.PelvicSessionType
import com.talratix.guarda.dashboard.home.logic.sections.Session2
import com.talratix.guarda.domain.member.MemberUnitType

object BloomSectionsScreen {
    /**
     * Stateless content: sections are shown in list order, and every click reports the section
     * that produced the card.
     */
    @Composable
    fun SessionSectionsContent(
        modifier: Modifier,
        sections: List<Session2>,
        onClick: (Session2) -> Unit,
        onBack: () -> Unit,
    ) {
        val screenWidth = LocalConfiguration.current.screenWidthDp
        // Cards are 70% of the screen width in dp, so a 400dp screen gives 280dp cards. The value
        // is only recomputed when the screen width changes.
        val cardWidth = remember(screenWidth) { (screenWidth * 0.70f).dp }
        // Exactly one section picks the singular wording. Zero sections, or two or more, all use
        // the multiple-session strings.
        val (title, subtitle) =
            when (sections.size) {
                1 -> R.string.sessions2_one_session_title to R.string.sessions2_one_session_body
                else -> R.string.sessions2_multiple_session_title to R.string.sessions2_multiple_session_body
            }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The background is drawn first inside the Box, so the Column below is laid over it.
            MemberGradientBackground(memberUnitType = MemberUnitType.BLOOM)
            Column(
                modifier = Modifier.fillMaxSize().systemBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(Dimens.logoTopSpacing))
                Image(painter = painterResource(R.drawable.ic_sword_logo), contentDescription = "")
                Spacer(Modifier.height(Dimens.titleTopSpacing))
                Text(
                    text = stringResource(title),
                    color = AppColors.textPrimary,
                    style = Typography.titleMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen)
                )
                Spacer(Modifier.height(Dimens.sizeSixteen))
                Text(
                    text = stringResource(subtitle),
                    color = AppColors.textSecondary,
                    style = Typography.bodyMedium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen)
                )
                Spacer(Modifier.height(Dimens.sizeThirtyTwo))
                // The row scrolls horizontally, so cards wider than the screen together stay
                // reachable. A single card is centred, while several are spaced 16 apart by
                // Dimens.sizeSixteen.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = Dimens.sizeSixteen),
                    horizontalArrangement =
                        if (sections.size == 1) Arrangement.Center else Arrangement.spacedBy(Dimens.sizeSixteen),
                    verticalAlignment = Alignment.Top
                ) {
                    sections.forEach { section ->
                        val cardConfig =
                            when (section) {
                                is Session2.DurationSession -> {
                                    // Duration sessions take their title and remote thumbnail URL
                                    // straight from the section.
                                    val sessionName = section.name
                                    val thumbnailUrl = section.imageUrl
                                    // The icon depends on the subtype: mindfulness gets the
                                    // self-care icon and movement gets the mobility icon. The when
                                    // is exhaustive over the two DurationSession kinds.
                                    val icon =
                                        when (section) {
                                            is Session2.DurationSession.MindfulnessSession -> R.drawable.ic_workout_self_care
                                            is Session2.DurationSession.MovementSession -> R.drawable.ic_workout_mobility
                                        }
                                    // The result of DateUtils2.roundToHours on the section
                                    // duration is put into the sessions_clamps_text format string
                                    // as the card body.
                                    val time = stringResource(R.string.sessions_clamps_text).format(
                                        DateUtils2.roundToHours(
                                            section.duration
                                        )
                                    )
                                    ActivityCardConfigFactory.createNonCompleted(
                                        title = sessionName,
                                        thumbnailUrl = thumbnailUrl,
                                        ctaIconRes = icon,
                                        bodyText = time,
                                    )
                                }

                                is Session2.PelvicSession -> {
                                    // Pelvic cards show a fixed string title and a drawable
                                    // thumbnail, with no remote image.
                                    val stringId = R.string.sessions2_pelvic_health_title
                                    // Only NO_POD_ONLY gets the no-pod icon. POD_ONLY,
                                    // POD_AND_NO_POD and a null type all get the standard pelvic
                                    // icon.
                                    val icon =
                                        if (section.duration == PelvicSessionType.NO_POD_ONLY) {
                                            R.drawable.ic_workout_pelvic_no_pod
                                        } else {
                                            R.drawable.ic_workout_pelvic
                                        }

                                    val sectionsDuration =
                                        when (section.duration) {
                                            // Single-variant types round only their own
                                            // sub-session's duration. A missing sub-session passes
                                            // null to roundToHours.
                                            PelvicSessionType.POD_ONLY -> DateUtils2
                                                .roundToHours(section.podSession?.duration)

                                            PelvicSessionType.NO_POD_ONLY -> DateUtils2
                                                .roundToHours(section.lorraLiaSession?.duration)

                                            // Requires both podSession and lorraLiaSession to be
                                            // non-null; the !! operators throw otherwise.
                                            PelvicSessionType.POD_AND_NO_POD -> {
                                                val podDuration = section.podSession!!.duration
                                                val lorraLiaDuration = section.lorraLiaSession!!.duration
                                                // The shorter and longer durations are rounded
                                                // separately. If they round to 1 and 2, the text is
                                                // "1 - 2". If both round to 1, it is just "1".
                                                val minHours = DateUtils2.roundToHours(minOf(podDuration, lorraLiaDuration))
                                                val maxHours = DateUtils2.roundToHours(maxOf(podDuration, lorraLiaDuration))

                                                if (minHours != maxHours) {
                                                    "$minHours - $maxHours"
                                                } else {
                                                    minHours.toString()
                                                }
                                            }

                                            // With no pelvic session type, an empty string is put
                                            // into the format string.
                                            null -> ""
                                        }

                                    val time = stringResource(R.string.sessions_clamps_text).format(
                                        sectionsDuration
                                    )
                                    ActivityCardConfigFactory.createNonCompleted(
                                        title = stringResource(stringId),
                                        thumbnailRes = icon,
                                        bodyText = time,
                                    )
                                }
                            }
                        // A copy of the config is passed each time, and the click lambda captures
                        // this card's own section.
                        ActivityCardKt.drawActivityCardByState(
                            config = cardConfig.copy(),
                            modifier = Modifier.width(cardWidth),
                            onClick = {
                                onClick(section)
                            }
                        )
                    }
                }
                // The weighted spacer takes all the leftover height, which pushes the home button
                // towards the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                textButton(
                    text = stringResource(R.string.btn_go_to_home),
                    onClick = onBack
                )
                Spacer(Modifier.height(Dimens.sizeThirtyTwo))
            }
        }
    }

    /**
     * While isLoading is true, only the full-size loading screen is shown. Once it is false, the
     * pending sessions are shown and the start and back actions go to the view model.
     */
    @Composable
    fun SessionScreen(
        modifier: Modifier,
        viewModel: SessionTransitionViewModel
    ) {
        // The state is read through .value inside composition, so this composable reads the
        // current state on each recomposition.
        val uiState = viewModel.state.value
        if (uiState.isLoading) {
            LoadingScreenKt.LoadingScreen(
                modifier.then(Modifier.fillMaxSize()),
                descriptionResId = R.string.loading_loading_generic
            )
        } else {
            SessionSectionsContent(
                modifier = modifier,
                sections = uiState.pendingSessions,
                onClick = viewModel::onStartSession,
                onBack = viewModel::onGoBackToHome,
            )
        }
    }
}
