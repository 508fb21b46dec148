/*
 * Packs four Compose calls behind one Function2, chosen by kind. Kind 0 shows a bottom sheet for
 * PhaseDetails, 1 emits a padded layout node that holds a demo video box, 2 shows a suggestion
 * list, and any other value shows a keep card. text and onClick are stored untyped and cast per
 * kind. The two typed constructors fix kind at 1 and 3, and the general one takes it from the
 * caller.
 */
package app.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.LayoutNode$a;

import app.care.model.PhaseDetails;
import app.compose.layout.PaddingHelper;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.Updater;
import app.compose.ui.Alignment2;
import app.compose.ui.ModifierFactory;
import app.search2.SearchSuggestionsContent;
import app.ui.dimens11.Dimens;
import app.util.AppUtilsKt;
import app.pin.compose.KeepPtCardKt;

import com.talratix.guarda.cv.session.ui.components.DemoVideoComponentsKt;

import function.Function1;
import kotlin.jvm.functions.Function0;
import results.FunctionBase;

import java.util.List;

public final class SessionContent implements Function2 {

    /**
     * Decides how invoke casts text and onClick. A kind that does not match the stored types fails
     * with ClassCastException when invoke runs, not at construction.
     */
    public final int kind;
    public final Object text;
    public final FunctionBase onClick;
    public final boolean enabled;

    public SessionContent(String text, boolean enabled, Function1 onClick) {
        this.kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                PhaseDetails phaseDetails = (PhaseDetails) this.text;
                Function0 action = (Function0) this.onClick;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SheetComposablesKt.showBottomSheet(this.enabled, phaseDetails, action, composer, flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                String label = (String) this.text;
                Function1 onChange = (Function1) this.onClick;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The node is emitted unless the low two bits of changedArg equal 2 and the
                // composer allows skipping. For example, changed = 2 gives shouldExecute(false,
                // 0).
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The modifier first fills the available size and is then padded by
                    // spacingTinyAlias.
                    Modifier paddedModifier = PaddingHelper.padding(SizeKt.FILL_SIZE, Dimens.spacingTinyAlias);
                    androidx.compose.foundation.layout.c_2 measurePolicy = androidx.compose.foundation.layout.b_2.a(Arrangement.INSTANCE.getCenter(), Alignment2.AlignmentCompanion.START, composer, 6);
                    // The key hash, the composition local map and the materialized modifier are
                    // all read before the node starts, so they reflect this position in the
                    // composition. They are written into the node below.
                    int keyHash = Long.hashCode(composer.getCurrentCompositeKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ModifierFactory.materialize(composer, paddedModifier);
                    androidx.compose.ui.node.g_2.k.getClass();
                    LayoutNode$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
                    // A missing applier is reported through throwInvalidApplier. The throw null
                    // after it keeps this branch from falling through.
                    if (composer.getApplier() == null) {
                        AppUtilsKt.throwInvalidApplier();
                        throw null;
                    }
                    // Emit the layout node that hosts the demo video box.
                    composer.startReusableNode();
                    // When inserting, a new node is built from nodeFactory. On recomposition the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, locals, key hash and modifier are set on the node before
                    // any child is emitted. demoVideoBox must run between startReusableNode and
                    // endNode so that it becomes a child of this node.
                    Updater.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
                    Updater.set(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                    Updater.setKeyHash(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g);
                    Updater.update(composer, androidx.compose.ui.node.g_2.a_2.h);
                    Updater.set(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier2);
                    DemoVideoComponentsKt.demoVideoBox(label, this.enabled, onChange, null, null, false, 0L, 0.0f, composer, 196608, 216);
                    // Closes the node opened by startReusableNode. This branch must always reach
                    // it to keep the composer's groups balanced.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                // The list is passed on as is; its element type is not checked here.
                List list = (List) this.text;
                Function1 onSelect = (Function1) this.onClick;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SearchSuggestionsContent.SuggestionList(this.enabled, list, onSelect, composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
                String label = (String) this.text;
                Function0 action = (Function0) this.onClick;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // showKeepPtCard takes flags and composer first, unlike the other calls in this
                // switch.
                KeepPtCardKt.showKeepPtCard(flags, composer, label, action, this.enabled);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always builds kind 3, which invoke handles in its default branch to show the keep card.
     */
    public SessionContent(int type, String value, Function0 action, boolean flag) {
        this.kind = 3;
        this.text = value;
        this.enabled = flag;
        this.onClick = action;
    }

    /**
     * Kinds 0 and 2 can only be reached through this constructor. The caller must pair kind with a
     * text and onClick of the types that branch casts to.
     */
    public SessionContent(boolean enabled, Object text, FunctionBase onClick, int mask, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
    }
}
