/*
 * Composes a ThemeLocals call whose content is a remembered composable lambda wrapping an
 * AsyncImageContent built from all five captured fields. When the composer allows skipping and
 * reports no change, invoke skips to the group end and builds nothing.
 */
package app.blur;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;

import chat.message.PerformClickAction;

import chat.sendbird.domain.SendbirdCustomMetaData;

/** Wraps AsyncImageContent in a remembered composable lambda and hands it to ThemeLocals. */
public final class SearchResultContent implements Function2 {

    public final SendbirdCustomMetaData query;
    public final float elevation;
    public final PerformClickAction state;
    public final String title;
    public final Function1 onSearch;

    public SearchResultContent(SendbirdCustomMetaData query, float elevation,
                        PerformClickAction state, String title, Function1 onSearch) {
        this.query = query;
        this.elevation = elevation;
        this.state = state;
        this.title = title;
        this.onSearch = onSearch;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        int executionMode = (Integer) intObj;

        // Skip when nothing changed and the composer allows skipping.
        if (composer.shouldExecute((executionMode & 3) != 2, executionMode & 1)) {
            // The first argument to rememberComposableLambda is its key, distinct from the one
            // ErrorCardContent passes; a new AsyncImageContent is constructed with the current
            // fields on each executed pass.
            ThemeLocals.a(0, null,
                    ComposableLambdaKt.rememberComposableLambda(-936394630, true, new AsyncImageContent(query, elevation, state, title, onSearch), composer, 54),
                    composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
