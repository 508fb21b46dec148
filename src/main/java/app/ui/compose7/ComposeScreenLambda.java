/*
 * Drives two composables from one Function2 type. Each constructor fixes the kind and puts its
 * arguments into shared fields of different meaning per kind. Kind 0 lays out the badges content
 * inside a full-size, vertically scrolling, top-padded modifier and checks the changed mask to
 * decide whether to skip. Kind 1 forwards to DemoSessionScreen. Because fields are reused across
 * kinds, invoke must cast each one to the type its own constructor stored.
 */
package app.ui.compose7;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import java.util.List;

import app.badges8.BadgesUiKt;

import kotlin.jvm.functions.Function0;

import app.ui.scroll.ScrollModifiers;

import app.ui.modifiers.PaddingHelper;

import app.ui.dimens11.Dimens;




import app.navigation18.ActivityNavigationObserver;

import app.demo.session.DemoSessionScreenKt;
import app.demo.session.DemoSessionViewModel;

public final class ComposeScreenLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final Object state;
    public final Function0 onAction;
    public final Object viewModel;

    /**
     * For this kind the second callback is held in the viewModel field and the first in state, and
     * invoke casts both back to Function1.
     */
    public ComposeScreenLambda(List list, Function1 function1, Function1 function12, Function0 function0) {
        this.kind = 0;
        this.data = list;
        this.state = function1;
        this.viewModel = function12;
        this.onAction = function0;
    }

    /**
     * The trailing int is not stored.
     */
    public ComposeScreenLambda(Modifier modifier, ActivityNavigationObserver activityNavigationObserver, Function0 function0, DemoSessionViewModel demoSessionViewModel, int i) {
        this.kind = 1;
        this.data = modifier;
        this.state = activityNavigationObserver;
        this.onAction = function0;
        this.viewModel = demoSessionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second invoke argument carries the changed bits tested below. It is unboxed
                // from Integer, so it must be non-null for this kind.
                int changed = (Integer) obj2;
                // runs the body only when the composer asks for it, otherwise skips the group
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Builds the modifier inside out: fill the maximum size, add vertical scroll
                    // using a remembered scroll state that starts at 0, then add only top padding
                    // from Dimens.topPadding. The list and the two callbacks come from the fields
                    // set by the first constructor.
                    BadgesUiKt.BadgesContent(PaddingHelper.padding(ScrollModifiers.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ScrollModifiers.rememberScrollState(0, composer, 1), 14), 0.0F, Dimens.topPadding, 0.0F, 0.0F, 13), (List) this.data, true,
                            2131953343, null, (Function1) this.state, null, (Function1) this.viewModel, this.onAction, composer, 384, 80);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Ignores the changed mask and always calls the screen with flags from
                // updateChangedFlags(1).
                DemoSessionScreenKt.DemoSessionScreen((Modifier) this.data, (ActivityNavigationObserver) this.state, this.onAction, (DemoSessionViewModel) this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
