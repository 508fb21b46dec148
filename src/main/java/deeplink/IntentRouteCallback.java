/*
 * Takes an optional URL string, stores it as the data of the held intent, and resolves that data
 * to a destination through DeeplinkManager's parser. A resolved destination is turned into an
 * intent by the manager's factory and handed to the launcher. A missing intent, missing data or
 * unparsed destination runs the fallback instead.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import app.flow.actions.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntentRouteCallback implements Function1<Object, Object> {

    public final Intent intent;
    public final DeeplinkManager router;
    public final ActionDispatcher launcher;
    public final Function0<Unit> fallback;

    public IntentRouteCallback(Intent intent, DeeplinkManager router, ActionDispatcher launcher, Function0<Unit> fallback) {
        this.intent = intent;
        this.router = router;
        this.launcher = launcher;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object obj) {
        String url = (String) obj;
        Intent intent = this.intent;
        if (intent != null) {
            Uri uri = null;
            // A null url sets the data to null, which then routes to the fallback.
            if (url != null) {
                uri = Uri.parse(url);
            }
            intent.setData(uri);
        }
        DeeplinkManager deepLinkManager = this.router;
        // getClass acts only as a null check, so a null router throws here before anything is
        // routed.
        deepLinkManager.getClass();
        Uri data = intent != null ? intent.getData() : null;
        Function0<Unit> fallback = this.fallback;
        if (data == null) {
            fallback.invoke();
            return Unit.INSTANCE;
        }
        // A parser result of null means the URI matched no destination and is handled like missing
        // data.
        Destination destination = deepLinkManager.getParser().parse(data);
        if (destination == null) {
            fallback.invoke();
            return Unit.INSTANCE;
        }
        Intent create = deepLinkManager.getIntentFactory().buildIntent(deepLinkManager.getContext(), destination);
        launcher.invoke(create);
        return Unit.INSTANCE;
    }
}
