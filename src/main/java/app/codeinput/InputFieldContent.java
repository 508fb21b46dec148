/*
 * Composable content lambda that holds the settings and callbacks for one letter field and, when
 * run with a Composer, draws them through InputCodeFieldsKt.LetterInputField. The generic invoke
 * unboxes its Composer and Integer arguments and forwards them to the typed overload. That
 * overload ignores the integer and passes the held values in constructor order, with the Composer
 * and flags appended.
 */
package app.codeinput;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;

import repository.SessionRepository;



public final class InputFieldContent implements Function2 {
    public final boolean $editable;
    public final boolean $enabled;
    public final Function0<Unit> $onDone;
    public final Function0<Unit> $onFocus;
    public final Function1 $onValueChange;
    public final Character $placeholder;
    public final Function1 $requestFocus;
    public final boolean $singleLine;
    public final SessionRepository $type;

    public InputFieldContent(Character placeholder, boolean enabled, boolean editable, SessionRepository transformation, boolean singleLine, Function1 requestFocus, Function0<Unit> onFocus, Function0<Unit> onDone, Function1 onValueChange, int withoutLatin) {
        this.$placeholder = placeholder;
        this.$enabled = enabled;
        this.$editable = editable;
        this.$type = transformation;
        this.$singleLine = singleLine;
        this.$requestFocus = requestFocus;
        this.$onFocus = onFocus;
        this.$onDone = onDone;
        this.$onValueChange = onValueChange;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        // Any argument other than a Composer and an Integer fails with ClassCastException. The
        // result is always Unit.
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int it) {
        // The changed flags come from the constant 1, whatever the it argument holds.
        InputCodeFieldsKt.LetterInputField(this.$placeholder, this.$enabled, this.$editable, this.$type, this.$singleLine, this.$requestFocus, this.$onFocus, this.$onDone, this.$onValueChange, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
