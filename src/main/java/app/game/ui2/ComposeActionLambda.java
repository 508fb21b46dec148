package app.game.ui2;

import android.graphics.RectF;

import SJ.F_2;

import androidx.compose.ui.text.K_2;

import app.compose.screens2.SignupButtons;
import app.enrollment.summary2.SummaryContentViewsKt;
import app.oncall.feedback.CysaRexViewModel;

import com.talratix.guarda.move.loki.introduction.ui.bilateral.LokiBilateralIntroductionActivity;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument lambda chosen by {@code type}: mostly composable content, and for type 2
 * a comparison of two {@link RectF} bounds.
 */
public final class ComposeActionLambda implements o {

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
                S0.o roster = (S0.o) composer;
                CysaRexNavigationKt.cysaRexNavigation((CysaRexViewModel) parent, roster, Bp.h_2.j(1));
                return F_2.a;
            }
            case 1: {
                S0.o roster = (S0.o) composer;
                SignupButtons.SubmitButton((Function0) parent, roster, Bp.h_2.j(1));
                return F_2.a;
            }
            case 2: {
                K_2 receiver = (K_2) parent;
                RectF from = (RectF) composer;
                RectF to = (RectF) changed;
                // Both rectangles go through the same conversion before the comparison. Its result
                // is returned in place of F_2.a.
                return receiver.a(E.t_2.s(from), E.t_2.s(to));
            }
            case 3: {
                // Type 3 expects parent to be the activity itself, and it renders that activity's
                // Content.
                LokiBilateralIntroductionActivity bilateralIntroductionActivity = (LokiBilateralIntroductionActivity) parent;
                S0.o roster = (S0.o) composer;
                final int value = LokiBilateralIntroductionActivity.DEFAULT_VALUE;
                bilateralIntroductionActivity.Content(roster, Bp.h_2.j(1));
                return F_2.a;
            }
            // Every type from 4 upward expects parent to be a String.
            default: {
                S0.o roster = (S0.o) composer;
                SummaryContentViewsKt.ShowCenteredText((String) parent, roster, Bp.h_2.j(1));
                return F_2.a;
            }
        }
    }
}
