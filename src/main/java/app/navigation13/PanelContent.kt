/*
 * Draws one of two panel bodies, chosen by functionProvider, which each constructor fixes: the
 * two-argument form sets 1 and the three-argument form sets 0. For 0, invoke forwards both click
 * callbacks to WearablePairingScreen.TopAppBar. For any other value, it builds one layout node
 * with horizontal padding that holds a title text, a body text and an ActionButton, and both
 * callbacks go to the button. Inside that node, the setup calls run in a fixed order between
 * startReusableNode and endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation13

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material.n3_2
import colors.AppColors
import app.compose.screen.ThemeLocals
import app.typography.Typography
import app.ui.button.ActionButtonKt
import ui.common.PermissionEffects
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import app.util.AppUtilsKt
import layout.LayoutHelper
import nodes.NodeHelper
import t0.m0_2
class PanelContent : Function2<Composer, Int, Unit> {
    val functionProvider: Int
    val onPrimaryClick: Function0<Unit>
    val onSecondaryClick: Function0<Unit>

    constructor(onPrimaryClick: Function0<Unit>, onSecondaryClick: Function0<Unit>) {
        functionProvider = 1
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
    }

    // The extra parameter only selects the recomposition variant.
    constructor(onPrimaryClick: Function0<Unit>, onSecondaryClick: Function0<Unit>, variant: Int) {
        functionProvider = 0
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
    }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (functionProvider) {
            0 -> {
                // This shadows the caller's changed, so the incoming bits are never passed on in
                // this branch; TopAppBar always gets the result of spreadBits(1).
                val changed = PermissionEffects.spreadBits(1)
                WearablePairingScreen.TopAppBar(
                    onPrimaryClick,
                    onSecondaryClick,
                    composer,
                    changed,
                )
            }
            else -> {
                // The body runs unless changed and 0x3 equals 0x2. For example, 0x0 or 0x3 forces
                // execution, while 0x2 lets the composer skip, and the second argument is then 0.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // cls is the bare Modifier companion. It is the base both for paddedModifier
                    // and for the two spacedString calls below.
                    val cls = Modifier
                    // paddedModifier is not set on the node directly; it first goes through
                    // h1.j_2.c with the composer, and the modifier that returns is what the last
                    // F1_2.c call writes.
                    val paddedModifier = m0_2.d(cls).padding(horizontal = Dimens.spacingTinyAlias)
                    val boxScope =
                        b_2.a(
                            Arrangement.Top,
                            Alignment.Start,
                            composer,
                            0,
                        )
                    // This single hash value is used three ways: it is compared against the
                    // remembered value, and it is passed twice to updateCompositeKeyHash.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    // Despite its name, density holds currentCompositionLocalMap; the second
                    // F1_2.c call writes it to the node.
                    val density = composer.currentCompositionLocalMap
                    val modifier = h1.j_2.c(composer, paddedModifier)
                    val lambda = androidx.compose.ui.node.g_2.a_2.b_6
                    // If composer.applier is null, throwInvalidApplier runs before any node calls.
                    if (composer.applier == null) {
                        AppUtilsKt.throwInvalidApplier()
                    }
                    // Everything from here to endNode becomes the content of this one reusable
                    // node.
                    composer.startReusableNode()
                    // Exactly one of composer.createNode(lambda) or composer.useNode() runs, depending on
                    // composer.inserting.
                    if (composer.inserting) {
                        composer.createNode(lambda)
                    } else {
                        composer.useNode()
                    }
                    // Each F1_2.c call pairs a value that was computed before the node started
                    // with a member of g_2.a_2: boxScope here, density next, and modifier after
                    // the hash check.
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, boxScope)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, density)
                    val hashCode2Block = androidx.compose.ui.node.g_2.a_2.g
                    // updateCompositeKeyHash runs when composer.inserting is true or when composer.rememberedValue()
                    // differs from hashCode.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeHelper.updateCompositeKeyHash(hashCode, composer, hashCode, hashCode2Block)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier)
                    // textStyle holds the text returned by getStringResource, not a style; it is
                    // the string shown by the first n3_2.b call.
                    val textStyle = ScreenHelper.getStringResource(composer, 2131967936)
                    // The title text takes bodyLarge from LocalTitleTypography, and the body text
                    // below takes bodyMedium from LocalBodyTypography. Each cast throws if the
                    // provided local is not a Typography.
                    val bodyLarge = (composer.consume(ThemeLocals.LocalTitleTypography) as Typography).bodyLarge
                    // Only the key is stored here; each text call consumes it on its own to read
                    // textPrimary.
                    val colors = ThemeLocals.LocalColors
                    n3_2.b(
                        textStyle,
                        null,
                        (composer.consume(colors) as AppColors).textPrimary,
                        0L,
                        null,
                        0L,
                        null,
                        X1.g_2(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyLarge,
                        composer,
                        0,
                        0,
                        65018,
                    )
                    // Unlike the title, this string comes from spacedString with
                    // Dimens.textSpacing on the same base modifier, and it becomes the first
                    // argument of the second text.
                    val stringResource =
                        LayoutHelper.spacedString(cls, Dimens.textSpacing, composer, 2131967935, composer)
                    val bodyMedium = (composer.consume(ThemeLocals.LocalBodyTypography) as Typography).bodyMedium
                    n3_2.b(
                        stringResource,
                        null,
                        (composer.consume(colors) as AppColors).textPrimary,
                        0L,
                        null,
                        0L,
                        null,
                        X1.g_2(5),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyMedium,
                        composer,
                        0,
                        0,
                        65018,
                    )
                    // Both of the button's strings are built here, one spaced with
                    // Dimens.buttonSpacing. onPrimaryClick and onSecondaryClick are passed only
                    // here in this branch, so they run only from the button.
                    ActionButtonKt.ActionButton(
                        null,
                        false,
                        false,
                        LayoutHelper.spacedString(cls, Dimens.buttonSpacing, composer, 2131953379, composer),
                        null,
                        ScreenHelper.getStringResource(composer, 2131953367),
                        Dimens.buttonPadding,
                        false,
                        0,
                        0L,
                        null,
                        null,
                        null,
                        onPrimaryClick,
                        onSecondaryClick,
                        composer,
                        0,
                        0,
                        8087,
                    )
                    // This is the last call of the branch that started with composer.startReusableNode(). It must
                    // stay after ActionButton.
                    composer.endNode()
                } else {
                    // When the body is skipped, no node is opened, so there is no endNode to
                    // match.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
