/*
 * Holds the arguments of one EnableCameraScreen call and replays them when invoked with a
 * composer, ignoring the int that invoke receives. The seven callbacks are passed on in the same
 * positions they were given to the constructor.
 */
package enablecamera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposeContentWrapper implements Function2 {
    public final Modifier composer;
    public final PermissionPrimerContentUiState params;
    /**
     * The two booleans fill the third and fourth screen parameters, in the order given.
     */
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function0 onRetry;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final Function0 onDismiss;
    /**
     * Only invoke reads this value, after setting bit 0, so a stored 4 becomes 5 before
     * updateChangedFlags.
     */
    private final int changed;

    /**
     * The trailing int is the changed value that the restart spreads.
     */
    public ComposeContentWrapper(Modifier composer, PermissionPrimerContentUiState params, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i) {
        this.composer = composer;
        this.params = params;
        this.enabled = z;
        this.visible = z2;
        this.onClick = function0;
        this.onBack = function02;
        this.onCancel = function03;
        this.onRetry = function04;
        this.onStart = function05;
        this.onEnd = function06;
        this.onDismiss = function07;
        this.changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The constructor's changed value is spread with 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EnableCameraComposablesKt.EnableCameraScreen(this.composer, this.params, this.enabled, this.visible, this.onClick, this.onBack, this.onCancel, this.onRetry, this.onStart, this.onEnd, this.onDismiss, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
