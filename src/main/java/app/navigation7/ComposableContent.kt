/*
 * Composes the body of one navigation destination, selected by kind. Kinds 0 and 1 get a view
 * model from the current ViewModelStoreOwner through a Hilt factory. They also start a launched
 * effect built from that view model, the lifecycle owner and the navigator, and render a Scaffold
 * whose body is a PaddedContent for that view model. Kind 1 also shows a bottom sheet driven by
 * the settings state. Any other kind emits a full-size layout node painted with the theme
 * background and wraps the navigator's content in a theme derived from the holder's source.
 */
package app.navigation7

import androidx.compose.material.Scaffold
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.actions.DismissAction
import app.holder.SourceHolder
import app.language.picker.LanguagePickerViewModel
import app.navigation.graph.BackStackEntry
import app.navigation12.BaseStateViewModel
import app.navigation18.NavRoute
import app.screens.content.NavigatorContent
import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import app.settings.ui.SettingsNavigationEffect
import app.settings.ui.SettingsSheetContent
import app.ui.animation.AnimatedScope
import app.ui.foundation.Backgrounds
import app.ui.hilt.HiltFactories
import app.ui.layout.BoxLayout
import app.ui.layout.Sizes
import app.ui.layout.WindowPaddings
import app.ui.lazy.ListStates
import app.ui.lifecycle.LifecycleLocals
import app.ui.modifier.ModifierMaterializer
import app.ui.modifier.UiAlignment
import app.ui.modifier.UiModifier
import app.ui.runtime.Appliers
import app.ui.runtime.ComposableLambdas
import app.ui.runtime.Effects
import app.ui.runtime.KeyHashes
import app.ui.runtime.NodeUpdater
import app.ui.runtime.UiComposer
import app.ui.sheet.BottomSheets
import app.ui.support.SystemBarsEffect
import colors.AppColors
import app.compose.screen.ThemeLocals
import app.ui.theme.ThemeProvider
import app.ui.theme.Themes
import app.ui.viewmodel.LocalViewModelOwner
import app.ui.viewmodel.ViewModels
import kotlinx.coroutines.CoroutineScope

/** Content of a single destination; [kind] selects which screen is composed. */
class ComposableContent : (AnimatedScope, BackStackEntry, UiComposer, Int) -> Unit {
    /**
     * 0 selects the language picker and 1 the settings screen; the holder constructor sets 2,
     * which is handled by the else branch.
     */
    val kind: Int
    /**
     * Holds either the back callback (kinds 0 and 1) or a SourceHolder (else branch); invoke casts
     * it by kind, so a mismatched pair fails with a ClassCastException.
     */
    val payload: Any
    val navigator: NavRoute

    constructor(holder: SourceHolder, navigator: NavRoute) {
        kind = 2
        payload = holder
        this.navigator = navigator
    }

    constructor(navigator: NavRoute, onBack: Function0<*>, kind: Int) {
        this.kind = kind
        this.navigator = navigator
        payload = onBack
    }

