/*
 * Lambda capturing one target, whose body is chosen by kind as given to either constructor. Kind 0
 * reads the title of a RemoteAction inside a replace group and returns it as a String. Kind 1
 * shows a progress label from a ProgramDetailsUiState. Kind 2 passes a list to ItemsList. Any
 * other kind shows the firmware upgrade screen for a view model. Only kind 1 checks the changed
 * flags and can skip.
 */
package app.contextmenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.app.RemoteAction;

import app.exercise.Exercise_LambdaHelpers;
import firmware.ui.FirmwareUpgradeScreenKt;
import firmware.ui.FirmwareUpgradeViewModel;
import goal.ProgramGoal;
import app.label.Label;
import app.labels.LabelConfig;
import app.labels.LabelLocals;
import programdetails.ui.ProgramDetailsUiState;

import java.util.List;

/**
 * Composable lambda whose body is chosen by {@code kind}.
 */
public final class RemoteActionLambda implements Function2 {
    /**
     * Any value other than 0, 1 or 2 runs the default branch, which casts target to
     * FirmwareUpgradeViewModel.
     */
    public final int kind;
    public final Object target;

    public RemoteActionLambda(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    RemoteAction action = (RemoteAction) this.target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // The title is read inside its own replace group. The String is returned
                    // instead of Unit.INSTANCE, so callers of this kind get text back.
                    composer.startReplaceGroup(-1376593684);
                    String title = action.getTitle().toString();
                    composer.endReplaceGroup();
                    return title;
                }
            case 1:
                {
                    ProgramDetailsUiState state = (ProgramDetailsUiState) this.target;
                    Composer composer = (Composer) o1;
                    int changed = (Integer) o2;
                    // The body is skipped only when the two low bits of changed equal 2 and the
                    // composer allows it.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ProgramGoal goal = state.goal;
                        // totalSessions is null when state has no goal. For example, goal null
                        // gives ProgressLabel(null, textRes, loading).
                        Integer totalSessions = goal != null ? Integer.valueOf(goal.totalSessions) : null;
                        int textRes;
                        // Each branch opens its own replace group with a distinct key, so the
                        // composition-local read in the unfinished branch keeps its slots apart
                        // from the finished branch. A finished state always uses one fixed string
                        // resource.
                        if (state.finished) {
                            composer.startReplaceGroup(-950494868);
                            composer.endReplaceGroup();
                            textRes = 2131966736;
                        } else {
                            composer.startReplaceGroup(-950389375);
                            textRes = ((LabelConfig) composer.consume(LabelLocals.localLabel)).textRes;
                            composer.endReplaceGroup();
                        }
                        Label.ProgressLabel(totalSessions, textRes, state.loading, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    List items = (List) this.target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // o2 is only null-checked. The list and a fixed updateChangedFlags(1) are
                    // passed on, as in the default branch.
                    Exercise_LambdaHelpers.ItemsList(items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    FirmwareUpgradeViewModel viewModel = (FirmwareUpgradeViewModel) this.target;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    FirmwareUpgradeScreenKt.FirmwareUpgradeScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Same fields as the three-argument constructor: only kind and target are stored.
     */
    public RemoteActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
