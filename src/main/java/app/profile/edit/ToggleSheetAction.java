/*
 * Action for the edit profile sheet with two outcomes. If visibleState holds true, it only calls
 * onDismiss and leaves the view model alone. Otherwise it reads the selected sheet index and hands
 * the view model a new ProfileSheetAction.
 */
package app.profile.edit;



import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import editprofile.EditProfileViewModel;
import editprofile.ProfileSheetAction;

import kotlin.jvm.functions.Function0;

// Dismisses when visible, otherwise updates the view model with the selected sheet
public final class ToggleSheetAction implements Function0 {
    
    public final MutableState visibleState;

    public final Function0 onDismiss;

    public final EditProfileViewModel navigator;

    public final MutableIntState sheetState;

    /**
     * The third argument, named topAppBarState, is stored in navigator, and the fourth, named
     * navigator, is stored in sheetState.
     */
    public ToggleSheetAction(MutableState visibleState, Function0 onDismiss, EditProfileViewModel topAppBarState, MutableIntState navigator) {
        this.visibleState = visibleState;
        this.onDismiss = onDismiss;
        this.navigator = topAppBarState;
        this.sheetState = navigator;
    }

    @Override
    public final Object invoke() {
        // The cast needs a Boolean in visibleState. A null or any other value throws.
        if (((Boolean) visibleState.getValue()).booleanValue()) {
            onDismiss.invoke();
            return Unit.INSTANCE;
        } else {
            int selectedSheet = sheetState.s();
            EditProfileViewModel evm = navigator;
            // The action receives both the index and the same view model it is passed to.
            evm.updateState(new ProfileSheetAction(selectedSheet, evm));
            return Unit.INSTANCE;
        }
    }
}