    override fun invoke(scope: AnimatedScope, entry: BackStackEntry, composer: UiComposer, flags: Int) {
        when (kind) {
            0 -> {
                val onBack = payload as Function0<*>
                // The same list state is passed into PaddedContent, where it feeds both the top
                // bar's scroll elevation and the list, so scrolling the list drives the bar.
                val listState = ListStates.remember(0, composer, 3)
                // Each of these two startGroup calls must be closed by its endGroup below before
                // the remembered effect slot is read, or the composer's groups fall out of step.
                composer.startGroup(1890788296)
                // Without a provided owner, composition of this destination stops with an
                // IllegalStateException.
                val owner = LocalViewModelOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltFactories.create(owner, composer)
                composer.startGroup(1729797275)
                // Owners that supply default creation extras pass them to ViewModels.get; any
                // other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val created = ViewModels.get(LanguagePickerViewModel::class.java, owner, null, factory, extras, composer)
                composer.endGroup()
                composer.endGroup()
                val viewModel = created as BaseStateViewModel
                val lifecycleOwner: LifecycleOwner = composer.consume(LifecycleLocals.owner)
                // The effect object is rebuilt when the view model, lifecycle owner or navigator
                // differs from the last composition, or when the slot is still empty on first
                // composition.
                val keysChanged = composer.changed(viewModel) or composer.changed(lifecycleOwner) or composer.changed(navigator)
                var effect = composer.rememberedValue()
                if (keysChanged || effect === UiComposer.Empty) {
                    effect = ObserveNavigationEffect(viewModel, lifecycleOwner, navigator)
                    composer.updateRememberedValue(effect)
                }
                Effects.launchedEffect(composer, effect as suspend (CoroutineScope) -> Unit, viewModel)
                val pickerViewModel = viewModel as LanguagePickerViewModel
                // The Scaffold gets system bar padding only and the theme background colour; its
                // body is a remembered PaddedContent of kind 0 sharing the list state and back
                // callback.
                Scaffold(WindowPaddings.systemBarsPadding(UiModifier.Companion), null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L,
                    (composer.consume(ThemeLocals.colors) as AppColors).background, 0L,
                    ComposableLambdas.remember(685035135, PaddedContent(listState, onBack, pickerViewModel, 0), composer), composer, 0,
                    98302)
            }
            1 -> {
                val onBack = payload as Function0<*>
                val listState = ListStates.remember(0, composer, 3)
                composer.startGroup(1890788296)
                val owner = LocalViewModelOwner.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltFactories.create(owner, composer)
                composer.startGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val created = ViewModels.get(SettingsViewModel::class.java, owner, null, factory, extras, composer)
                composer.endGroup()
                composer.endGroup()
                val viewModel = created as BaseStateViewModel
                val lifecycleOwner: LifecycleOwner = composer.consume(LifecycleLocals.owner)
                val keysChanged = composer.changed(viewModel) or composer.changed(lifecycleOwner) or composer.changed(navigator)
                var effect = composer.rememberedValue()
                val empty = UiComposer.Empty
                if (keysChanged || effect === empty) {
                    effect = SettingsNavigationEffect(viewModel, lifecycleOwner, navigator, null)
                    composer.updateRememberedValue(effect)
                }
                Effects.launchedEffect(composer, effect as suspend (CoroutineScope) -> Unit, viewModel)
                val settingsViewModel = viewModel as SettingsViewModel
                // The settings state is read once here, and this single snapshot supplies the
                // sheet's visibility, style and content below.
                val state = settingsViewModel.uiState.value as SettingsUiState
                // Unlike kind 0, IME padding is applied on top of the system bar padding.
                Scaffold(WindowPaddings.imePadding(WindowPaddings.systemBarsPadding(UiModifier.Companion)), null, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L,
                    (composer.consume(ThemeLocals.colors) as AppColors).background, 0L,
                    ComposableLambdas.remember(-1940998877, PaddedContent(listState, onBack, settingsViewModel, 1), composer), composer, 0,
                    98302)
                val showSheet = state.showSheet
                // The dismiss callback is remembered per view model instance, so recompositions
                // reuse one DismissAction of kind 5 until the view model changes.
                val dismissChanged = composer.changedInstance(settingsViewModel)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    onDismiss = DismissAction(settingsViewModel, 5)
                    composer.updateRememberedValue(onDismiss)
                }
                // The sheet's visibility follows showSheet, and its content is a
                // SettingsSheetContent built from the same state snapshot.
                BottomSheets.sheet(null, showSheet, onDismiss as Function0<*>, 0.0f, 0.0f, 0.0f, state.sheetStyle,
                    ComposableLambdas.remember(2073167961, SettingsSheetContent(state, settingsViewModel), composer), composer, 12582912, 57)
            }
            else -> {
                val holder = payload as SourceHolder
                SystemBarsEffect.systemBars(48, 13, composer, false, false)
                // Fills the available size and paints the theme background in a rectangle before
                // the themed content is placed on top.
                val modifier = Backgrounds.background(Sizes.fillMaxSize, (composer.consume(ThemeLocals.colors) as AppColors).background, RectangleShape)
                val measurePolicy = BoxLayout.measurePolicy(UiAlignment.topStart, false)
                val keyHash = composer.compositeKeyHash().hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, modifier)
                val constructor = ComposeUiNode.Constructor
                // Emits the layout node directly instead of through a Box call.
                if (composer.applier() == null) {
                    Appliers.invalidApplier()
                }
                composer.startReusableNode()
                // While inserting, a new node is created from ComposeUiNode.Constructor; on
                // recomposition the existing node is reused.
                if (composer.inserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Measure policy, resolved locals and modifier are pushed onto the node on every
                // pass.
                NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                NodeUpdater.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written only while inserting or when the remembered
                // value differs from the current hash.
                if (composer.inserting() || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                }
                NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized)
                // The holder's source selects the theme for the navigator's content; endNode must
                // follow to close startReusableNode.
                ThemeProvider.provide(Themes.from(holder.source), ComposableLambdas.remember(1963174855, NavigatorContent(navigator), composer), composer, 48)
                composer.endNode()
            }
        }
    }
}
