/*
 * Packs up to two captured objects into one Function2 that Compose calls with a Composer and a
 * changed mask, with caseIndex choosing which of ten bodies runs. Seven of the branches first ask
 * the composer whether they may skip and return early if so. Five build their click and action
 * callbacks through remembered slots keyed on the captured view model or callbacks, so
 * recompositions reuse the same callback objects until those inputs change. The default branch
 * renders one lazy-layout item and keeps that item's cached index in step with the current
 * provider.
 */
package login.clientselection;

import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;

import app.hub.CallbackLambda;
import app.hub.EligibilityState;

import app.signup.ScreenHelpersKt;

import runtime.CompositionLocalMap;
import runtime.SideEffectHelper;
import runtime.Updater;

import androidx.compose.ui.node.LayoutNode$a;

import com.talratix.guarda.R;
import com.talratix.guarda.wearable.common.ui.PairDeviceStatus;

import app.navigation13.PairWearableFunction;
import app.navigation13.DiscoverBandFunction;
import app.navigation13.RetryOnboardingFunction;
import app.navigation13.DismissFunction;
import app.navigation13.PairMBandDeviceScreenKt;
import app.navigation13.PairMBandDeviceUiState;
import app.navigation13.PairMBandDeviceViewModel;

import navigation.NavController;

import app.ui.button.OutlinedTextButton;

import image.IconComponent;

import app.wearable.pairing.OnBackAction;
import app.wearable.pairing.WearableInfoViewModel;
import app.wearable.pairing.WearableInfoUiState;

import app.pair.ModifierExtKt;

import app.ui.screens3.ToolbarComponents;
import app.ui.compose6.ComposableScreenLambda;
import app.ui.resources.IconPainterHelper;
import app.ui.resources.ScreenHelper;

import app.util.AppUtilsKt;

import app.setup.ui2.SetupScreens;

import app.compose.screen.ThemeLocals;
import app.typography.Typography;
import app.ui.dimens11.Dimens;
import colors.AppColors;

import text.ImeOptions;

import layout.PaddingHelper;

import lazylist.LazyListState;

import lazylayout.ItemContentFactory;
import lazylayout.ItemProvider;

import callbacks.ActionCallback;

import spacing.SpacerModifiers;
import spacing.SpacerStrings;

import uibase.Alignment2;
import uibase.ModifierFactory;

import composable.ComposableLambdaFactory;

import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import dashboard.home.datafactory.HomeDataUiState;

import app.navigation18.ActivityNavigationObserver;

import notifications5.NotificationsViewModel;
import notifications5.NotificationsUiKt;

import app.exercise.session.ExerciseSessionTask;

import app.compose.ui.PermissionComposablesKt;

import motivation.MotivationLambda;

import ai.suppliers.NavigationEffects;



public final class ContentLambda implements Function2 {
    public final int caseIndex;
    public final Object target;
    public final Object targetArg;

    /**
     * caseIndex picks the branch in invoke, and target and targetArg are cast to that branch's
     * types there. A mismatched pair therefore fails with ClassCastException only when the lambda
     * is invoked, not here.
     */
    public ContentLambda(int i, Object obj, Object obj2) {
        this.caseIndex = i;
        this.target = obj;
        this.targetArg = obj2;
    }

