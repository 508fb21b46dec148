package ui.base.hilt;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.base.BaseComposeActivity;
import app.ui.hilt2.ContactSupportInjector;
import app.ui.hilt2.HiltActivityBase;

import com.talratix.guarda.contact.support.ui.translucent.ContactSupportTranslucentActivity;

/**
 * The contact support activity's job of InjectOnContextListener (R8 merged the two listeners), split off so that the
 * prescription's builds without the translucent contact support activity, which is not built yet.
 */
public final class InjectOnContextListenerOtherJobs implements OnContextAvailableListener {
    public final int variant;
    public final BaseComposeActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.variant) {
            default:
                HiltActivityBase contactOwner = (HiltActivityBase) this.activity;
                if (!contactOwner.injected) {
                    contactOwner.injected = true;
                    ((ContactSupportInjector) contactOwner.generatedComponent()).inject((ContactSupportTranslucentActivity) contactOwner);
                }
                break;
        }
    }

    public InjectOnContextListenerOtherJobs(BaseComposeActivity baseComposeActivity, int variant) {
        this.variant = variant;
        this.activity = baseComposeActivity;
    }
}
