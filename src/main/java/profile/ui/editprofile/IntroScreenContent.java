/*
 * Captures the full argument list of one PersonalInfoFormKt.PersonalInfoForm call, twenty-four
 * values, so Compose can invoke it again with a new Composer. invoke replays them in constructor
 * order and appends the Composer and a mask derived from a constant, because the constructor's
 * changed argument is not kept.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sheets.BottomSheetState;
import profile.ui.state.PersonalInfoUi;
import sessionsetup.PersonalInfoFormKt;
import function.Function1;

import kotlin.jvm.functions.Function0;

public final class IntroScreenContent implements Function2 {

    /**
     * A BottomSheetState under the name modifier; it is forwarded as the first argument of
     * PersonalInfoForm.
     */
    public final BottomSheetState modifier;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String label;
    /**
     * A PersonalInfoUi value, forwarded in the sixth position, despite the name style.
     */
    public final PersonalInfoUi style;
    public final boolean loading;
    /**
     * From here on, Function0 and Function1 callbacks alternate in a fixed positional order;
     * swapping two of the same arity would compile but wire the wrong handler.
     */
    public final Function1 onSubmit;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final Function0 onClear;
    public final Function0 onRetry;
    public final Function1 onSelect;
    public final Function0 onTap;
    public final Function0 onLongPress;
    public final Function1 onFocus;
    public final Function0 onBlur;
    public final Function0 onClose;
    public final Function2 content;
    public final Function1 onAction;
    public final Function1 onRefresh;
    public final Function0 onExpand;

    /**
     * The final changed parameter is accepted but not stored.
     */
    public IntroScreenContent(BottomSheetState modifier, boolean enabled, String title, String subtitle,
                              String label, PersonalInfoUi style, boolean loading,
                              Function1 onSubmit, Function0 onBack,
                              Function0 onNext, Function1 onValueChange,
                              Function0 onDismiss, Function0 onClear,
                              Function0 onRetry, Function1 onSelect,
                              Function0 onTap, Function0 onLongPress,
                              Function1 onFocus, Function0 onBlur,
                              Function0 onClose, Function2 content,
                              Function1 onAction, Function1 onRefresh,
                              Function0 onExpand, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.style = style;
        this.loading = loading;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.onClear = onClear;
        this.onRetry = onRetry;
        this.onSelect = onSelect;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onClose = onClose;
        this.content = content;
        this.onAction = onAction;
        this.onRefresh = onRefresh;
        this.onExpand = onExpand;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // The only mask source is the constant 1, so the changed value passed to invoke does not
        // affect the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Only one mask is passed here, unlike EditProfileContent and ProfileDetailsFields, which
        // take several.
        PersonalInfoFormKt.PersonalInfoForm(this.modifier, this.enabled, this.title,
                this.subtitle, this.label, this.style, this.loading,
                this.onSubmit, this.onBack, this.onNext,
                this.onValueChange, this.onDismiss,
                this.onClear, this.onRetry,
                this.onSelect, this.onTap, this.onLongPress,
                this.onFocus, this.onBlur,
                this.onClose, this.content, this.onAction,
                this.onRefresh, this.onExpand,
                currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
