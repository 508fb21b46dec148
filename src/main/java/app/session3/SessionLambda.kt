/*
 * Composable body that takes its Composer from the third argument and obtains a Hilt-backed
 * SessionDetailsViewModel from the current ViewModelStoreOwner. It launches a remembered
 * LazyActionFunction effect built from the view model, the lifecycle owner and the navigation
 * observer. It then reads the UI state and passes SessionDetailsContent, with a fresh scroll
 * state, to r1_2.a. The when has only an else branch, so kind does not change behaviour.
 */
package app.session3

import androidx.compose.material.r1_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.compose.screen.ThemeLocals
import app.composelambda.ComposableLambdas
import app.hiltcompose.HiltViewModelFactories
import app.layout.LayoutModifiers
import app.lifecyclecompose.LifecycleLocals
import app.modifier.Modifier
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import app.oncall.feedback.LazyActionFunction
import app.solbelia.SolbeLiaUiState
import app.runtime.Composer
import app.runtime.Effects
import app.scroll.ScrollStates
import app.sessiondetails.SessionDetailsViewModel
import app.sessiondetailscontent.SessionDetailsContent
import colors.AppColors
import ui.viewmodel.ViewModelStoreOwnerLocal
import app.viewmodelcompose.ViewModels
import app.viewmodelextras.ViewModelCreationExtras

/**
 * Expects an ActivityNavigationObserver and renders session details; a receiver of another type
 * throws ClassCastException. (The former kind 0, the calibration logging, moved into
 * SessionEventsManager.)
 */
class SessionLambda(val receiver: Any, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any> {

    /**
     * Only the third argument is read, and it must be a Composer; the other three are ignored.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {

        when (this.kind) {

            else -> {
                val observer = this.receiver as ActivityNavigationObserver
                val composer = p3 as Composer
                // Two nested replaceable groups wrap the view model lookup, and both close before
                // the rest of the body runs; every start must keep its matching end.
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelStoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltViewModelFactories.createFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Uses the owner's default creation extras when it provides them, and empty extras
                // otherwise.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else ViewModelCreationExtras.Empty
                val model = ViewModels.viewModel(SessionDetailsViewModel::class.java, owner, null, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val baseViewModel = model as BaseStateViewModel
                val lifecycleOwner = composer.consume(LifecycleLocals.LocalLifecycleOwner)
                // Non-short-circuit or makes changed() run for all three values on every pass, so
                // the composer's reads keep the same order.
                val invalid = composer.changed(baseViewModel) or composer.changed(lifecycleOwner) or composer.changed(observer)
                var effect = composer.rememberedValue()
                // A new LazyActionFunction is built on first composition or when any of the three
                // values changed; otherwise the remembered one is reused.
                if (invalid || effect === Composer.Companion.Empty) {
                    effect = LazyActionFunction(baseViewModel, lifecycleOwner, observer, null)
                    composer.updateRememberedValue(effect)
                }
                Effects.launchedEffect(composer, effect as Function2<*, *, *>, baseViewModel)
                val viewModel = baseViewModel as SessionDetailsViewModel
                // The UI state must be a SolbeLiaUiState, or the cast throws. It is read once
                // per pass through this block.
                val value = viewModel.uiState.value as SolbeLiaUiState
                val scrollState = ScrollStates.rememberScrollState(0, composer, 3)
                // Receives a full-size modifier padded for the system bars, the theme's background
                // colour, and the content lambda built from the scroll state, view model and UI
                // state.
                r1_2.a(
                    LayoutModifiers.systemBarsPadding(LayoutModifiers.fillMaxSize(Modifier.Companion)),
                    null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L,
                    (composer.consume(ThemeLocals.LocalAppColors) as AppColors).background,
                    0L,
                    ComposableLambdas.composableLambda(1394790974, SessionDetailsContent(scrollState, viewModel, value), composer),
                    composer, 0, 98302
                )
                return Unit
            }
        }
    }
}
