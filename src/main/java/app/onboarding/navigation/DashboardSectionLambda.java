/*
 * Routes one Compose content call to one of five composables, chosen by caseIndex at construction,
 * and passes along the captured objects first and second cast to the types that branch expects.
 * The caller invokes it as a two-argument function with a Composer and an Integer of changed
 * flags, and every branch returns Unit.INSTANCE. Most branches ignore the incoming flags and pass
 * a value made by updateChangedFlags(1) instead. The onboarding-card branch uses the flags to
 * decide whether to skip, and keeps its two click callbacks in the composer's remembered slots.
 */
package app.onboarding.navigation;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.viewmodel.HomeViewModel;

import i5.J_2;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import dashboard.home.datafactory.HomeDataUiState;

import app.navigation18.ActivityNavigationObserver;

import app.onboarding.util.OnboardingUtils;


import app.navigation2.NavigationActionDispatcher;

import app.navigation2.ClickActionDispatcher;

import app.ui.dashboard.OnboardingCallComponents;

import com.talratix.guarda.dashboard.home.logic.sections.OnboardingCall;

import solvofen.NewLevelReachedCardKt;

import app.navigation13.PairMBandDeviceScreenKt;

import app.ui.list.ItemListKt;

public final class DashboardSectionLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1, 2 and 3 are explicit, and every other value falls
     * through to the item-list branch. A wrong pairing of index and captured types is not caught
     * here; it fails with ClassCastException when invoke runs.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;

    /**
     * Fixes the branch to 1, so a HomeDataUiState and HomeViewModel pair always renders the
     * onboarding card.
     */
    public DashboardSectionLambda(HomeDataUiState first, HomeViewModel second) {
        this.caseIndex = 1;
        this.first = first;
        this.second = second;
    }

    public DashboardSectionLambda(Object first, int i, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The cast of p2 on the line above throws if the flags are not an Integer, and
                // getClass throws NullPointerException on null. The flags passed down are then
                // derived from the constant 1, not from p2, so the callee gets the same value
                // whatever the caller reported.
                int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                OnboardingUtils.OnboardingNavHost((J_2) this.first, (ActivityNavigationObserver) this.second, composer, spreadBits);
                return Unit.INSTANCE;
            case 1:
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.second;
                Composer composer2 = (Composer) p1;
                int intValue = (Integer) p2;
                // Skips the content when the composer reports nothing changed
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    OnboardingCall onboardingCall = homeDataUiState.onboardingCall;
                    boolean isLoading = homeDataUiState.isLoading;
                    boolean isLinkLoading = homeDataUiState.isOnboardingCallLinkLoading;
                    // changed() compares homeViewModel with the value stored on the last pass. A
                    // new viewmodel instance forces a new dispatcher, so the callback never keeps
                    // pointing at an old viewmodel.
                    boolean changed = composer2.changed(homeViewModel);
                    Object remembered = composer2.rememberedValue();
                    Object composerEmpty = Composer.Companion.getEmpty();
                    // Composer.Companion.getEmpty() is the sentinel for a slot that was never
                    // written, so the first composition builds the dispatcher as well.
                    if (changed || remembered == composerEmpty) {
                        remembered = new NavigationActionDispatcher(homeViewModel, 4);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The stored object is cast through pK.g_2 to Function0, so
                    // NavigationActionDispatcher must be both types or this throws
                    // ClassCastException.
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) ((pK.g_2) remembered);
                    // The second remember reads the next slot. The two blocks must run in this
                    // order on every pass, because swapping them would give each dispatcher the
                    // other's slot.
                    boolean changed2 = composer2.changed(homeViewModel);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == composerEmpty) {
                        remembered2 = new ClickActionDispatcher(homeViewModel, 4);
                        composer2.updateRememberedValue(remembered2);
                    }
                    // remembered2 goes through the same pK.g_2 to Function0 cast as the first
                    // dispatcher, so ClickActionDispatcher must implement both types too.
                    OnboardingCallComponents.OnboardingCard(onboardingCall, isLoading, isLinkLoading, function0, (kotlin.jvm.functions.Function0) ((pK.g_2) remembered2), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Modifier modifier2 = (Modifier) this.first;
                String str = (String) this.second;
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                int spreadBits2 = RecomposeScopeImplKt.updateChangedFlags(1);
                NewLevelReachedCardKt.HeadlineText(spreadBits2, composer3, modifier2, str);
                return Unit.INSTANCE;
            case 3:
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.second;
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                int spreadBits3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PairMBandDeviceScreenKt.PairMBandTopBar(function02, function03, composer4, spreadBits3);
                return Unit.INSTANCE;
            // Any caseIndex outside 0 to 3 lands here, so first must be a List and second a
            // Collection.
            default:
                List list = (List) this.first;
                Collection collection = (Collection) this.second;
                Composer composer5 = (Composer) p1;
                ((Integer) p2).getClass();
                int spreadBits4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ItemListKt.ItemList(list, collection, composer5, spreadBits4);
                return Unit.INSTANCE;
        }
    }
}
