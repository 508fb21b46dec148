package app.heartrate.chart;

import S0.t0_2;

import SJ.F_2;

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

import h1.k_2;

import function.o;

import java.util.List;

import kotlin.jvm.functions.Function0;

import pK.g_2;

import t0.m0_2;
import t0.q0_2;
import t0.s0_2;

import ui.common.PermissionEffects;

/**
 * One invoker serves three screens chosen by kind: 0 draws the heart-rate graph, 1 the last badges
 * list, and any other value the academy topics screen. first, second and third are cast per kind,
 * so a kind that does not match the stored objects throws ClassCastException.
 */
public final class SummaryContentInvoker implements o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SummaryContentInvoker(Object first, Object second, Object third, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor always sets kind 0 and ignores the trailing int, unlike the generic
     * constructor, which stores it as kind.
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
                    S0.o composer = (S0.o) composerObj;
                    ((Integer) changedObj).getClass();
                    HeartRateGraphKt.HeartRateGraph(title, heartRateGraphInfo, entries, composer, PermissionEffects.spreadBits(65));
                    return F_2.a;
                }
            case 1:
                {
                    s0_2 padding = (s0_2) first;
                    // Held as BaseStateViewModel so that state can be read, but the cast still
                    // requires a BadgesViewModel.
                    BaseStateViewModel viewModel = (BadgesViewModel) second;
                    Function0 onDismiss = (Function0) third;
                    S0.o composer = (S0.o) composerObj;
                    int intValue = (Integer) changedObj;
                    // The second argument is false only when the low two bits of the int are
                    // exactly 2, as for 2 or 6; 0, 1 and 3 give true. When the check fails,
                    // nothing is drawn and composer.H() runs instead.
                    if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                        k_2 modifier = q0_2.e(ModifierExtKt.wrap(k_2.a_2.a), padding);
                        // Badges are read from the view model's current state each time this runs,
                        // not from a captured value.
                        List<LastBadgeAchieved> badges = ((LastAchievedBadgesUIState) viewModel.state.getValue()).badges;
                        // Each callback below follows one pattern. A new object is built and
                        // stored only when the view-model check is true or the value read back is
                        // the empty marker; otherwise the earlier instance is reused.
                        boolean changed = composer.C(viewModel);
                        Object badgeClickRef = composer.z();
                        S0.o.a_2.a empty = S0.o.a_2.a;
                        if (changed || badgeClickRef == empty) {
                            badgeClickRef = new IntroCallbackAdapter(viewModel, 6);
                            composer.s(badgeClickRef);
                        }
                        iK.k_2 onBadgeClick = (iK.k_2) (g_2) badgeClickRef;
                        boolean visibleChanged = composer.C(viewModel);
                        Object badgeVisibleRef = composer.z();
                        if (visibleChanged || badgeVisibleRef == empty) {
                            badgeVisibleRef = new UiCallbacks(viewModel, 2);
                            composer.s(badgeVisibleRef);
                        }
                        iK.k_2 onBadgeVisible = (iK.k_2) (g_2) badgeVisibleRef;
                        boolean seeAllChanged = composer.C(viewModel);
                        Object seeAllRef = composer.z();
                        if (seeAllChanged || seeAllRef == empty) {
                            seeAllRef = new OnboardingFunctionAdapter(viewModel, 6);
                            composer.s(seeAllRef);
                        }
                        Function0 onSeeAll = (Function0) (g_2) seeAllRef;
                        boolean shareChanged = composer.C(viewModel);
                        Object shareAction = composer.z();
                        if (shareChanged || shareAction == empty) {
                            shareAction = new DeferredAction(viewModel, 5);
                            composer.s(shareAction);
                        }
                        iK.k_2 onShare = (iK.k_2) shareAction;
                        // This uses | rather than ||, so both checks always run even when the
                        // first is already true. The close action depends on onDismiss as well as
                        // the view model.
                        boolean closeChanged = composer.C(viewModel) | composer.O(onDismiss);
                        Object closeAction = composer.z();
                        if (closeChanged || closeAction == empty) {
                            closeAction = new ActionDispatcher(3, viewModel, onDismiss);
                            composer.s(closeAction);
                        }
                        LastBadgesListKt.LastBadgesList(modifier, badges, false, 0, onBadgeClick, onBadgeVisible, onSeeAll, onShare, (Function0) closeAction, composer, 0, 12);
                    } else {
                        composer.H();
                    }
                    return F_2.a;
                }
            default:
                {
                    AcademyAllTopicsViewModel academyAllTopicsViewModel = (AcademyAllTopicsViewModel) first;
                    t0_2 mutableState = (t0_2) second;
                    AcademyAllTopicsUiState academyAllTopicsUiState = (AcademyAllTopicsUiState) third;
                    S0.o composer = (S0.o) composerObj;
                    int intValue = (Integer) changedObj;
                    // This is the same low-two-bit check as case 1, with composer.H() on the false
                    // path.
                    if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                        k_2 modifier = ModifierExtKt.wrap(m0_2.f(k_2.a_2.a));
                        // Two states are in play here. The view model's current state feeds the
                        // screen, while the captured state feeds the search-results content.
                        AcademyAllTopicsUiState currentState = (AcademyAllTopicsUiState) academyAllTopicsViewModel.state.getValue();
                        boolean changed = composer.C(academyAllTopicsViewModel);
                        Object topicClickRef = composer.z();
                        S0.o.a_2.a empty = S0.o.a_2.a;
                        if (changed || topicClickRef == empty) {
                            topicClickRef = new SessionEventHandler2(academyAllTopicsViewModel);
                            composer.s(topicClickRef);
                        }
                        iK.k_2 onTopicClick = (iK.k_2) (g_2) topicClickRef;
                        boolean searchChanged = composer.C(academyAllTopicsViewModel);
                        Object searchAction = composer.z();
                        if (searchChanged || searchAction == empty) {
                            searchAction = new DeferredActionRunner(5, mutableState, academyAllTopicsViewModel);
                            composer.s(searchAction);
                        }
                        AcademyTopicsScreenKt.AcademyTopicsScreen(modifier, currentState, onTopicClick, (Function0) searchAction, j_2.c(214878835, new SearchResultsContent(academyAllTopicsUiState, mutableState, academyAllTopicsViewModel), composer), composer, 196608);
                    } else {
                        composer.H();
                    }
                    return F_2.a;
                }
        }
    }
}
