/*
 * Supplies the body of a navigation destination: from the animated scope, the back stack entry and
 * the Composer, it composes one of three screens chosen by screenId. Every branch resolves a
 * Hilt-backed view model from a ViewModelStoreOwner. It then remembers a navigation observer keyed
 * on the view model, the lifecycle owner and the navigator, and starts that observer with the view
 * model as key before composing the screen. Callbacks bound to the view model are remembered the
 * same way, so each recomposition passes the same instances. The last branch also emits its own
 * layout node and composes its screen inside it.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.material.r1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import academy.intro.BoundAction
import academy.intro.BoundCallback
import app.compose.ApplierErrors
import app.compose.CompositeKeyHashUpdater
import app.compose.NodeModifierHelper
import app.compose.screen.ThemeLocals
import app.compose.theme.ThemeColors
import pod.slippingtip.PodSlippingTipsUiState
import app.game.ui.ConsentScreen
import app.game.ui.PodSlippingTipsViewModel
import app.heartrate.ui.HeartRateDailyViewModel
import app.heartrate.ui.HeartRateDetailScreen
import app.hilt.HiltViewModelFactoryKt
import app.layout.BoxLayout
import app.layout.InsetsModifiers
import app.layout.SizeModifiers
import app.modules.ModuleProviderAdapter
import navigation.viewmodel.NavigationObserverEffect
import app.navigation11.ComposeScreenContent
import app.navigation11.NavigationViewModelObserver
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import app.setup.ui.SetupAction
import app.ui.components4.OnLifecycleEvents
import app.ui.components4.ErrorBanner
import app.ui.lambda.ComposableLambdaFactory
import app.ui.support.SystemBarsEffect
import app.util.AppUtilsKt
import ui.viewmodel.ViewModelResolver
import lorralia.tutorial.LorraLiaTutorialViewModel

/**
 * screenId 0 is the pod slipping tips consent screen, 1 is the LorraLia tutorial, and any other
 * value is the heart rate detail screen; navigator is shared by every branch as the receiver of
 * navigation directions.
 */
