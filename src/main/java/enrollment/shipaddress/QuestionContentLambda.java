package enrollment.shipaddress;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.enrollment2.Country;

import SJ.F_2;

/**
 * Calls showCountryPicker again with the captured list, country, both callbacks, loading flag and
 * retry callback.
 */
public final class QuestionContentLambda implements iK.o {
    public final Function0 onRetry;
    public final boolean isLoading;
    public final Country onQuestionChange;
    public final List questions;
    public final iK.k_2 onNext;
    public final iK.k_2 onBack;

    public QuestionContentLambda(List list, Country country, iK.k_2 kFunction1, boolean z, iK.k_2 kFunction12, Function0 kFunction0, int $changedInput) {
        this.questions = list;
        this.onQuestionChange = country;
        this.onNext = kFunction1;
        this.isLoading = z;
        this.onBack = kFunction12;
        this.onRetry = kFunction0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o $composer = (S0.o) obj;
        // The flags always come from Bp.h_2.j(3073), whatever the caller passes as obj2.
        int $dirty = Bp.h_2.j(3073);
        AddressFormKt.showCountryPicker(this.questions, this.onQuestionChange, this.onNext, this.isLoading, this.onBack, this.onRetry, $composer, $dirty);
        return F_2.a;
    }
}
