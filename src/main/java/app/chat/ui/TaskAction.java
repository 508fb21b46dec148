/*
 * Holds one untyped target and an id that picks what invoke does with it. Some cases change state
 * and return Unit: passing true to a listener, setting a state to true, hiding a bottom sheet, or
 * updating a login view model. Others return a value: the calories DAO, a settings object built
 * from a use case, an animation's current value, or the navigation direction after device setup.
 * Callers must pass a target whose type matches the id.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.talratix.guarda.storage.database.Database_Impl;

import java.util.List;

import animation.LottieAnimatable;
import app.navigation12.BaseStateViewModel;
import app.navigation18.NavDirection;
import app.wearable.usecase.OpenWearOsPairFlowUseCase;
import app.wearos.intro.SetupWearOSViewModel;
import bluetooth.commands.CommandTransform;
import function.Function1;
import authentication.LoginOnDTAuthenticationViewModel;
import logindata.LoginEntry;
import navigation3.RedirectParsingKt;
import pairing.CallHuaweiAppDetailSettings;
import sheets.BottomSheetState;

import kotlin.jvm.functions.Function0;

public final class TaskAction implements Function0 {
    // Selects which of the bundled actions this instance runs.
    public final int classId;
    /**
     * Cast to a different type in each case, so a mismatch throws ClassCastException.
     */
    public final Object target;

    public TaskAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Object target = this.target;
        switch (i) {
            case 0:
                ((Function1) target).invoke(true);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) target).setValue(true);
                return Unit.INSTANCE;
            case 2:
                ((BottomSheetState) target).setVisible(false);
                return Unit.INSTANCE;
            case 3:
                return Database_Impl.getCaloriesDao((Database_Impl) target);
            case 4:
                BaseStateViewModel loginOnDTAuthenticationViewModel = (LoginOnDTAuthenticationViewModel) target;
                List<LoginEntry> entries = LoginOnDTAuthenticationViewModel.ENTRIES;
                // The state change is expressed as a CommandTransform built with 4.
                loginOnDTAuthenticationViewModel.updateState(new CommandTransform(4));
                return Unit.INSTANCE;
            case 5:
                OpenWearOsPairFlowUseCase openWearOsPairFlowUseCase = (OpenWearOsPairFlowUseCase) target;
                // Builds a new settings object from the use case's target on each invoke.
                return new CallHuaweiAppDetailSettings(openWearOsPairFlowUseCase.target);
            case 6:
                return ((LottieAnimatable) target).current();
            default:
                SetupWearOSViewModel setupWearOSViewModel = (SetupWearOSViewModel) target;
                // The redirect saved with the device, which may be null.
                String str = setupWearOSViewModel.savedDevice.redirect;
                NavDirection direction;
                if (str != null) {
                    // A redirect that parses to a direction is returned at once. A null string and
                    // a string that parses to null both fall through.
                    direction = RedirectParsingKt.parseRedirect(str);
                    if (direction != null) {
                        return direction;
                    }
                }
                // Falls back to closing the screen when there is no usable redirect.
                direction = NavDirection.FinishActivity.INSTANCE;
                return direction;
        }
    }
}
