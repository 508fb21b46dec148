/*
 * Builds a composable body picked by caseId that unpacks three captured objects and renders one of
 * three screens, each skipped when the change flags allow. Case 0 shows the update-reminder screen
 * with navigation and back callbacks remembered against the NavController. Case 1 lays out home
 * content using a sixteen-unit size and a keyed lambda over the modifier factory, the UI state and
 * the home view model. Any other case builds the academy search screen: it remembers six
 * view-model callbacks and a content lambda, and reads the search controller state once per
 * composition.
 */
package app.inappmessage;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy.search.ui.AcademyScreensKt;
import academy.search.ui.AcademySearchUiState;
import academy.search.ui.AcademySearchViewModel;
import academy.search.ui.SearchRequestReference;
import app.onboarding.navigation.OneArgRefAdapter;
import app.assessment.ui.ReceiverValueFunction;
import app.compose.lambdas.CalendarSelectionReference;
import callback.ActionCallback;
import common.NavigationHandler;
import app.ui.dimens11.Dimens;
import app.screens3.ActionDispatcher;
import function.Function1;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;
import dashboard.home.datafactory.HomeDataUiState;
import lambdas.ComposableLambdaFactory;
import layout.ClipKt;
import lazy.LazyListState;
import app.pair.ModifierExtKt;
import navigation.NavController;
import app.audio.player.SeekEndReference;
import app.reminders2.ComposeLambdaDispatcher;
import app.reminders2.UpdateReminderScreenKt;
import runtime.MutableState;
import runtime.MutableStateHolder;
import app.search.SearchControllerImpl;
import app.search.SearchControllerState;
import academy.search.SearchSuggestion;
import academy3.AcademyTag;
import app.testimonial.form.LazyColumnContentLambda;
import app.reminders.updatereminder.UpdateReminderViewModel;
import app.walkthrough.ModifierFactory;

