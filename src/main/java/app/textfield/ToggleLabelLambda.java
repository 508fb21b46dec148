/*
 * Draws a single icon whose accessibility text follows a boolean state. When the composer says the
 * group must run, invoke tags a modifier with the label, loads a painter from iconId and picks one
 * of two string resources from checkedState. It then renders the icon with that text. When the
 * group can be skipped, it jumps to the group's end instead.
 */
package app.textfield;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.pair.ModifierExtKt;
import app.ui.resources.IconPainterHelper;
import app.camera.bridge.CreateOpenChannelSurfaceProvider;
import material.IconComponent;
import painting.Painter;

public final class ToggleLabelLambda implements Function2 {
    public final String label;
    public final int iconId;
    public final MutableState checkedState;

    public ToggleLabelLambda(String label, int iconId,
            MutableState checkedState) {
        this.label = label;
        this.iconId = iconId;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedValue) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Number) changedValue).intValue();
        // Only a changed value whose low two bits equal 2 reports unchanged parameters, and only
        // then may the body be skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The label is used only as the test tag on an otherwise empty modifier; it is not the
            // shown description.
            Modifier tagModifier = ModifierExtKt.testTagged(Modifier.Companion.INSTANCE, this.label);
            Painter painterResource = IconPainterHelper.painter(this.iconId, composer, 0);
            String label;
            // Reading the state during composition subscribes this body to it, so toggling it
            // recomposes the icon. The stored value must be a non-null Boolean, or the cast or
            // unboxing throws.
            if (((Boolean) this.checkedState.getValue()).booleanValue()) {
                // The two branches pass different constant pairs to stringResource, so the
                // description switches with the state while the icon stays the same.
                label = CreateOpenChannelSurfaceProvider.stringResource(composer, -1695406503, 2131951777, composer);
            } else {
                label = CreateOpenChannelSurfaceProvider.stringResource(composer, -1695290439, 2131951812, composer);
            }
            // The chosen string becomes the icon's description, and the tagged modifier is its
            // third argument; the remaining slots are passed as null, 0.0f and fixed ints.
            IconComponent.render(painterResource, label, tagModifier, null, null, 0.0f, null, composer, 0, 120);
        } else {
            // Without this call a skipped body would leave the composer's group position wrong.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
