/*
 * Adapts eight composable screens or pieces to a two-argument function, choosing which one by the
 * variant given at construction. The receiver is cast to the activity, fragment, view model,
 * modifier or function that the variant needs. The first argument is always used as the Composer.
 * In every variant except 0, the second argument is unboxed as a Number but not passed on. Each
 * branch builds its flags from updateChangedFlags(1), and the result is always Unit.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.academy.episodes.ui.EpisodesListFragment;
import com.talratix.guarda.academy.episodes.ui.fullscreen.shorts.AcademyFullscreenShortsPlayerActivity;
import com.talratix.guarda.login.ui.authentication.errors.suspended.AccountSuspendedFragment;
import com.talratix.guarda.webview.translucent.WebViewTranslucentActivity;

import app.effects2.StoryScreenKt;
import app.loki.ui2.LokiScreenKt;
import app.loki.ui2.SessionResultViewModel;
import content.LambdaContent;
import function.Function1;

public final class ScreenContentWrapper implements Function2 {
    public final int variant;
    public final Object receiver;

    /**
     * The first int is ignored, and i2 alone selects the variant.
     */
    public ScreenContentWrapper(int i, int i2, Object obj) {
        this.variant = i2;
        this.receiver = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((TextLinkScope) this.receiver).composeLinks((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                // From this branch on, casting the second argument to Number throws when it is not
                // a number.
                int iSpreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
                ((Number) obj2).intValue();
                LokiScreenKt.LokiScreen((SessionResultViewModel) this.receiver, (Composer) obj, iSpreadBits);
                break;
            case 2:
                ((Number) obj2).intValue();
                int i = WebViewTranslucentActivity.DEFAULT_ROUTE_KEY;
                ((WebViewTranslucentActivity) this.receiver).Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                ((Number) obj2).intValue();
                ((EpisodesListFragment) this.receiver).Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                int iSpreadBits2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ((Number) obj2).intValue();
                // The receiver is used as the divider's modifier.
                StoryScreenKt.renderDivider((Modifier) this.receiver, (Composer) obj, iSpreadBits2);
                break;
            case 5:
                ((Number) obj2).intValue();
                int i2 = AcademyFullscreenShortsPlayerActivity.DEFAULT_VALUE;
                ((AcademyFullscreenShortsPlayerActivity) this.receiver).Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 6:
                int iSpreadBits3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ((Number) obj2).intValue();
                // The receiver function is passed straight through as the content's function
                // argument.
                LambdaContent.Content((Function1) this.receiver, (Composer) obj, iSpreadBits3);
                break;
            // Any variant above 6, or below 0, shows the account-suspended content.
            default:
                int iSpreadBits4 = RecomposeScopeImplKt.updateChangedFlags(1);
                ((Number) obj2).intValue();
                ((AccountSuspendedFragment) this.receiver).Content((Composer) obj, iSpreadBits4);
                break;
        }
        return Unit.INSTANCE;
    }
}
