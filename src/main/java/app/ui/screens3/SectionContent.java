/*
 * Restart lambda that feeds its captured modifier, title, text style, click and content callbacks
 * and colour function back into ToolbarScaffold.ScreenWithToolbar, along with the supplied
 * composer.
 */
package app.ui.screens3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import function.Function1;

import kotlin.jvm.functions.Function0;

import foundation.layout.PaddingValues2;



public final class SectionContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final PaddingValues2 textStyle;
    public final Function0 onClick;
    public final Function2 content;
    public final Function1 colors;
    public final int changed;

    /**
     * The submitLabel argument is stored as title, and that value is what ScreenWithToolbar
     * receives in the title position.
     */
    public SectionContent(Modifier modifier2, String submitLabel, PaddingValues2 textStyle, Function0 onClick, Function2 content, Function1 colors, int n) {
        this.modifier = modifier2;
        this.title = submitLabel;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.content = content;
        this.colors = colors;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Setting the lowest bit of changed with | 1 before updateChangedFlags is the only
        // adjustment made to the captured values.
        ToolbarScaffold.ScreenWithToolbar(this.modifier, this.title, this.textStyle, this.onClick, this.content, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
