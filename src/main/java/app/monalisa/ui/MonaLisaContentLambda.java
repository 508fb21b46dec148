/*
 * Replays one of two composables, picked by which constructor built the instance. The
 * three-argument constructor sets kind 0. For that kind, invoke consults shouldExecute and then
 * either shows DashboardScreens.ScreenNavigation with the navigation controller, the observer and
 * the activity's view model, or skips the group. The four-argument constructor sets kind 1, and
 * invoke then shows StreaksComposablesKt.StreakActivationCard with the two strings and the
 * activation type, forwarding RecomposeScopeImplKt.updateChangedFlags(1).
 */
package app.monalisa.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.chat.ui3.MonaLisaChatViewModel;

import app.workout.feedback.DashboardScreens;

import app.navigation18.ActivityNavigationObserver;

import com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity;
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType;

import streaks.ui.StreaksComposablesKt;

public final class MonaLisaContentLambda implements Function2 {
    public final int kind;
    /**
     * first, second and third hold different types for each kind, so each is read back only in the
     * branch that matches the constructor that set it.
     */
    public final Object first, second, third;

    public MonaLisaContentLambda(i5.J_2 navController, ActivityNavigationObserver activityNavigationObserver,
            MonaLisaActivity monaLisaActivity) {
        this.kind = 0;
        this.first = navController;
        this.second = activityNavigationObserver;
        this.third = monaLisaActivity;
    }

    /**
     * The trailing int is not stored.
     */
    public MonaLisaContentLambda(String first, String second, StreaksActivationType activationType, int i) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = activationType;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                i5.J_2 navController = (i5.J_2) this.first;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.second;
                MonaLisaActivity monaLisaActivity = (MonaLisaActivity) this.third;
                Composer composer = (Composer) composerObj;
                int indexSpreadBits = (Integer) changedObj;
                int stable = MonaLisaActivity.$stable;
                if (composer.shouldExecute((indexSpreadBits & 3) != 2, indexSpreadBits & 1)) {
                    // The view model is fetched through viewModel.getValue() on each executed
                    // composition and cast to MonaLisaChatViewModel, so any other type throws
                    // ClassCastException.
                    DashboardScreens.ScreenNavigation(navController, activityNavigationObserver,
                            (MonaLisaChatViewModel) monaLisaActivity.viewModel.getValue(), composer, 0);
                } else
                    composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                StreaksComposablesKt.StreakActivationCard((String) this.first, (String) this.second,
                        (StreaksActivationType) this.third,
                        (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
