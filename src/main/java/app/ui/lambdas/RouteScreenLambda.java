/*
 * Replays one of six screen pieces as a Compose function of a Composer and a changed int, selected
 * by kind. Kind 0 is the workout setup header, kind 1 and the default are two activities' Content,
 * kind 2 is a form header, kind 3 is a wrapped ComposableLambda and kind 4 is an item subtitle.
 * Only kind 3 reads the changed int and can skip; the others always render with fixed flags.
 */
package app.ui.lambdas;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.dialog.FormComposablesKt;

import app.ui.compose11.ListItemUi;

import app.workout.preparation.WorkoutPreparationUiState;

import com.talratix.guarda.nps.ui.NpsActivity;

import com.talratix.guarda.topnavigationbar.podserialnumber.PodSerialNumberActivity;




public final class RouteScreenLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * The leading int is ignored; n2 is the kind, and object is the target that kind expects.
     */
    public RouteScreenLambda(int n, int n2, Object object) {
        this.kind = n2;
        this.target = object;
    }

    /**
     * Wrapping a ComposableLambda always uses kind 3, the only branch that may skip work.
     */
    public RouteScreenLambda(ComposableLambda content) {
        this.kind = 3;
        this.target = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object object3 = this.target;
        // Any kind outside 0 to 4 casts target to NpsActivity.
        switch (this.kind) {
            default: {
                NpsActivity activity = (NpsActivity) object3;
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                int n = NpsActivity.DEFAULT_FLAGS;
                activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) object3;
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                ListItemUi.ItemSubtitleText(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ComposableLambda content = (ComposableLambda) object3;
                Composer composer = (Composer) object;
                int intValue = ((Number) object2).intValue();
                // The low two bits of the changed value report whether inputs changed. A value of
                // 2 makes the first argument false and lets the composer skip, while 0 or 3 make
                // the content run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The wrapped content receives 0 as its own changed flags.
                    content.invoke(composer, Integer.valueOf(0));
                } else {
                    // A skipped call still has to move past its group so that later slots stay
                    // aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier) object3;
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                FormComposablesKt.renderHeader(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                PodSerialNumberActivity activity = (PodSerialNumberActivity) object3;
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                int n = PodSerialNumberActivity.DEFAULT_FLAGS;
                activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        WorkoutPreparationUiState state = (WorkoutPreparationUiState) object3;
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // The setup header is replayed with updateChangedFlags(7), while the other branches pass
        // 1.
        SetupScreenKt.Header(state, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
