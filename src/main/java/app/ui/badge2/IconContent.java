/*
 * Composable content lambda that draws one icon, loaded from a fixed drawable resource id and
 * sized to the stored dp value.
 */
package app.ui.badge2;



import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import icon.IconComponent;

import app.ui.resources.IconPainterHelper;




public final class IconContent implements Function2 {
    public final float size;

    public IconContent(final float size) {
        super();
        this.size = size;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer obj = (Composer) composerObject;
        final int intValue = (int) changedObject;
        // The low two bits of the changed mask, and whether they equal 2, tell shouldExecute
        // whether skipping is allowed, and bit 0 carries the force flag. When shouldExecute
        // declines, skipToGroupEnd keeps the composer's group structure consistent without
        // drawing.
        if(obj.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            IconComponent.icon(IconPainterHelper.painter(0x7F080119, obj, 0x0), "", SizeKt.size(Modifier.ModifierCompanion.INSTANCE, this.size), null, null, 0.0f, null, obj, 0x30, 0x78);
        }
        else{
            obj.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
