/*
 * Turns one home section key into items on a LazyListScope. Each branch computes a visibility
 * condition from the home view state, sometimes combined with a remote feature toggle. It passes
 * that condition, and a loading flag where one is given, to the listitems helpers together with a
 * content body. Each body is wrapped in ComposableLambda with a fixed integer key per branch and
 * tracking on, and receives whichever of the view model, state, context or calendar values it
 * draws on.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import android.content.Context
import badges.BadgesSectionLambda
import drararo.DraraRoSectionLambda
import cbtgoal.AdvancedSettingsPriroVelContent
import cbtsessions.CvSessionCardLambda
import com.talratix.guarda.domain.member.MemberUnitType
import gosession.MemberMemberChatScreen
import homecards.AnalyticsTrackingIntegration
import homecards.PendingActionsSectionLambda
import homecontent.ConversionChatIntegration
import homecontent.StreaksActivationLambda
import app.home.viewmodel.HomeViewModel
import belrevel.BelreVelSectionLambda
import listitems.itemIfAny
import listitems.itemIfEitherNotNull
import listitems.itemWithFlags
import onboardingcall.PrimaryUserInfoBadgeLambda
import prirovel.PriroVelListLambda
import preferences.isDptUnit
import programstatus.ProgramStatusSectionLambda
import ptinfo.PrimaryUserPhotoRenderer
import streaks.StreakIndicatorLambda
import app.compose.lambdas.SectionLambda

/**
 * Adds the home card for [section] to the list, each with its visibility condition and
 * loading state.
 */
