/*
 * Puts three composable calls behind one two-argument function, chosen by kind: the analyze-window
 * content with a modifier and an effect, the call screen, or the success info content. invoke
 * receives the Composer and a changed-flags number from Compose. It calls the chosen composable
 * with the two captured objects and flags computed by updateChangedFlags(1).
 */
package app.signup.eligibility;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;



import app.navigation18.ActivityNavigationObserver;
import app.call.CallViewModel;
import app.call.CallScreenKt;
import renravo.SubmitRenravoSuccess;
import app.renravo.RenravoScreensKt;

public final class DispatchedActionHandler implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind selects the composable, and first and second become its first two arguments, cast in
     * invoke according to kind.
     */
    public DispatchedActionHandler(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 have their own cases, and any other value renders SuccessInfoContent.
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                Function0 effect = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // updateChangedFlags(1) sets the low force bit, so the called composable runs its
                // body instead of skipping.
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
                AnalyzeWindowContinuation.run(modifier, effect, composer, changedBits);
                return Unit.INSTANCE;
            case 1:
                ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver) this.first;
                CallViewModel viewModel = (CallViewModel) this.second;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedBits2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CallScreenKt.CallScreen(navigationObserver, viewModel, composer2, changedBits2);
                return Unit.INSTANCE;
            default:
                Modifier successModifier = (Modifier) this.first;
                SubmitRenravoSuccess successData = (SubmitRenravoSuccess) this.second;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int changedBits3 = RecomposeScopeImplKt.updateChangedFlags(1);
                RenravoScreensKt.SuccessInfoContent(successModifier, successData, composer3, changedBits3);
                return Unit.INSTANCE;
        }
    }
}
