package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.eligibility.EligibilityErrorInfo;
import app.belrevel.ErrorBottomSheetScreenKt;
import app.navigation18.ActivityNavigationObserver;
import kotlin.jvm.functions.Function0;

/**
 * Composable body that forwards the captured controller, observer, error info and both callbacks
 * to ErrorBottomSheetScreen. The caller's flags are only unboxed; they are not passed
 * on.
 */
public final class WearableScreenLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final androidx.navigation.NavHostController controller;
    public final ActivityNavigationObserver observer;
    public final EligibilityErrorInfo errorInfo;

    public WearableScreenLambda(androidx.navigation.NavHostController navController, ActivityNavigationObserver activityNavigationObserver, EligibilityErrorInfo eligibilityErrorInfo, Function0 function0, Function0 function02, int defaults) {
        this.controller = navController;
        this.observer = activityNavigationObserver;
        this.errorInfo = eligibilityErrorInfo;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The callee always gets the fixed result of RecomposeScopeImplKt.updateChangedFlags(1), whatever flags the caller
        // supplied.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ErrorBottomSheetScreenKt.ErrorBottomSheetScreen(this.controller, this.observer, this.errorInfo, this.firstAction, this.secondAction, composer, changed);
        return Unit.INSTANCE;
    }
}
