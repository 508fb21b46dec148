/*
 * Draws one stored string as a composable body: as a section header for type 0 and through
 * CompleteVersionSection for any other type. The incoming changed flags are replaced by
 * updateChangedFlags(1).
 */
package app.form;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import app.about.AboutScreenKt;

public final class StringRouteContent implements Function2 {
    public final int type;
    public final String text;

    /**
     * The type comes from the last int argument.
     */
    public StringRouteContent(String str, int i, int i2) {
        this.type = i2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int a2;
        int i = this.type;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ItemRenderer.renderSectionHeader(this.text, composer, a2);
                return Unit.INSTANCE;
            default:
                a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AboutScreenKt.CompleteVersionSection(this.text, composer, a2);
                return Unit.INSTANCE;
        }
    }
}
