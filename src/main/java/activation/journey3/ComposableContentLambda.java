/*
 * Wraps one of three composable calls so it can run later through a single invoke entry point.
 * Branches 0 and 1 pass first and second straight to a screen or row function with a fixed flags
 * word. The default branch builds an app bar: its background and content colors come from the
 * theme's colors local, and its title and action slots are remembered lambdas built from first and
 * second. The two-argument constructor fixes variant at 2. The four-argument constructor takes
 * variant from the caller and drops its third argument.
 */
package activation.journey3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import com.talratix.guarda.domain.member.MemberUnitType;

import actions.ActionsContentLambda;
import appbar.AppBarKt;
import colors.AppColors;
import composables.ComposableLambdas;
import lambdas.BiLambda;
import modifiers.UiModifier;
import session.SessionState;
import session.SessionViewModel;
import app.compose.screen.ThemeLocals;
import titles.TitleContentLambda;
import uiruntime.LocalKey;
import units.UnitsScreenKt;
import units.UnitsViewModel;
import base.BaseViewModel;

/**
 * A two-argument composable lambda, where obj is the Composer and obj2 the changed flags. The
 * value of variant decides what is drawn and which types first and second must have.
 */
public final class ComposableContentLambda implements BiLambda {
    /**
     * 0 and 1 have their own cases; any other value, not just 2, reaches the app bar branch and
     * needs a SessionState and a SessionViewModel.
     */
    public final int variant;
    /**
     * Holds a UiModifier, a MemberUnitType or a SessionState, depending on variant; a mismatch
     * throws ClassCastException inside invoke.
     */
    public final Object first;
    public final BaseViewModel second;

    // variant selects which composable this lambda renders.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    UiModifier modifier = (UiModifier) this.first;
                    ActivationJourneyViewModel viewModel = (ActivationJourneyViewModel) this.second;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming flags are checked only for being a non-null Integer; the screen
                    // call is given updateChangedFlags(1) whatever value arrived.
                    ActivationJourneyScreenKt.ActivationJourneyScreen(modifier, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MemberUnitType unitType = (MemberUnitType) this.first;
                    UnitsViewModel viewModel = (UnitsViewModel) this.second;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Same pattern as branch 0: obj2 is only type-checked, and the row gets
                    // updateChangedFlags(1).
                    UnitsScreenKt.UnitRow(unitType, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SessionState state = (SessionState) this.first;
                    SessionViewModel viewModel = (SessionViewModel) this.second;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Example: changed = 2 gives changed & 1 = 0 and (2 & 3) != 2 false; changed =
                    // 3 gives 1 and true. The composer uses these values to choose between drawing
                    // the bar and skipping the rest of the group.
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // The colors local is read twice from the composer, once for the bar
                        // background and once for its content color.
                        LocalKey colorsKey = ThemeLocals.LOCAL_COLORS;
                        // state feeds the title lambda and viewModel the actions lambda, each
                        // remembered under its own fixed key, so the two slots stay distinct
                        // across recompositions.
                        AppBarKt.AppBar(null, 0, false, ((AppColors) composer.read(colorsKey)).appBarBackground,
                                ((AppColors) composer.read(colorsKey)).appBarContent, 0L, 0.0F, 0.0F, null, null,
                                ComposableLambdas.rememberLambda(-170606298, new TitleContentLambda(state, 5), composer),
                                ComposableLambdas.rememberLambda(-839163219, new ActionsContentLambda(viewModel, 3), composer),
                                composer, 805306368, 54, 487);
                    } else {
                        composer.skipRemaining();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the app bar variant directly, without the caller passing a variant number.
     */
    public ComposableContentLambda(SessionState state, SessionViewModel viewModel) {
        this.variant = 2;
        this.first = state;
        this.second = viewModel;
    }

    /**
     * The third argument is not stored; only obj, viewModel and variant are kept.
     */
    public ComposableContentLambda(Object obj, BaseViewModel viewModel, int ignored, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = viewModel;
    }
}
