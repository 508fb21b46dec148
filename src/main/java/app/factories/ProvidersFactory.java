/*
 * Supplies one of several values through a single Function0, and the kind set at construction
 * picks which one each invoke() returns. The choices are a strings object, an event logger, a
 * serializer, Unit, a route descriptor or an enum descriptor.
 */
package app.factories;

import kotlin.Unit;
import El.j_2;

import Eu.v_2;

import KL.o0_2;


import app.chat.socket.WebSocketIOImpl;

import app.chipper2.EventLogger;

import app.navigation17.OtherSessionVideoRoute;

import com.talratix.guarda.domain.inappmessage.InAppMessage;
import com.talratix.sessionmanager.visualization.AnimationAnchor;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

/**
 * Function0 whose result depends on kind. Kinds 3 and 4 both return Unit.INSTANCE, and any kind outside 0
 * to 5, including negatives, runs the default branch.
 */
public final class ProvidersFactory implements Function0 {
    // Selects which provider body invoke() runs.
    public final int kind;

    public ProvidersFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call builds a new ReminderStrings with all twelve arguments set to -1.
                // Callers never share one instance.
                return new ReminderStrings(-1, -1, -1, -1, -1,
                        -1, -1, -1, -1, -1,
                        -1, -1);
            case 1:
                // Keyed by the WebSocketIOImpl class through j_2.j(...).C(); nothing held by this
                // instance is passed in.
                return EventLogger.create(j_2.j(WebSocketIOImpl.class).C());
            case 2:
                return AnimationAnchor.Companion.serializer();
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Pairs the fully qualified route name with the OtherSessionVideoRoute singleton
                // and an empty annotation array.
                return new o0_2<>("com.talratix.guarda.bloom.navigation.OtherSessionScreens.OtherSessionVideoRoute", OtherSessionVideoRoute.INSTANCE, new Annotation[0]);
            default:
                // Passes the fully qualified enum name together with a fresh values() array of
                // InAppMessage.Button.Type.
                return v_2.g("com.talratix.guarda.domain.inappmessage.InAppMessage.Button.Type", InAppMessage.Button.Type.values());
        }
    }

    /**
     * Fixes kind to 1; kind alone decides what invoke() returns.
     */
    public ProvidersFactory(WebSocketIOImpl socket) {
        this.kind = 1;
    }
}
