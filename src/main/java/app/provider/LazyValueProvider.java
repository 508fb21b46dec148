/*
 * Returns one of several fixed values from invoke, chosen by the index given to the constructor.
 * Index 0 looks up SQLiteDatabase's declared getThreadSession method by reflection and makes it
 * accessible, yielding null if that fails. Other indices give fixed status strings, Unit, a
 * singleton serializer, null, or a repository built on the onboarding page serializer.
 */
package app.provider;

import kotlin.Unit;
import healthconnect.CalibrationRepository;
import healthconnect.SingletonSerializer;

import app.navigation17.GamePausedRoute;


import android.database.sqlite.SQLiteDatabase;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.domain.onboarding.OnboardingPage;

import pt.pelranor.algorithmsvision.exercise.feedback.ExerciseFeedbackManager;
import pt.pelranor.algorithmsvision.exercise.machine.OverRomStateMachine;

public final class LazyValueProvider implements Function0 {
    /**
     * Selects the branch taken in invoke; it is final, so one instance always answers from the
     * same branch.
     */
    public final int i;

    public LazyValueProvider(int i) {
        this.i = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        final int i = this.i;
        Method method = null;
        Object obj = null;
        switch (i) {
            case 0:
                // Any failure in the lookup or in setAccessible is swallowed, so callers get null
                // rather than an exception and must check for it.
                try {
                    Method method2 = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    method2.setAccessible(true);
                    method = method2;
                } catch (Throwable th) {
                }
                return method;
            case 1:
                String str = OverRomStateMachine.logTag;
                return "STOPPED";
            case 2:
                return Unit.INSTANCE;
            case 3:
                Unit unit = Unit.INSTANCE;
                return unit;
            case 4:
                int i2 = ExerciseFeedbackManager.UNSET_VALUE;
                return "stopping ExerciseFeedbackManager";
            case 5:
                return new SingletonSerializer("com.talratix.guarda.bloom.navigation.GameScreens.PrineTiaRoute", GamePausedRoute.INSTANCE, new Annotation[0]);
            case 6:
                return obj;
            default:
                // Reached for every index other than 0 to 6, negatives included, and builds a new
                // repository on each call.
                return new CalibrationRepository(OnboardingPage.OnboardingPageSerializer.INSTANCE);
        }
    }
}
