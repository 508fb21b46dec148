/*
 * Draws one stored text with one of two composables, picked by kind, each time invoke is called
 * with a Composer. The Integer argument's value is ignored in both branches.
 */
package app.journey.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.enrollment.summary2.SummaryContentViewsKt;

// Shows a text composable; kind selects which one.
    public final class TextDispatchLambda implements Function2 {
        public final int kind;
        public final String text;

        /**
         * The middle int is discarded.
         */
        public TextDispatchLambda(final String text, final int unused, final int kind) {
            this.kind = kind;
            this.text = text;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            final int kind = this.kind;
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            switch (kind) {
                case 0:
                    // Kind 0 uses the constant 7 for its mask, unlike the 1 in the default branch.
                    final int bits = RecomposeScopeImplKt.updateChangedFlags(7);
                    DraraRoComposablesKt.SectionTitle(text, composer, bits);
                    return Unit.INSTANCE;

                // Every kind other than 0 shows the text through ShowSubtitle.
                default:
                    final int bits2 = RecomposeScopeImplKt.updateChangedFlags(1);
                    SummaryContentViewsKt.ShowSubtitle(text, composer, bits2);
                    return Unit.INSTANCE;
            }
        }
    }
