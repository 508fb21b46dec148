/*
 * One Function2 class serves three recomposable contents, fixed by the constructor that sets kind:
 * a team list from an int and a list, a column with title, icon, message and outlined button from
 * a message resource and click callback, and a result title from a modifier. Each constructor
 * pairs kind with one content type, so the cast in invoke matches what was stored. Only kind 1
 * builds its layout node itself and uses the incoming changed flags to skip work.
 */
package app.ui.screens2;

import app.compose.bridge.MaterialBridges;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.LayoutNode$a;
import androidx.compose.ui.node.g_2;

import app.banner.BannerViewModel;
import app.compose.screen.ThemeLocals;
import app.game.screen.ResultCardKt;
import app.runtime.CompositionLocalMap;
import app.runtime.Updater;
import app.signup.ScreenHelpersKt;
import app.text.input.ImeOptions;
import app.typography.Typography;
import app.ui.button.OutlinedTextButton;
import app.ui.dimens11.Dimens;
import app.ui.foundation.IconComponent;
import app.ui.layout.PaddingHelper;
import app.ui.modifier.Alignment2;
import app.ui.modifier.ModifierFactory;
import app.ui.resources.IconPainterHelper;
import app.ui.resources.ScreenHelper;
import app.util.AppUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final int changedBits;
    public final Object content;

    /**
     * Kind 0: changedBits later becomes TeamList's first argument.
     */
    public ScreenLambda(int changedBits, int flags, List list) {
        this.kind = 0;
        this.changedBits = changedBits;
        this.content = list;
    }

    /**
     * Kind 1: changedBits holds the string resource id of the message, read in invoke through
     * getStringResource.
     */
    public ScreenLambda(int changedBits, Function0 function0) {
        this.kind = 1;
        this.changedBits = changedBits;
        this.content = function0;
    }

    /**
     * Kind 2: changedBits is passed to ResultTitle after the composer.
     */
    public ScreenLambda(Modifier modifier2, int changedBits, int flags) {
        this.kind = 2;
        this.content = modifier2;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit;
        switch (this.kind) {
            case 0:
                List list = (List) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                // Flags are built from the constant 1, not from stored bits, so the list is drawn
                // as a forced call with no other change information.
                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                TherapistListKt.TeamList(this.changedBits, list, composer, j);
                unit = Unit.INSTANCE;
                break;
            case 1:
                Function0 function0 = (Function0) this.content;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changed).intValue();
                // The first argument is true unless the low two bits equal 2; e.g. changed 2 gives
                // false with bit 0 clear, letting the composer skip, while 0 or 3 gives true and
                // the column is drawn.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion.INSTANCE;
                    // Fills the full width, then pads with two Dimens values.
                    Modifier paddedModifier = PaddingHelper.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), Dimens.sizeSixteen, Dimens.spacingTinyAlias);
                    // columnPolicy, built from top arrangement and horizontal centre alignment, is
                    // installed on the node below.
                    androidx.compose.foundation.layout.c_2 columnPolicy = androidx.compose.foundation.layout.b_2.a(Arrangement.INSTANCE.getTop(), Alignment2.AlignmentCompanion.horizontalCenter, composer2, 48);
                    int hashCode = Long.hashCode(composer2.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer2.getCurrentLocalMap();
                    Modifier materializedModifier = ModifierFactory.materialize(composer2, paddedModifier);
                    g_2.k.getClass();
                    LayoutNode$a layoutNodeConstructor = g_2.a_2.b_6;
                    // A missing applier cannot host a node, so it is reported before any node is
                    // started.
                    if (composer2.getApplier() == null) {
                        AppUtilsKt.throwInvalidApplier();
                        throw null;
                    }
                    // Emit the column node, then apply its policy, locals, key hash and modifier
                    composer2.startReusableNode();
                    // On first composition a new node is built; on recomposition the existing one
                    // is reused.
                    if (composer2.isInserting()) {
                        composer2.createNode(layoutNodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(composer2, g_2.a_2.f_4, columnPolicy);
                    Updater.set(composer2, g_2.a_2.e_4, localMap);
                    Updater.setKeyHash(composer2, hashCode, g_2.a_2.g);
                    Updater.runBlock(composer2, g_2.a_2.h);
                    Updater.set(composer2, g_2.a_2.d_5, materializedModifier);
                    // Everything emitted from here to endNode becomes a child of this node, in the
                    // order written.
                    Modifier titleModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    // The title comes from a fixed string resource and uses bodyLarge from the
                    // typography local.
                    String title = ScreenHelper.getStringResource(composer2, 2131953304);
                    TextStyle bodyLarge = ((Typography) composer2.consume(ThemeLocals.typography)).bodyLarge;
                    MaterialBridges.Text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, new ImeOptions(3), 0L, 0, false, 0, 0, null, bodyLarge, composer2, 48, 0, 65020);
                    ScreenHelpersKt.emitLayoutNode(composer2, SizeKt.height(modifierCompanion, Dimens.sizeThirtyTwo));
                    // The icon is drawn with an empty content description.
                    IconComponent.render(IconPainterHelper.loadPainter(2131231783, composer2, 0), "", null, null, null, 0.0f, null, composer2, 56, 124);
                    Modifier messageModifier = BannerViewModel.spaceAndFill(modifierCompanion, Dimens.spacingTinyAlias, composer2, modifierCompanion, 1.0f);
                    // The message id is the value the second constructor stored in changedBits.
                    String message = ScreenHelper.getStringResource(composer2, this.changedBits);
                    // Unlike the title, this style is read from the textStyles local.
                    TextStyle bodyMedium = ((Typography) composer2.consume(ThemeLocals.textStyles)).bodyMedium;
                    MaterialBridges.Text(message, messageModifier, 0L, 0L, null, null, null, 0L, null, new ImeOptions(3), 0L, 0, false, 0, 0, null, bodyMedium, composer2, 48, 0, 65020);
                    // The button label comes from a fixed resource, and a click runs the stored
                    // function0.
                    OutlinedTextButton.drawOutlinedTextButton(BannerViewModel.spaceAndFill(modifierCompanion, Dimens.sizeThirtyTwo, composer2, modifierCompanion, 1.0f), 0.0f, false, ScreenHelper.getStringResource(composer2, 2131961426), 0, null, null, 0L, false, false, 0.0f, function0, 0, null, null, composer2, 6, 0, 30710);
                    // Closes the node opened by startReusableNode; every child above draws
                    // unconditionally, so each run that starts the node reaches this line.
                    composer2.endNode();
                } else {
                    // Nothing changed, so the whole group is skipped and its previous output kept.
                    composer2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Modifier modifier2 = (Modifier) this.content;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changed).getClass();
                int j2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Unlike kind 0, the stored changedBits goes after the composer and before the
                // forced flags.
                ResultCardKt.ResultTitle(modifier2, composer3, this.changedBits, j2);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
