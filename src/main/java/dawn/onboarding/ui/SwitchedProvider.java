/*
 * Returns a fixed value chosen by kind: Unit for 0, the result of Al.a_2.o(false) for 1, a
 * constant message string for 2, a new e1.h_2(0) for 3 and the Type serializer for 4. Any other
 * kind returns an EventLogger created with a fixed tag.
 */
package dawn.onboarding.ui;

import kotlin.Unit;
import com.talratix.chipper.Type;

import kotlin.jvm.functions.Function0;

import logging.EventLogger;

import pt.pelranor.algorithmsvision.body.BodyPublisher;

/**
 * Supplies one of several fixed values, selected by {@link #kind}.
 */
public final class SwitchedProvider implements Function0 {
    /**
     * Set once in the constructor, so a given instance always takes the same branch on every
     * invoke.
     */
    public final int kind;

    public SwitchedProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Al.a_2.o(Boolean.FALSE);
            case 2:
                {
                    String tag = BodyPublisher.TAG;
                    return "No body setup yet, won't send packets";
                }
            case 3:
                return new e1.h_2(0);
            case 4:
                return Type.Companion.serializer();
            // Any kind outside 0 to 4, including negative values, ends up here.
            default:
                EventLogger.Companion.getClass();
                return EventLogger.create("WearOSImpl");
        }
    }
}
