package academy.feedback;

import SJ.F_2;

/**
 * Re-invokes AcademyFeedbackTextField with the captured modifier, content, label, enabled flag and
 * click callback.
 */
public final class LabelledComposable implements iK.o {
    public final h1.k_2 modifier;
    public final l1.p_2 content;
    public final String label;
    public final boolean enabled;
    public final iK.k_2 onClick;

    public LabelledComposable(h1.k_2 modifier, l1.p_2 content,
                              String label, boolean enabled,
                              iK.k_2 onClick, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        S0.o composer = (S0.o) param1;
        ((Integer) param2).getClass();
        // param2 is only cast and null-checked; the flags passed on are always Bp.h_2.j(1).
        int changed = Bp.h_2.j(1);
        AcademyFeedbackKt.AcademyFeedbackTextField(modifier, content, label, enabled,
                onClick, composer, changed);
        return F_2.a;
    }
}
