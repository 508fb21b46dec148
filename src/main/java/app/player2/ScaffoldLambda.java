/*
 * Three behaviours share one Function2 class, chosen by kind. Kind 0 calls
 * ProgressIndicatorHost.showProgressIndicator when shouldExecute allows, kind 1 casts its
 * arguments and returns navController.m(), and any other kind draws nothing. Kind 0 and the
 * default expect (Composer, Integer), while kind 1 expects (e1.p_2, J_2), so a kind paired with
 * the wrong arguments fails with ClassCastException.
 */
package app.player2;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.dialogs2.ProgressIndicatorHost;

import i5.J_2;

public final class ScaffoldLambda implements Function2 {

    public final int kind;

    public ScaffoldLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int n = (Integer) p2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    ProgressIndicatorHost.showProgressIndicator(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                e1.p_2 scaffoldState = (e1.p_2) p1;
                J_2 navController = (J_2) p2;
                // Returns whatever m() yields rather than Unit, unlike the other branches.
                return navController.m();
            }
            default: {
                Composer composer = (Composer) p1;
                int n = (Integer) p2;
                // The default branch never draws anything. It only calls composer.skipToGroupEnd() when
                // composer.r returns false.
                if (!composer.shouldExecute((n & 3) != 2, n & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
