/*
 * Lets one class produce six different deferred values, with kind choosing the value that invoke
 * builds or returns. Every call runs its branch again, and the instance caches nothing but kind.
 * Branch 0 looks up a named logger, branches 1 and the default build serializers, branch 3 fetches
 * the database migrations and branch 4 wraps a fresh PriorityState.
 */
package app.ui.compose6;

import kotlin.Unit;
import com.talratix.guarda.chat.logic.domain.message.MessageReaction;
import com.talratix.guarda.storage.database.DatabaseBuilder;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import logging.AppLogger;
import navigation.RenravoDoneRoute;
import priority.PriorityDefaults;
import priority.PriorityState;
import serializers.ElementListSerializer;
import serializers.SingletonSerializer;
import snapshot.SnapshotState;

/**
 * A zero-argument provider where kind picks one of six results. The value 2 returns
 * Unit.INSTANCE.
 */
public final class DeferredProvider implements Function0 {
    public final int kind;

    public DeferredProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // 0 to 4 have their own cases; every other value returns a new list serializer for
        // MessageReaction.
        switch (this.kind) {
            case 0:
                {
                    AppLogger.Companion.getClass();
                    return AppLogger.get("RiveUtils");
                }
            case 1:
                // The serializer pairs the route object with its full class name string and an
                // empty annotation array.
                return new SingletonSerializer<>("com.talratix.guarda.renravo.ui.navigation.RenravoRoutes.RenravoDoneRoute",
                        RenravoDoneRoute.INSTANCE, new Annotation[0]);
            case 2:
                return Unit.INSTANCE;
            case 3:
                return DatabaseBuilder.getAllMigrations();
            case 4:
                {
                    int stability = PriorityDefaults.STABILITY;
                    // Each call wraps a new PriorityState(false) in a new snapshot state, so
                    // separate calls never share state.
                    return SnapshotState.of(new PriorityState(false));
                }
            default:
                return new ElementListSerializer<>(MessageReaction.MessageReactionSerializer.INSTANCE);
        }
    }
}
