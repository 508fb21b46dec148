/*
 * Supplies the composable bodies for two navigation routes and one pager page. Both route bodies
 * first obtain a view model inside two replaceable groups, then remember a navigation collector
 * keyed on the view model, lifecycle owner and navigator, and pass it to Effects.launchedEffect.
 * The practice route then remembers one callback object per view-model method, each rebuilt only
 * when its keys change, and hands them with the current state to PracticeScreen.Content. The pager
 * branch emits a column-style layout node by hand and fills it with a header and a page body.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import base.BaseViewModel
import app.bluetooth.BluetoothPermissions
import callbacks.BackgroundEventReference
import callbacks.ForegroundEventReference
import composeutil.ApplierErrors
import app.ui.dimens11.Dimens
import effects.NavigationCollector
import factories.ViewModelFactories
import flows.FlowObserver
import flowstate.FlowStates
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction
import lifecycleevents.AppLifecycleEffect
import navigation.Navigator
import pager.PagerPageContent
import permissions.PermissionStates
import practice.ui.PracticeViewModel
import app.ui.compose12.PracticeScreen
import references.BooleanArgReference
import references.DoubleArgReference
import references.NoArgReference
import runtime.Effects
import runtime.NodeUpdater
import sensorerror.SensorErrorScreen
import sensorerror.SensorErrorViewModel
import viewmodels.ViewModelLoader
import ui.viewmodel.ViewModelStoreOwnerLocal

/**
 * Compiled composable content lambdas; [kind] selects the body:
 * 0 is the practice route, 1 the sensor error route, any other value a pager page.
 */
class ComposableRouteLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * p1 to p4 are cast per branch: a scope, then a back-stack entry or page index, then the
     * Composer, then the changed bit flags; a wrong type throws ClassCastException.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Composer.Empty is what rememberedValue returns for a slot that holds nothing yet, so
        // each `=== empty` test below means this position is composing for the first time.
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                val navigator = captured as Navigator
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                Intrinsics.checkNotNullParameter(scope, "\$this\$composable")
                Intrinsics.checkNotNullParameter(entry, "it")
                // The two groups opened here are closed in reverse order right after the view
                // model is obtained; the composer requires every start to be matched by an end.
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelStoreOwnerLocal.current(composer)
                // Without a ViewModelStoreOwner in scope no view model can be obtained, so
                // composition stops with this exception.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val factory = ViewModelFactories.create(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that supply default creation extras pass them to the loader; any other
                // owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val loaded = ViewModelLoader.get(PracticeViewModel::class.java, owner, null, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val baseViewModel = loaded as BaseViewModel
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                // Uses the non-short-circuit or so every changed call runs; each call reads and
                // stores a slot, and skipping some would shift later remembered values out of
                // position.
                val navigationChanged =
                    composer.changed(baseViewModel) or composer.changed(lifecycleOwner) or composer.changed(navigator)
                var navigationEffect = composer.rememberedValue()
                // Rebuilds the collector only when one of the three keys changed or nothing is
                // stored yet; otherwise the remembered instance is reused.
                if (navigationChanged || navigationEffect === empty) {
                    navigationEffect = PracticeNavigationCollector(baseViewModel, lifecycleOwner, navigator, null)
                    composer.updateRememberedValue(navigationEffect)
                }
                // The view model is passed as the effect's key, alongside the remembered
                // collector.
                Effects.launchedEffect(composer, navigationEffect as Function2<*, *, *>, baseViewModel)
                val practiceViewModel = baseViewModel as PracticeViewModel
                // Permission state for BluetoothPermissions.required, captured by both the
                // connection lambda and the retry lambda.
                val permissionsState = PermissionStates.rememberPermissionsState(BluetoothPermissions.required, composer)
                val connectionChangeState = practiceViewModel.connectionChangeState
                // changedInstance compares permissionsState by identity, so a new state object
                // rebuilds the handler even if it is equal to the old one.
                val connectionChanged =
                    composer.changed(practiceViewModel) or composer.changedInstance(permissionsState)
                var onConnectionChange = composer.rememberedValue()
                if (connectionChanged || onConnectionChange === empty) {
                    onConnectionChange = PracticeActionLambda(0, practiceViewModel, permissionsState)
                    composer.updateRememberedValue(onConnectionChange)
                }
                // The remembered handler is PracticeActionLambda branch 0, which decides for each
                // ConnectionChangeState what the practice does; FlowObserver.Observe receives it
                // together with the state flow.
                FlowObserver.Observe(connectionChangeState, onConnectionChange as Function1<*, *>, composer, 0)
                // The same remember pattern repeats for each method reference below, each keyed
                // only on practiceViewModel, so a new view model instance yields new references
                // while the same instance keeps the old ones.
                val foregroundChanged = composer.changed(practiceViewModel)
                var foregroundReference = composer.rememberedValue()
                if (foregroundChanged || foregroundReference === empty) {
                    val reference = ForegroundEventReference(
                        0, practiceViewModel, PracticeViewModel::class.java, "onAppComesFromBackground",
                        "onAppComesFromBackground()V", 0, 1,
                    )
                    composer.updateRememberedValue(reference)
                    foregroundReference = reference
                }
                // The stored object is a function reference, viewed first as KFunction and then as
                // the plain Function0 that the lifecycle observer takes.
                val onForeground = (foregroundReference as KFunction<*>) as Function0<*>
                val backgroundChanged = composer.changed(practiceViewModel)
                var backgroundReference = composer.rememberedValue()
                if (backgroundChanged || backgroundReference === empty) {
                    val reference = BackgroundEventReference(
                        0, practiceViewModel, PracticeViewModel::class.java, "onAppGoesToBackground",
                        "onAppGoesToBackground()V", 0, 1,
                    )
                    composer.updateRememberedValue(reference)
                    backgroundReference = reference
                }
                // Only the fourth and fifth arguments are supplied, the foreground and background
                // handlers; the others are null.
                AppLifecycleEffect.Observe(
                    null, null, null, onForeground, (backgroundReference as KFunction<*>) as Function0<*>,
                    null, null, null, composer, 0, 487,
                )
                // uiState is read as its current value here, while signalStrength and sensorData
                // go through FlowStates.collect.
                val practiceUiState = practiceViewModel.uiState.value
                val signalStrength = FlowStates.collect(practiceViewModel.signalStrength, composer).value
                val sensorData = FlowStates.collect(practiceViewModel.sensorData, composer).value
                // This reference is created on every composition, unlike the remembered ones
                // around it.
                val connectionStateReference = ConnectionStateReference(
                    practiceViewModel, PracticeViewModel::class.java, "connectionChangeState",
                    "getConnectionChangeState()Lkotlinx/coroutines/flow/StateFlow;", 0,
                )
                val touchChanged = composer.changed(practiceViewModel)
                var touchReference = composer.rememberedValue()
                if (touchChanged || touchReference === empty) {
                    val reference = BooleanArgReference(
                        1, practiceViewModel, PracticeViewModel::class.java, "setIsTouching", "setIsTouching(Z)V", 0, 1,
                    )
                    composer.updateRememberedValue(reference)
                    touchReference = reference
                }
                val touchFunction = touchReference as KFunction<*>
                val readingChanged = composer.changed(practiceViewModel)
                var readingReference = composer.rememberedValue()
                if (readingChanged || readingReference === empty) {
                    val reference = DoubleArgReference(
                        1, practiceViewModel, PracticeViewModel::class.java, "onNewSensorReading",
                        "onNewSensorReading(D)V", 0, 1,
                    )
                    composer.updateRememberedValue(reference)
                    readingReference = reference
                }
                val readingFunction = readingReference as KFunction<*>
                val targetChanged = composer.changed(practiceViewModel)
                var targetReference = composer.rememberedValue()
                if (targetChanged || targetReference === empty) {
                    targetReference = NoArgReference(
                        0, practiceViewModel, PracticeViewModel::class.java, "onTargetAchieved", "onTargetAchieved()V", 0, 1,
                    )
                    composer.updateRememberedValue(targetReference)
                }
                val targetFunction = targetReference as KFunction<*>
                val keepChanged = composer.changed(practiceViewModel)
                var keepReference = composer.rememberedValue()
                if (keepChanged || keepReference === empty) {
                    val reference = KeepPracticingReference(
                        0, practiceViewModel, PracticeViewModel::class.java, "onKeepPracticing", "onKeepPracticing()V", 0, 0,
                    )
                    composer.updateRememberedValue(reference)
                    keepReference = reference
                }
                val keepFunction = keepReference as KFunction<*>
                val skipChanged = composer.changed(practiceViewModel)
                var skipReference = composer.rememberedValue()
                if (skipChanged || skipReference === empty) {
                    val reference = SkipPracticeReference(
                        0, practiceViewModel, PracticeViewModel::class.java, "onSkipPractice", "onSkipPractice()V", 0, 0,
                    )
                    composer.updateRememberedValue(reference)
                    skipReference = reference
                }
                val skipFunction = skipReference as KFunction<*>
                val helpChanged = composer.changed(practiceViewModel)
                var helpReference = composer.rememberedValue()
                if (helpChanged || helpReference === empty) {
                    // Named onHelpEmailClick, but ActionDelegateReference kind 0 makes invoking it
                    // navigate the view model to EmailFactory.create of the given string.
                    val reference = ActionDelegateReference(
                        1, practiceViewModel, PracticeViewModel::class.java, "onHelpEmailClick",
                        "onHelpEmailClick(Ljava/lang/String;)V", 0, 0,
                    )
                    composer.updateRememberedValue(reference)
                    helpReference = reference
                }
                val helpFunction = helpReference as KFunction<*>
                // Each remembered reference is cast to the plain function arity that
                // PracticeScreen.Content expects: one argument for reading, touch and help, none
                // for the rest.
                val onNewSensorReading = readingFunction as Function1<*, *>
                val onTargetAchieved = targetFunction as Function0<*>
                val onKeepPracticing = keepFunction as Function0<*>
                val onSkipPractice = skipFunction as Function0<*>
                val onTouch = touchFunction as Function1<*, *>
                val onHelpEmailClick = helpFunction as Function1<*, *>
                // The retry handler is keyed like onConnectionChange, on the view model and on the
                // identity of permissionsState.
                val retryChanged = composer.changed(practiceViewModel) or composer.changedInstance(permissionsState)
                var onRetry = composer.rememberedValue()
                if (retryChanged || onRetry === empty) {
                    onRetry = PracticeRetryLambda(0, practiceViewModel, permissionsState)
                    composer.updateRememberedValue(onRetry)
                }
                // The callbacks are positional, so swapping two handlers of the same type, such as
                // onKeepPracticing and onSkipPractice, would still compile but call the wrong
                // method.
                PracticeScreen.Content(
                    practiceUiState, signalStrength, sensorData, onNewSensorReading, onTargetAchieved,
                    onKeepPracticing, onSkipPractice, onTouch, connectionStateReference, onHelpEmailClick,
                    onRetry as Function0<*>, composer, 0,
                )
                Unit
            }

            // Uses the same lookup and navigation collection as kind 0, but for
            // SensorErrorViewModel, and the screen receives the view model itself rather than
            // separate callbacks.
            1 -> {
                val navigator = captured as Navigator
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                Intrinsics.checkNotNullParameter(scope, "\$this\$composable")
                Intrinsics.checkNotNullParameter(entry, "it")
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelStoreOwnerLocal.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val factory = ViewModelFactories.create(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val loaded = ViewModelLoader.get(SensorErrorViewModel::class.java, owner, null, factory, extras, composer)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val baseViewModel = loaded as BaseViewModel
                val lifecycleOwner = composer.consume(LocalLifecycleOwner)
                val navigationChanged =
                    composer.changed(baseViewModel) or composer.changed(lifecycleOwner) or composer.changed(navigator)
                var navigationEffect = composer.rememberedValue()
                if (navigationChanged || navigationEffect === empty) {
                    // Uses NavigationCollector where the practice route uses
                    // PracticeNavigationCollector; the three keys are the same.
                    navigationEffect = NavigationCollector(baseViewModel, lifecycleOwner, navigator, null)
                    composer.updateRememberedValue(navigationEffect)
                }
                Effects.launchedEffect(composer, navigationEffect as Function2<*, *, *>, baseViewModel)
                SensorErrorScreen.Content(baseViewModel as SensorErrorViewModel, composer, 8)
                Unit
            }

            else -> {
                // Pager page body: captured is an optional title passed to the page body, p2 is
                // the page index and p4 holds the caller's changed flags.
                val title = captured as String?
                val pagerScope = p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // Only the pager scope is null-checked; the page index comes unboxed from p2.
                Intrinsics.checkNotNullParameter(pagerScope, "\$this\$HorizontalPager")
                // The lines down to endNode lay out a column by hand: full size, children spaced
                // by Dimens.pageSpacing and centered horizontally.
                val modifier = Modifier.fillMaxSize()
                val measurePolicy = columnMeasurePolicy(
                    Arrangement.spacedBy(Dimens.pageSpacing),
                    Alignment.CenterHorizontally,
                    composer,
                    0,
                )
                // The composite key hash identifies this position in the composition and is pushed
                // into the node below only when it changes.
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // A null applier means no node tree can receive the node;
                // ApplierErrors.invalidApplier is called, and a NullPointerException is thrown if
                // it returns.
                if (composer.applier == null) {
                    ApplierErrors.invalidApplier()
                    throw NullPointerException()
                }
                // While inserting, a new ComposeUiNode is created from its constructor; on
                // recomposition the existing node is reused in place.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is remembered in the next slot and applied only on insertion or when it
                // differs from the stored value, so a recomposition with an unchanged hash skips
                // both calls.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setCompositeKeyHash)
                }
                NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                // Header is composed before Body, so it comes first in the spaced column.
                PagerPageContent.Header(composer, 0)
                // The page body gets bits taken from changed: for changed = 0x50, 0x50 shr 3 = 0xA
                // and 0xA and 0xE = 0xA, so only bits 1 to 3 of the shifted value survive.
                PagerPageContent.Body(page, (changed shr 3) and 0xe, composer, title)
                // Closes the node opened by startReusableNode, so Header and Body become its
                // children.
                composer.endNode()
                Unit
            }
        }
    }
}
