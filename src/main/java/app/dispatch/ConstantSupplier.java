/*
 * Supplies a fixed value chosen by kind each time invoke runs. Kinds 0, 3 and 7 return Unit; 1 and
 * 2 return loggers created under set names; 4 returns a fixed status string; 5, 10 and every
 * unmatched kind return serializer objects; 6 returns the ChipperSettings instance; 8 returns
 * n0.H_2.a; and 9 returns the preview count. invoke takes no input and keeps no state between
 * calls besides kind.
 */
package app.dispatch;


import kotlin.Unit;
import app.chipper2.ChipperSettings;
import app.chipper2.EventLogger;
import app.login.ui.LoginScreenKt;

import com.talratix.chipper.Level;
import com.talratix.guarda.cv.session.logic.model.AnimationAnchor;
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

public final class ConstantSupplier implements Function0 {
    /**
     * Any value outside 0 to 10 falls through the switch to the QuestionType serializer.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                EventLogger.DEFAULT.getClass();
                // create is called on every invoke, so this object does not hold the logger
                // between calls.
                return EventLogger.create("MBandDownloadFirmwareFileUseCase");
            }
            case 2: {
                EventLogger.DEFAULT.getClass();
                return EventLogger.create("ResultExt");
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                String str = StateMachineExecution.TAG;
                return "ready to start";
            }
            case 5: {
                return Level.Companion.serializer();
            }
            case 6: {
                return ChipperSettings.instance;
            }
            case 7: {
                return Unit.INSTANCE;
            }
            case 8: {
                S0.V_2 compositionLocal = n0.h0_2.a;
                return n0.H_2.a;
            }
            case 9: {
                // The size is read at call time, so the result tracks the list's current length.
                return Integer.valueOf(LoginScreenKt.previews.size());
            }
            case 10: {
                return AnimationAnchor.createSerializer();
            }
        }
        return QuestionType.Companion.serializer();
    }

    public ConstantSupplier(int i) {
        this.kind = i;
    }

}
