/*
 * Holds the arguments for one of two composables and makes the call again with a given Composer.
 * Kind 0 renders QuestionContentKt.renderQuestion for a Question with three callbacks. Kind 1
 * renders BannerKt.BannerColumn with two strings, an action callback and a content lambda. The
 * title, subtitle and content slots are loosely typed so both constructors can fill them, and each
 * branch casts them back to the types its constructor stored.
 */
package app.onboarding.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.onboarding7.Question;

import app.mood.session.BannerKt;


import function.Function1;


import results.FunctionBase;

public final /* synthetic */ class ComposableCallbackLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object title;
    public final /* synthetic */ Object subtitle;
    /**
     * Typed as FunctionBase so it can hold the Function1 of kind 0 or the Function2 of kind 1.
     */
    public final /* synthetic */ FunctionBase content;
    public final /* synthetic */ Modifier theme;
    public final /* synthetic */ Function1 onAction;
    /**
     * Changed flags from the original call; bit 0 is set on them before updateChangedFlags when
     * the call is made again.
     */
    public final /* synthetic */ int bits;

    public /* synthetic */ ComposableCallbackLambda(Modifier modifier2, Question question, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.kind = 0;
        this.theme = modifier2;
        this.title = question;
        this.onAction = function1;
        // Kind 0 stores the second callback in subtitle and the third in content. The branch reads
        // them back in that order as optionContent and onOptionEvent.
        this.subtitle = function12;
        this.content = function13;
        this.bits = i;
    }

    public /* synthetic */ ComposableCallbackLambda(Modifier modifier2, String str, String str2, Function1 function1, Function2 function2, int i) {
        this.kind = 1;
        this.theme = modifier2;
        this.title = str;
        this.subtitle = str2;
        this.onAction = function1;
        this.content = function2;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer j = (Composer) obj;
        Integer num = (Integer) obj2;
        // The incoming int is unboxed but not read; the stored bits decide the flags instead.
        num.intValue();
        switch (this.kind) {
            case 0:
                Question question = (Question) this.title;
                Function1 optionContent = (Function1) this.subtitle;
                Function1 onOptionEvent = (Function1) this.content;
                int o = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                QuestionContentKt.renderQuestion(this.theme, question, this.onAction, optionContent, onOptionEvent, j, o);
                return Unit.INSTANCE;
            default:
                String str2 = (String) this.title;
                String str3 = (String) this.subtitle;
                Function2 str4 = (Function2) this.content;
                int o2 = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                BannerKt.BannerColumn(this.theme, str2, str3, this.onAction, str4, j, o2);
                return Unit.INSTANCE;
        }
    }
}
