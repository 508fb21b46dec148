/*
 * Restart lambda that calls ToolbarComponents.Toolbar again with the fifteen values captured at
 * construction, together with the composer it is invoked with.
 */
package app.ui.screens3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import function.Function3;

import kotlin.jvm.functions.Function0;

import foundation.layout.ShapeSpec;



public final class PanelContent implements Function2 {
    public final Modifier modifier;
    public final int flags;
    public final boolean enabled;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final float elevation;
    public final float borderWidth;
    public final ShapeSpec shape;
    public final Function0 onClick;
    /**
     * content and interactionSource are passed straight through to Toolbar and are never called
     * here.
     */
    public final Function2 content;
    public final Function3 interactionSource;
    public final int changed;
    public final int changedDefaults;
    public final int defaultFlags;

    /**
     * Arguments map one to one onto the fields in declaration order, so the three long colours
     * must arrive as background, content and then border, and the two floats as elevation and then
     * border width.
     */
    public PanelContent(Modifier modifier2, int n, boolean bl, long l, long l2, long l3, float f, float f2, ShapeSpec shapeSpec, Function0 function0, Function2 function2, Function3 function3, int n2, int n3, int n4) {
        this.modifier = modifier2;
        this.flags = n;
        this.enabled = bl;
        this.backgroundColor = l;
        this.contentColor = l2;
        this.borderColor = l3;
        this.elevation = f;
        this.borderWidth = f2;
        this.shape = shapeSpec;
        this.onClick = function0;
        this.content = function2;
        this.interactionSource = function3;
        this.changed = n2;
        this.changedDefaults = n3;
        this.defaultFlags = n4;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // Both masks go through updateChangedFlags, but only changed has its lowest bit forced on
        // with | 1; defaultFlags is forwarded untouched.
        ToolbarComponents.Toolbar(this.modifier, this.flags, this.enabled, this.backgroundColor, this.contentColor, this.borderColor, this.elevation, this.borderWidth, this.shape, this.onClick, this.content, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedDefaults), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