    /**
     * Same as the three-argument form, except the first int is ignored and the second becomes
     * caseIndex.
     */
    public ContentLambda(Object obj, int i, int i2, Object obj2) {
        this.caseIndex = i2;
        this.target = obj;
        this.targetArg = obj2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            // Client-selection screen: reads the current UI state from the view model and wires
            // five callbacks bound to it into ClientSelectionList.
            case 0:
                final ClientSelectionViewModel clientSelectionViewModel = (ClientSelectionViewModel) this.target;
                LazyListState lazyListState = (LazyListState) this.targetArg;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute gets false as its first argument only when the low two bits of the
                // mask equal 2. For example, a mask of 6 (binary 110) may skip, while 4 (binary
                // 100) always runs the body. When it returns false, skipToGroupEnd keeps the
                // previous output.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The UI state is read again on every execution of this branch, so each
                // recomposition passes the latest value down.
                ClientSelectionUiState clientSelectionUiState = (ClientSelectionUiState) clientSelectionViewModel.state.getValue();
                // Each rememberedValue call reads the next slot in sequence, so these five blocks
                // must keep their order. Each block rebuilds its bound reference only when the
                // view model instance differs or, on first composition, the slot is still EMPTY.
                boolean refreshChanged = composer.changedInstance(clientSelectionViewModel);
                Object refreshValue = composer.rememberedValue();
                Composer.ComposerEmpty.Empty empty = Composer.ComposerEmpty.EMPTY;
                if (refreshChanged || refreshValue == empty) {
                    RefreshFunction refreshFunction = new RefreshFunction(0, clientSelectionViewModel, ClientSelectionViewModel.class, "onRefresh", "onRefresh()V", 0);
                    composer.updateRememberedValue(refreshFunction);
                    refreshValue = refreshFunction;
                }
                Function0 function0 = (Function0) ((ActionCallback) refreshValue);
                boolean handlerChanged = composer.changedInstance(clientSelectionViewModel);
                Object handlerValue = composer.rememberedValue();
                if (handlerChanged || handlerValue == empty) {
                    handlerValue = new StateUpdateHandler(clientSelectionViewModel, 0);
                    composer.updateRememberedValue(handlerValue);
                }
                Function1 function1 = (Function1) handlerValue;
                boolean clearChanged = composer.changedInstance(clientSelectionViewModel);
                Object clearValue = composer.rememberedValue();
                if (clearChanged || clearValue == empty) {
                    ClearSearchFunction clearSearchFunction = new ClearSearchFunction(0, clientSelectionViewModel, ClientSelectionViewModel.class, "clearSearch", "clearSearch()V", 0);
                    composer.updateRememberedValue(clearSearchFunction);
                    clearValue = clearSearchFunction;
                }
                Function0 function02 = (Function0) ((ActionCallback) clearValue);
                boolean searchChanged = composer.changedInstance(clientSelectionViewModel);
                Object searchValue = composer.rememberedValue();
                if (searchChanged || searchValue == empty) {
                    SearchClientFunction searchClientFunction = new SearchClientFunction(1, clientSelectionViewModel, ClientSelectionViewModel.class, "searchClient", "searchClient(Ljava/lang/String;Z)V", 0);
                    composer.updateRememberedValue(searchClientFunction);
                    searchValue = searchClientFunction;
                }
                Function1 function12 = (Function1) searchValue;
                boolean clientClickChanged = composer.changedInstance(clientSelectionViewModel);
                Object clientClickValue = composer.rememberedValue();
                if (clientClickChanged || clientClickValue == empty) {
                    ClientClickFunction clientClickFunction = new ClientClickFunction(1, clientSelectionViewModel, ClientSelectionViewModel.class, "onClientClick", "onClientClick(Lcom/talratix/guarda/login/logic/clientselection/Client;Ljava/lang/String;)V", 0);
                    composer.updateRememberedValue(clientClickFunction);
                    clientClickValue = clientClickFunction;
                }
                // A mask of 0 leaves ClientSelectionList to compare its own arguments instead of
                // trusting flags from this caller.
                ClientSelectionScreens.ClientSelectionList(clientSelectionUiState, lazyListState, function0, function1, function02, function12, (Function1) clientClickValue, composer, 0);
                return Unit.INSTANCE;
            // Forwards the captured Integer and String to LabeledIconText. The incoming mask is
            // only type-checked, and updateChangedFlags(1) is passed on instead.
            case 1:
                Integer num = (Integer) this.target;
                String str = (String) this.targetArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PermissionComposablesKt.LabeledIconText(num, str, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Pairing empty state: a centred column holding a title, the watch icon, body text and
            // an outlined button whose click combines both captured callbacks.
            case 2:
                Function0 function03 = (Function0) this.target;
                Function0 function04 = (Function0) this.targetArg;
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                float spacing = Dimens.spacingTinyAlias;
                float horizontalPadding = Dimens.sizeSixteen;
                Modifier.Companion modifierCompanion = Modifier.Companion.INSTANCE;
                // horizontalPadding goes in the first and third positions and spacing in the
                // fourth.
                Modifier paddingModifier = PaddingHelper.paddingDefault(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, spacing, 2);
                // Column measure policy with top arrangement and horizontally centred children.
                androidx.compose.foundation.layout.c_2 measurePolicy = androidx.compose.foundation.layout.b_2.a(Arrangement.INSTANCE.getTop(), Alignment2.AlignmentCompanion.centerHorizontally, composer3, 48);
                int hashCode = Long.hashCode(composer3.getCompositeKeyHash());
                CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierFactory.materialize(composer3, paddingModifier);
                androidx.compose.ui.node.g_2.k.getClass();
                LayoutNode$a layoutNodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6;
                // A node can be emitted only when an applier is present; otherwise
                // throwInvalidApplier runs and the branch ends by throwing.
                if (composer3.getApplier() == null) {
                    AppUtilsKt.throwInvalidApplier();
                    throw null;
                }
                // This opens the node that endNode closes at the end of the branch. On first
                // composition (inserting) a new layout node is created from the constructor read
                // above; on later passes the existing node is reused.
                composer3.startReusableNode();
                if (composer3.getInserting()) {
                    composer3.createNode(layoutNodeConstructor);
                } else {
                    composer3.useNode();
                }
                // These updaters push the measure policy, composition locals, key hash and
                // materialized modifier onto the node. This is how padding or theme-local changes
                // reach an already existing node on recomposition.
                Updater.set(composer3, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
                Updater.set(composer3, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                Updater.setCompositeKeyHash(composer3, hashCode, androidx.compose.ui.node.g_2.a_2.g);
                Updater.reconcile(composer3, androidx.compose.ui.node.g_2.a_2.h);
                Updater.set(composer3, androidx.compose.ui.node.g_2.a_2.d_5, materialized);
                // The title uses the theme's primaryText colour and the labelLarge style, both
                // read through consume on each execution.
                MaterialBridges.Text(ScreenHelper.getStringResource(composer3, R.string.pairing_wearable_empty_connected_title), null, ((AppColors) composer3.consume(ThemeLocals.colors)).primaryText, 0L, null, null, null, 0L, null, new ImeOptions(3), 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(ThemeLocals.typography)).labelLarge, composer3, 0, 0, 65018);
                ScreenHelpersKt.emitLayoutNode(composer3, SizeKt.height(modifierCompanion, Dimens.spacingTinyAlias));
                IconComponent.draw(IconPainterHelper.painterResource(R.drawable.ic_watch, composer3, 0), null, SizeKt.size(modifierCompanion, Dimens.sizeSixtyFourTwo), null, null, 0.0f, null, composer3, 56, 120);
                // The body text uses the same colour but takes bodyMedium from secondaryTypography
                // instead of the main typography.
                MaterialBridges.Text(SpacerStrings.spaceThenString(modifierCompanion, Dimens.spacingTinyAlias, composer3, R.string.pairing_wearable_empty_connected_body, composer3), null, ((AppColors) composer3.consume(ThemeLocals.colors)).primaryText, 0L, null, null, null, 0L, null, new ImeOptions(3), 0L, 0, false, 0, 0, null, ((Typography) composer3.consume(ThemeLocals.secondaryTypography)).bodyMedium, composer3, 0, 0, 65018);
                Modifier buttonModifier = SpacerModifiers.spaceThenFillWidth(modifierCompanion, Dimens.sizeThirtyTwo, composer3, modifierCompanion, 1.0f);
                String stringResource = ScreenHelper.getStringResource(composer3, R.string.scan_qr_code_start);
                // changed() compares both callbacks by equality, unlike the changedInstance checks
                // in the other branches. The click wrapper is rebuilt when either callback changes
                // or when the slot is empty.
                boolean callbacksChanged = composer3.changed(function03) | composer3.changed(function04);
                Object onClick = composer3.rememberedValue();
                if (callbacksChanged || onClick == Composer.ComposerEmpty.EMPTY) {
                    onClick = new ExerciseSessionTask(2, function03, function04);
                    composer3.updateRememberedValue(onClick);
                }
                OutlinedTextButton.drawOutlinedTextButton(buttonModifier, 0.0f, false, stringResource, 0, null, null, 0L, false, false, 0.0f, (Function0) onClick, 0, null, null, composer3, 6, 0, 30710);
                // Closes the node opened by startReusableNode. Every child emitted above sits
                // inside it, so the two calls must stay paired.
                composer3.endNode();
                return Unit.INSTANCE;
            // Home content: ContentLayout gets sizeSixteen and a composable lambda that runs
            // MotivationLambda case 2 over the captured UI state and view model.
            case 3:
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.target;
                HomeViewModel homeViewModel = (HomeViewModel) this.targetArg;
                Composer composer4 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!composer4.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                HomeScreenKt.ContentLayout(Dimens.sizeSixteen, 0.0f, ComposableLambdaFactory.composableLambda(-1918339128, new MotivationLambda(homeDataUiState, homeViewModel, 2), composer4), composer4, 384, 2);
                return Unit.INSTANCE;
            // Band pairing screen: status and loading flag come from the UI state, and four
            // callbacks bind pairWearableDevice, onDiscoverBand, onHelp and onCancel on the view
            // model.
            case 4:
                PairMBandDeviceUiState pairMBandDeviceUiState = (PairMBandDeviceUiState) this.target;
                final PairMBandDeviceViewModel pairMBandDeviceViewModel = (PairMBandDeviceViewModel) this.targetArg;
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!composer5.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                PairDeviceStatus pairDeviceStatus = pairMBandDeviceUiState.pairDeviceStatus;
                boolean isLoadingOnboarding = pairMBandDeviceUiState.isLoadingOnboarding;
                // As in case 0, these four remember blocks share sequential slots and must keep
                // their order.
                boolean pairChanged = composer5.changedInstance(pairMBandDeviceViewModel);
                Object pairValue = composer5.rememberedValue();
                Composer.ComposerEmpty.Empty emptyValue = Composer.ComposerEmpty.EMPTY;
                if (pairChanged || pairValue == emptyValue) {
                    PairWearableFunction pairWearableFunction = new PairWearableFunction(0, pairMBandDeviceViewModel, PairMBandDeviceViewModel.class, "pairWearableDevice", "pairWearableDevice()V", 0);
                    composer5.updateRememberedValue(pairWearableFunction);
                    pairValue = pairWearableFunction;
                }
                Function0 function05 = (Function0) ((ActionCallback) pairValue);
                boolean discoverChanged = composer5.changedInstance(pairMBandDeviceViewModel);
                Object discoverValue = composer5.rememberedValue();
                if (discoverChanged || discoverValue == emptyValue) {
                    DiscoverBandFunction discoverBandFunction = new DiscoverBandFunction(0, pairMBandDeviceViewModel, PairMBandDeviceViewModel.class, "onDiscoverBand", "onDiscoverBand()V", 0);
                    composer5.updateRememberedValue(discoverBandFunction);
                    discoverValue = discoverBandFunction;
                }
                Function0 function06 = (Function0) ((ActionCallback) discoverValue);
                boolean helpChanged = composer5.changedInstance(pairMBandDeviceViewModel);
                Object helpValue = composer5.rememberedValue();
                if (helpChanged || helpValue == emptyValue) {
                    RetryOnboardingFunction retryOnboardingFunction = new RetryOnboardingFunction(0, pairMBandDeviceViewModel, PairMBandDeviceViewModel.class, "onHelp", "onHelp()V", 0);
                    composer5.updateRememberedValue(retryOnboardingFunction);
                    helpValue = retryOnboardingFunction;
                }
                Function0 function07 = (Function0) ((ActionCallback) helpValue);
                boolean cancelChanged = composer5.changedInstance(pairMBandDeviceViewModel);
                Object cancelValue = composer5.rememberedValue();
                if (cancelChanged || cancelValue == emptyValue) {
                    DismissFunction dismissFunction = new DismissFunction(0, pairMBandDeviceViewModel, PairMBandDeviceViewModel.class, "onCancel", "onCancel()V", 0);
                    composer5.updateRememberedValue(dismissFunction);
                    cancelValue = dismissFunction;
                }
                PairMBandDeviceScreenKt.PairMBandDeviceContent(pairDeviceStatus, isLoadingOnboarding, function05, function06, function07, (Function0) ((ActionCallback) cancelValue), composer5, 0);
                return Unit.INSTANCE;
            // SetupTitle takes the flags and composer first, then the modifier and title string.
            case 5:
                Modifier modifier2 = (Modifier) this.target;
                String str2 = (String) this.targetArg;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                SetupScreens.SetupTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer6, modifier2, str2);
                return Unit.INSTANCE;
            // Toolbar with the back icon and the theme's toolbar colours. The back click is bound
            // to onBack, and the title slot is a composable lambda running ComposableScreenLambda
            // case 5 over the UI state.
            case 6:
                WearableInfoViewModel wearableInfoViewModel = (WearableInfoViewModel) this.target;
                WearableInfoUiState wearableInfoUiState = (WearableInfoUiState) this.targetArg;
                Composer composer7 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!composer7.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                long backgroundColor = ((AppColors) composer7.consume(ThemeLocals.colors)).toolbarBackground;
                long contentColor = ((AppColors) composer7.consume(ThemeLocals.colors)).toolbarContent;
                boolean backChanged = composer7.changedInstance(wearableInfoViewModel);
                Object backValue = composer7.rememberedValue();
                if (backChanged || backValue == Composer.ComposerEmpty.EMPTY) {
                    OnBackAction onBackAction = new OnBackAction(0, wearableInfoViewModel, WearableInfoViewModel.class, "onBack", "onBack()V", 0);
                    composer7.updateRememberedValue(onBackAction);
                    backValue = onBackAction;
                }
                ToolbarComponents.Toolbar(null, R.drawable.ic_back, true, backgroundColor, contentColor, 0L, 0.0f, 0.0f, null, (Function0) ((ActionCallback) backValue), ComposableLambdaFactory.composableLambda(2077791700, new ComposableScreenLambda(wearableInfoUiState, 5), composer7), null, composer7, 384, 6, 2529);
                return Unit.INSTANCE;
            // Hands the nav controller and observer to observeNavigation. This branch has no skip
            // check of its own.
            case 7:
                NavController navController = (NavController) this.target;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.targetArg;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                NavigationEffects.observeNavigation(navController, activityNavigationObserver, composer8, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Notifications list with action-bar padding. It shares the caller's LazyListState, so
            // scroll position is owned outside this lambda.
            case 8:
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.target;
                LazyListState lazyListState2 = (LazyListState) this.targetArg;
                Composer composer9 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (!composer9.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    composer9.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                NotificationsUiKt.NotificationsContent(ModifierExtKt.actionBarPadding(Modifier.Companion.INSTANCE), notificationsViewModel, lazyListState2, composer9, 0);
                return Unit.INSTANCE;
            // Lazy-layout item host: target is the content factory and targetArg the cached entry
            // for one item.
            default:
                final ItemContentFactory itemContentFactory = (ItemContentFactory) this.target;
                final ItemContentFactory.CachedItemContent cachedItemContent = (ItemContentFactory.CachedItemContent) this.targetArg;
                Composer composer10 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (!composer10.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    composer10.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The provider is fetched on each execution, so the count and keys checked below
                // reflect the current list.
                ItemProvider itemProvider = (ItemProvider) itemContentFactory.itemProvider.invoke();
                Object key = cachedItemContent.key;
                // Example: a cached index of 5 in a list that now has 4 items fails the bound
                // check (5 >= 4), so the key is looked up. If getIndex returns 2, the cache
                // becomes 2 and index 2 is rendered. The bound check runs first, so getKey is
                // never called past the end.
                int index = cachedItemContent.lastKnownIndex;
                // The cached index is stale when the item moved; look it up again by key
                if (index >= itemProvider.getItemCount() || !itemProvider.getKey(index).equals(key)) {
                    int foundIndex = itemProvider.getIndex(key);
                    // When getIndex returns -1 the cache keeps its old index, but the local index
                    // becomes -1 and nothing is drawn.
                    if (foundIndex != -1) {
                        cachedItemContent.lastKnownIndex = foundIndex;
                    }
                    index = foundIndex;
                }
                if (index != -1) {
                    // The drawn and empty branches use different replace-group keys, so switching
                    // between them replaces the group rather than reusing its slots.
                    composer10.startReplaceGroup(-1664741271);
                    EligibilityState.skippableItem(itemProvider, itemContentFactory.saveableStateHolder, index, cachedItemContent.key, composer10, 0);
                } else {
                    composer10.startReplaceGroup(-1668376610);
                }
                composer10.endReplaceGroup();
                // The disposal callback is remembered per cached entry and passed to
                // disposableEffect keyed on the item key. The effect is therefore disposed and
                // restarted whenever the key changes.
                boolean itemChanged = composer10.changedInstance(cachedItemContent);
                Object disposeValue = composer10.rememberedValue();
                if (itemChanged || disposeValue == Composer.ComposerEmpty.EMPTY) {
                    disposeValue = new CallbackLambda(cachedItemContent, 10);
                    composer10.updateRememberedValue(disposeValue);
                }
                SideEffectHelper.disposableEffect(key, (Function1) disposeValue, composer10);
                return Unit.INSTANCE;
        }
    }
}
