/*
 * Forwards a view click to the activity's back-press dispatcher, so it behaves like the system
 * back action.
 */
package app.ui.base;

import android.view.View;

public final class BackPressClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public BackPressClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
