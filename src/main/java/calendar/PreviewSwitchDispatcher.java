/*
 * Runs a body chosen by a fixed index, and not every branch is composable. Index 1 takes a
 * LayoutDirection2 and a WorkoutUiState and returns a value. Every other index takes a Composer
 * and flags and returns Unit. Callers must pass argument types that match the index, or the casts
 * throw ClassCastException.
 */
package calendar;





import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.state2.LayoutDirection2;

import motion2.WorkoutUiState;

import motion2.CvSession;

import collections.ListUtils;

import androidx.compose.ui.text.E_2;

import weekly.report.components.SyteNixAcademyKt;

/**
 * Lambda shared by several call sites; {@code screenIndex} selects the body.
 * Index 1 saves a {@link WorkoutUiState} as a list of its value and saved
 * type, or {@code false} when it is the unspecified value.
 */
public final class PreviewSwitchDispatcher implements Function2 {

    public final int screenIndex;

    /**
     * The byte argument is not stored; only screenIndex sets the branch.
     */
    public PreviewSwitchDispatcher(byte marker, int screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * Always produces index 0, whatever int is passed.
     */
    public PreviewSwitchDispatcher(int unused) {
        this.screenIndex = 0;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (screenIndex) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                ScheduleComposablesKt.showPlaceholderIcon(
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                LayoutDirection2 layoutDirection = (LayoutDirection2) p0;
                WorkoutUiState workoutState = (WorkoutUiState) p1;
                // The packed value is compared with UNSPECIFIED through equalsValue, not by
                // reference. A match returns Boolean.FALSE instead of a list.
                long gRaw = WorkoutUiState.UNSPECIFIED;
                boolean isG = (workoutState == null)
                        ? false : WorkoutUiState.equalsValue(
                                workoutState.packedValue, gRaw);
                if (isG) {
                    return Boolean.FALSE;
                }
                // Builds a two-element list. The first element is the boxed packed value. The
                // second is what E_2.a returns for a CvSession made from the value's type, E_2.x
                // and the layout direction.
                return ListUtils.listOf(
                        WorkoutUiState.boxedValue(workoutState.packedValue),
                        E_2.a(new CvSession(WorkoutUiState.typeOf(workoutState.packedValue)),
                                E_2.x, layoutDirection));
            }
            case 2: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Passes 0 as the changed mask rather than the incoming flags.
                    SyteNixAcademyKt.EmptyStateIcon(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                // Only the skip case does anything. When shouldExecute is true, this index draws
                // nothing and just returns Unit.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
