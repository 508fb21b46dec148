/*
 * Draws one of three screen fragments chosen by kind, all built around a single onClick callback.
 * Kind 0 emits two vertical spacers with an empty replace group between them. Kind 1 emits a
 * centred column with a heading, a spacer, an image, body text and an outlined button that calls
 * onClick. Every other kind draws a toolbar that receives onClick. Each branch checks the caller's
 * flags with shouldExecute first and skips its content when inputs are unchanged.
 */
package app.form;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.bridge.FoundationLayoutBridges;
import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import S0.F1_2;

import androidx.compose.ui.node.LayoutNode$a;

import kotlin.jvm.functions.Function0;

public final class ProfileComposable implements Function2 {
    /**
     * Used by the button in kind 1 and by the toolbar in the default branch. Kind 0 never reads
     * it.
     */
    public final Function0 onClick;
    /**
     * 0 selects the spacers and 1 the column. Any other value, negative included, draws the
     * toolbar.
     */
    public final int kind;

    public ProfileComposable(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        switch (kind) {
            case 0:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    float topSpacing = app.ui.dimens11.Dimens.sizeThirtyTwo;
                    Modifier.a_2 modifierCompanion = Modifier.Companion;
                    app.signup.ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(modifierCompanion, topSpacing));
                    // An empty group under a fixed key sits between the two spacers, and nothing
                    // is emitted inside it.
                    composer.startReplaceGroup(1714748619);
                    composer.endReplaceGroup();
                    app.signup.ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(modifierCompanion, app.ui.dimens11.Dimens.spacingTinyAlias));
                }

                return Unit.INSTANCE;
            case 1:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    float smallSpacing = app.ui.dimens11.Dimens.spacingTinyAlias;
                    float horizontalPadding = app.ui.dimens11.Dimens.sizeSixteen;
                    Modifier.a_2 modifierCompanion = Modifier.Companion;
                    Modifier paddedModifier = t0.q0_2.j(modifierCompanion, horizontalPadding, 0.0F, horizontalPadding, smallSpacing, 2);
                    androidx.compose.foundation.layout.c_2 columnPolicy = androidx.compose.foundation.layout.b_2.a(
                            Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composer, 48);
                    // The key hash, local map and materialized modifier are captured before the
                    // node starts, then handed to it after it is created or reused.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = h1.j_2.c(composer, paddedModifier);
                    LayoutNode$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
                    // With no applier, the block ends in a throw, so nothing below runs.
                    if (composer.getApplier() == null) {
                        D.a_2.i();
                        throw null;
                    }

                    // Emit the column layout node
                    composer.startReusableNode();
                    // On first composition a new node is built from nodeFactory. On later passes
                    // the existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // The calls down to the modifier pass the column policy, the local map, the
                    // key hash and the materialized modifier to the node opened above. They must
                    // run before endNode at the end of this branch.
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, columnPolicy);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                    F1_2.a(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g);
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier);
                    String heading = StringResources_androidKt.stringResource(2131958665, composer, 0);
                    ProvidableCompositionLocal colorsLocal = app.compose.screen.ThemeLocals.LocalColors;
                    long headingColor = ((palette.AppColors) composer.consume(colorsLocal)).textPrimary;
                    // The heading takes textPrimary from LocalColors and titleStyle from
                    // LocalTypography.
                    TextStyle headingStyle =
                            ((app.typography.Typography) composer.consume(app.compose.screen.ThemeLocals.LocalTypography)).titleStyle;
                    MaterialBridges.Text(heading, null, headingColor, 0L, null, null, null, 0L, null, new X1.g_2(3), 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65018);
                    app.signup.ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(modifierCompanion, smallSpacing));
                    Modifier imageModifier = FoundationLayoutBridges.size(modifierCompanion, app.ui.dimens11.Dimens.sizeFourAlias2);
                    n0.d0_2.a(PainterResources_androidKt.painterResource(2131231864, composer, 0), null, imageModifier, null, null, 0.0F, null, composer, 56, 120);
                    String body = composeutil.SpacerStringOutline.stringAfterSpacer(modifierCompanion, smallSpacing, composer,
                            2131969059, composer);
                    long bodyColor = ((palette.AppColors) composer.consume(colorsLocal)).textPrimary;
                    TextStyle bodyStyle =
                            ((app.typography.Typography) composer.consume(app.compose.screen.ThemeLocals.LocalSecondaryTypography)).bodyStyle;
                    MaterialBridges.Text(body, null, bodyColor, 0L, null, null, null, 0L, null, new X1.g_2(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65018);
                    Modifier buttonModifier = composeutil.SpacerModifierOutline.modifierAfterSpacer(modifierCompanion,
                            app.ui.dimens11.Dimens.sizeThirtyTwo, composer, modifierCompanion, 1.0F);
                    String buttonText = StringResources_androidKt.stringResource(2131953394, composer, 0);
                    Function0 clickAction = onClick;
                    // The wrapper around onClick is rebuilt only on first composition or when
                    // onClick is a different instance. The button therefore keeps the same
                    // callback object across recompositions.
                    boolean clickChanged = composer.changedInstance(clickAction);
                    Object rememberedClick = composer.rememberedValue();
                    if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = new app.bloom.BloomAction(1, clickAction);
                        composer.updateRememberedValue(rememberedClick);
                    }

                    app.ui.button.OutlinedTextButton.Content(buttonModifier, 0.0F, false, buttonText,
                            0, null, null, 0L, false, false, 0.0F,
                            (Function0) rememberedClick, 0, null, null, composer, 6, 0, 30710);
                    // Closes the column node opened by startReusableNode. Every child emitted
                    // since then belongs to it.
                    composer.endNode();
                }

                return Unit.INSTANCE;
            default:
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the column branch, onClick goes to Toolbar directly, without a
                    // remembered wrapper.
                    app.ui.screens3.ToolbarComponents.Toolbar(null, 2131231198, false, 0L, 0L, 0L, 0.0F, 0.0F, null,
                            onClick, null, null, composer, 0, 0, 3581);
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 0, the spacer branch, which never reads onClick. The boolean is not stored.
     */
    public ProfileComposable(Function0 onClick, boolean unused) {
        this.kind = 0;
        this.onClick = onClick;
    }
}
