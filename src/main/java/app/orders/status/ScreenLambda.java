/*
 * Renders one of five screens or sections from two captured objects, chosen by kind, when called
 * as a Function2 of Composer and Integer. Kind 1 builds the home scaffold from captured state and
 * actions and may skip its body based on the incoming flags; the other kinds only type-check the
 * Integer and pass fixed flags. first and second are cast per kind, so the constructor arguments
 * must fit the branch.
 */
package app.orders.status;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.home.HomeActions;
import app.home.HomeUiState;
import app.home.bottombar.BottomBarLambda;
import app.home.components.OverlayKt;
import app.home.topbar.TopBarLambda;
import app.home.ui.HomeBodyLambda;
import app.home.ui.HomeScaffoldKt;

import app.links.LinkAction;
import app.links.ui.LinkTextKt;

import app.orders.model.OrderDetails;

import app.ui.text.SectionTitleKt;

import game.viewmodel.GameScreenKt;
import game.viewmodel.GameViewModel;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * This constructor always builds the kind 1 home scaffold lambda.
     */
    public ScreenLambda(HomeUiState state, HomeActions actions) {
        this.kind = 1;
        this.first = state;
        this.second = actions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                OrderDetails orderDetails = (OrderDetails) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                OrderDetailsKt.OrderDetails(modifier, orderDetails, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                HomeUiState state = (HomeUiState) this.first;
                HomeActions actions = (HomeActions) this.second;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the low two bits are exactly 2 and the composer allows a
                // skip; for example 2 may skip, while 0, 1 and 3 run.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Each slot lambda is remembered under its own fixed integer key with tracking
                    // on, so the same wrapper is reused across recompositions while the key and
                    // call position stay the same; all three slots receive the same actions
                    // object.
                    HomeScaffoldKt.HomeScaffold(state.content, ComposableLambdaKt.rememberComposableLambda(1154523907, true, new TopBarLambda(actions, 1), composer2, 54),
                            ComposableLambdaKt.rememberComposableLambda(-225261406, true, new HomeBodyLambda(actions, 0), composer2, 54), ComposableLambdaKt.rememberComposableLambda(-1605046719, true, new BottomBarLambda(actions, 1), composer2, 54),
                            composer2, 3504);
                    // The overlay is composed right after the scaffold, with the overlay value
                    // from the same state object.
                    OverlayKt.Overlay(state.overlay, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                String text = (String) this.first;
                LinkAction linkAction = (LinkAction) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags start from 65, which is 64 with the lowest bit set, rather than the
                // plain 1 used by kinds 0 and 3.
                LinkTextKt.LinkText(text, linkAction, composer3, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            case 3:
                Modifier modifier2 = (Modifier) this.first;
                String title = (String) this.second;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // SectionTitle takes the flags and composer before the modifier and title.
                SectionTitleKt.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer4, modifier2, title);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3 renders the game content; flags start from 7.
            default:
                Modifier modifier3 = (Modifier) this.first;
                GameViewModel gameViewModel = (GameViewModel) this.second;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                GameScreenKt.GameContent(modifier3, gameViewModel, composer5, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    /**
     * kind comes from the second int; the first int is not stored.
     */
    public ScreenLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }
}
