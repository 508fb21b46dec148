/*
 * Function2 object that Compose calls with a composer and a changed value to render one of three
 * composables chosen by branch: 0 gives the session complete content, 1 the web view content, and
 * any other value the pager arrows. argument and onResult are stored as Object and cast to the
 * types each branch expects, so a mismatch throws ClassCastException. The changed value is only
 * cast to Integer, and a fixed 1 goes through updateChangedFlags instead.
 */
package other.session.complete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.screens2.WebViewViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.enrollment.ui3.TrainerPickingScreenKt;






import kotlin.jvm.functions.Function0;

import ui.state.ComposeState;

public final class ComposeScreenAction implements Function2 {
    public final int branch;
    public final Modifier viewModel;
    public final Object argument;
    public final Function0 callback;
    public final Object onResult;

    /**
     * Takes branch from the caller and does not store index. Use a branch other than 1 here,
     * because branch 1 casts onResult to WebViewViewModel and this constructor accepts only a
     * Function0.
     */
    public ComposeScreenAction(Modifier viewModel, Object argument, Function0 callback, Function0 onResult, int index, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.argument = argument;
        this.callback = callback;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (branch) {
            case 0:
                {
                    OtherSessionCompleteUiState uiState = (OtherSessionCompleteUiState) this.argument;
                    Function0 onResult = (Function0) this.onResult;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    OtherSessionCompleteScreenKt.OtherSessionCompleteContent(viewModel, uiState, callback, onResult, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ActivityNavigationObserver observer = (ActivityNavigationObserver) this.argument;
                    WebViewViewModel onResult = (WebViewViewModel) this.onResult;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    // The argument order differs from the other branches: observer and the
                    // WebViewViewModel come before callback.
                    webview.ui.WebViewContentKt.WebViewContent(viewModel, observer, onResult, callback, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeState state = (ComposeState) this.argument;
                    Function0 onResult = (Function0) this.onResult;
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    TrainerPickingScreenKt.PagerArrows(viewModel, state, callback, onResult, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes branch to 1 for the web view case; the index argument is not stored.
     */
    public ComposeScreenAction(Modifier viewModel, ActivityNavigationObserver argument, WebViewViewModel onResult, Function0 callback, int index) {
        this.branch = 1;
        this.viewModel = viewModel;
        this.argument = argument;
        this.onResult = onResult;
        this.callback = callback;
    }
}
