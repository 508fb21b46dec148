/*
 * Holds three untyped values and a kind, and when invoked with a Composer and an Integer draws one
 * of three screens chosen by kind: the heart-rate graph for 0, the last-badges list for 1, and the
 * academy topics screen for any other value. Each branch casts first, second and third to the
 * types it needs, so values built for the wrong kind fail with a ClassCastException at invoke
 * time. Branches 1 and default read current state from their view model and keep their callbacks
 * in the composer's remembered slots, so the same callback objects are reused while the view model
 * stays the same.
 */
package app.heartrate.chart;



import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import a1.j_2;

import academy.topics.AcademyAllTopicsUiState;
import academy.topics.AcademyAllTopicsViewModel;
import academy.topics2.AcademyTopicsScreenKt;
import academy.topics2.SearchResultsContent;

import app.badges8.LastBadgesListKt;
import app.gamestate.calc.UiCallbacks;
import app.heartrate.graph.HeartRateGraphInfo;
import app.inject2.IntroCallbackAdapter;
import app.navigation2.ActionDispatcher;
import app.navigation12.BaseStateViewModel;
import app.pair.ModifierExtKt;
import app.signup.eligibility.DeferredActionRunner;

import badges.ui.BadgesViewModel;
import badges.ui.LastAchievedBadgesUIState;

import dawn.onboarding.ui.OnboardingFunctionAdapter;

import domain.badges.LastBadgeAchieved;

import editprofile.DeferredAction;

import goals2.SessionEventHandler2;



import java.util.List;

import kotlin.jvm.functions.Function0;

import pK.g_2;

import t0.m0_2;
import t0.q0_2;


