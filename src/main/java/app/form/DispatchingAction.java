/*
 * Ten small no-argument actions behind one Function0, picked by type, each working on the single
 * stored target, whose class must match that branch. Some branches change state and return Unit:
 * clearing a flag, reporting that no video was played, or moving a sheet. Others compute a value:
 * a shader for a known non-empty size, a Boolean from a packed position, a DAO, a count, a result
 * wrapper or a log string.
 */
package app.form;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import brush.ShaderBrushHolder;
import geometry.Offset2;
import runtime.ReadOnlyState;
import result.Result2;
import strings.Strings;

import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus;
import com.talratix.guarda.storage.database.Database_Impl;

import app.enrollment.ui3.TrainerPickingUiState;
import app.wearable.usecase.InstallWearOsAppUseCase;
import kotlin.jvm.functions.Function0;
import function.Function1;
import sheet.BottomSheetState;

import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager;

public final class DispatchingAction implements Function0 {
    /**
     * Values 0 to 8 pick a branch; any other value treats the target as a String.
     */
    public final int type;
    public final Object target;

    public DispatchingAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) obj).invoke(VideoPlayedStatus.NO_VIDEO);
                return Unit.INSTANCE;
            case 2:
                ((BottomSheetState) obj).moveTo(1);
                return Unit.INSTANCE;
            case 3:
                ShaderBrushHolder holder = (ShaderBrushHolder) obj;
                ReadOnlyState readOnlyState = holder.sizeState;
                // No shader for an unspecified or empty size
                if ((((Offset2) readOnlyState.getValue()).packedValue == 9205357640488583168L) || Offset2.isEmpty(((Offset2) readOnlyState.getValue()).packedValue)) {
                    return null;
                }
                // Otherwise builds a shader from the current size, read from the state again at
                // this point.
                return holder.brush.createShader_uvyYCjk(((Offset2) readOnlyState.getValue()).packedValue);
            case 4:
                long j = ((androidx.compose.foundation.text.selection.p_2) obj).a();
                // True unless the packed position is the unspecified marker
                if ((9223372034707292159L & j) != 9205357640488583168L) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 5:
                return androidx.lifecycle.N_2.c((androidx.lifecycle.a0_2) obj);
            case 6:
                return Database_Impl.getMindfulnessDao((Database_Impl) obj);
            case 7:
                // Returns the number of available trainers, e.g. 3 for a list of three.
                return Integer.valueOf(((TrainerPickingUiState) obj).availableTrainers.size());
            case 8:
                // Wraps the use case's source in a Result2.
                return new Result2(((InstallWearOsAppUseCase) obj).source);
            default:
                String str = (String) obj;
                int stable = ExerciseFeedbackManager.$stable;
                // Builds a log message, e.g. input abc gives onPreRepetitionActionRequired abc.
                return Strings.concat("onPreRepetitionActionRequired ", str);
        }
    }
}
