/*
 * Adapts three unrelated actions to one two-argument Kotlin function. The branch is chosen by
 * classId, fixed at construction, and onAction is read as a different type in each branch. Branch
 * 0 forwards an id and a selection flag to a three-argument callback. Branch 1 draws a chat image
 * item inside a composition. Any other id renders onAction as body text. Branches 1 and default
 * expect invoke to receive a Composer and an Integer of change flags.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import actioncard.ActionCardLambdas;
import app.chat.domain.ChatItem;
import app.compose.screen.ThemeLocals;
import app.theme.shape.RoundedCornerShapes;
import app.ui.image.AsyncImageKt;
import app.ui.spec.Defaults;
import app.ui.spec.DimensionSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import ui.injection.LearnMoreScreenKt;

public final class ActionLambda implements Function2 {
    public final int classId;
    public final Object onAction;

    public ActionLambda(Object onAction, int classId) {
        this.classId = classId;
        this.onAction = onAction;
    }

    /**
     * Sets classId to 2 whatever is passed, so a String target lands in the default body-text
     * branch.
     */
    public ActionLambda(String onAction, int classId) {
        this.classId = 2;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        switch (this.classId) {
            case 0: {
                final Function3 callback = (Function3) this.onAction;
                final Long id = (Long) obj;
                final Boolean selected = (Boolean) objX2;
                // Boolean.TRUE is fixed as the middle argument. For example, (42L, false) becomes
                // callback(42L, TRUE, false), the same (Long, Boolean, Boolean) shape that
                // ToggleStateLambda accepts.
                callback.invoke(id, Boolean.TRUE, selected);
                return Unit.INSTANCE;
            }
            case 1: {
                final ChatItem.Image item = (ChatItem.Image) this.onAction;
                final Composer composer = (Composer) obj;
                final int changed = (Integer) objX2;
                // The body runs unless the low two bits of changed equal 2 and the force bit is
                // clear. For example, changed = 6 gives 6 & 3 = 2, so the composer may skip.
                // changed = 1 gives 1, so the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The image edge length is read from the DimensionSpec held in the
                    // Defaults.defaultShape local of the current composition, not captured at
                    // construction.
                    final float size = ((DimensionSpec) composer.consume(Defaults.defaultShape)).imageSize;
                    AsyncImageKt.AsyncImage(SizeKt.size(Modifier.Companion, size), item.imageUrl, ((RoundedCornerShapes) composer.consume(ThemeLocals.shapes)).medium,
                            androidx.compose.ui.layout.j_2.a_2.a, null, ActionCardLambdas.imagePlaceholder, null, null, null, null, null, composer,
                            199680, 0, 2000);
                } else {
                    // Keeps the content emitted on the previous pass instead of redrawing the
                    // image.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) obj;
                LearnMoreScreenKt.BodyText((String) this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
