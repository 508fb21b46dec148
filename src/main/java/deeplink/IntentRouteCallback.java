package deeplink;

import SJ.F_2;

import android.content.Intent;
import android.net.Uri;

import com.talratix.guarda.router.RouterActivity.FinishAction;

import app.flow.actions.ActionDispatcher;

public final class IntentRouteCallback implements iK.k_2 {

    public final Intent intent;
    public final DeeplinkManager router;
    public final ActionDispatcher launcher;
    public final FinishAction fallback;

    public IntentRouteCallback(Intent intent, DeeplinkManager router, ActionDispatcher launcher, FinishAction fallback) {
        this.intent = intent;
        this.router = router;
        this.launcher = launcher;
        this.fallback = fallback;
    }

    /**
     * The URL replaces the intent's data. A null URL clears it, which leads to the fallback.
     */
    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;
        Intent intent = this.intent;
        if (intent != null) {
            Uri uri = null;
            if (url != null) {
                uri = Uri.parse(url);
            }
            intent.setData(uri);
        }
        DeeplinkManager deepLinkManager = this.router;
        // Fails with NullPointerException here if router is null.
        deepLinkManager.getClass();
        // A null intent also means no data, so the fallback runs.
        Uri data = intent != null ? intent.getData() : null;
        FinishAction fallback = this.fallback;
        if (data == null) {
            fallback.invoke();
            return F_2.a;
        }
        Destination destination = deepLinkManager.parser.parse(data);
        // A link the parser cannot map runs the fallback instead of launching anything.
        if (destination == null) {
            fallback.invoke();
            return F_2.a;
        }
        Intent create = deepLinkManager.intentFactory.create(deepLinkManager.context, destination);
        launcher.invoke(create);
        return F_2.a;
    }
}
