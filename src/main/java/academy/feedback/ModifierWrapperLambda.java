package academy.feedback;

import app.feedback.AcademyFeedbackData;
import app.feedback.AcademyFeedbackValidation;

import v0.F_2;

/**
 * Re-invokes AcademyFeedbackRating with the captured modifier, data, state, callbacks, content and
 * extras.
 */
public final class ModifierWrapperLambda implements iK.o {
    public final h1.k_2 modifier;
    public final F_2 extras;
    public final AcademyFeedbackValidation state;
    public final AcademyFeedbackData params;
    public final iK.k_2 onChange;
    public final l1.p_2 content;
    public final iK.k_2 onSubmit;

    public ModifierWrapperLambda(h1.k_2 modifier,
                                 AcademyFeedbackData params, AcademyFeedbackValidation state,
                                 iK.k_2 onChange, iK.k_2 onSubmit,
                                 l1.p_2 content, F_2 extras, int changed) {
        this.modifier = modifier;
        this.params = params;
        this.state = state;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.content = content;
        this.extras = extras;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        S0.o composer1 = (S0.o) composer;
        ((Integer) changed).getClass();
        // param2 is only cast and null-checked; a bad value throws before the call. The flags
        // passed on are always Bp.h_2.j(1).
        int spreadBits = Bp.h_2.j(1);
        AcademyFeedbackKt.AcademyFeedbackRating(modifier, params, state, onChange, onSubmit,
                content, extras, composer1, spreadBits);
        return SJ.F_2.a;
    }
}
