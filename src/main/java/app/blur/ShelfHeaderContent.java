/*
 * Composes an AvatarWithLabels row from the shelf's thumbnail, series id and title plus the
 * captured elevation, using a modifier built from Dimens.sizeSixteen. When the composer allows
 * skipping and nothing changed, invoke skips the group instead.
 */
package app.blur;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.dimens11.Dimens;

import chat.sendbird.domain.SendbirdCustomMetaData;

/** Shows the padded AvatarWithLabels row for the given shelf. */
public final class ShelfHeaderContent implements Function2 {

    public final float elevation;
    public final SendbirdCustomMetaData shelf;

    public ShelfHeaderContent(float elevation, SendbirdCustomMetaData shelf) {
        this.elevation = elevation;
        this.shelf = shelf;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        int executionMode = (Integer) intObj;

        // Skip when nothing changed and the composer allows skipping.
        if (composer.shouldExecute((executionMode & 3) != 2, executionMode & 1)) {
            Modifier paddedModifier = t0.q0_2.f(Modifier.Companion, Dimens.sizeSixteen);
            // The three shelf getters run on every executed pass, and changed flags of 0 give
            // AvatarWithLabels no change information, so it compares its arguments itself.
            AvatarWithLabels.AvatarWithLabels(
                    paddedModifier, elevation,
                    shelf.getThumbnail(), shelf.getSeriesId(), shelf.getTitle(),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
