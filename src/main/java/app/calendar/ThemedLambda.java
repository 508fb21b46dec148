/*
 * Two behaviours sit behind one class, chosen by $id: the one-argument constructor sets 1 and the
 * two-argument one sets 0. With 0, invoke replays CalendarSection with the captured flag.
 * Otherwise it emits slot content directly, asking the composer whether to run and drawing
 * IconContent only when enabled is true.
 */
package app.calendar;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.dialog.BottomSheetIconKt;


public final class ThemedLambda implements Function2 {
    public final int $id;
    public final boolean enabled;

    public ThemedLambda(boolean enabled) {
        this.$id = 1;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Integer $dirty = (Integer) o1;
        // $id selects between the section composable and the icon slot content
        switch ($id) {
            case 0:
                $dirty.getClass();
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(1);
                CalendarComposablesKt.CalendarSection(this.enabled, composer, $dirty2);
                break;
            default:
                int flags = $dirty;
                // When flags & 3 equals 2, false is passed as the first argument, so with flags 2
                // the composer may skip; flags 3 or 0 pass true.
                boolean show = composer.shouldExecute((flags & 3) != 2, flags & 1);
                if (!show) {
                    composer.skipToGroupEnd();
                } else {
                    if (this.enabled) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the icon branch from the empty one. Both branches close through the
                        // shared endReplaceGroup below.
                        composer.startReplaceGroup(1195434813);
                        BottomSheetIconKt.IconContent(composer, 0);
                    } else {
                        composer.startReplaceGroup(1191310852);
                    }
                    composer.endReplaceGroup();
                }
                break;

        }
        return Unit.INSTANCE;
    }

    public ThemedLambda(boolean enabled, int i) {
        this.$id = 0;
        this.enabled = enabled;
    }
}
