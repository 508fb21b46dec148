/*
 * When enabled, sends the media id of the stored step to onSelect and then passes Boolean.TRUE to
 * onConfirm. When disabled it calls neither and still returns Unit.
 */
package app.effects2;

import kotlin.Unit;
import function.Function1;
import kotlin.jvm.functions.Function0;
import story.IntroStep2;
import story.LokiHeaderStoryItem;
import story.TextPhoenixStoryItem;

public final class SelectionCallback implements Function0 {
    public final boolean enabled;
    public final IntroStep2 model;
    public final Function1 onSelect;
    public final Function1 onConfirm;

    public SelectionCallback(
            boolean enabled,
            IntroStep2 model,
            Function1 onSelect,
            Function1 onConfirm
    ) {
        this.enabled = enabled;
        this.model = model;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
    }

    @Override
    public Object invoke() {
        if (this.enabled) {
            IntroStep2 item = this.model;
            // Only LokiHeaderStoryItem and TextPhoenixStoryItem supply an id here. Any other step
            // type, or a null model, keeps this empty-string default.
            String mediaId = "";
            if (item instanceof LokiHeaderStoryItem) {
                mediaId = ((LokiHeaderStoryItem) item).mediaId;
            } else if (item instanceof TextPhoenixStoryItem) {
                mediaId = ((TextPhoenixStoryItem) item).mediaId;
            }
            // onSelect runs before onConfirm, so the id is delivered before the confirmation.
            this.onSelect.invoke(mediaId);
            this.onConfirm.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
