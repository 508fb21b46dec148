/*
 * Click handler that prepares the edit sheet, then pushes a form state into the view model. It
 * calls y(false) on the FocusManager, sets visible to true, and then reads a section index from
 * navigator. Index 0 maps the personal info part of the view model's current UI state, and index 1
 * maps the health insurance part. Each result goes to updateStateAndRun with false and a follow-up
 * action built on the same view model.
 */
package app.profile.edit;



import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import app.inappmessage.MultiActionLambda;

import app.loki.ui2.SessionResultActions;

import app.ui.util.ComposeUiUtils;

import editprofile.EditProfileUiState;
import editprofile.EditProfileViewModel;

import kotlin.jvm.functions.Function0;

// Clears focus, marks the sheet visible and updates the view model for the selected section
public final class OnEditProfileClick implements Function0 {

    public final FocusManager state;

    public final MutableState visible;

    public final MutableIntState navigator;

    public final EditProfileViewModel sheetItem;

    public OnEditProfileClick(FocusManager state, MutableState visible, MutableIntState navigator, EditProfileViewModel sheetItem) {
        this.state = state;
        this.visible = visible;
        this.navigator = navigator;
        this.sheetItem = sheetItem;
    }

    @Override
    public final Object invoke() {
        EditProfileViewModel editProfileViewModel = sheetItem;
        // Only a State reference is held here. getValue is called inside the chosen branch, so the
        // mapping uses the UI state at click time.
        State mutableState = editProfileViewModel.state;
        state.y(false);
        visible.setValue(Boolean.TRUE);
        int intValue = navigator.s();
        // Any index other than 0 or 1 updates nothing, but focus and visibility have already
        // changed by then. For example, index 2 leaves the view model untouched while visible is
        // still set to true.
        switch (intValue) {
            case 0: {
                // The personal info branch passes SessionResultActions variant 5 as the follow-up
                // action.
                editProfileViewModel.updateStateAndRun(
                        ComposeUiUtils.mapToProfileFormState(
                                ((EditProfileUiState) mutableState.getValue()).personalInfoUi),
                        false,
                        new SessionResultActions(editProfileViewModel, 5));
                break;
            }
            case 1: {
                // The health insurance branch passes MultiActionLambda variant 3 instead.
                editProfileViewModel.updateStateAndRun(
                        ComposeUiUtils.mapToSuggestionState(
                                ((EditProfileUiState) mutableState.getValue()).healthInsuranceUi),
                        false,
                        new MultiActionLambda(editProfileViewModel, 3));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