public final class SummaryContentInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes kind straight from i, so this is the constructor that reaches case 1 and the default
     * branch; first, second and third must match the casts there, for example a PaddingValues, a
     * BadgesViewModel and a Function0 for kind 1.
     */
    public SummaryContentInvoker(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always sets kind 0 whatever i is, which selects the heart-rate graph branch with the title,
     * graph info and entries in that order.
     */
    public SummaryContentInvoker(String title, HeartRateGraphInfo heartRateGraphInfo, List list, int i) {
        this.kind = 0;
        this.first = title;
        this.second = heartRateGraphInfo;
        this.third = list;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    String title = (String) first;
                    HeartRateGraphInfo heartRateGraphInfo = (HeartRateGraphInfo) second;
                    List entries = (List) third;
                    Composer composer = (Composer) composerObj;
                    ((Integer) changedObj).getClass();
                    // The Integer argument is cast and dropped, and 65 is passed through
                    // updateChangedFlags instead, so the incoming value never reaches
                    // HeartRateGraph.
                    HeartRateGraphKt.HeartRateGraph(title, heartRateGraphInfo, entries, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    PaddingValues padding = (PaddingValues) first;
                    // The value is cast to BadgesViewModel, so a different view model fails here,
                    // before its state is read.
                    BaseStateViewModel viewModel = (BadgesViewModel) second;
                    Function0 onDismiss = (Function0) third;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    // The second argument is false only when the low two bits of the int are
                    // exactly 2, as for 2 or 6; 0, 1 and 3 give true. When the check fails,
                    // nothing is drawn and composer.skipToGroupEnd() runs instead.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Modifier modifier = q0_2.e(ModifierExtKt.wrap(Modifier.Companion), padding);
                        // The badges list is read from the view model's state each time this
                        // branch runs, not from a field, so it follows the current state value;
                        // the cast assumes that state holds a LastAchievedBadgesUIState.
                        List<LastBadgeAchieved> badges = ((LastAchievedBadgesUIState) viewModel.state.getValue()).badges;
                        // Each changed and rememberedValue pair reads the next slot in the
                        // composer, so the five pairs below must keep this order; a callback is
                        // rebuilt only when the view model differs from the recorded one or the
                        // slot is still empty, and otherwise the stored object is reused.
                        boolean changed = composer.changed(viewModel);
                        Object badgeClickRef = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (changed || badgeClickRef == empty) {
                            badgeClickRef = new IntroCallbackAdapter(viewModel, 6);
                            composer.updateRememberedValue(badgeClickRef);
                        }
                        // The stored IntroCallbackAdapter must be both a g_2 and a Function1 for
                        // these two casts to pass.
                        Function1 onBadgeClick = (Function1) (g_2) badgeClickRef;
                        boolean visibleChanged = composer.changed(viewModel);
                        Object badgeVisibleRef = composer.rememberedValue();
                        if (visibleChanged || badgeVisibleRef == empty) {
                            badgeVisibleRef = new UiCallbacks(viewModel, 2);
                            composer.updateRememberedValue(badgeVisibleRef);
                        }
                        Function1 onBadgeVisible = (Function1) (g_2) badgeVisibleRef;
                        boolean seeAllChanged = composer.changed(viewModel);
                        Object seeAllRef = composer.rememberedValue();
                        if (seeAllChanged || seeAllRef == empty) {
                            seeAllRef = new OnboardingFunctionAdapter(viewModel, 6);
                            composer.updateRememberedValue(seeAllRef);
                        }
                        Function0 onSeeAll = (Function0) (g_2) seeAllRef;
                        boolean shareChanged = composer.changed(viewModel);
                        Object shareAction = composer.rememberedValue();
                        if (shareChanged || shareAction == empty) {
                            shareAction = new DeferredAction(viewModel, 5);
                            composer.updateRememberedValue(shareAction);
                        }
                        Function1 onShare = (Function1) shareAction;
                        // The non-short-circuit | makes both changed calls run every time, so the
                        // view model and onDismiss each keep their own recorded slot, and the
                        // close action is rebuilt when either one differs.
                        boolean closeChanged = composer.changed(viewModel) | composer.changedInstance(onDismiss);
                        Object closeAction = composer.rememberedValue();
                        if (closeChanged || closeAction == empty) {
                            closeAction = new ActionDispatcher(3, viewModel, onDismiss);
                            composer.updateRememberedValue(closeAction);
                        }
                        LastBadgesListKt.LastBadgesList(modifier, badges, false, 0, onBadgeClick, onBadgeVisible, onSeeAll, onShare, (Function0) closeAction, composer, 0, 12);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AcademyAllTopicsViewModel academyAllTopicsViewModel = (AcademyAllTopicsViewModel) first;
                    MutableState mutableState = (MutableState) second;
                    AcademyAllTopicsUiState academyAllTopicsUiState = (AcademyAllTopicsUiState) third;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    // This is the same low-two-bit check as case 1, with composer.skipToGroupEnd() on the false
                    // path.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Modifier modifier = ModifierExtKt.wrap(m0_2.f(Modifier.Companion));
                        // Two states reach the screen: currentState is read fresh from the view
                        // model here, while the third field, captured at construction, only feeds
                        // SearchResultsContent.
                        AcademyAllTopicsUiState currentState = (AcademyAllTopicsUiState) academyAllTopicsViewModel.state.getValue();
                        boolean changed = composer.changed(academyAllTopicsViewModel);
                        Object topicClickRef = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (changed || topicClickRef == empty) {
                            topicClickRef = new SessionEventHandler2(academyAllTopicsViewModel);
                            composer.updateRememberedValue(topicClickRef);
                        }
                        Function1 onTopicClick = (Function1) (g_2) topicClickRef;
                        // Like topicClickRef, searchAction is keyed only on the view model, so a
                        // stored DeferredActionRunner is reused while the view model is unchanged,
                        // together with the mutableState it was built with.
                        boolean searchChanged = composer.changed(academyAllTopicsViewModel);
                        Object searchAction = composer.rememberedValue();
                        if (searchChanged || searchAction == empty) {
                            searchAction = new DeferredActionRunner(5, mutableState, academyAllTopicsViewModel);
                            composer.updateRememberedValue(searchAction);
                        }
                        // The fifth argument wraps a SearchResultsContent, built from the captured
                        // state, mutableState and view model, through j_2.c with the composer; the
                        // key and the final int are passed as they stand.
                        AcademyTopicsScreenKt.AcademyTopicsScreen(modifier, currentState, onTopicClick, (Function0) searchAction, j_2.c(214878835, new SearchResultsContent(academyAllTopicsUiState, mutableState, academyAllTopicsViewModel), composer), composer, 196608);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