internal object SectionContentFactory :
    (LazyListScope, Context, MemberUnitType, Boolean, Color, Color, Int, String, HomeViewModel, Int?, (Int) -> Unit) -> Unit {

    /**
     * section is matched against exact string keys, and an unknown key adds nothing because the
     * when has no else branch. streaks_activation makes two helper calls and every other key makes
     * one. context reaches only pending_actions and cv_session, and memberUnitType reaches only
     * kit_delivery and weekly_calendar. isCvUser goes only to weekly_calendar,
     * currentMonthlyCalendarDay goes to weekly_calendar and home_tabs, and onDragPageChanged goes
     * only to home_tabs.
     */
    override fun invoke(
        listScope: LazyListScope,
        context: Context,
        memberUnitType: MemberUnitType,
        isCvUser: Boolean,
        startTime: Color,
        endTime: Color,
        currentMonthlyCalendarDay: Int,
        section: String,
        viewModel: HomeViewModel,
        sessionRequestState: Int?,
        onDragPageChanged: (Int) -> Unit,
    ) {
        // Only the a property of each Color is passed on, and the start value reaches
        // weekly_calendar only.
        val resolvedStartTime = startTime.a
        // The end value reaches both weekly_calendar and home_tabs.
        val resolvedEndTime = endTime.a
        // Three keys also need a remote toggle: badges, schedule_pickup and last_session. With a
        // toggle off, the item is left out whatever the state flag says; for example,
        // isSchedulePickupEnabled() false with isToShowSchedulePickup true still adds no pickup
        // item. For badges, an enabled toggle with an empty badge list also hides the card.
        val configuration = viewModel.remoteFeatureToggle
        // The state is read once per call, so every condition below sees the same snapshot, and a
        // later change only shows up when this runs again. Several bodies take state in two
        // argument positions, and both are filled from this one snapshot.
        val state = viewModel.homeViewState.state().value
        // streaks_activation, streaks, cv_session, get_started and home_tabs pass no isLoading.
        // personal_goals uses isLoadingOrRefreshing, and care_journey also passes
        // state.draraRo. cv_session is added only when isActionable is true, so a null
        // cvSession excludes it. pain_level is added when any one of its three flags is set.
        when (section) {
            "streaks_activation" -> {
                // The enabled and disabled items are added independently: both flags true adds two
                // items, and both false adds none.
                itemIfAny(
                    listScope = listScope,
                    condition = state.isStreaksEnabled,
                    content = ComposableLambda(-917033442, StreaksActivationLambda(7, state, state), true)
                )
                // Added whenever state.isStreaksDisabled is true, whatever happened with the
                // enabled item above. It gets SectionLambda with the state and 2.
                itemIfAny(
                    listScope = listScope,
                    condition = state.isStreaksDisabled,
                    content = ComposableLambda(-1410086507, SectionLambda(state, 2), true)
                )
            }
            "pending_actions" -> itemWithFlags(
                listScope = listScope,
                isInProgress = state.isPendingActionsComplete,
                isLoading = state.isLoading,
                content = ComposableLambda(-1769054427, PendingActionsSectionLambda(state, viewModel, context, 3), true)
            )

            "kit_delivery" -> itemIfAny(
                listScope = listScope,
                condition = state.hasBelreVelStatus,
                isLoading = state.isLoading,
                content = ComposableLambda(-1233846673, BelreVelSectionLambda(state, viewModel, memberUnitType, 1), true)
            )
            "program_status" -> itemIfAny(
                listScope = listScope,
                condition = state.programStatus != null,
                isLoading = state.isLoading,
                content = ComposableLambda(-1249626455, ProgramStatusSectionLambda(4, state, state), true)
            )

            "personal_goals" -> itemIfAny(
                listScope = listScope,
                condition = state.hasPriroVelList,
                isLoading = state.isLoadingOrRefreshing,
                content = ComposableLambda(1618945003, PriroVelListLambda(viewModel, state, state), true)
            )
            "business_goals" -> itemIfAny(
                listScope = listScope,
                condition = state.hasProgramGoal,
                isLoading = state.isLoading,
                content = ComposableLambda(192549165, DailyProgressListLambda(viewModel, state, state), true)
            )
            "pt_info" -> {
                // Shown only with a physical therapist, a "chat" entry in the member preferences and a DPT unit.
                val condition = if (state.physicalTherapist != null) {
                    // Preferences are read only when a physical therapist is present.
                    val memberPreferences = viewModel.memberPreferences
                    // The first enabled feature that passes the nL.t_2.L check with "chat" and
                    // false is enough. An empty feature list yields null and hides the card.
                    val chatEntry = memberPreferences.enabledFeatures.firstOrNull { nL.t_2.L(it, "chat", false) }
                    // Both must hold, so a matching feature without a DPT unit still hides the
                    // card.
                    chatEntry != null && memberPreferences.isDptUnit()
                } else {
                    // Without a physical therapist, the condition is false regardless of
                    // preferences.
                    false
                }
                // The computed condition and the loading flag are passed separately, and the photo
                // body gets the view model and the state snapshot.
                itemIfAny(
                    listScope = listScope,
                    condition = condition,
                    isLoading = state.isLoading,
                    content = ComposableLambda(905747084, PrimaryUserPhotoRenderer(viewModel, state, state), true)
                )
            }
            "go_session" -> itemIfAny(
                listScope = listScope,
                condition = state.isToShowGoSession,
                isLoading = state.isLoading,
                content = ComposableLambda(176769383, MemberMemberChatScreen(4, state, viewModel), true)
            )
            "streaks" -> itemIfAny(
                listScope = listScope,
                condition = state.hasStreaks,
                content = ComposableLambda(-1630231361, StreakIndicatorLambda(4, state, state), true)
            )
            "badges" -> itemIfAny(
                listScope = listScope,
                condition = configuration.isBadgesEnabled() && state.badges.isNotEmpty(),
                isLoading = state.isLoading,
                content = ComposableLambda(-520648754, BadgesSectionLambda(2, state, viewModel), true)
            )
            "cv_session" -> itemIfAny(
                listScope = listScope,
                condition = state.cvSession?.isActionable == true,
                content = ComposableLambda(1951538016, CvSessionSectionLambda(state, state, viewModel, context), true)
            )
            "cbt_sessions" -> itemIfAny(
                listScope = listScope,
                condition = state.isToShowCbtSessions,
                isLoading = state.isLoading,
                content = ComposableLambda(-599547664, CvSessionCardLambda(2, state, viewModel), true)
            )
            "cbt_program_goal" -> itemIfAny(
                listScope = listScope,
                condition = state.hasCbtProgramGoal,
                isLoading = state.isLoading,
                content = ComposableLambda(889967302, AdvancedSettingsPriroVelContent(1, state, viewModel), true)
            )
            "onboarding_call" -> itemIfAny(
                listScope = listScope,
                condition = state.hasOnboardingCallLink,
                isLoading = state.isLoading,
                content = ComposableLambda(1222560315, PrimaryUserInfoBadgeLambda(3, state, viewModel), true)
            )
            "review_journey" -> itemIfAny(
                listScope = listScope,
                condition = state.reviewJourney != null,
                isLoading = state.isLoading,
                content = ComposableLambda(113650255, JourneyButtonLambda(state, viewModel), true)
            )
            "care_journey" -> itemIfEitherNotNull(
                listScope = listScope,
                condition = state.hasDraraRoItems,
                isLoading = state.isLoading,
                item = state.draraRo,
                content = ComposableLambda(951739136, DraraRoSectionLambda(state, viewModel, 1), true)
            )
            "get_started" -> itemIfAny(
                listScope = listScope,
                condition = state.hasGetStartedItems,
                content = ComposableLambda(1238340097, TitleBarLambda(state, state, viewModel, 0), true)
            )
            "schedule_pickup" -> itemIfAny(
                listScope = listScope,
                condition = configuration.isSchedulePickupEnabled() && state.isToShowSchedulePickup,
                isLoading = state.isLoading,
                content = ComposableLambda(-1646011143, ConversionChatIntegration(3, state, viewModel), true)
            )
            "last_session" -> itemIfAny(
                listScope = listScope,
                condition = configuration.isLastSessionEnabled() && state.isToShowLastSessions,
                isLoading = state.isLoading,
                content = ComposableLambda(1935758234, CvTrackerRenderer(viewModel, state, state), true)
            )
            "weekly_calendar" -> itemIfAny(
                listScope = listScope,
                condition = state.isCalendarShown,
                isLoading = state.isLoading,
                content = ComposableLambda(
                    -203835523,
                    WeeklyCalendarSectionLambda(
                        state,
                        memberUnitType,
                        isCvUser,
                        currentMonthlyCalendarDay,
                        resolvedStartTime,
                        resolvedEndTime,
                        viewModel
                    ),
                    true
                )
            )
            "home_tabs" -> itemIfAny(
                listScope = listScope,
                condition = state.hasMultipleHomeTabs,
                content = ComposableLambda(
                    160246680,
                    HomeTabRowLambda(state, currentMonthlyCalendarDay, resolvedEndTime, onDragPageChanged),
                    true
                )
            )
            "pain_level" -> itemIfAny(
                listScope = listScope,
                condition = state.isToShowTotalStars || state.isToShowPainLevelGraph || state.isSyteNixAvailable,
                isLoading = state.isLoading,
                content = ComposableLambda(-1962824374, AnalyticsTrackingIntegration(2, state, viewModel), true)
            )
        }
    }
}
