/*
 * Returns the shared SessionEventHandler.instance as a PlacementStateProvider after passing it to
 * h_2.h.
 */
package app.session.factory;

import Hr.h_2;

import app.jalsabex.PlacementStateProvider;

import com.talratix.guarda.member.app.unified.lib.session.SessionEventHandler;

import dagger.internal.d_2;

public final class SessionEventHandlerFactory implements d_2 {
    public static PlacementStateProvider provide() {
        SessionEventHandler handler = SessionEventHandler.instance;
        h_2.h(handler);
        return handler;
    }
}
