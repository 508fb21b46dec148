package tabindicator;

import android.content.Context;
import android.view.View;

/**
 * It adds nothing beyond a constructor, so it behaves exactly like View under its own type.
 */
public final class PlaceholderView extends View {
    public PlaceholderView(Context context) {
        super(context);
    }
}
