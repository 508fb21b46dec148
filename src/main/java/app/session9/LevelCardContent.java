/*
 * Composable content lambda for a session summary. It holds six strings, a Level, an int, three
 * nullable Integers, two booleans, another string, two lists, two zero-argument callbacks and two
 * one-argument callbacks. When invoked with a Composer, it draws them through
 * SessionScreensKt.SessionSummary. The generic invoke casts its arguments and delegates to the
 * typed overload, which ignores its int.
 */
package app.session9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.Level;


import function.Function1;

import java.util.List;

import kotlin.jvm.functions.Function0;



public final class LevelCardContent implements Function2 {
    public final String $action;
    public final Level $level;
    public final int $rating;
    public final String $text;
    public final Integer $entry;
    public final Integer $filename;
    public final boolean $id;
    public final Function1 $mError;
    public final Function1 $onCtaClick;
    public final Function0<Unit> $onCtaLongClick;
    public final String $onRetry;
    public final String $rel;
    public final String $tags;
    public final String $title;
    public final Integer $type;
    public final boolean $select;
    public final String $invisible;
    public final List $adaptive_banner;
    public final List $rendering_mode;
    public final Function0<Unit> $extras;

    /**
     * Parameters are assigned by position. str through str6 go to $title, $action, $text, $tags,
     * $rel and $onRetry. num, num2 and num3 go to $filename, $type and $entry. z and z2 go to $id
     * and $select.
     */
    public LevelCardContent(String str, String str2, String str3, String str4, String str5, String str6, Level level, int i, Integer num, Integer num2, Integer num3, boolean z, boolean z2, String str7, List list, List list2, Function0<Unit> function0, Function1 function1, Function0<Unit> function02, Function1 function12, int i2) {
        this.$title = str;
        this.$action = str2;
        this.$text = str3;
        this.$tags = str4;
        this.$rel = str5;
        this.$onRetry = str6;
        this.$level = level;
        this.$rating = i;
        this.$filename = num;
        this.$type = num2;
        this.$entry = num3;
        this.$id = z;
        this.$select = z2;
        this.$invisible = str7;
        this.$adaptive_banner = list;
        this.$rendering_mode = list2;
        // function0 goes to $extras, function1 to $mError, function02 to $onCtaLongClick and
        // function12 to $onCtaClick.
        this.$extras = function0;
        this.$mError = function1;
        this.$onCtaLongClick = function02;
        this.$onCtaClick = function12;
    }

    @Override // Function2
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int it) {
        // Arguments reach SessionSummary in constructor order, not field-declaration order. The
        // flags come from the constant 1.
        SessionScreensKt.SessionSummary(this.$title, this.$action, this.$text, this.$tags, this.$rel, this.$onRetry, this.$level, this.$rating, this.$filename, this.$type, this.$entry, this.$id, this.$select, this.$invisible, this.$adaptive_banner, this.$rendering_mode, this.$extras, this.$mError, this.$onCtaLongClick, this.$onCtaClick, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
