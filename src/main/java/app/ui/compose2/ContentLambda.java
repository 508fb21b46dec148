package app.ui.compose2;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;
import app.navigation18.ActivityNavigationObserver;
import app.ui.dimens11.Dimens;
import app.ui.session2.HomeScreenLambda;

import dashboard.home.datafactory.HomeDataUiState;


import kotlin.jvm.functions.Function0;

/**
 * Composable lambda: type 0 renders {@link FaqScreenKt#faqScreen}, otherwise the home
 * content layout.
 */
public final class ContentLambda implements Function2 {

    public final int type;
    public final Object projection;
    public final Object rectTransform;
    public final Object callback;

    public ContentLambda(ActivityNavigationObserver projection, RouteLambda circle, Function0 callback, int flags) {
        type = 0;
        this.projection = projection;
        rectTransform = circle;
        this.callback = callback;
    }

    /**
     * Fields are reused across types. For type 1, projection and rectTransform hold UI states, and
     * callback holds the view model rather than a Function0.
     */
    public ContentLambda(HomeViewModel viewModel, HomeDataUiState ygoProduct, HomeDataUiState homeScreenKt) {
        this.type = 1;
        this.projection = ygoProduct;
        this.rectTransform = homeScreenKt;
        this.callback = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer owner = (Composer) composer;
        // This is unboxed even for type 0, which never reads it, so changed must be a non-null
        // Integer for both types.
        int imageItem = (Integer) changed;

        switch (type) {
            case 0:
                // Type 0 renders without the bit test, so only the default branch can skip to
                // owner.skipToGroupEnd().
                FaqScreenKt.faqScreen((ActivityNavigationObserver) projection, (RouteLambda) rectTransform, (Function0) callback, owner, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                if (owner.shouldExecute((imageItem & 3) != 2, (imageItem & 1))) {
                    // The nested lambda is built as type 1 with the same three captured values in
                    // their original roles, passed under the fixed key 387803438.
                    HomeScreenKt.ContentLayout(Dimens.sizeSixteen, 0.0F, ComposableLambdaKt.rememberComposableLambda(387803438, true, new HomeScreenLambda((HomeDataUiState) projection, (HomeDataUiState) rectTransform, (HomeViewModel) callback, 1), owner, 54), owner, 384, 2);
                } else {
                    owner.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
