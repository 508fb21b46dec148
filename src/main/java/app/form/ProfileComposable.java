package app.form;

import S0.C1_2;
import S0.F1_2;

import androidx.compose.material.n3_2;
import androidx.compose.ui.node.LayoutNode$a;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 draws two spacers. kind 1 draws a column with a heading, an image, body text and a
 * button. Any other kind draws a toolbar. onClick goes to the button in kind 1 and to the toolbar
 * otherwise.
 */
public final class ProfileComposable implements iK.o {
    public final Function0 onClick;
    public final int kind;

    public ProfileComposable(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    public Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        int changed = (Integer) changedObject;
        switch (kind) {
            case 0:
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                } else {
                    float topSpacing = app.ui.dimens11.Dimens.sizeThirtyTwo;
                    h1.k_2.a_2 modifierCompanion = h1.k_2.a_2.a;
                    app.signup.ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(modifierCompanion, topSpacing));
                    composer.P(1714748619);
                    composer.I();
                    app.signup.ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(modifierCompanion, app.ui.dimens11.Dimens.spacingTinyAlias));
                }

                return SJ.F_2.a;
            case 1:
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                } else {
                    float smallSpacing = app.ui.dimens11.Dimens.spacingTinyAlias;
                    float horizontalPadding = app.ui.dimens11.Dimens.sizeSixteen;
                    h1.k_2.a_2 modifierCompanion = h1.k_2.a_2.a;
                    // Horizontal padding is sizeSixteen on both sides and bottom padding is
                    // smallSpacing. The top padding is 0.
                    h1.k_2 paddedModifier = t0.q0_2.j(modifierCompanion, horizontalPadding, 0.0F, horizontalPadding, smallSpacing, 2);
                    androidx.compose.foundation.layout.c_2 columnPolicy = androidx.compose.foundation.layout.b_2.a(
                            androidx.compose.foundation.layout.a_2.c, h1.e_2.a_2.n, composer, 48);
                    int keyHash = Long.hashCode(composer.m());
                    S0.I0_2 localMap = composer.p();
                    h1.k_2 materializedModifier = h1.j_2.c(composer, paddedModifier);
                    LayoutNode$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
                    // If l returns null, D.a_2.i runs and then throw null raises a
                    // NullPointerException, so nothing below is emitted.
                    if (composer.l() == null) {
                        D.a_2.i();
                        throw null;
                    }

                    // Emit the column layout node
                    composer.F();
                    // G receives the node factory when h is true. Otherwise q is called instead.
                    if (composer.h()) {
                        composer.G(nodeFactory);
                    } else {
                        composer.q();
                    }

                    // Attaches the column policy, local map, key hash and materialized modifier.
                    // keyHash is the hash of the long from m, taken before F.
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, columnPolicy);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                    F1_2.a(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g);
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier);
                    // The children are emitted in this order: heading, gap, image, gap with body
                    // text, then a gap of sizeThirtyTwo with the button.
                    String heading = J1.g_2.g(composer, 2131958665);
                    C1_2 colorsLocal = app.compose.screen.ThemeLocals.LocalColors;
                    long headingColor = ((palette.AppColors) composer.N(colorsLocal)).textPrimary;
                    androidx.compose.ui.text.S_2 headingStyle =
                            ((app.typography.Typography) composer.N(app.compose.screen.ThemeLocals.LocalTypography)).titleStyle;
                    n3_2.b(heading, null, headingColor, 0L, null, 0L, null, new X1.g_2(3), 0L, 0, false, 0, 0, null,
                            headingStyle, composer, 0, 0, 65018);
                    app.signup.ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(modifierCompanion, smallSpacing));
                    h1.k_2 imageModifier = t0.E0_2.n(modifierCompanion, app.ui.dimens11.Dimens.sizeFourAlias2);
                    n0.d0_2.a(J1.d_2.a(2131231864, composer, 0), null, imageModifier, null, null, 0.0F, null, composer, 56, 120);
                    String body = composeutil.SpacerStringOutline.stringAfterSpacer(modifierCompanion, smallSpacing, composer,
                            2131969059, composer);
                    long bodyColor = ((palette.AppColors) composer.N(colorsLocal)).textPrimary;
                    androidx.compose.ui.text.S_2 bodyStyle =
                            ((app.typography.Typography) composer.N(app.compose.screen.ThemeLocals.LocalSecondaryTypography)).bodyStyle;
                    n3_2.b(body, null, bodyColor, 0L, null, 0L, null, new X1.g_2(3), 0L, 0, false, 0, 0, null,
                            bodyStyle, composer, 0, 0, 65018);
                    h1.k_2 buttonModifier = composeutil.SpacerModifierOutline.modifierAfterSpacer(modifierCompanion,
                            app.ui.dimens11.Dimens.sizeThirtyTwo, composer, modifierCompanion, 1.0F);
                    String buttonText = J1.g_2.g(composer, 2131953394);
                    Function0 clickAction = onClick;
                    boolean clickChanged = composer.O(clickAction);
                    Object rememberedClick = composer.z();
                    // BloomAction is rebuilt only when O reports true for onClick or z returns the
                    // a_2.a marker. The button therefore keeps one callback instance while onClick
                    // is unchanged.
                    if (clickChanged || rememberedClick == S0.o.a_2.a) {
                        rememberedClick = new app.bloom.BloomAction(1, clickAction);
                        composer.s(rememberedClick);
                    }

                    app.ui.button.OutlinedTextButton.Content(buttonModifier, 0.0F, false, buttonText,
                            0, null, null, 0L, false, false, 0.0F,
                            (Function0) rememberedClick, 0, null, null, composer, 6, 0, 30710);
                    // Paired with F above. Both calls sit in the same branch and must stay
                    // together.
                    composer.t();
                }

                return SJ.F_2.a;
            default:
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                } else {
                    app.ui.screens3.ToolbarComponents.Toolbar(null, 2131231198, false, 0L, 0L, 0L, 0.0F, 0.0F, null,
                            onClick, null, null, composer, 0, 0, 3581);
                }

                return SJ.F_2.a;
        }
    }

    /**
     * Always sets kind 0. The boolean is ignored.
     */
    public ProfileComposable(Function0 onClick, boolean unused) {
        this.kind = 0;
        this.onClick = onClick;
    }
}
