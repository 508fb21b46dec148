/*
 * Runs one of eleven small actions chosen by the variant number fixed at construction. The single
 * receiver is cast to the type that action needs. Some branches call into a view model or callback
 * and return Unit. Others compute a value at call time: a protocol name, a saved-state string, a
 * state value, or a formatted log message. Because every value is read when invoke runs, the same
 * instance can give different results over time.
 */
package app.callbacks2;

import kotlin.Unit;
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity;
import com.talratix.guarda.game.ui.gameengine.state.GameState;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.K_2;

import app.home.viewmodel.HomeViewModel;
import enablecamera.EnableCameraViewModel;
import formatting.MessageFormatter;
import function.Function1;
import game.viewmodel.GameViewModel;
import app.language.picker.LanguagePickerViewModel;
import pt.pelranor.algorithmsvision.body.data.Setup;
import pt.pelranor.algorithmsvision.vision.VisionInputManager;
import routines.ui.RoutinesViewModel;
import runtime.MutableStateHolder;

public final class MultiActionSupplier implements Function0 {
    public final int variant;
    public final Object receiver;

    public MultiActionSupplier(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int iIntValue;
        switch (this.variant) {
            case 0:
                ((SelectionGestureHandler) this.receiver).onStop();
                return Unit.INSTANCE;
            case 1:
                // The flag is read at call time, so the choice follows the view model's current
                // setting.
                return ((EnableCameraViewModel) this.receiver).isCameraRequired ? "MA" : "protocol";
            case 2:
                String str = (String) ((LanguagePickerViewModel) this.receiver).savedStateHandle.a("clientId");
                // A missing clientId becomes an empty string, so this branch never returns null.
                return str == null ? "" : str;
            case 3:
                ((RoutinesViewModel) this.receiver).onNotificationPermissionAsked("denied");
                return Unit.INSTANCE;
            case 4:
                // The holder's value is cast to Integer and may be null if the holder holds null.
                return (Integer) ((MutableStateHolder) this.receiver).getValue();
            case 5:
                ((HomeViewModel) this.receiver).setCalendarLoading(false);
                return Unit.INSTANCE;
            case 6:
                Setup setup = (Setup) this.receiver;
                int i = VisionInputManager.DEFAULT_VALUE;
                // The message is the fixed prefix followed by the result of setup.name().
                return MessageFormatter.format("Starting input manager: ", setup.name());
            case 7:
                AcademyFullscreenPlayerActivity academyFullscreenPlayerActivity = (AcademyFullscreenPlayerActivity) this.receiver;
                int i2 = AcademyFullscreenPlayerActivity.DEFAULT_VALUE;
                academyFullscreenPlayerActivity.getViewModel().onScreenReady();
                return Unit.INSTANCE;
            case 8:
                String str2 = (String) ((K_2) this.receiver).a("uuid");
                // A missing uuid becomes an empty string, so this branch never returns null.
                return str2 == null ? "" : str2;
            case 9:
                ((Function1) this.receiver).invoke("search_tag_screen");
                return Unit.INSTANCE;
            default:
                GameViewModel gameViewModel = (GameViewModel) this.receiver;
                // The round index is advanced before the preview state is entered, so the preview
                // sees the next round; for example, index 2 becomes 3.
                iIntValue = gameViewModel.roundIndex + 1;
                gameViewModel.roundIndex = iIntValue;
                gameViewModel.enterGameState(GameState.EXERCISE_PREVIEW);
                return Unit.INSTANCE;
        }
    }
}
