package tabindicator;

import android.view.View;

/**
 * The body is empty, so it behaves exactly like View under its own type.
 */
public final class PlaceholderView extends View {
}
