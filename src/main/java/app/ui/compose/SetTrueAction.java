/*
 * Sets a captured MutableState to Boolean.TRUE whenever invoked and returns Unit.INSTANCE.
 * $r8$classId picks between two branches that do the same thing, so every id has the same effect.
 */
package app.ui.compose;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction implements Function0 {
    public final /* synthetic */ MutableState $bottomSheetState;
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ SetTrueAction(MutableState bottomSheetState, int classId) {
        this.$r8$classId = classId;
        this.$bottomSheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Repeated calls leave the state TRUE; this class never sets it back to false.
                this.$bottomSheetState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.$bottomSheetState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
