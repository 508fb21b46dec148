/*
 * Builds the enrollment navigation graph. The class is a function of NavGraphBuilder, so it can be
 * given as a nav host's builder, and invoking it registers one composable destination per
 * EnrollmentEvent route type. Every destination shares the same EnrollmentViewModel and navigation
 * observer, and onBack and onClose go to the screens that take them. Some destinations read their
 * typed route with toRoute, and step adapts lambda objects to the composable content type.
 */
package graph

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.hilt.navigation.compose.hiltViewModel
import app.enrollment.ui3.TrainerPickingScreen
import app.enrollment.ui3.TrainerScreen
import app.enrollment.ui3.TrainerVideoScreen
import app.enrollment5.EnrollmentUiState
import app.enrollment5.EnrollmentViewModel
import app.navigation.destinations.BoundaryRouteAltDestination
import app.navigation.destinations.BoundaryRouteDestination
import app.navigation.destinations.DetailScreenLambdaV
import app.navigation.destinations.EnrollmentHomeContent
import app.navigation.destinations.EnrollmentPageContent
import androidx.compose.foundation.layout.PaddingValues
import app.navigation.destinations.DetailScreenLambdaW
import app.navigation.destinations.DetailScreenLambdaX
import app.navigation.destinations.ItemScreenLambdaE
import app.navigation.destinations.ItemScreenLambdaF
import app.navigation.destinations.ItemScreenLambdaH
import app.navigation.destinations.OnboardingStepDestination
import app.navigation.destinations.SecondOnboardingStepDestination
import app.navigation18.ActivityNavigationObserver
import demographics.DemographicsScreen
import app.navigation.destinations.CoRouteAltDestination
import app.navigation.destinations.CoRouteDestination
import app.navigation.destinations.CoRouteThirdDestination
import app.ui.support2.RedFlagsFormsScreen
import enrollment.condition.ConditionScreen
import io.AvailabilityFormsScreen
import enrollment.step.EnrollmentEvent
import enrollment.wearable.WearableBrand
import enrollment.wearable.WearableGift
import enrollment.wearable.WearableSearchScreen
import enrollment.wearable.WearableSearchStepScreen
import enrollment.wearable.WearableUnsupported

/**
 * The enrollment nav graph's content (built by ContextScreenLambda): registers each step's
 * destination under its EnrollmentEvent route. onBack is the top bar's back action, onClose the
 * help action that the destinations take as their onNavigate/onClose; the unit picks the
 * demographics screen.
 */
