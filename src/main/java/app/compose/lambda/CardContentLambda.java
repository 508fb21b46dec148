package app.compose.lambda;

import modifiers.Modifier2;
import app.triage.model.Answer;
import app.triage.model.QuestionAnswer;
import sheet.BottomSheetState;
import function.Function1;
import function.Function2;
import runtime.Composer;
import results.Unit;
import ui.common.PermissionEffects;

    /**
     * Replays one cardContent call with the captured arguments. Unlike the other wrappers, no
     * second flag word is passed.
     */
    public final class CardContentLambda implements Function2 {
        public final Modifier2 modifier;
        public final float elevation;
        public final QuestionAnswer shape;
        public final Answer colors;
        public final boolean enabled;
        public final String text;
        public final BottomSheetState style;
        public final Function1 content;
        public final int changed;

        public CardContentLambda(final Modifier2 modifier, final float elevation, final QuestionAnswer shape,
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
            // o must be a Composer. o2 only has to be a non-null Integer.
            final Composer composer = (Composer) o;
            ((Integer) o2).getClass();
            // Setting the lowest bit means changed 0 is spread as 1.
            final int bits = PermissionEffects.spreadBits(changed | 1);
            WorkoutUiState.cardContent(modifier, elevation, shape, colors, enabled, text, style, content, composer, bits);
            return Unit.INSTANCE;
        }
    }