import com.talratix.guarda.academy.common.logic.domain.SearchTagKey;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenContent implements Function2 {
    /**
     * Only 0 and 1 have their own branches; every other value renders the search screen, so the
     * three objects must then match that branch's casts.
     */
    public final int caseId;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * invoke casts first, second and third without checks, so the caller must order them to match
     * the branch for caseId.
     */
    public ScreenContent(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseId) {
            case 0:
                {
                    LazyListState listState = (LazyListState) this.first;
                    UpdateReminderViewModel viewModel = (UpdateReminderViewModel) this.second;
                    NavController navController = (NavController) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When the low two bits of changed equal 2 and the composer allows skipping,
                    // this branch is skipped and the earlier output is kept.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The event handler depends only on the NavController, so a change to the
                        // list state or the view model does not rebuild it.
                        boolean renewEventHandler = composer.changed(navController);
                        Object rememberedEventHandler = composer.rememberedValue();
                        Composer.ComposerEmpty.EmptyMarker empty = Composer.ComposerEmpty.EMPTY;
                        // EMPTY marks a slot that has never been written, which is the case on the
                        // first composition.
                        if (renewEventHandler || rememberedEventHandler == empty) {
                            rememberedEventHandler = new NavigationHandler(navController, 1);
                            composer.updateRememberedValue(rememberedEventHandler);
                        }
                        Function1 eventHandler = (Function1) rememberedEventHandler;
                        boolean renewBackHandler = composer.changed(navController);
                        Object rememberedBackHandler = composer.rememberedValue();
                        // The back handler has its own slot, read after the event handler's. If
                        // another remember were inserted between them, the slot each one reads
                        // would shift.
                        if (renewBackHandler || rememberedBackHandler == empty) {
                            rememberedBackHandler = new SwitchableThunk(navController, 0);
                            composer.updateRememberedValue(rememberedBackHandler);
                        }
                        // The list state and the view model go straight to the screen; only the
                        // two callbacks are remembered here.
                        UpdateReminderScreenKt.UpdateReminderScreen(listState, viewModel, eventHandler, (Function0) rememberedBackHandler, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ModifierFactory modifierFactory = (ModifierFactory) this.first;
                    HomeDataUiState uiState = (HomeDataUiState) this.second;
                    HomeViewModel viewModel = (HomeViewModel) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The modifier factory, UI state and view model reach the inner content
                        // only through this keyed lambda, whose key keeps its group identity
                        // across recompositions.
                        HomeScreenKt.ContentLayout(Dimens.sizeSixteen, 0.0F, ComposableLambdaFactory.composableLambda(-18422649, new ComposeLambdaDispatcher(modifierFactory, uiState, viewModel, 3), composer), composer, 384, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AcademySearchUiState uiState = (AcademySearchUiState) this.first;
                    MutableStateHolder controllerState = (MutableState) this.second;
                    AcademySearchViewModel viewModel = (AcademySearchViewModel) this.third;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // fillMaxSize is applied first and the action-bar padding after it, so the
                        // padding sits inside the full-size bounds.
                        Modifier modifier = ModifierExtKt.actionBarPadding(ClipKt.fillMaxSize(Modifier.Companion.INSTANCE));
                        boolean shouldDisplayKeyboard = uiState.shouldDisplayKeyboard;
                        // The controller state is read through getValue during composition, so a
                        // change to it recomposes this branch.
                        SearchControllerState searchState = (SearchControllerState) controllerState.getValue();
                        List<AcademyTag<SearchTagKey>> tagsSearchList = uiState.tagsSearchList;
                        AcademyTag<SearchTagKey> selectedTag = uiState.searchSelectedTag;
                        boolean isLoadingSuggestions = uiState.isLoadingSearchSuggestions;
                        SearchControllerImpl suggestionsController = viewModel.suggestionsController;
                        List<SearchSuggestion> popularSuggestions = uiState.popularSearchSuggestions;
                        // Each callback below sits in its own slot keyed only on the view model. A
                        // new view model rebuilds all six, while a change to the UI state reuses
                        // them.
                        boolean renewSelection = composer.changed(viewModel);
                        Object rememberedSelection = composer.rememberedValue();
                        Composer.ComposerEmpty.EmptyMarker empty = Composer.ComposerEmpty.EMPTY;
                        // On the first composition the slot holds EMPTY, so every callback is
                        // created once and then reused until the view model changes.
                        if (renewSelection || rememberedSelection == empty) {
                            rememberedSelection = new CalendarSelectionReference(viewModel, 1);
                            composer.updateRememberedValue(rememberedSelection);
                        }
                        ActionCallback selectionCallback = (ActionCallback) rememberedSelection;
                        boolean renewGoToShorts = composer.changed(viewModel);
                        Object rememberedGoToShorts = composer.rememberedValue();
                        if (renewGoToShorts || rememberedGoToShorts == empty) {
                            // Bound reference to goToShorts on this view model, taking an int and
                            // a nullable Integer and returning nothing.
                            SearchRequestReference goToShorts = new SearchRequestReference(2, viewModel, AcademySearchViewModel.class, "goToShorts",
                                    "goToShorts(ILjava/lang/Integer;)V", 0);
                            // The new reference is both stored in the slot and used directly,
                            // which matches the other blocks that reassign the remembered
                            // variable.
                            composer.updateRememberedValue(goToShorts);
                            rememberedGoToShorts = goToShorts;
                        }
                        ActionCallback goToShortsCallback = (ActionCallback) rememberedGoToShorts;
                        boolean renewSeekEnd = composer.changed(viewModel);
                        Object rememberedSeekEnd = composer.rememberedValue();
                        if (renewSeekEnd || rememberedSeekEnd == empty) {
                            rememberedSeekEnd = new SeekEndReference(viewModel, 2);
                            composer.updateRememberedValue(rememberedSeekEnd);
                        }
                        ActionCallback seekEndCallback = (ActionCallback) rememberedSeekEnd;
                        boolean renewReceiverValue = composer.changed(viewModel);
                        Object rememberedReceiverValue = composer.rememberedValue();
                        if (renewReceiverValue || rememberedReceiverValue == empty) {
                            rememberedReceiverValue = new ReceiverValueFunction(viewModel, 5);
                            composer.updateRememberedValue(rememberedReceiverValue);
                        }
                        ActionCallback receiverValueCallback = (ActionCallback) rememberedReceiverValue;
                        boolean renewActionDispatcher = composer.changed(viewModel);
                        Object rememberedActionDispatcher = composer.rememberedValue();
                        if (renewActionDispatcher || rememberedActionDispatcher == empty) {
                            rememberedActionDispatcher = new ActionDispatcher(viewModel);
                            composer.updateRememberedValue(rememberedActionDispatcher);
                        }
                        ActionCallback actionCallback = (ActionCallback) rememberedActionDispatcher;
                        boolean renewAdapter = composer.changed(viewModel);
                        Object rememberedAdapter = composer.rememberedValue();
                        if (renewAdapter || rememberedAdapter == empty) {
                            // The adapter gets its own slot like the others, and it is passed to
                            // SearchScreen as a one-argument function.
                            rememberedAdapter = new OneArgRefAdapter(viewModel, 3);
                            composer.updateRememberedValue(rememberedAdapter);
                        }
                        ActionCallback adapterCallback = (ActionCallback) rememberedAdapter;
                        // The remembered objects are recast to the function arities SearchScreen
                        // expects; if an object does not implement that arity, the cast throws
                        // ClassCastException here.
                        Function1 receiverValueHandler = (Function1) receiverValueCallback;
                        Function2 selectionHandler = (Function2) selectionCallback;
                        Function2 goToShortsHandler = (Function2) goToShortsCallback;
                        Function1 seekEndHandler = (Function1) seekEndCallback;
                        // The content lambda also captures the UI state, so unlike the six
                        // callbacks it is rebuilt when either the view model or the UI state
                        // changes.
                        boolean renewContent = composer.changed(viewModel) | composer.changed(uiState);
                        Object rememberedContent = composer.rememberedValue();
                        if (renewContent || rememberedContent == empty) {
                            rememberedContent = new LazyColumnContentLambda(2, viewModel, uiState);
                            composer.updateRememberedValue(rememberedContent);
                        }
                        // Argument positions are fixed. After the state values come the
                        // receiver-value, selection, goToShorts and seek-end handlers, then the
                        // content lambda, the adapter and the action dispatcher.
                        AcademyScreensKt.SearchScreen(modifier, isLoadingSuggestions, shouldDisplayKeyboard, popularSuggestions, tagsSearchList, searchState, selectedTag, suggestionsController, receiverValueHandler, selectionHandler, goToShortsHandler, seekEndHandler, (Function1) rememberedContent, (Function1) adapterCallback,
                                (Function1) actionCallback, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
