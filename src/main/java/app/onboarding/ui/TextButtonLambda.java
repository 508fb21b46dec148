/*
 * Composable content that builds an OTP text field. It pads a full-width modifier, sets keyboard
 * options and a keyboard action tied to onClick, and takes a text style and colors from the theme
 * locals. It passes all of these to OtpTextFields.otpTextField together with the stored label and
 * value callback. Two objects are cached in the Composer's remembered slots: the keyboard action
 * handler, rebuilt whenever onClick changes, and a CallbackLambda over textState, created once.
 * When the Composer allows skipping, nothing is built.
 */
package app.onboarding.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambda.ComposableLambdaFactory;


import app.compose.screen.ThemeLocals;

import app.hub.CallbackLambda;

import app.loki.ui2.SessionUtils;

import app.textfield.OtpTextFields;

import app.typography.Typography;

import androidx.compose.material.R2_2;
import androidx.compose.material.c0_2;


import function.Function1;


import kotlin.jvm.functions.Function0;

import runtime.ComposerEmpty;
import runtime.CompositionLocalKey;


import layout.PaddingHelper;

import colors.AppColors;

import app.ui.dimens11.Dimens;

public final /* synthetic */ class TextButtonLambda implements Function2 {
    public final /* synthetic */ Function0 onClick;
    public final /* synthetic */ String label;
    public final /* synthetic */ Function1 onValueChange;
    public final /* synthetic */ MutableState textState;
    public final /* synthetic */ String tag;

    public /* synthetic */ TextButtonLambda(Function0 function0, String str, Function1 function1, MutableState mutableState2, String str2) {
        this.onClick = function0;
        this.label = str;
        this.onValueChange = function1;
        this.textState = mutableState2;
        this.tag = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer j = (Composer) obj;
        int bits = (Integer) obj2;
        // The first argument is false only when the low two bits are 2, and bit 0 goes in as the
        // second. A false result skips the whole body.
        if (j.shouldExecute((bits & 3) != 2, bits & 1)) {
            Modifier alpha = PaddingHelper.padding(SizeKt.fillMaxWidth(Modifier.ModifierCompanion.INSTANCE, 1.0f), Dimens.sizeSixtyFourAlias, 0.0f, 2);
            KeyboardOptions keyboardOptions = new KeyboardOptions(2, 0, 7, 118);
            Function0 onClick = this.onClick;
            // The handler is rebuilt when onClick differs from the last composition or nothing has
            // been remembered yet, so a new click target never reuses an old handler.
            boolean changed = j.changed(onClick);
            Object changedValue = j.rememberedValue();
            ComposerEmpty composerEmpty = Composer.Companion.EMPTY;
            // Comparing with Composer.Companion.EMPTY detects that no value has yet been stored in
            // this slot.
            if (changed || changedValue == composerEmpty) {
                changedValue = new KeyboardActionHandler(0, onClick);
                j.updateRememberedValue(changedValue);
            }
            // Only the first action slot gets the handler; the others are passed as null.
            KeyboardActions keyboardActions = new KeyboardActions((Function1) changedValue, null, null, 62);
            TextStyle k = TextStyle.b(((Typography) j.consume(ThemeLocals.typography)).bodyLarge, 0L, 0L, null, null, 0L, 0L, null, null, 0L, null, null, 16744447);
            R2_2 r2 = R2_2.a;
            CompositionLocalKey compositionLocalKey = ThemeLocals.colors;
            // Colors come from the colors local read through the Composer, and the accent color
            // fills two of the color arguments.
            c0_2 e = R2_2.c(0L, ((AppColors) j.consume(compositionLocalKey)).secondaryText, ((AppColors) j.consume(compositionLocalKey)).surface, SessionUtils.accentColor((AppColors) j.consume(compositionLocalKey)), SessionUtils.accentColor((AppColors) j.consume(compositionLocalKey)), 0L, j, 2097043);
            // The second remembered slot is read right after the first. Compose matches remembered
            // values by position, so these reads must keep this order on every composition.
            Object changedValue2 = j.rememberedValue();
            MutableState textState = this.textState;
            // Unlike the first cache, this one is filled only once, even if textState is a
            // different object later.
            if (changedValue2 == composerEmpty) {
                changedValue2 = new CallbackLambda(textState, 2);
                j.updateRememberedValue(changedValue2);
            }
            // This cached callback is passed separately from the stored onValueChange, which goes
            // in as the second argument.
            Function1 onValueChange = (Function1) changedValue2;
            // The label is a composable lambda under a fixed key, built from textState and tag.
            ComposableLambda labelContent = ComposableLambdaFactory.create(1011802552, new OnboardingScreenLambda(0, textState, this.tag), j);
            OtpTextFields.otpTextField(this.label, this.onValueChange, alpha, false, false, k, onValueChange, labelContent, null, null, null, keyboardOptions, keyboardActions, true, 0, null, null, e, null, j, 102236160, 199680, 1515160);
        } else {
            j.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
