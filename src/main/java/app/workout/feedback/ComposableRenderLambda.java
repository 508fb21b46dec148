/*
 * Composable callback that renders one of six pieces for a single captured object, chosen by
 * branch. The pieces are the questionnaire title, the camera-denied permission steps, a
 * program-details goal card, the workout setup screen, a wearable activity's content, and a help
 * icon button coloured from a state. Branch 2 and the default read the changed flags from the
 * second argument and may skip. The rest call straight through with flags from
 * updateChangedFlags(1).
 */
package app.workout.feedback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.layout.PaddingHelper;
import app.permissions.PermissionStepsContent;
import app.runtime.state.ValueState;
import app.ui.buttons.IconButtonKt;
import app.ui.card.ComposeComponents;
import app.ui.color.ColorValue;
import app.ui.dimens11.Dimens;
import app.ui.lambdas.SetupScreenKt;
import app.ui.permission.CameraDeniedContentUiState;
import spacing.Spacing;
import app.workout.preparation.WorkoutPreparationViewModel;
import com.talratix.guarda.wearable.common.ui.WearableActivity;
import programdetails.ui.ProgramDetailsUiState;
import questionnaire2.QuestionnaireData;

public final class ComposableRenderLambda implements Function2 {
    public final int branch;
    public final Object captured;

    /**
     * The first int is dropped and the second picks the branch; the two-argument constructor below
     * takes the branch directly.
     */
    public ComposableRenderLambda(int i, int i2, Object obj) {
        this.branch = i2;
        this.captured = obj;
    }

    public ComposableRenderLambda(Object obj, int i) {
        this.branch = i;
        this.captured = obj;
    }

    @Override // Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.branch) {
            case 0:
                Composer $composer = (Composer) p0;
                QuestionnaireData questionnaireData = (QuestionnaireData) this.captured;
                DptFeedbackScreenKt.QuestionnaireTitle(questionnaireData, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer it = (Composer) p0;
                CameraDeniedContentUiState cameraDeniedContentUiState = (CameraDeniedContentUiState) this.captured;
                PermissionStepsContent.showStepsContent(cameraDeniedContentUiState, it, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer $composer2 = (Composer) p0;
                int $dirty3 = (Integer) p1;
                ProgramDetailsUiState programDetailsUiState = (ProgramDetailsUiState) this.captured;
                // When the flags' low two bits equal 2 and the composer allows skipping, nothing
                // is drawn and skipToGroupEnd closes the group.
                if ($composer2.shouldExecute(($dirty3 & 3) != 2, $dirty3 & 1)) {
                    float f = Dimens.sizeSixteen;
                    // A sizeSixteen vertical spacer is drawn before the card, and the same size is
                    // used for the card's padding.
                    Spacing.verticalSpace($composer2, SizeKt.height(Modifier.Companion.INSTANCE, f));
                    Modifier modifier2 = PaddingHelper.padding(Modifier.Companion.INSTANCE, f, 0.0f, 2);
                    String it2 = programDetailsUiState.memberName;
                    // A null member name becomes an empty string before it reaches ContentItem.
                    String str = it2 == null ? "" : it2;
                    // This passes null for the three string slots and the callback slot, so the
                    // card gets no identifiers and no click action from here.
                    ComposeComponents.ContentItem(modifier2, str, programDetailsUiState.programGoal, null, null, null, programDetailsUiState.loading, null, $composer2, 0, 184);
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer $composer3 = (Composer) p0;
                WorkoutPreparationViewModel workoutPreparationViewModel = (WorkoutPreparationViewModel) this.captured;
                SetupScreenKt.SetupScreen(workoutPreparationViewModel, $composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer $composer4 = (Composer) p0;
                WearableActivity wearableActivity = (WearableActivity) this.captured;
                int i = WearableActivity.defaultMode;
                wearableActivity.ScreenContent($composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every branch value of 5 or more, and any negative one, lands here and needs a
            // MutableState holding a ColorValue.
            default:
                Composer $composer5 = (Composer) p0;
                int $dirty6 = (Integer) p1;
                if ($composer5.shouldExecute(($dirty6 & 3) != 2, $dirty6 & 1)) {
                    // The state is read on each composition and its ColorValue's value field goes
                    // to IconButton. A state holding anything other than a ColorValue fails the
                    // cast.
                    ValueState colorState = (MutableState) this.captured;
                    IconButtonKt.IconButton(null, app.chipmobile.R.drawable.ic_setup_help, ((ColorValue) colorState.getValue()).value, false, Dimens.sizeSixteen, null, $composer5, 3072, 33);
                } else {
                    $composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
