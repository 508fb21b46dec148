/*
 * Defers one call to a Function1 with a stored section. invoke casts section to MoveActivity for
 * variant 0, or to GetStartedSection for any other variant, then passes it to callback and returns
 * Unit.
 */
package activities;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.schedule.MoveActivity;

import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection;

public final class SectionCallbackInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Object section;

    public SectionCallbackInvoker(Function1 callback, Object section, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.section = section;
    }

    @Override
    public final Object invoke() {
        // A section whose type does not match the variant throws ClassCastException here, before
        // callback is reached.
        switch (this.variant) {
            case 0:
                this.callback.invoke((MoveActivity) this.section);
                return Unit.INSTANCE;
            default:
                this.callback.invoke((GetStartedSection) this.section);
                return Unit.INSTANCE;
        }
    }
}
