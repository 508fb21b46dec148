/*
 * Content lambdas for composition. Kind 0 draws the enable-camera screen from a UI state and a
 * view model. Kind 1 shows a treat list from a string and a list. Any other kind draws a setup
 * subtitle from a modifier and a text. Kind 0 checks the changed flags and may skip, while the
 * other kinds ignore the incoming int and always call with updateChangedFlags(1). The second
 * constructor ignores its third argument and takes the kind from its last one.
 */
package enablecamera;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation2.ActionAdapter;
import app.navigation2.ButtonClickAdapter;
import app.navigation2.ClickAdapter;
import app.setup.ui2.SetupScreens;
import kotlin.jvm.functions.Function0;
import layout.ClipKt;
import motivation.MotivationCallbackAdapter;
import treatment.ui.TreatPanels;

import java.io.Serializable;
import java.util.ArrayList;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Always kind 0; pairs a UI state with the view model whose callbacks the screen invokes.
     */
    public ComposeContentLambda(EnableCameraUiState enableCameraUiState, EnableCameraViewModel enableCameraViewModel) {
        this.kind = 0;
        this.primary = enableCameraUiState;
        this.secondary = enableCameraViewModel;
    }

    public ComposeContentLambda(Object obj, Serializable serializable, int i, int i2) {
        this.kind = i2;
        this.primary = obj;
        this.secondary = serializable;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        switch (this.kind) {
            case 0:
                EnableCameraUiState uiState = (EnableCameraUiState) this.primary;
                EnableCameraViewModel viewModel = (EnableCameraViewModel) this.secondary;
                Composer composer = (Composer) obj;
                flags = ((Integer) obj2).intValue();
                // Low two bits equal to 2 let the composer skip the whole body; for example flags
                // 2 can skip, while flags 3 always draws.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The clip is applied before DEFAULT_SIZE, since then chains modifiers left to
                    // right.
                    Modifier screenModifier = ClipKt.clip(Modifier.Companion.INSTANCE).then(SizeKt.DEFAULT_SIZE);
                    PermissionPrimerContentUiState content = uiState.content;
                    boolean shouldShowPermissionRationale = uiState.shouldShowPermissionRationale;
                    boolean showSettingsBottomSheet = uiState.showSettingsBottomSheet;
                    // Each of the seven callbacks is remembered by position. A new adapter is
                    // built only when the view model changed or the slot is still empty; otherwise
                    // the earlier instance is reused, so the screen gets stable callbacks. These
                    // seven reads must stay unconditional and in this order, because
                    // rememberedValue returns the next slot in sequence.
                    boolean changed = composer.changed(viewModel);
                    Object remembered = composer.rememberedValue();
                    Composer.Companion.Empty empty = Composer.Companion.EMPTY;
                    if (changed || remembered == empty) {
                        remembered = new ActionAdapter(viewModel, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    boolean changed2 = composer.changed(viewModel);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        remembered2 = new ClickAdapter(viewModel, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function0 function02 = (Function0) remembered2;
                    boolean changed3 = composer.changed(viewModel);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new ButtonClickAdapter(viewModel, 1);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 function03 = (Function0) remembered3;
                    boolean changed4 = composer.changed(viewModel);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new DispatchFunction0(viewModel, 0);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function0 function04 = (Function0) remembered4;
                    boolean changed5 = composer.changed(viewModel);
                    Object remembered5 = composer.rememberedValue();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new ActionFunction0(viewModel, 0);
                        composer.updateRememberedValue(remembered5);
                    }
                    Function0 function05 = (Function0) remembered5;
                    boolean changed6 = composer.changed(viewModel);
                    Object remembered6 = composer.rememberedValue();
                    if (changed6 || remembered6 == empty) {
                        remembered6 = new MotivationCallbackAdapter(viewModel, 1);
                        composer.updateRememberedValue(remembered6);
                    }
                    Function0 function06 = (Function0) remembered6;
                    boolean changed7 = composer.changed(viewModel);
                    Object remembered7 = composer.rememberedValue();
                    if (changed7 || remembered7 == empty) {
                        remembered7 = new NavigationFunction0(viewModel, 0);
                        composer.updateRememberedValue(remembered7);
                    }
                    // Callbacks go by position, not in creation order: ActionFunction0,
                    // MotivationCallbackAdapter and NavigationFunction0 come before ActionAdapter,
                    // ClickAdapter, ButtonClickAdapter and DispatchFunction0. The changed value
                    // passed is 0.
                    EnableCameraComposablesKt.EnableCameraScreen(screenModifier, content, shouldShowPermissionRationale, showSettingsBottomSheet, function05, function06, (Function0) remembered7, function0, function02, function03, function04, composer, 0);
                } else {
                    // When the body is skipped, nothing is remembered or drawn in this pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.primary;
                ArrayList arrayList = (ArrayList) this.secondary;
                Composer composer2 = (Composer) obj;
                flags = ((Integer) obj2).intValue();
                // The incoming flags are read but not used; the call always gets
                // updateChangedFlags(1).
                TreatPanels.showTreatList(str, arrayList, composer2, RecomposeScopeImplKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.primary;
                String str2 = (String) this.secondary;
                Composer composer3 = (Composer) obj;
                flags = ((Integer) obj2).intValue();
                // Arguments go as changed flags, composer, modifier, then text, an order unlike
                // the other branches.
                SetupScreens.SetupSubtitle(RecomposeScopeImplKt.updateChangedFlags(0 | 1), composer3, modifier, str2);
                return Unit.INSTANCE;
        }
    }
}
