package app.game.ui2;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.format.MessageFormatter;

import com.talratix.guarda.game.common.evvevio.EvveVioStep;
import com.talratix.guarda.game.ui.gameengine.state.CalibrationState;
import com.talratix.guarda.quavitix.logic.domain.VideoPlayedStatus;
import com.talratix.guarda.storage.database.Database_Impl;

import game.intro.GameIntroStepsViewModel;
import game.viewmodel.GameViewModel;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.OverRomStateMachine;

/**
 * Parameterless action, chosen by {@code type}, applied to the captured {@code parent}.
 */
public final class ActionThunk implements Function0 {
    public final int type;
    public final Object parent;

    public ActionThunk(Object parent, int type) {
        this.type = type;
        this.parent = parent;
    }

    @Override
    public final Object invoke() {
        // Only case 2 checks parent for null. Every other case casts parent directly to its own
        // expected type.
        switch (type) {
            case 0:
                ((MutableState) parent).setValue(false);
                return Unit.INSTANCE;
            case 1:
                ((Function1) parent).invoke(VideoPlayedStatus.NO_VIDEO);
                return Unit.INSTANCE;
            case 2:
                Function0 genericThunk = (Function0) parent;
                if (genericThunk != null) {
                    genericThunk.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 4 return the formatted text and the DAO rather than Unit.INSTANCE, so the
                // result type depends on type.
                String the_parent = (String) parent;
                String str = OverRomStateMachine.logTag;
                return MessageFormatter.format("Movement State = Wrong ", the_parent);
            case 4:
                return Database_Impl.getDistanceDao((Database_Impl) parent);
            case 5:
                GameIntroStepsViewModel.goToStep((GameIntroStepsViewModel) parent, EvveVioStep.PLACEMENT_OVERVIEW, 2);
                return Unit.INSTANCE;
            // Any type above 5 reports a calibration contraction timeout to the view model.
            default:
                ((GameViewModel) parent).handleCalibrationState(CalibrationState.CALIBRATION_CONTRACTION_TIME_OUT);
                return Unit.INSTANCE;
        }
    }
}
