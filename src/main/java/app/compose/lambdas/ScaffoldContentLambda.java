/*
 * Wraps either the home list section or the routines settings screen as a two-argument composable
 * function. The constructor sets the kind from its parameter types: the HomeDataUiState form
 * always sets 0 and the Modifier form always sets 1. invoke casts the four fields back by kind.
 * For kind 0 it nests a HomeListLambda inside HomeSection, and for kind 1 it calls
 * RoutinesSettingsScreen directly with fixed change flags.
 */
package app.compose.lambdas;



import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import app.home.list.HomeListLambda;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;
import app.routines.ui.RoutinesSettingsComposables;
import app.routines.ui.RoutinesSettingsUiState;
import app.ui.dimens11.Dimens;

import dashboard.home.datafactory.HomeDataUiState;

/**
 * The field names do not match what they hold. For kind 0, viewModel holds the list state and
 * handler holds the HomeViewModel. For kind 1, state holds the modifier, and handler and context
 * hold the two Function2 values.
 */
public final class ScaffoldContentLambda implements Function2 {
    /**
     * Only 0 and 1 are ever assigned, and invoke treats every non-zero value as the routines
     * settings form.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object state;
    public final /* synthetic */ Object viewModel;
    public final /* synthetic */ Object handler;
    public final /* synthetic */ Object context;

    public /* synthetic */ ScaffoldContentLambda(HomeDataUiState homeDataUiState, LazyListState listState, HomeViewModel homeViewModel, Context context) {
        this.kind = 0;
        this.state = homeDataUiState;
        this.viewModel = listState;
        this.handler = homeViewModel;
        this.context = context;
    }

    /**
     * Always kind 1. The two Function2 values are kept in the order given: the first in handler,
     * the second in context.
     */
    public /* synthetic */ ScaffoldContentLambda(Modifier modifier, RoutinesSettingsUiState routinesSettingsUiState, Function2 function2, Function2 function22, int i) {
        this.kind = 1;
        this.state = modifier;
        this.viewModel = routinesSettingsUiState;
        this.handler = function2;
        this.context = function22;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                HomeDataUiState uiState = (HomeDataUiState) this.state;
                LazyListState listState = (LazyListState) this.viewModel;
                HomeViewModel homeViewModel = (HomeViewModel) this.handler;
                Context ctx = (Context) this.context;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // For kind 0, p1 with low bits 2, such as 2, may skip the section. Other values
                // such as 3 draw it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The last HomeSection argument is 1 here, while the other home sections in
                    // this package pass 3 or 0. HomeListLambda receives its four values in capture
                    // order, with 1 as its last argument.
                    HomeScreenKt.HomeSection(0.0F, Dimens.spacingNone, ComposableLambdaKt.rememberComposableLambda(1518471539, true, new HomeListLambda(uiState, listState, homeViewModel, ctx, 1), composer, 54), composer, 384, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.state;
                RoutinesSettingsUiState uiState = (RoutinesSettingsUiState) this.viewModel;
                Function2 first = (Function2) this.handler;
                Function2 second = (Function2) this.context;
                Composer composer = (Composer) p0;
                // p1 is not read here. The two Function2 values reach RoutinesSettingsScreen in
                // capture order, with the one stored in handler first.
                RoutinesSettingsComposables.RoutinesSettingsScreen(modifier, uiState, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
