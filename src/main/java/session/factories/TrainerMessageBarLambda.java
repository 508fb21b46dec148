/*
 * Calls TrainerMessageBarKt.TrainerMessageBar with a captured text, a secondary text, two
 * Function0 callbacks and an enabled flag whenever Compose invokes it with a Composer and a
 * Number.
 */
package session.factories;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrainerMessageBarLambda implements Function2 {
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Function0 $onDismiss;
    public final String $text;
    public final String $secondaryText;

    public TrainerMessageBarLambda(int changed, String text, String secondaryText, Function0 onClick, Function0 onDismiss, boolean enabled) {
        this.$text = text;
        this.$secondaryText = secondaryText;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // TrainerMessageBar takes the flags first and the Composer second, ahead of the captured
        // values, unlike the other wrappers here that end with the Composer and the flags. The
        // flags are fixed at updateChangedFlags(1).
        TrainerMessageBarKt.TrainerMessageBar(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$text, this.$secondaryText, this.$onClick, this.$onDismiss, this.$enabled);
        return Unit.INSTANCE;
    }
}
