/*
 * Replays one of two composables with arguments captured at construction: showLanguageSheet for
 * kind 0 and HubProgramsContent for any other kind. Each constructor fixes kind and stores its
 * values in the shared Object fields, which invoke casts back to the types of that kind. Both
 * branches ignore the flags in obj2 and pass updateChangedFlags(1).
 */
package app.ui.confirm;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.hub.programs.HubProgramsComponents;

import SJ.e_2;



import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DelegatingComposable implements Function2 {
    // Selects which composable is invoked: 0 for the sheet, 1 for the hub programs content.
    public final int kind;
    /**
     * Passed as the first boolean argument to whichever composable kind selects.
     */
    public final boolean $show;
    public final Object $title;
    public final Object this_HubProgramsContent;

    /**
     * For kind 0, this_HubProgramsContent holds the first string and $title the second, and invoke
     * hands them to showLanguageSheet in that order.
     */
    public DelegatingComposable(boolean z, String str, String str2, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 0;
        this.$show = z;
        this.this_HubProgramsContent = str;
        this.$title = str2;
        this.$onSubmit = function0;
        this.$onDelete = function02;
        this.$onCancel = function03;
    }

    public final e_2 $onCancel;
    public final e_2 $onDelete;
    public final e_2 $onSubmit;

    public DelegatingComposable(Modifier modifier, boolean z, List list, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.kind = 1;
        // For kind 1 the same fields hold a modifier, a list and three Function1 callbacks.
        this.this_HubProgramsContent = modifier;
        this.$show = z;
        this.$title = list;
        this.$onSubmit = function1;
        this.$onDelete = function12;
        this.$onCancel = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are set by the constructors; any value but 0 reaches HubProgramsContent.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                LanguageSheet.showLanguageSheet(this.$show, (String) this.this_HubProgramsContent, (String) this.$title, (Function0) this.$onSubmit, (Function0) this.$onDelete, (Function0) this.$onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                HubProgramsComponents.HubProgramsContent((Modifier) this.this_HubProgramsContent, this.$show, (List) this.$title, (Function1) this.$onSubmit, (Function1) this.$onDelete, (Function1) this.$onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
