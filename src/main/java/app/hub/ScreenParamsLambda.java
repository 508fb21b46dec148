/*
 * Re-invokes HubScreenContent with the composer it is given, together with the lifecycle owner,
 * the UI state and the nine callbacks captured at construction. The stored callbacks go to
 * HubScreenContent in the same order as the constructor parameters. The only value changed before
 * forwarding is the captured flags.
 */
package app.hub;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.B_2;


public final class ScreenParamsLambda implements Function2 {
    public ScreenParamsLambda(B_2 lifecycleOwner, HubUiState uiState, Function0 onSubmit, Function0 onCancel,
                              Function1 patientState, Function1 identifier, Function1 fileName, Function0 fileUri,
                              Function0 onApply, Function1 onFilterClick, Function0 cleanFilters, int i) {
        this.lifecycleOwner = lifecycleOwner;
        this.uiState = uiState;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        // Parameters are stored by position, so the callback passed third-to-last lands in
        // onPatientChange, whatever name it carries in the constructor.
        this.onPatientChange = patientState;
        this.onDoctorChange = identifier;
        this.onBecomePremiumClick = fileName;
        this.onRetry = fileUri;
        this.onItemClick = onApply;
        this.onTabClick = onFilterClick;
        this.onMoreClick = cleanFilters;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer o3 = (Composer) o1;
        int n = ((Integer) o2).intValue();
        // The flags captured at construction, with bit 0 set and passed through
        // updateChangedFlags, become HubScreenContent's changed argument.
        int j = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        HubScreenKt.HubScreenContent(lifecycleOwner, uiState, onSubmit, onCancel, onPatientChange, onDoctorChange, onBecomePremiumClick, onRetry, onItemClick, onTabClick, onMoreClick, o3, j);
        return Unit.INSTANCE;
    }

    public final B_2 lifecycleOwner;
    public final HubUiState uiState;
    public final Function0 onSubmit;
    public final Function0 onCancel;
    public final Function1 onPatientChange;
    public final Function1 onDoctorChange;
    public final Function1 onBecomePremiumClick;
    public final Function0 onRetry;
    public final Function0 onItemClick;
    public final Function1 onTabClick;
    public final Function0 onMoreClick;
    public final int flags;
}
