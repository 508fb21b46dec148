/*
 * Holds one target object and a variant that decides what invoke does with its two arguments.
 * Variants 0 to 3 read the arguments as a Composer and a flags Integer and draw something from the
 * target: the full-screen web view content, a home content layout, a keypad label or the setup
 * screen. Any other variant reads them as an Integer and a page id and logs an analytics event
 * through the StreaksLostViewModel target.
 */
package app.screens3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ArrayUtils.MapBuilder;


import composable.ComposableLambdaFactory;

import app.analytics6.AnalyticsTracker;

import app.home.viewmodel.HomeScreenKt;

import app.input2.DigitKeypad;

import app.setup.ui2.SetupScreens;

import app.setup.ui2.SetupViewModel;

import app.streaks.ui.StreaksLostUiState;

import app.streaks.ui.StreaksLostViewModel;

import com.talratix.guarda.webview.fullscreen.FullScreenWebViewActivity;

import dashboard.home.datafactory.HomeDataUiState;



import recoverpassword.SwitchLambda;

import results.Pair2;



public final class WebViewActionLambda implements Function2 {

    /**
     * Each branch casts the target, so its runtime type must match the variant or a
     * ClassCastException follows.
     */
    public final int variant;

    public final Object target;

    /**
     * The leading int is ignored; both constructors only set variant and target.
     */
    public WebViewActionLambda(int ignored, int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                FullScreenWebViewActivity fullScreenWebViewActivity = (FullScreenWebViewActivity) this.target;
                int initTrigger = FullScreenWebViewActivity.classInitTrigger;
                fullScreenWebViewActivity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.target;
                Composer composer2 = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                // For changed value 2 the arguments are 0 and false. When shouldCompose returns
                // false, the group is skipped.
                if (composer2.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
                    float f2 = 0;
                    // Both float arguments are zero, and the home UI state reaches the layout only
                    // through the SwitchLambda that ComposableLambdaFactory wraps.
                    HomeScreenKt.ContentLayout(f2, f2, ComposableLambdaFactory.create(-758700663, new SwitchLambda(homeDataUiState, 3), composer2), composer2, 384, 3);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                Modifier modifier2 = (Modifier) this.target;
                DigitKeypad.Label(modifier2, composer3, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                SetupViewModel setupViewModel = (SetupViewModel) this.target;
                SetupScreens.SetupScreen(setupViewModel, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // In this branch only the page id is read; p0 is cast but not used.
                Integer num = (Integer) p0;
                String pageId = (String) p1;
                StreaksLostViewModel streaksLostViewModel = (StreaksLostViewModel) this.target;
                // The event is logged only when the UI state holds exactly one page; 0 or 2 pages
                // log nothing.
                if (((StreaksLostUiState) streaksLostViewModel.uiState.getValue()).pages.size() == 1) {
                    AnalyticsTracker.logEventWithDefaults(
                            streaksLostViewModel.streaksEvents.tracker,
                            "MA_open_streak_lost_page",
                            "Streaks",
                            MapBuilder.of(new Pair2("page_id", pageId)),
                            null,
                            null, 24);
                }
                return Unit.INSTANCE;
        }
    }

    public WebViewActionLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }
}