public class ScreenContent(val navigator: ActivityNavigationObserver, val screenId: Int) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        when (screenId) {
            0 -> {
                val viewModelStoreOwner = ModuleProviderAdapter.currentViewModelStoreOwner(p2, "it", p3, 1890788296, p3)

                // A missing owner is fatal, because no view model can be resolved without one.
                if (viewModelStoreOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val defaultFactory = HiltViewModelFactoryKt.provideFactory(viewModelStoreOwner, p3)
                p3.startReplaceableGroup(1729797275)
                // Owners that supply default creation extras pass them on to the view model
                // factory; any other owner gets CreationExtras.Empty.
                val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = ViewModelResolver.createViewModel(
                    PodSlippingTipsViewModel::class.java,
                    viewModelStoreOwner,
                    null,
                    defaultFactory,
                    creationExtras,
                    p3
                )
                p3.endReplaceableGroup()
                p3.endReplaceableGroup()
                val baseViewModel = viewModel as BaseStateViewModel
                val lifecycleOwner = p3.consume(LocalLifecycleOwner)
                // Using or instead of || makes every changed call run, so each key's slot is
                // checked and recorded on every composition; short-circuiting would skip slots and
                // misalign the remembered values read after them.
                val observer = p3.changed(baseViewModel) or p3.changed(lifecycleOwner) or p3.changed(navigator)
                var navEventObserver = p3.rememberedValue()
                // The observer is rebuilt only when a key changed or nothing was stored yet;
                // otherwise the remembered instance is passed to the effect again.
                if (observer || navEventObserver == Composer.Empty) {
                    navEventObserver = NavigationEventObserver(baseViewModel, lifecycleOwner, navigator)
                    p3.updateRememberedValue(navEventObserver)
                }
                // Observes the view model's navigation directions while keyed on the view model
                S0.X_2.d(p3, navEventObserver as Function2<*, *, *>, baseViewModel)
                val viewModelTyped = baseViewModel as PodSlippingTipsViewModel
                val uiState = viewModelTyped.uiState.value as PodSlippingTipsUiState
                val changedViewModel2 = p3.changed(viewModelTyped)
                var onButtonClick = p3.rememberedValue()
                // This follows the same remember pattern, keyed only on the view model: a new view
                // model gets a freshly bound callback, and otherwise the stored one is reused.
                if (changedViewModel2 || onButtonClick == Composer.Empty) {
                    val lambda = BoundAction(
                        0,
                        viewModelTyped,
                        PodSlippingTipsViewModel::class.java,
                        "onContinueButtonClick",
                        "onContinueButtonClick()V",
                        0,
                        1
                    )
                    p3.updateRememberedValue(lambda)
                    onButtonClick = lambda
                }
                val changedViewModel = p3.changed(viewModelTyped)
                var onPodChecked = p3.rememberedValue()
                if (changedViewModel || onPodChecked == Composer.Empty) {
                    // caseId 0 sends checkbox changes to the pod tips branch of ScreenCallback,
                    // which plays audio and stores the new flag together with the existing tips.
                    val lambda = ScreenCallback(
                        1,
                        viewModelTyped,
                        PodSlippingTipsViewModel::class.java,
                        "onDoNotShowAgainCheckBoxChange",
                        "onDoNotShowAgainCheckBoxChange(Z)V",
                        0,
                        0
                    )
                    p3.updateRememberedValue(lambda)
                    onPodChecked = lambda
                }

                // Remembered values come back untyped and are cast to the callback types that
                // ConsentScreen takes.
                ConsentScreen(uiState, onPodChecked as Function1<Boolean, Unit>, onButtonClick as Function0<Unit>, p3, 0)
            }
            1 -> {
                val viewModelStoreOwner = ModuleProviderAdapter.currentViewModelStoreOwner(p2, "it", p3, 1890788296, p3)

                if (viewModelStoreOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val defaultFactory = HiltViewModelFactoryKt.provideFactory(viewModelStoreOwner, p3)
                p3.startReplaceableGroup(1729797275)
                val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = ViewModelResolver.createViewModel(
                    LorraLiaTutorialViewModel::class.java,
                    viewModelStoreOwner,
                    null,
                    defaultFactory,
                    creationExtras,
                    p3
                )
                p3.endReplaceableGroup()
                p3.endReplaceableGroup()
                val baseViewModel = viewModel as BaseStateViewModel
                val lifecycleOwner = p3.consume(LocalLifecycleOwner)
                val observer = p3.changed(baseViewModel) or p3.changed(lifecycleOwner) or p3.changed(navigator)
                var navEventObserver = p3.rememberedValue()
                if (observer || navEventObserver == Composer.Empty) {
                    // This follows the same flow as screen 0, but the tutorial observes its
                    // directions through a different observer class.
                    navEventObserver = NavigationViewModelObserver(baseViewModel, lifecycleOwner, navigator)
                    p3.updateRememberedValue(navEventObserver)
                }
                S0.X_2.d(p3, navEventObserver as Function2<*, *, *>, baseViewModel)
                val viewModelTyped = baseViewModel as LorraLiaTutorialViewModel
                var onDecorateClick = p3.rememberedValue()
                // Stored with no key, this callback is created once and then reused for as long as
                // this slot lives.
                if (onDecorateClick == Composer.Empty) {
                    onDecorateClick = S0.K_2(1)
                    p3.updateRememberedValue(onDecorateClick)
                }
                ErrorBanner(48, 1, p3, onDecorateClick as Function0<Unit>, false)
                val changedViewModel = p3.changed(viewModelTyped)
                var onAppComesFromForeground = p3.rememberedValue()
                // Both lifecycle callbacks are remembered per view model, so OnLifecycleEvents receives
                // stable instances across recompositions.
                if (changedViewModel || onAppComesFromForeground == Composer.Empty) {
                    val lambda = BoundCallback(
                        0,
                        viewModelTyped,
                        LorraLiaTutorialViewModel::class.java,
                        "onAppComesFromForeground",
                        "onAppComesFromForeground()V",
                        0,
                        4
                    )
                    p3.updateRememberedValue(lambda)
                    onAppComesFromForeground = lambda
                }
                val changedViewModel2 = p3.changed(viewModelTyped)
                var onAppGoesToBackground = p3.rememberedValue()
                // The background callback is keyed separately from the foreground one, so each
                // reads and records its own changed slot for the view model.
                if (changedViewModel2 || onAppGoesToBackground == Composer.Empty) {
                    val lambda = SetupAction(
                        0,
                        viewModelTyped,
                        LorraLiaTutorialViewModel::class.java,
                        "onAppGoesToBackground",
                        "onAppGoesToBackground()V",
                        0,
                        1
                    )
                    p3.updateRememberedValue(lambda)
                    onAppGoesToBackground = lambda
                }
                OnLifecycleEvents(
                    null,
                    null,
                    null,
                    onAppComesFromForeground as Function0<Unit>,
                    onAppGoesToBackground as Function0<Unit>,
                    null,
                    null,
                    null,
                    p3,
                    0,
                    487
                )
                // The tutorial body is wrapped as a keyed composable lambda over the typed view
                // model and passed as the content argument of the call below.
                val content = ComposableLambdaFactory.create(-908850711, ComposeScreenContent(viewModelTyped, 0), p3)
                r1_2.a(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    0.0f,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    content,
                    p3,
                    0,
                    131071
                )
            }
            else -> {
                AppUtilsKt.checkArguments(p4, p1, "\$this\$composable", p2, "it")
                // System bar appearance is updated before the layout node is emitted.
                SystemBarsEffect.update(0, 15, p3, false, false)
                val themeColors = p3.consume(ThemeLocals.LocalColors) as ThemeColors
                // The fill and the background come before the inset padding, so the theme colour
                // covers the whole area while the content is padded away from the insets.
                val backgroundModifier = InsetsModifiers.withInsetsPadding(
                    SizeModifiers.fill.background(themeColors.backgroundColor, RectangleShape)
                )
                // Children are aligned to the top start corner and measured by this Box policy.
                val measurePolicy = BoxLayout.measurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = p3.compositeKeyHashCode.hashCode()
                val compositionMap = p3.currentCompositionLocalMap
                val materializedModifier = p3.materializeModifier(backgroundModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Without an applier no node can be emitted, so composition stops with an
                // exception.
                if (p3.applier == null) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                // Emits the layout node that hosts the screen content
                p3.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and only its properties are updated below.
                if (p3.inserting) {
                    p3.createNode(nodeFactory)
                } else {
                    p3.useNode()
                }
                S0.F1_2.c(p3, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                S0.F1_2.c(p3, ComposeUiNode.SetResolvedCompositionLocals, compositionMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only when inserting or when it differs from
                // the remembered value, which avoids redundant node updates.
                if (p3.inserting || p3.rememberedValue() != compositeKeyHash) {
                    CompositeKeyHashUpdater.update(compositeKeyHash, p3, compositeKeyHash, setCompositeKeyHash)
                }
                // The modifier is applied to the node and the owner is looked up in one call, so
                // the view model below is resolved inside this node.
                val viewModelStoreOwner = NodeModifierHelper.setModifierAndGetViewModelStoreOwner(
                    p3,
                    materializedModifier,
                    ComposeUiNode.SetModifier,
                    1890788296,
                    p3
                )

                if (viewModelStoreOwner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val defaultFactory = HiltViewModelFactoryKt.provideFactory(viewModelStoreOwner, p3)
                p3.startReplaceableGroup(1729797275)
                val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val viewModel = ViewModelResolver.createViewModel(
                    HeartRateDailyViewModel::class.java,
                    viewModelStoreOwner,
                    null,
                    defaultFactory,
                    creationExtras,
                    p3
                )
                p3.endReplaceableGroup()
                p3.endReplaceableGroup()
                val baseViewModel = viewModel as BaseStateViewModel
                val lifecycleOwner = p3.consume(LocalLifecycleOwner)
                val observer = p3.changed(baseViewModel) or p3.changed(lifecycleOwner) or p3.changed(navigator)
                var navEventObserver = p3.rememberedValue()
                if (observer || navEventObserver == Composer.Empty) {
                    // The heart rate screen uses a third observer class, started the same way as
                    // in the other branches.
                    navEventObserver = NavigationObserverEffect(baseViewModel, lifecycleOwner, navigator)
                    p3.updateRememberedValue(navEventObserver)
                }
                S0.X_2.d(p3, navEventObserver as Function2<*, *, *>, baseViewModel)
                HeartRateDetailScreen.show(baseViewModel as HeartRateDailyViewModel, p3, 0)
                // Closes the node opened above, which makes the heart rate screen composed just
                // before it the node's content.
                p3.endNode()
            }
        }
    }
}
