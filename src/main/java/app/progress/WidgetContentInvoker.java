package app.progress;

import SJ.F_2;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

import ui.common.PermissionEffects;

/**
 * Captures all twelve UnplannedActivityScreen arguments and passes them on in the same order.
 */
public final class WidgetContentInvoker implements o {
    public final k_2 modifier;
    public final Function0 onBack;
    public final UnplannedActivityUiState uiState;
    public final iK.k_2 onActivityChange;
    public final iK.k_2 onDurationChange;
    public final iK.k_2 onDateChange;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onDismiss;
    public final Function0 onRetry;

    /**
     * The trailing int is not stored, and invoke always passes flags built from 1 alone.
     */
    public WidgetContentInvoker(k_2 modifier, Function0 onBack, UnplannedActivityUiState uiState, iK.k_2 onActivityChange, iK.k_2 onDurationChange, iK.k_2 onDateChange, Function0 onSave, Function0 onCancel, Function0 onDelete, Function0 onEdit, Function0 onDismiss, Function0 onRetry, int i) {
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
        // The second argument is only cast-checked: null or a non-Integer throws, and its value is
        // not used.
        S0.o composer = (S0.o) composerObj;
        ((Integer) changedObj).getClass();
        UnplannedActivityScreenKt.UnplannedActivityScreen(this.modifier, this.onBack, this.uiState, this.onActivityChange, this.onDurationChange, this.onDateChange, this.onSave, this.onCancel, this.onDelete, this.onEdit, this.onDismiss, this.onRetry, composer, PermissionEffects.spreadBits(1));
        return F_2.a;
    }
}
