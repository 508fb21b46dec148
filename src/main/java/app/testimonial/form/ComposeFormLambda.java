/*
 * Composable restart lambda that keeps the ten arguments of QuestionFormKt.answerTextField and,
 * when invoked with a Composer and a Number, calls that function again with the same stored
 * values. The fields are fixed at construction, so each call renders with identical inputs; only
 * the Composer comes from the caller.
 */
package app.testimonial.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import sheet.BottomSheetState;

public final class ComposeFormLambda implements Function2 {
    /**
     * Holds the Modifier passed as answerTextField's first argument.
     */
    public final Modifier theme;
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean enabled;
    public final String label;
    /**
     * BottomSheetState passed as the seventh argument.
     */
    public final BottomSheetState style;
    public final float elevation;
    /**
     * The two callbacks are passed last before the Composer, onAction first.
     */
    public final Function1 onAction;
    public final Function1 onDismiss;



    public ComposeFormLambda(Modifier modifier2, String title, String subtitle, String description, boolean z4, String str3, BottomSheetState bottomSheetState, float fragment, Function1 function12, Function1 function13, int i3) {
        this.theme = modifier2;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.enabled = z4;
        this.label = str3;
        this.style = bottomSheetState;
        this.elevation = fragment;
        this.onAction = function12;
        this.onDismiss = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier2 = this.theme;
        String str3 = this.title;
        String str2 = this.subtitle;
        String str = this.description;
        boolean z4 = this.enabled;
        String str4 = this.label;
        BottomSheetState bottomSheetState = this.style;
        float fragment = this.elevation;
        Function1 function12 = this.onAction;
        Function1 function13 = this.onDismiss;
        // Flags are built from the constant 1 through updateChangedFlags, whatever the caller's
        // second argument holds.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        QuestionFormKt.answerTextField(modifier2, str3, str2, str, z4, str4, bottomSheetState, fragment, function12, function13, composer, spreadBits);

        return Unit.INSTANCE;
    }
}
