/*
 * No-argument function that maps each kind to one value. The values are built on demand each time
 * invoke runs: new objects for the name holder, table, shapes and wrappers, and shared constants
 * for the preset and fixed strings.
 */
package app.navigation6;

import KL.o0_2;

import app.theme.shape.RoundedCornerShapes;

import badges.Badge;

import com.alnotor.math.DomainType;
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity;
import com.talratix.guarda.domain.renravo.RenravoStatusAvailability;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import presets.Preset;

import providers.LazyProvider;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

import tables.IntTable;

/**
 * Supplies one value per kind. Kinds 0 to 9 each have their own value, and any other kind returns
 * the RenravoStatusAvailability serializer.
 */
public final class SerializerProvider implements Function0 {
    /**
     * Chooses the returned value; it is fixed at construction.
     */
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new o0_2 is built on each call from a fully qualified name string, the
                // INSTANCE singleton and an empty annotation array.
                return new o0_2<>("com.talratix.guarda.dawn.onboarding.ui.navigation.OnboardingScreens.Plan",
                        OnboardingPlanScreen.INSTANCE, new Annotation[0]);
            case 1:
                // Each call builds a new table with every entry set to -1, so callers never share
                // one instance.
                return new IntTable(-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
                        -1, -1, -1, -1, -1, -1, -1);
            case 2:
                {
                    String tag = StateMachineExecution.TAG;
                    return "Updating StateMachine to AUTO_PAUSE";
                }
            case 3:
                return Preset.DEFAULT;
            case 4:
                // DomainType.values() returns a new array each time, so every invocation passes a
                // fresh copy along with the type name.
                return Eu.v_2.g("com.alnotor.math.DomainType", DomainType.values());
            case 5:
                // Each call wraps a new LazyProvider(0), so no LazyProvider is shared between
                // invocations.
                return Al.a_2.o(new LazyProvider(0));
            case 6:
                {
                    int stability = AcademyFullscreenPlayerActivity.stability;
                    // Returns 0 boxed as an Integer, because invoke returns Object.
                    return 0;
                }
            case 7:
                return "onWrongDirection";
            case 8:
                {
                    // every corner uses the same default size
                    B0.h_2 corner;
                    // Java evaluates arguments left to right, so the assignment in the first
                    // argument sets corner before the other five arguments read it.
                    return new RoundedCornerShapes(corner = RoundedCornerShapes.DEFAULT, corner, corner, corner, corner, corner);
                }
            case 9:
                // Each call wraps the shared Badge.Serializer.INSTANCE in a new KL.e_2.
                return new KL.e_2<>(Badge.Serializer.INSTANCE);
            default:
                return RenravoStatusAvailability.Companion.serializer();
        }
    }

    public SerializerProvider(int i) {
        this.kind = i;
    }
}
