/*
 * Makes one of two composable calls, selected by the kind given to the single constructor. Kind 0
 * draws QuestionViews.QuestionText for a Question and a Modifier. Any other kind calls
 * CompositionLocalProvider.provide with one ProvidedValue and a content lambda.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.CompositionLocalProvider;
import runtime.ProvidedValue;

import app.onboarding7.Question;





public final /* synthetic */ class ComposableRouteLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ int bits;

    /**
     * The argument order differs from the field order: the second int is kind and the first is the
     * changed bits.
     */
    public /* synthetic */ ComposableRouteLambda(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer j = (Composer) obj;
        // The int argument is unboxed, but neither branch reads it.
        int i = (Integer) obj2;
        switch (this.kind) {
            case 0:
                Question question = (Question) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Composer j1 = (Composer) obj;
                // Bit 0 is set before updateChangedFlags, so bits of 2 become 3, the same as in
                // the provider branch.
                int i3 = this.bits | 1;
                int o = RecomposeScopeImplKt.updateChangedFlags(i3);
                QuestionViews.QuestionText(question, modifier2, j1, o);
                return Unit.INSTANCE;
            default:
                ProvidedValue value = (ProvidedValue) this.first;
                Function2 res = (Function2) this.second;
                CompositionLocalProvider.provide(value, res, j, RecomposeScopeImplKt.updateChangedFlags(this.bits | 1));
                return Unit.INSTANCE;
        }
    }
}
