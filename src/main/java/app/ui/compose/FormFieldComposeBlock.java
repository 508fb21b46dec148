/*
 * Captures eighteen values for one AnimationSessionScreenKt.AnimationSessionScreen call and
 * replays them whenever it is invoked with a Composer, returning Unit.INSTANCE. The constructor
 * takes a Modifier, a string, three booleans, eight more strings and five Function0 callbacks;
 * invoke passes them back in exactly that order, followed by the composer and
 * updateChangedFlags(7).
 */
package app.ui.compose;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class FormFieldComposeBlock implements Function2 {
    /**
     * Although declared first, $currentLabel holds the fifth Function0 argument and is passed last
     * among the callbacks.
     */
    public final /* synthetic */ Function0 $currentLabel;
    public final /* synthetic */ Modifier $selectedOption;
    public final /* synthetic */ String $limit;
    public final /* synthetic */ boolean $trimInputEnabled;
    public final /* synthetic */ boolean $validCurrentField;
    public final /* synthetic */ boolean $valid;
    public final /* synthetic */ String $existingName;
    public final /* synthetic */ String $input;
    public final /* synthetic */ String $listener;
    public final /* synthetic */ String $label;
    public final /* synthetic */ String $extraMessage;
    public final /* synthetic */ String $validation;
    public final /* synthetic */ String $error;
    public final /* synthetic */ String $onClick;
    public final /* synthetic */ Function0 $options;
    public final /* synthetic */ Function0 $onClick2;
    public final /* synthetic */ Function0 $onLongClick;
    public final /* synthetic */ Function0 $secondaryLabel;

    /**
     * The final int is not stored.
     */
    public /* synthetic */ FormFieldComposeBlock(Modifier modifier2, String str, boolean z, boolean z2, boolean z3, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.$selectedOption = modifier2;
        this.$limit = str;
        this.$trimInputEnabled = z;
        this.$validCurrentField = z2;
        this.$valid = z3;
        this.$existingName = str2;
        this.$input = str3;
        this.$listener = str4;
        this.$label = str5;
        this.$extraMessage = str6;
        this.$validation = str7;
        this.$error = str8;
        this.$onClick = str9;
        this.$options = function0;
        this.$onClick2 = function02;
        this.$onLongClick = function03;
        this.$secondaryLabel = function04;
        this.$currentLabel = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Values go out in constructor order: $trimInputEnabled, $validCurrentField and $valid
        // take positions three to five, $existingName through $onClick take six to thirteen, and
        // $options through $currentLabel take fourteen to eighteen, with the composer nineteenth
        // and updateChangedFlags(7) last.
        AnimationSessionScreenKt.AnimationSessionScreen(this.$selectedOption, this.$limit, this.$trimInputEnabled, this.$validCurrentField, this.$valid, this.$existingName, this.$input, this.$listener, this.$label, this.$extraMessage, this.$validation, this.$error, this.$onClick, this.$options, this.$onClick2, this.$onLongClick, this.$secondaryLabel, this.$currentLabel, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
