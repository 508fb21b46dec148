package academy.feedback;

import SJ.F_2;

import app.feedback.AcademyFeedbackData;
import app.feedback.AcademyFeedbackValidation;

import kotlin.jvm.functions.Function0;

/**
 * Re-invokes AcademyFeedbackBottomSheet with the arguments captured at construction. It always
 * returns F_2.a.
 */
public final class ScreenWrapperLambda implements iK.o {
    public final Function0 onCancel;
    public final iK.k_2 onChange;
    public final Function0 onClose;
    public final AcademyFeedbackData params;
    public final iK.k_2 onSubmit;
    public final AcademyFeedbackValidation state;
    public final boolean visible;

    public ScreenWrapperLambda(boolean visible, AcademyFeedbackData params, AcademyFeedbackValidation state,
                               iK.k_2 onChange, iK.k_2 onSubmit,
                               Function0 onCancel, Function0 onClose, int changed) {
        this.visible = visible;
        this.params = params;
        this.state = state;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.onClose = onClose;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        S0.o composer = (S0.o) param1;
        ((Integer) param2).getClass();
        // param2 is only cast and null-checked; a null or non-Integer value throws before the
        // sheet is called. The flags passed on always come from Bp.h_2.j(1), never from param2.
        int changed = Bp.h_2.j(1);
        AcademyFeedbackKt.AcademyFeedbackBottomSheet(visible, params, state, onChange,
                onSubmit, onCancel, onClose, composer, changed);
        return F_2.a;
    }
}
