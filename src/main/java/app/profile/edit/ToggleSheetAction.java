package app.profile.edit;

import S0.r0_2;
import S0.t0_2;

import SJ.F_2;

import editprofile.EditProfileViewModel;
import editprofile.ProfileSheetAction;

import kotlin.jvm.functions.Function0;

// Dismisses when visible, otherwise updates the view model with the selected sheet
public final class ToggleSheetAction implements Function0 {
    
    public final t0_2 visibleState;

    public final Function0 onDismiss;

    public final EditProfileViewModel navigator;

    public final r0_2 sheetState;

    /**
     * The third argument is stored as navigator and the fourth as sheetState.
     */
    public ToggleSheetAction(t0_2 visibleState, Function0 onDismiss, EditProfileViewModel topAppBarState, r0_2 navigator) {
        this.visibleState = visibleState;
        this.onDismiss = onDismiss;
        this.navigator = topAppBarState;
        this.sheetState = navigator;
    }

    @Override
    public final Object invoke() {
        // Read at click time, so the same action dismisses or opens depending on current
        // visibility.
        if (((Boolean) visibleState.getValue()).booleanValue()) {
            onDismiss.invoke();
            return F_2.a;
        } else {
            // Read only when hidden, so the selection sent is the one at click time.
            int selectedSheet = sheetState.s();
            EditProfileViewModel evm = navigator;
            evm.updateState(new ProfileSheetAction(selectedSheet, evm));
            return F_2.a;
        }
    }
}
