/*
 * Re-enters showCountryPicker with a list, a Country, two one-argument callbacks, a loading flag
 * and a retry callback, all captured at construction. It passes them with fixed flags and the
 * given Composer.
 */
package enrollment.shipaddress;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.enrollment2.Country;


public final class QuestionContentLambda implements Function2 {
    public final Function0 onRetry;
    public final boolean isLoading;
    /**
     * Holds the Country, passed second to showCountryPicker right after the questions list.
     */
    public final Country onQuestionChange;
    public final List questions;
    public final Function1 onNext;
    public final Function1 onBack;

    /**
     * Constructor order matches the call order in invoke: onNext is the first Function1, isLoading
     * the boolean, onBack the second Function1 and onRetry the Function0.
     */
    public QuestionContentLambda(List list, Country country, Function1 kFunction1, boolean z, Function1 kFunction12, Function0 kFunction0, int $changedInput) {
        this.questions = list;
        this.onQuestionChange = country;
        this.onNext = kFunction1;
        this.isLoading = z;
        this.onBack = kFunction12;
        this.onRetry = kFunction0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        // The flags always come from RecomposeScopeImplKt.updateChangedFlags(3073), whatever the caller passes as obj2.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(3073);
        AddressFormKt.showCountryPicker(this.questions, this.onQuestionChange, this.onNext, this.isLoading, this.onBack, this.onRetry, $composer, $dirty);
        return Unit.INSTANCE;
    }
}
