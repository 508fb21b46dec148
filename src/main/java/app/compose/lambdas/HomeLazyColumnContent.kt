/*
 * Fills the home screen's lazy list by handing the LazyListScope to LazySections once per home
 * section, in a fixed order from the onboarding blocks through calendar, cards, program and agenda
 * down to banner and highlights. Each call gets a visibility flag and a loading flag, both read
 * from one HomeUiState snapshot. It also gets a ComposableLambda wrapping a content object built
 * from that state and, for most sections, the HomeViewModel. HomeSections.HomeList creates and
 * remembers this object and builds a new one when its inputs change, so each invoke works with the
 * values captured at construction.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import activities.HomeActivitiesContent
import agenda.HomeAgendaContent
import android.content.Context
import banner.BannerContent
import clientselection.HomeClientSelectionContent
import highlights.HighlightsContent
import homecards.HomeCardContent
import homecards.NavigationCardContent
import homestate.HomeUiState
import hometabs.HomeTabScope
import app.home.viewmodel.HomeViewModel
import info.InfoSectionContent
import lazysections.LazySections
import newonboarding.HomeScreenNewOnboardingContent
import onboarding.GettingStartedContent
import onboarding.HomeScreenOnboardingContent
import program.ProgramSectionContent
import renravo.HomeScreenExerciseRenravoContent
import summary.SummarySectionContent
import userblocked.UserBlockedContent

/**
 * The constructor values are fixed for this instance. Only isListScrolled is a State whose value
 * can move without a new instance, and it is handed to HomeCalendarSection unread.
 */
class HomeLazyColumnContent(
    val uiState: HomeUiState,
    val viewModel: HomeViewModel,
    val isListScrolled: State<Boolean>,
    val homeTabPosition: Int,
    val primaryColor: Long,
    val secondaryColor: Long,
    val context: Context,
    val tabScope: HomeTabScope,
) : Function1<Any?, Any?> {

    /**
     * p1 must be a LazyListScope, or the cast fails. Seventeen sections are handed the scope:
     * sixteen through section and the program through keyedSection.
     */
    override fun invoke(p1: Any?): Any? {
        val viewModel = this.viewModel
        val featureFlags = viewModel.featureFlags
        val scope = p1 as LazyListScope
        val state = uiState
        val showNewOnboarding = state.showNewOnboarding
        val newOnboardingContent = HomeScreenNewOnboardingContent(5, state, state)
        // The two onboarding sections and the summary pass false as the loading flag and 6 as the
        // last argument, so state.isLoading does not reach them. All other section calls pass 4.
        LazySections.section(scope, showNewOnboarding, false, ComposableLambda(1683332717, newOnboardingContent, true), 6)
        val showOnboarding = state.showOnboarding
        val onboardingContent = HomeScreenOnboardingContent(2, state, state)
        LazySections.section(scope, showOnboarding, false, ComposableLambda(458549796, onboardingContent, true), 6)
        val showCalendar = state.showCalendar
        val isLoading = state.isLoading
        val calendarSection = HomeCalendarSection(
            state, isListScrolled, homeTabPosition, primaryColor, secondaryColor, viewModel
        )
        // Each ComposableLambda gets its own integer key, and no two keys in this method are
        // equal.
        LazySections.section(scope, showCalendar, isLoading, ComposableLambda(-1441366683, calendarSection, true), 4)
        val showActivities = state.showActivities
        val activitiesContent = HomeActivitiesContent(state, viewModel)
        LazySections.section(scope, showActivities, isLoading, ComposableLambda(953684134, activitiesContent, true), 4)
        val showHomeCard = state.showHomeCard
        val homeCardContent = HomeCardContent(4, state, viewModel)
        LazySections.section(scope, showHomeCard, isLoading, ComposableLambda(-946232345, homeCardContent, true), 4)
        val showExerciseRenravo = state.showExerciseRenravo
        val renravoContent = HomeScreenExerciseRenravoContent(state, viewModel, context, 2)
        LazySections.section(
            scope, showExerciseRenravo, isLoading, ComposableLambda(1448818472, renravoContent, true), 4
        )
        val showNavigationCard = state.showNavigationCard
        val navigationCardContent = NavigationCardContent(tabScope, state, viewModel, 1)
        LazySections.section(
            scope, showNavigationCard, isLoading, ComposableLambda(-451098007, navigationCardContent, true), 4
        )
        val showClientSelection = state.showClientSelection
        val clientSelectionContent = HomeClientSelectionContent(3, state, viewModel)
        LazySections.section(
            scope, showClientSelection, isLoading, ComposableLambda(1943952810, clientSelectionContent, true), 4
        )
        val showSummary = state.showSummary
        val summaryContent = SummarySectionContent(state, 6)
        val summaryLambda = ComposableLambda(44036331, summaryContent, true)
        LazySections.section(scope, showSummary, false, summaryLambda, 6)
        val showUserBlocked = state.showUserBlocked
        val userBlockedContent = UserBlockedContent(3, state, viewModel)
        LazySections.section(scope, showUserBlocked, isLoading, ComposableLambda(-1855880148, userBlockedContent, true), 4)
        val showInfoSection = state.showInfoSection
        val infoContent = InfoSectionContent(state, 2)
        LazySections.section(scope, showInfoSection, isLoading, ComposableLambda(-141658924, infoContent, true), 4)
        val showNewRecommendedExercise = state.showNewRecommendedExercise
        val recommendedExerciseContent = NewRecommendedExerciseContent(0, state, viewModel)
        LazySections.section(
            scope, showNewRecommendedExercise, isLoading, ComposableLambda(-2041575403, recommendedExerciseContent, true), 4
        )
        val showProgram = state.showProgram
        val program = state.program
        val programContent = ProgramSectionContent(1, state, viewModel)
        // The program section goes through keyedSection, with state.program as an extra argument
        // and no trailing number.
        LazySections.keyedSection(scope, showProgram, isLoading, program, ComposableLambda(1881472913, programContent, true))
        val showAgenda = state.showAgenda
        val agendaContent = HomeAgendaContent(3, state, viewModel)
        LazySections.section(scope, showAgenda, isLoading, ComposableLambda(353475414, agendaContent, true), 4)
        // Both conditions must hold: state.showGettingStarted true with isGettingStartedEnabled()
        // false passes false.
        val showGettingStarted = state.showGettingStarted && featureFlags.isGettingStartedEnabled()
        val gettingStartedContent = GettingStartedContent(6, state, viewModel)
        LazySections.section(
            scope, showGettingStarted, isLoading, ComposableLambda(-1546441065, gettingStartedContent, true), 4
        )
        val showBanner = state.showBanner
        val isBannerLoading = state.isBannerLoading
        val bannerContent = BannerContent(state, viewModel, 3)
        // The banner passes isBannerLoading instead of isLoading, so its loading flag follows the
        // banner alone.
        LazySections.section(scope, showBanner, isBannerLoading, ComposableLambda(848609752, bannerContent, true), 4)
        // No show flag from state is used here. Highlights need the feature flag on and a
        // non-empty state.highlights, so an empty list passes false even when the flag is on.
        val showHighlights = featureFlags.isHighlightsEnabled() && !state.highlights.isEmpty()
        val highlightsContent = HighlightsContent(3, state, viewModel)
        LazySections.section(scope, showHighlights, isLoading, ComposableLambda(-1051306727, highlightsContent, true), 4)
        return Unit
    }
}
