/*
 * Injection hook used by BloomBaseActivity and BackPressListener to attach a BloomActivity once.
 */
package app.bloom;

import com.talratix.guarda.bloom.ui.BloomActivity;

public interface BloomBinder {
    void attach(BloomActivity bloomActivity);
}
