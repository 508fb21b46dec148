package app.blur;

import app.ui.dimens11.Dimens;

import chat.sendbird.domain.SendbirdCustomMetaData;

/** Shows the padded AvatarWithLabels row for the given shelf. */
public final class ShelfHeaderContent implements iK.o {

    public final float elevation;
    public final SendbirdCustomMetaData shelf;

    public ShelfHeaderContent(float elevation, SendbirdCustomMetaData shelf) {
        this.elevation = elevation;
        this.shelf = shelf;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        S0.o composer = (S0.o) composerObj;
        int executionMode = (Integer) intObj;

        // Skip when nothing changed and the composer allows skipping.
        if (composer.r(executionMode & 1, (executionMode & 3) != 2)) {
            // The padding uses Dimens.sizeSixteen on the base modifier.
            h1.k_2 paddedModifier = t0.q0_2.f(h1.k_2.a_2.a, Dimens.sizeSixteen);
            // Thumbnail, series id and title are read from shelf on every pass, so a recomposition
            // sees their current values. The flags are always 0.
            AvatarWithLabels.AvatarWithLabels(
                    paddedModifier, elevation,
                    shelf.getThumbnail(), shelf.getSeriesId(), shelf.getTitle(),
                    composer, 0);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