class EnrollmentGraphBuilder(
    private val observer: ActivityNavigationObserver,
    private val viewModel: EnrollmentViewModel,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val uiState: EnrollmentUiState,
    private val context: Context,
) : (NavGraphBuilder) -> Unit {

    /**
     * with(builder) makes each composable<T> call register on the given builder. Each route type
     * appears once, and the back and close actions are the ones this builder was constructed with.
     */
    override fun invoke(builder: NavGraphBuilder) = with(builder) {
        composable<EnrollmentEvent.TrainerPicking> { TrainerPickingScreen(observer, viewModel) }
        composable<EnrollmentEvent.TrainerStep> { TrainerScreen(observer, viewModel) }
        // hiltViewModel() here takes its owner from the back stack entry this destination runs in,
        // so the video screen's second view model lives as long as that entry.
        composable<EnrollmentEvent.Route> { TrainerVideoScreen(observer, viewModel, hiltViewModel()) }
        composable<EnrollmentEvent.Condition> { ConditionScreen(observer, viewModel, onBack) }
        // These lambda classes are passed through step as the content itself rather than called
        // inside a trailing lambda. Each takes the view model, onBack and the observer, in that
        // order.
        composable<EnrollmentEvent.SpecialCondition>(content = step(ItemScreenLambdaE(viewModel, onBack, observer)))
        composable<EnrollmentEvent.PainAreas>(content = step(DetailScreenLambdaW(viewModel, onBack, observer)))
        composable<EnrollmentEvent.ZalmeZaStep>(content = step(ItemScreenLambdaH(viewModel, onBack, observer)))
        composable<EnrollmentEvent.EnrollmentEventStart>(content = step(ItemScreenLambdaF(viewModel, onBack, observer)))
        composable<EnrollmentEvent.SolbeLia>(content = step(DetailScreenLambdaV(viewModel, onBack, observer)))
        composable<EnrollmentEvent.PainDescriptions>(content = step(DetailScreenLambdaX(viewModel, onBack, observer)))
        // The demographics variants open the demographics screen, as MemberRouteHost does for every unit but Move
        // (whose single-page screen is not built yet).
        composable<EnrollmentEvent.DemographicsRoute> { demographics(it.toRoute<EnrollmentEvent.DemographicsRoute>()) }
        // Each variant is decoded with its own route type before being passed on as an
        // EnrollmentEvent, so the demographics screen receives the exact variant object and its
        // arguments.
        composable<EnrollmentEvent.SecondDemographicsRoute> { demographics(it.toRoute<EnrollmentEvent.SecondDemographicsRoute>()) }
        composable<EnrollmentEvent.ThirdDemographicsRoute> { demographics(it.toRoute<EnrollmentEvent.ThirdDemographicsRoute>()) }
        composable<EnrollmentEvent.FourthDemographicsRoute> { demographics(it.toRoute<EnrollmentEvent.FourthDemographicsRoute>()) }
        composable<EnrollmentEvent.FifthDemographicsRoute> { demographics(it.toRoute<EnrollmentEvent.FifthDemographicsRoute>()) }
        // These destination objects are constructed inside the content lambda without remember,
        // then invoked at once with the content scope (this) and the back stack entry (it).
        composable<EnrollmentEvent.GardeNexRoute> { BoundaryRouteDestination(viewModel, onBack, observer)(this, it) }
        composable<EnrollmentEvent.SecondGardeNexRoute> { BoundaryRouteAltDestination(viewModel, onBack, observer)(this, it) }
        // PaddingValues() gives zero padding on every side, so the leave and home pages get no
        // inset from here.
        composable<EnrollmentEvent.EnrollmentEventLeave> { EnrollmentPageContent(PaddingValues(), it, observer, viewModel, onBack) }
        composable<EnrollmentEvent.EnrollmentEventHome> { EnrollmentHomeContent(PaddingValues(), it, observer, viewModel, onBack) }
        // The three LanleLix variants are the only destinations built with both onBack and
        // onClose.
        composable<EnrollmentEvent.LanleLixRoute> { CoRouteDestination(observer, viewModel, onBack, onClose)(this, it) }
        composable<EnrollmentEvent.SecondLanleLixRoute> { CoRouteAltDestination(observer, viewModel, onBack, onClose)(this, it) }
        composable<EnrollmentEvent.ThirdLanleLixRoute> { CoRouteThirdDestination(observer, viewModel, onBack, onClose)(this, it) }
        composable<EnrollmentEvent.RedFlagsForms> { RedFlagsFormsScreen(viewModel, observer, onBack) }
        composable<EnrollmentEvent.AvailabilityForms> { AvailabilityFormsScreen(viewModel, observer, onBack) }
        // Both wearable selection routes open the same search screen, and each passes its own
        // decoded route, so the screen receives the route it was opened with.
        composable<EnrollmentEvent.WearableSelection> { WearableSearchScreen(observer, viewModel, it.toRoute<EnrollmentEvent.WearableSelection>(), onBack) }
        composable<EnrollmentEvent.WearableSelectionWithCustomWearables> {
            WearableSearchScreen(observer, viewModel, it.toRoute<EnrollmentEvent.WearableSelectionWithCustomWearables>(), onBack)
        }
        // The brand, search, unsupported and custom-gift steps take only the observer, the view
        // model and onBack.
        composable<EnrollmentEvent.SelectWearableBrand> { WearableBrand(observer, viewModel, onBack) }
        composable<EnrollmentEvent.WearableSearch> { WearableSearchStepScreen(observer, viewModel, onBack) }
        composable<EnrollmentEvent.WearableUnsupported> { WearableUnsupported(observer, viewModel, onBack) }
        composable<EnrollmentEvent.CustomWearableSelected> { WearableGift(observer, viewModel, onBack) }
        // The two address routes use separate destination classes, called the same way as the
        // GardeNex ones above.
        composable<EnrollmentEvent.AddressRoute> { OnboardingStepDestination(viewModel, onBack, observer)(this, it) }
        composable<EnrollmentEvent.SecondAddressRoute> { SecondOnboardingStepDestination(viewModel, onBack, observer)(this, it) }
    }

    /**
     * A composable helper shared by the five demographics routes. It passes onClose, not onBack,
     * as the screen's last argument, so these screens get the help action.
     */
    @Composable
    private fun demographics(route: EnrollmentEvent) = DemographicsScreen(observer, route, viewModel, onClose)
}

/** A destination body compiled to its runtime form (scope, entry, composer, flags). */
@Suppress("UNCHECKED_CAST")
internal fun step(body: Function4<*, *, *, *, *>) =
    body as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
