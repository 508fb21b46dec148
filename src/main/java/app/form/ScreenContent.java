/*
 * Captures every argument of QuestionScreens.PagerScreen so it can later run as a composable body
 * that takes only a composer and changed flags. Each invoke passes the same nineteen stored values
 * in constructor order, with a fixed flag value from updateChangedFlags(1) in place of the
 * incoming flags. All fields are final and set once, so every call draws with the values captured
 * at construction.
 */
package app.form;


import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.form.state.FormState;
import layout.PaddingValues;
import pager.ComposeState;
import sheet.BottomSheetState;

import function.Function1;
import function.Function3;
import function.Function4;
import kotlin.jvm.functions.Function0;

public final class ScreenContent implements Function2 {
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final BottomSheetState bottomSheetState;
    public final ComposeState composeState;
    public final FormState formState;
    public final String text;
    public final boolean primaryFlag;
    public final Function1 onPrimaryChange;
    public final Function0 onPrimaryAction;
    public final boolean secondaryFlag;
    public final Function0 onSecondaryAction;
    public final Function1 onSecondaryChange;
    public final Function2 firstContent;
    public final Function2 secondContent;
    public final Function2 thirdContent;
    public final Function2 fourthContent;
    public final Function4 itemContent;
    public final Function3 rowContent;
    public final Function2 footerContent;

    /**
     * Parameters are stored in the order PagerScreen takes them; several share a function type, so
     * swapping two of them would still compile but send content to the wrong slot.
     */
    public ScreenContent(Modifier modifier2, PaddingValues paddingValues, BottomSheetState bottomSheetState, ComposeState composeState, FormState formState, String str, boolean z, Function1 function1, Function0 function0, boolean z2, Function0 function02, Function1 function12, Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function4 function4, Function3 function3, Function2 function25, int i) {
        this.modifier = modifier2;
        this.contentPadding = paddingValues;
        this.bottomSheetState = bottomSheetState;
        this.composeState = composeState;
        this.formState = formState;
        this.text = str;
        this.primaryFlag = z;
        this.onPrimaryChange = function1;
        this.onPrimaryAction = function0;
        this.secondaryFlag = z2;
        this.onSecondaryAction = function02;
        this.onSecondaryChange = function12;
        this.firstContent = function2;
        this.secondContent = function22;
        this.thirdContent = function23;
        this.fourthContent = function24;
        this.itemContent = function4;
        this.rowContent = function3;
        this.footerContent = function25;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments pass straight through in field order.
        QuestionScreens.PagerScreen(this.modifier, this.contentPadding, this.bottomSheetState, this.composeState, this.formState, this.text, this.primaryFlag, this.onPrimaryChange, this.onPrimaryAction, this.secondaryFlag, this.onSecondaryAction, this.onSecondaryChange, this.firstContent, this.secondContent, this.thirdContent, this.fourthContent, this.itemContent, this.rowContent, this.footerContent, composer, a2);
        return Unit.INSTANCE;
    }
}
