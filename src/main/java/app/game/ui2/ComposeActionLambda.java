package app.game.ui2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import android.graphics.RectF;


import androidx.compose.ui.text.K_2;

import app.compose.screens2.SignupButtons;
import app.enrollment.summary2.SummaryContentViewsKt;
import app.oncall.feedback.CysaRexViewModel;

import com.talratix.guarda.move.loki.introduction.ui.bilateral.LokiBilateralIntroductionActivity;


import kotlin.jvm.functions.Function0;

/**
 * Two-argument lambda chosen by {@code type}: mostly composable content, and for type 2
 * a comparison of two {@link RectF} bounds.
 */
public final class ComposeActionLambda implements Function2 {

    public final Object parent;
    public final int type;

    /**
     * The type comes from id. The single-argument constructor below always fixes type 2.
     */
    public ComposeActionLambda(int __method, int id, Object parent) {
        type = id;
        this.parent = parent;
    }

    public ComposeActionLambda(K_2 parent) {
        type = 2;
        this.parent = parent;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only case 2 treats composer and changed as data: two RectF bounds instead of a composer
        // and change flags. The other cases never read changed.
        switch (type) {
            case 0: {
                Composer roster = (Composer) composer;
                CysaRexNavigationKt.cysaRexNavigation((CysaRexViewModel) parent, roster, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer roster = (Composer) composer;
                SignupButtons.SubmitButton((Function0) parent, roster, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                K_2 receiver = (K_2) parent;
                RectF from = (RectF) composer;
                RectF to = (RectF) changed;
                // Both rectangles go through the same conversion before the comparison. Its result
                // is returned in place of Unit.INSTANCE.
                return receiver.a(E.t_2.s(from), E.t_2.s(to));
            }
            case 3: {
                // Type 3 expects parent to be the activity itself, and it renders that activity's
                // Content.
                LokiBilateralIntroductionActivity bilateralIntroductionActivity = (LokiBilateralIntroductionActivity) parent;
                Composer roster = (Composer) composer;
                final int value = LokiBilateralIntroductionActivity.DEFAULT_VALUE;
                bilateralIntroductionActivity.Content(roster, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Every type from 4 upward expects parent to be a String.
            default: {
                Composer roster = (Composer) composer;
                SummaryContentViewsKt.ShowCenteredText((String) parent, roster, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
