package academy.feedback;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.feedback.AcademyFeedbackData;
import app.feedback.AcademyFeedbackValidation;

import kotlin.jvm.functions.Function0;

/**
 * Re-invokes AcademyFeedbackBottomSheet with the arguments captured at construction. It always
 * returns Unit.INSTANCE.
 */
public final class ScreenWrapperLambda implements Function2 {
    public final Function0 onCancel;
    public final Function1 onChange;
    public final Function0 onClose;
    public final AcademyFeedbackData params;
    public final Function1 onSubmit;
    public final AcademyFeedbackValidation state;
    public final boolean visible;

    public ScreenWrapperLambda(boolean visible, AcademyFeedbackData params, AcademyFeedbackValidation state,
                               Function1 onChange, Function1 onSubmit,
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
        Composer composer = (Composer) param1;
        ((Integer) param2).getClass();
        // param2 is only cast and null-checked; a null or non-Integer value throws before the
        // sheet is called. The flags passed on always come from RecomposeScopeImplKt.updateChangedFlags(1), never from param2.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AcademyFeedbackKt.AcademyFeedbackBottomSheet(visible, params, state, onChange,
                onSubmit, onCancel, onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
