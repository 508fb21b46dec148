/*
 * Packs two Compose screens into one Function2 that shares a modifier and three captured objects
 * whose types depend on kind. Kind 0 shows a titled card with two strings and a Function3 content;
 * any other kind shows the login disclaimer screen with an action, scroll state and view model.
 * Both ignore the caller's flags and forward fixed values through updateChangedFlags.
 */
package app.therapist.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function3;


import foundation.ScrollState;

import ui.common.ActionFunction0;

import login.disclaimer.LoginOnDTDisclaimerScreenKt;
import login.disclaimer.LoginOnDTDisclaimerViewModel;


public final class DialogContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * label, description and action are named for kind 0; the default case reads them as the
     * action, the scroll state and the view model.
     */
    public final Object label;
    public final Object description;
    public final Object action;

    /**
     * The fifth argument is not stored, and kind comes last.
     */
    public DialogContent(Modifier modifier, Object obj, Object obj1, Object obj2, int unusedArg, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = obj;
        this.description = obj1;
        this.action = obj2;
    }

    public final Object invoke(Object o, Object o1) {
        switch(this.kind) {
            case 0:
                String s = (String)this.label;
                String s1 = (String)this.description;
                Function3 content = (Function3)this.action;
                Composer composer = (Composer)o;
                ((Integer)o1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                // The modifier is passed first, ahead of the two strings and the content.
                TitledCardKt.titledCard(this.modifier, s, s1, content, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                ActionFunction0 actionFunction = (ActionFunction0)this.label;
                ScrollState scrollState = (ScrollState)this.description;
                LoginOnDTDisclaimerViewModel loginOnDTDisclaimerViewModel = (LoginOnDTDisclaimerViewModel)this.action;
                Composer composer1 = (Composer)o;
                ((Integer)o1).intValue();
                int disclaimerFlags = RecomposeScopeImplKt.updateChangedFlags(4097);
                // As in case 0, the shared modifier leads the arguments, followed by the three
                // captured objects in field order.
                LoginOnDTDisclaimerScreenKt.LoginOnDTDisclaimerScreen(this.modifier, actionFunction, scrollState, loginOnDTDisclaimerViewModel, composer1, disclaimerFlags);
                return Unit.INSTANCE;
        }
    }
}
