/*
 * Packs three composable bodies into one Function2, chosen by kind when Compose invokes it with a
 * Composer and changed flags. Kind 0 forwards first and second to SessionUtils.ObserveNavigation,
 * and kind 1 forwards them to WebViewNavigationKt.WebViewScreen. Any other kind emits a column
 * node. That includes the kind 2 set by the two-argument constructor. The column holds a heading,
 * a spacer, the given title, a further resource string and an outlined button that calls
 * onClickCheckLogs. first and second are untyped, so each branch casts them to what it expects,
 * and a mismatch between kind and the stored objects surfaces as a ClassCastException when invoke
 * runs.
 */
package app.chat;

import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.loki.ui2.SessionUtils;

import S0.F1_2;


import app.webview.WebViewNavigationKt;

import app.navigation18.ActivityNavigationObserver;

import androidx.compose.ui.node.LayoutNode$a;
import androidx.lifecycle.B_2;

import i5.J_2;

import app.ui.button.OutlinedTextButton;

import app.compose.helpers.ModifierResolver;
import app.compose.helpers.StringResolver;
import app.signup.ScreenHelpersKt;
import app.ui.dimens11.Dimens;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;
import colors.AppColors;

import t0.q0_2;

import kotlin.jvm.functions.Function0;

// Shared composable Function2 implementation; kind selects which content is drawn.
public final class ChatComposables implements Function2 {

    /**
     * Selects the branch in invoke; 0 and 1 have their own cases, and every other value draws the
     * column.
     */
    public final int kind;

    /**
     * Cast per branch: B_2 for kind 0, J_2 for kind 1, and the title String otherwise.
     */
    public final Object first;

    /**
     * Cast per branch: ContentUpdater for kind 0, ActivityNavigationObserver for kind 1, otherwise
     * the Function0 run when the button is clicked.
     */
    public final Object second;

    /**
     * The int unused argument is accepted but never stored or read.
     */
    public ChatComposables(Object first, int unused, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind at 2, which falls to the default branch and draws the column with this title and
     * click handler.
     */
    public ChatComposables(String title, Function0 onClickCheckLogs) {
        this.kind = 2;
        this.first = title;
        this.second = onClickCheckLogs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 and 1 pass RecomposeScopeImplKt.updateChangedFlags(1) as changed flags. Every other kind draws the column below
        // with obj2 as its flags.
        switch (this.kind) {
            case 0:
                SessionUtils.ObserveNavigation((B_2) this.first, (ContentUpdater) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                WebViewNavigationKt.WebViewScreen((J_2) this.first, (ActivityNavigationObserver) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                String title = (String) this.first;
                Function0 onClickCheckLogs = (Function0) this.second;
                Composer composer = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                // When the low two bits of the flags equal 2, the composer may skip the whole body
                // and jump to the group end; bit 0 is passed along as the second argument.
                if (composer.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    float f = Dimens.spacingTinyAlias;
                    float horizontal = Dimens.sizeSixteen;
                    Modifier.a_2 modifierCompanion = Modifier.Companion;
                    // horizontal is given on both sides and f after them; f is reused below as the
                    // spacer size.
                    Modifier m = q0_2.j(modifierCompanion, horizontal, 0.0F, horizontal, f, 2);
                    androidx.compose.foundation.layout.c_2 measurePolicy = androidx.compose.foundation.layout.b_2.a(Arrangement.INSTANCE.getTop(),
                            Alignment.Companion.getStart(), composer, 0);
                    // The composite key hash, local map and materialized modifier are captured
                    // before the node starts, so they can be attached to it below.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = h1.j_2.c(composer, m);
                    LayoutNode$a layoutNodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6;
                    // Emitting a layout node needs an applier; with none, this path calls
                    // D.a_2.i() and ends in a throw instead of drawing.
                    if (composer.getApplier() == null) {
                        D.a_2.i();
                        throw null;
                    }
                    // startReusableNode must be matched by endNode after the children; on the
                    // first composition a fresh node is created from layoutNodeConstructor, and
                    // later passes reuse the existing one.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, local map, key hash and materialized modifier are each
                    // passed to F1_2 with their own key, in this fixed order, before any child
                    // content is emitted.
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                    F1_2.a(composer, hashCode, androidx.compose.ui.node.g_2.a_2.g);
                    F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h);
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized);
                    // Each Text reads textColor from the same colors local but uses a different
                    // typography local: title style here, label style for the title, body style
                    // for the third line.
                    String heading = StringResources_androidKt.stringResource(2131969816, composer, 0);
                    ProvidableCompositionLocal appColorsLocal = ThemeLocals.localColors;
                    MaterialBridges.Text(heading, null, ((AppColors) composer.consume(appColorsLocal)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(ThemeLocals.localTitleTypography)).titleStyle, composer, 0, 0, 65530);
                    ScreenHelpersKt.spacer(composer, t0.E0_2.f(modifierCompanion, f));
                    MaterialBridges.Text(title, null, ((AppColors) composer.consume(appColorsLocal)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(ThemeLocals.localSubtitleTypography)).labelStyle, composer, 0, 0, 65530);
                    MaterialBridges.Text(StringResolver.resolveString(modifierCompanion, f, composer, 2131969815, composer), null, ((AppColors) composer.consume(appColorsLocal)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(ThemeLocals.localBodyTypography)).bodyStyle, composer, 0, 0, 65530);
                    // The button's modifier comes from ModifierResolver with sizeThirtyTwo and
                    // 1.0F, and its label from a string resource; onClickCheckLogs is its click
                    // handler.
                    OutlinedTextButton.render(ModifierResolver.resolveModifier(modifierCompanion, Dimens.sizeThirtyTwo, composer, modifierCompanion, 1.0F), 0.0F, false, StringResources_androidKt.stringResource(2131961426, composer, 0), 0, null,
                            null, 0L, false, false, 0.0F, onClickCheckLogs, 0, null, null, composer, 6, 0, 30710);
                    // Closes the node opened by startReusableNode; the text and button calls above
                    // become its children.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
