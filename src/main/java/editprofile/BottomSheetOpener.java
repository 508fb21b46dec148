/*
 * Two view-model actions behind one Function0, chosen by action. Action 0 returns a copy of the
 * current personal info UI with its error type set to NONE, or null when none is loaded. Any other
 * value opens the RACE bottom sheet, passing false, and returns Unit.
 */
package editprofile;

import kotlin.Unit;
import com.talratix.guarda.profile.ui.editprofile.BottomSheetIds;

import kotlin.jvm.functions.Function0;

import profile.ui.state.PersonalInfoUi;

import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType;


public final class BottomSheetOpener implements Function0 {
    public final int action;
    public final EditProfileViewModel viewModel;

    public BottomSheetOpener(int i, EditProfileViewModel editProfileViewModel) {
        this.action = i;
        this.viewModel = editProfileViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        EditProfileViewModel editProfileViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The state is read when invoke runs, not at construction, so the copy starts from
                // the latest UI state.
                PersonalInfoUi personalInfoUi = ((EditProfileUiState) editProfileViewModel.uiState.getValue()).personalInfoUi;
                return personalInfoUi != null
                        ? PersonalInfoUi.copy$default(personalInfoUi, null, null, false, null, null, null, CustomFormTextFieldErrorType.NONE, null, null, false, null, null, null, null, null, null, null, false, null, null, 268435327)
                        : null;
            default:
                BottomSheetIds ids = BottomSheetIds.RACE;
                editProfileViewModel.openBottomSheet(ids, false);
                return Unit.INSTANCE;
        }
    }
}
