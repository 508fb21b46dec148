/*
 * Draws a confirmation dialog's body: a padded full-width column holding a title, a message
 * formatted with the user's name and email, an outlined button labelled with the phone number that
 * calls onRetry, and a text button that calls onCancel. The column's layout node is emitted by
 * hand. A measure policy, the materialized modifier, the composition locals and a key hash are
 * built first; the node is created or reused and those four properties are applied through set.
 * The children are then emitted and endNode closes the node. When the changed flags show nothing
 * changed, the whole body is skipped.
 */
package app.ui.confirm;

import androidx.compose.ui.res.StringResources_androidKt;
import app.compose.bridge.MaterialBridges;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import app.compose.screen.ThemeLocals;

import app.layout.ModifierUtils;

import app.signup.EmitLayoutNodeKt;

import colors.AppColors;

import app.typography.Typography;

import app.ui.button.ButtonBridges;

import app.compose.bridge.FoundationLayoutBridges;

import app.ui.dimens11.Dimens;

import androidx.compose.runtime.ComposablesKt;


import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.ui.ComposedModifierKt;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogContent implements Function2 {
    public final String $userName;
    public final String $userEmail;
    public final String $phoneNumber;
    public final Function0 $onRetry;
    public final Function0 $onCancel;

    public ConfirmDialogContent(String userName, String userEmail, String phoneNumber, Function0 onRetry, Function0 onCancel) {
        this.$userName = userName;
        this.$userEmail = userEmail;
        this.$phoneNumber = phoneNumber;
        this.$onRetry = onRetry;
        this.$onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // The changed flags decide whether the body runs; low bits equal to 2 mark the
        // arguments as unchanged, and the else branch handles the skip.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillWidthModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            float sizeSixteen = Dimens.INSTANCE.getSizeSixteen();
            Modifier paddedModifier = FoundationLayoutBridges.padding(fillWidthModifier, sizeSixteen, 0.0F);
            // Children stack from the top and align to the start edge.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            // Long.hashCode folds the 64-bit key into an int by xoring its halves, so
            // 0x0000000100000002 becomes 3.
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node can only be emitted through an applier; invalidApplier reports the missing
            // one and throw null ends that path.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition getInserting is true and a new node is built from the
            // constructor; on recomposition useNode keeps the existing node, and the set calls
            // below update only what changed.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
            set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKeyHash);
            set(composer, ComposeUiNode.Companion.getSetModifier(), materializedModifier);
            String title = StringResources_androidKt.stringResource(2131969627, composer, 0);
            TextStyle titleStyle = ((Typography) composer.consume(ThemeLocals.typographyLocal)).getBodyLarge();
            ProvidableCompositionLocal colorsLocal = ThemeLocals.colorsLocal;
            MaterialBridges.Text(title, null, ((AppColors) composer.consume(colorsLocal)).getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            // An empty layout node of height sizeTwelve spaces the title from the message.
            EmitLayoutNodeKt.emitLayoutNode(FoundationLayoutBridges.height(modifierCompanion, Dimens.INSTANCE.getSizeTwelve()), composer, 0);
            // userName and userEmail are passed in this order as the format arguments of the
            // message string.
            String message = StringResources_androidKt.stringResource(2131960312, new Object[]{this.$userName, this.$userEmail}, composer, 0);
            // The message uses bodyMedium from the secondary typography, but the same text colour
            // as the title.
            TextStyle messageStyle = ((Typography) composer.consume(ThemeLocals.secondaryTypographyLocal)).getBodyMedium();
            MaterialBridges.Text(message, null, ((AppColors) composer.consume(colorsLocal)).getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65530);
            // The button label is formatted with the phone number, and the button calls the
            // captured onRetry.
            ButtonBridges.OutlinedTextButton(ModifierUtils.sized(modifierCompanion, Dimens.INSTANCE.getSizeThirtyTwo(), composer, modifierCompanion, 1.0F), 0.0F, false, StringResources_androidKt.stringResource(2131953404, new Object[]{this.$phoneNumber}, composer, 0), 0, null, null, 0L, false, false, 0.0F, this.$onRetry, 0, null, null, composer, 6, 0, 30710);
            // The cancel button reuses sizeSixteen, the same value as the column padding.
            ButtonBridges.textButton(ModifierUtils.sized(modifierCompanion, sizeSixteen, composer, modifierCompanion, 1.0F), StringResources_androidKt.stringResource(2131953429, composer, 0), 0, false, false, false, 0L, null, 0.0F, this.$onCancel, composer, 6, 508);
            // Closes the column node; everything emitted since startReusableNode became its
            // children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Updater.set(value, block) in Java: applies the value when inserting or when it changed. */
    private static void set(Composer composer, Function2 block, Object value) {
        // rememberedValue reads the next remembered slot, so the four set calls must keep the same
        // order on every composition. A value equal by equals to the stored one is not applied
        // again; while inserting it is always applied.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
