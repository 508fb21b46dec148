/*
 * Holds every argument of one WorkoutUiState.cardContent call so that call can be issued again
 * with whatever Composer invoke receives. The constructor only stores its nine arguments in final
 * fields. invoke passes all of them back in the same order, adds a changed mask recomputed from
 * the stored one, and returns Unit.INSTANCE.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;
import sheet.BottomSheetState;
import function.Function1;

    public final class CardContentLambda implements Function2 {
        public final Modifier modifier;
        public final float elevation;
        public final QuestionAnswer shape;
        public final Answer colors;
        public final boolean enabled;
        public final String text;
        public final BottomSheetState style;
        public final Function1 content;
        public final int changed;

        public CardContentLambda(final Modifier modifier, final float elevation, final QuestionAnswer shape,
                                 final Answer colors, final boolean enabled, final String text,
                                 final BottomSheetState style, final Function1 content, final int changed) {
            this.modifier = modifier;
            this.elevation = elevation;
            this.shape = shape;
            this.colors = colors;
            this.enabled = enabled;
            this.text = text;
            this.style = style;
            this.content = content;
            this.changed = changed;
        }

        @Override
        public final Object invoke(final Object o, final Object o2) {
            // The second argument must be a non-null Integer, because the cast and getClass call
            // below throw otherwise, but its value is never read.
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // Bit 0 of the stored mask is always set before the runtime normalizes it, so a stored
            // changed of 6 reaches updateChangedFlags as 7.
            final int bits = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            WorkoutUiState.cardContent(modifier, elevation, shape, colors, enabled, text, style, content, composer, bits);
            return Unit.INSTANCE;
        }
    }
