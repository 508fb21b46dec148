/*
 * Wraps one of eight composable calls behind one invoke entry point; kind picks the branch and
 * target carries its single argument. Branches 0, 5 and the default pass the incoming flags to the
 * composer to choose between drawing and skipping. The other branches only check that the flags
 * are a non-null Integer and call their composable with a fixed flags word. Kinds 1 and 3 call
 * Content on an activity. Kind 5 builds a full-width text line from a WearableInfoUiState title
 * resource, styled and colored from the theme.
 */
package app.ui.compose6;

import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import app.hub.ScreenHelpers;


import com.talratix.guarda.contact.support.ui.ContactSupportActivity;
import com.talratix.guarda.move.demo.session.ui.DemoSessionActivity;

import colors.AppColors;
import composables.ComposableContent;
import labels.LabelKt;
import lambdas.BiLambda;
import loading.LoadingKt;
import media.MediaKt;
import media.MediaState;
import modifiers.UiModifier;
import pincode.viewmodel.PinCodeViewModel;
import resources.StringResources;
import surfaces.ThemedSurfaceKt;
import text.TextAlignValue;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;
import app.wearable.pairing.WearableInfoUiState;

/**
 * A two-argument composable lambda, where obj is the Composer and obj2 the changed flags. The
 * value of kind fixes what target must be, and a mismatch throws ClassCastException.
 */
public final class ComposableScreenLambda implements BiLambda {
    /**
     * Values 0 to 6 have their own cases; any other value, negative ones included, uses the
     * default ThemedSurface branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: a UiModifier, an activity, a String, a MediaState, a
     * WearableInfoUiState, a PinCodeViewModel or a ComposableContent.
     */
    public final Object target;

    /**
     * The first argument is not stored; here kind comes second, while the other constructor takes
     * it last.
     */
    public ComposableScreenLambda(int ignored, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // kind selects which composable this lambda renders.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    UiModifier modifier = (UiModifier) this.target;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Example: changed = 6 gives changed & 1 = 0 and (6 & 3) = 2, so the second
                    // argument is false; changed = 7 gives 1 and true.
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // Only modifier is given a value; the four nulls and the trailing numbers
                        // leave the rest to Loading.
                        LoadingKt.Loading(modifier, null, null, null, null, composer, 0, 30);
                    } else {
                        composer.skipRemaining();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    DemoSessionActivity activity = (DemoSessionActivity) this.target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int stability = DemoSessionActivity.STABILITY;
                    // The activity's own Content is called with a fixed flags word of
                    // updateChangedFlags(1); the incoming flags are not used.
                    activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String text = (String) this.target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Label is the only call here given updateChangedFlags(7) instead of 1.
                    LabelKt.Label(text, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ContactSupportActivity activity = (ContactSupportActivity) this.target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int stability = ContactSupportActivity.STABILITY;
                    activity.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    MediaState state = (MediaState) this.target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // state is passed unchanged; the incoming flags are only type-checked.
                    MediaKt.MediaContent(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    WearableInfoUiState it = (WearableInfoUiState) this.target;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // The text modifier starts from UiModifier.Empty and gets fillWidth with
                        // the fraction 1.0F.
                        UiModifier modifier = SizeKt.fillWidth(UiModifier.Empty.INSTANCE, 1.0F);
                        // it.title is resolved as a string resource through the composer, not used
                        // as text directly.
                        String title = StringResources.getStringResource(composer, it.title);
                        // Both the typography and colors locals are read from the composer, so the
                        // text takes its style and color from the current theme.
                        TextStyle style = ((Typography) composer.read(ThemeLocals.LOCAL_TYPOGRAPHY)).bodyLarge;
                        // Most optional parameters get 0, null or false; TextAlignValue(3) goes in
                        // the alignment slot and style near the end.
                        MaterialBridges.Text(title, modifier, ((AppColors) composer.read(ThemeLocals.LOCAL_COLORS)).textColor, 0L, null, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65016);
                    } else {
                        composer.skipRemaining();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    PinCodeViewModel viewModel = (PinCodeViewModel) this.target;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // viewModel is the only input the pin code screen gets from this lambda.
                    ScreenHelpers.PinCodeScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposableContent content = (ComposableContent) this.target;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                        // content is passed as the surface's fourth argument, after three nulls.
                        ThemedSurfaceKt.ThemedSurface(null, null, null, content, composer, 0, 7);
                    } else {
                        composer.skipRemaining();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * For callers that pass target first; the result is the same as from the three-argument
     * constructor.
     */
    public ComposableScreenLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
