/*
 * Renders a string in one of two ways, selected by which constructor built the lambda. Kind 0
 * passes the text to showStatusLabel with the incoming Composer. Kind 1 checks the changed mask,
 * then shows the text in a metric row, coloured from the theme and spaced with the shared
 * dimension.
 */
package app.ui.compose7;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.e_2$a;




import colors.AppColors;

import app.compose.screen.ThemeLocals;

import app.ui.dimens11.Dimens;

import app.mindfulness.ui.MetricRow;

public final class ComposeTextLambda implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The int is ignored. Its presence only separates this constructor, which gives kind 0, from
     * the single-argument one.
     */
    public ComposeTextLambda(String str, int i) {
        this.kind = 0;
        this.text = str;
    }

    /**
     * Picks the metric row branch.
     */
    public ComposeTextLambda(String str) {
        this.kind = 1;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                WeeklyGoalStatusScreenKt.showStatusLabel(this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // runs the body only when the composer asks for it, otherwise skips the group
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Reads the content colour from the theme local through the composer, so the
                    // row follows whichever colour set is in scope.
                    long color = ((AppColors) composer.consume(ThemeLocals.localColors)).contentColor;
                    float spacing = Dimens.spacing;
                    e_2$a companion = androidx.compose.ui.graphics.e_2.a;
                    MetricRow.render(2131231595, 2131963610, 2131963609, this.text, color, spacing, companion, composer, 100663296);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
