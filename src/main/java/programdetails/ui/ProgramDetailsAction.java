/*
 * Zero-argument callback that performs one of five actions chosen by branch, casting its two
 * untyped fields to the types that action needs. The actions are: go back or finish the activity,
 * clear a boolean state and stop an audio player, build an updated personal info copy from
 * edit-profile state, pass a CbtSession to a function, or toggle a boolean state and report it.
 */
package programdetails.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.profile.HostNavController;

import app.profile.NavController;

import editprofile.EditProfileViewModel;

import editprofile.EditProfileUiState;



import app.activation.ActivationJourneyViewModel;

import app.effects2.StoryViewModelBase;

import app.navigation12.BaseStateViewModel;

import app.ui.base.BaseComposeActivity;

import app.sections.CbtSession;

import profile.ui.state.PersonalInfoUi;

import function.Function1;

import com.talratix.guarda.quavitix.ui.program.ProgramDetailsActivity;

import kotlin.jvm.functions.Function0;

public final class ProgramDetailsAction implements Function0 {
    public final int branch;
    public final Object first;
    public final Object second;

    public ProgramDetailsAction(int branch, Object first, Object second) {
        this.branch = branch;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = branch;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    NavController navController = (HostNavController) first;
                    BaseComposeActivity activity = (ProgramDetailsActivity) second;
                    int index = ProgramDetailsActivity.INDEX;
                    // When popBackStack reports false, the activity is finished instead.
                    if (!navController.popBackStack()) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState state = (MutableState) first;
                    StoryViewModelBase viewModel = (ActivationJourneyViewModel) second;
                    // The state is cleared before the player is stopped.
                    state.setValue(Boolean.FALSE);
                    viewModel.audioPlayer.stop();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Returns the copied PersonalInfoUi rather than Unit, or null when the current
                    // state has no personal info.
                    BaseStateViewModel viewModel = (EditProfileViewModel) first;
                    String text = (String) second;
                    PersonalInfoUi personalInfo = ((EditProfileUiState) viewModel.state.getValue()).personalInfoUi;
                    // Copies the personal info, replacing only its first field with the given text.
                    return personalInfo != null
                            ? PersonalInfoUi.copy(personalInfo, text, null, false, null, null, null, null, null, null, false, null, null, null,
                            null, null, null, null, false, null, null, 268435454) : null;
                }
            case 3:
                {
                    ((Function1) first).invoke((CbtSession) second);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState state = (MutableState) first;
                    Function1 callback = (Function1) second;
                    // The state must hold a non-null Boolean because it is unboxed; the callback
                    // then receives the new value, for example false becomes true and true is
                    // passed on.
                    state.setValue(!(Boolean) state.getValue());
                    callback.invoke(state.getValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
