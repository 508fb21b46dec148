/*
 * Captures a modifier, an UnplannedActivityUiState and ten callbacks, and when invoked with a
 * Composer and an Integer calls UnplannedActivityScreenKt.UnplannedActivityScreen with them in the
 * same order as the constructor takes them.
 */
package app.progress;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;


public final class WidgetContentInvoker implements Function2 {
    public final Modifier modifier;
    public final Function0 onBack;
    public final UnplannedActivityUiState uiState;
    public final Function1 onActivityChange;
    public final Function1 onDurationChange;
    public final Function1 onDateChange;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onDismiss;
    public final Function0 onRetry;

    /**
     * Stores each argument in the field of the same name. The parameter order matters because
     * invoke forwards the fields by position, and many of them share the Function0 or Function1
     * type, so swapping two would still compile.
     */
    public WidgetContentInvoker(Modifier modifier, Function0 onBack, UnplannedActivityUiState uiState, Function1 onActivityChange, Function1 onDurationChange, Function1 onDateChange, Function0 onSave, Function0 onCancel, Function0 onDelete, Function0 onEdit, Function0 onDismiss, Function0 onRetry, int i) {
        this.modifier = modifier;
        this.onBack = onBack;
        this.uiState = uiState;
        this.onActivityChange = onActivityChange;
        this.onDurationChange = onDurationChange;
        this.onDateChange = onDateChange;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The Integer argument is cast and dropped, and the flags are always
        // updateChangedFlags(1), not derived from any stored value.
        UnplannedActivityScreenKt.UnplannedActivityScreen(this.modifier, this.onBack, this.uiState, this.onActivityChange, this.onDurationChange, this.onDateChange, this.onSave, this.onCancel, this.onDelete, this.onEdit, this.onDismiss, this.onRetry, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
