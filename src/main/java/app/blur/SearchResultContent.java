package app.blur;

import app.compose.screen.ThemeLocals;

import chat.message.PerformClickAction;

import chat.sendbird.domain.SendbirdCustomMetaData;

/** Wraps AsyncImageContent in a remembered composable lambda and hands it to ThemeLocals. */
public final class SearchResultContent implements iK.o {

    public final SendbirdCustomMetaData query;
    public final float elevation;
    public final PerformClickAction state;
    public final String title;
    public final iK.k_2 onSearch;

    public SearchResultContent(SendbirdCustomMetaData query, float elevation,
                        PerformClickAction state, String title, iK.k_2 onSearch) {
        this.query = query;
        this.elevation = elevation;
        this.state = state;
        this.title = title;
        this.onSearch = onSearch;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        S0.o composer = (S0.o) composerObj;
        // intObj must be an Integer. A null or any other type fails the unboxing cast.
        int executionMode = (Integer) intObj;

        // Skip when nothing changed and the composer allows skipping.
        if (composer.r(executionMode & 1, (executionMode & 3) != 2)) {
            // The body runs only when r(...) returns true, for example mode 3 gives r(1, true);
            // otherwise H() skips. AsyncImageContent gets all five fields, rebuilt on each pass
            // that gets here.
            ThemeLocals.a(0, null,
                    a1.j_2.c(-936394630, new AsyncImageContent(query, elevation, state, title, onSearch), composer),
                    composer, 384, 3);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
