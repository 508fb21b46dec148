/*
 * No-argument function that returns one value per kind. Depending on the kind, the value is a
 * newly built o0_2, a serializer, a fixed string, Unit, or a shared default. Some values are
 * singletons shared across calls, while others are built fresh on each invocation.
 */
package app.navigation6;

import kotlin.Unit;
import KL.o0_2;


import com.talratix.guarda.common.ui.downloadapp.DownloadAppActivity;
import com.talratix.guarda.cv.session.logic.model.SessionRecord;
import com.talratix.guarda.domain.academy.MediaOrigin;

import defaults.DefaultValue;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import monalisa.MonaLisaOnboardingScreen;

import pt.pelranor.algorithmsvision.exercise.execution.Execution;
import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

public final class MixedValueProvider implements Function0 {
    /**
     * Chooses the returned value; 7 and any value outside 0 to 6 take the default branch.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Builds a new o0_2 on each call from a fully qualified name string, the INSTANCE
                // singleton and an empty annotation array; case 3 follows the same pattern.
                return new o0_2<>("com.talratix.guarda.dawn.onboarding.ui.navigation.OnboardingScreens.FAQ",
                        OnboardingFaqScreen.INSTANCE, new Annotation[0]);
            case 1:
                {
                    int stability = Execution.stability;
                    return "Setting above rom on an exercise that doesn't define above rom";
                }
            case 2:
                {
                    String tag = StateMachineExecution.TAG;
                    return "stopTimeoutTimer";
                }
            case 3:
                return new o0_2<>("com.talratix.guarda.ai.chat.ui.monalisa.navigation.MonaLisaScreens.Onboarding",
                        MonaLisaOnboardingScreen.INSTANCE, new Annotation[0]);
            case 4:
                // A serializer is created through MediaOrigin.createSerializer on each invocation
                // of this kind.
                return MediaOrigin.createSerializer();
            case 5:
                {
                    int stability = DownloadAppActivity.stability;
                    return Unit.INSTANCE;
                }
            case 6:
                return DefaultValue.INSTANCE;
            default:
                // Each call wraps the shared SessionRecord.Serializer.INSTANCE in a new KL.e_2.
                return new KL.e_2<>(SessionRecord.Serializer.INSTANCE);
        }
    }

    public MixedValueProvider(int i) {
        this.kind = i;
    }
}
