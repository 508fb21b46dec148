/*
 * Shows a bottom-sheet host whose content is a form text-field body built from the captured
 * values. invoke first asks the Composer whether the group must run. If it must, invoke creates
 * two state objects, wraps a CustomFormTextFieldContent holding every field except isEnabled in a
 * ComposableLambda, and hands that lambda to BottomSheetHost.show together with isEnabled.
 * Otherwise it skips to the end of the group. The changed flags stored here are passed into the
 * content; they play no part in the skip decision.
 */
package app.textfield;

import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;
import app.ui.formtextfield.FormTextFieldColors;
import app.ui.formtextfield.FormTextFieldTypography;
import function.Function1;
import animation.PainLevel2;
import animation.KeyboardActionScope;
import animation.BottomSheetHost;
import animation.ButtonDefaults;
import composable.ComposableLambdaFactory;
import runtime.MutableStateHolder;

public final class ScaffoldLambda implements Function2 {
    /**
     * This is the only field that does not go to CustomFormTextFieldContent; it is the first
     * argument of BottomSheetHost.show.
     */
    public final boolean isEnabled;
    /**
     * Passed by reference into the content object, so any writes made through it are seen by every
     * other holder of the same state.
     */
    public final MutableState drawerState;
    public final FormTextFieldColors shape;
    public final Modifier modifier;
    public final String title;
    public final Function1 onClick;
    public final TextFieldValue actions;
    public final Function1 onNavigate;
    public final boolean showBackButton;
    public final boolean expanded;
    public final FormTextFieldTypography colors;
    public final String subtitle;
    public final String description;
    public final Function1 navIcon;
    public final Function1 bottomBar;
    public final Function2 content;
    public final KeyboardOptions scrollBehavior;
    public final KeyboardActions snackbarHost;
    public final InteractionSource windowInsets;
    public final VisualTransformation fabPosition;
    public final int changedFlags;
    public final Color contentColor;
    public final float tonalElevation;
    public final String label;
    public final float elevationA;
    public final float elevationB;
    public final float elevationC;
    public final boolean visible;
    public final String titleA;
    public final String titleB;
    /**
     * The three MutableStateHolder values are the last three content arguments, passed by
     * reference in this order.
     */
    public final MutableStateHolder iconA;
    public final MutableStateHolder iconB;
    public final MutableStateHolder iconC;

    public ScaffoldLambda(boolean isEnabled, MutableState drawerState,
            FormTextFieldColors shape, Modifier modifier, String title,
            Function1 onClick, TextFieldValue actions,
            Function1 onNavigate, boolean showBackButton, boolean expanded,
            FormTextFieldTypography colors, String subtitle, String description, Function1 navIcon,
            Function1 bottomBar, Function2 content, KeyboardOptions scrollBehavior,
            KeyboardActions snackbarHost, InteractionSource windowInsets, VisualTransformation fabPosition,
            int changedFlags, Color contentColor, float tonalElevation,
            String label, float elevationA, float elevationB, float elevationC,
            boolean visible, String titleA, String titleB, MutableStateHolder iconA,
            MutableStateHolder iconB, MutableStateHolder iconC) {
        this.isEnabled = isEnabled;
        this.drawerState = drawerState;
        this.shape = shape;
        this.modifier = modifier;
        this.title = title;
        this.onClick = onClick;
        this.actions = actions;
        this.onNavigate = onNavigate;
        this.showBackButton = showBackButton;
        this.expanded = expanded;
        this.colors = colors;
        this.subtitle = subtitle;
        this.description = description;
        this.navIcon = navIcon;
        this.bottomBar = bottomBar;
        this.content = content;
        this.scrollBehavior = scrollBehavior;
        this.snackbarHost = snackbarHost;
        this.windowInsets = windowInsets;
        this.fabPosition = fabPosition;
        this.changedFlags = changedFlags;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.label = label;
        this.elevationA = elevationA;
        this.elevationB = elevationB;
        this.elevationC = elevationC;
        this.visible = visible;
        this.titleA = titleA;
        this.titleB = titleB;
        this.iconA = iconA;
        this.iconB = iconB;
        this.iconC = iconC;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedValue).intValue();
        // The low two bits of the changed int report whether parameters changed, and only the
        // value 2 reports them unchanged. With 2 the first argument is false and the composer may
        // skip; with 0, 1 or 3 it is true and the body runs. Bit 0 is passed separately as the
        // flags argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // sheetState and hostState are created each time this branch runs and are handed only
            // to BottomSheetHost.show.
            PainLevel2 sheetState = ButtonDefaults.createPainLevel(null, 3);
            KeyboardActionScope hostState = ButtonDefaults.createKeyboardActionScope(null, 3);
            // The wrapped object receives every field except isEnabled, in constructor order.
            // Strings and floats sit next to each other in this list, so keep its order matched to
            // CustomFormTextFieldContent.
            ComposableLambda composable = ComposableLambdaFactory.create(-1706752122, new CustomFormTextFieldContent(this.drawerState, this.shape, this.modifier, this.title, this.onClick, this.actions, this.onNavigate, this.showBackButton, this.expanded,
                            this.colors, this.subtitle, this.description, this.navIcon, this.bottomBar, this.content, this.scrollBehavior, this.snackbarHost, this.windowInsets, this.fabPosition,
                            this.changedFlags, this.contentColor, this.tonalElevation, this.label, this.elevationA, this.elevationB, this.elevationC, this.visible, this.titleA, this.titleB,
                            this.iconA, this.iconB, this.iconC),
                    composer);
            // The content lambda is the sixth argument, after sheetState and hostState. The null
            // slots and the two trailing ints are passed as they stand.
            BottomSheetHost.show(this.isEnabled, null, sheetState, hostState, null, composable, composer, 200064, 18);
        } else {
            // A skipped body must still consume its group, so skipToGroupEnd runs whenever
            // shouldExecute returns false; dropping it would leave the composer out of step with
            // its groups.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
