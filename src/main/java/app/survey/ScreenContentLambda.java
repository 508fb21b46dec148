/*
 * Deferred call to SurveyOptionsComponent.showSurveyOptions that Compose replays with the captured
 * modifier, label and three callbacks.
 */
package app.survey;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;




public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final String label;
    public final Function1 onSelected;
    public final Function1 onDismiss;
    /**
     * Changed bits from the original call, stored so a replay can rebuild them.
     */
    public final int changedFlags;

    public ScreenContentLambda(Modifier modifier, Function1 onValueChange, String label, Function1 onSelected, Function1 onDismiss, int changedFlags) {
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.label = label;
        this.onSelected = onSelected;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing with 1 forces the replay to run; for example, stored bits 6 become 7.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SurveyOptionsComponent.showSurveyOptions(modifier, onValueChange, label, onSelected, onDismiss, composer, spreadBits);
        return Unit.INSTANCE;
    }
}
