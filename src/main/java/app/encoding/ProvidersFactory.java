/*
 * Supplies one value per kind code when invoked: a new list, serializers, fixed tag strings, or
 * shared stored objects. Kinds 3 and 5 read static state while holding that class's lock. Kind 3
 * fails if the data was never set, while kind 5 creates and stores its instance on first use, so
 * later calls return the same object. Any kind above 8 falls back to the Option serializer.
 */
package app.encoding;

import app.chipper2.EventProcessorDB;
import app.navigation.EndOfExerciseRoute;
import app.onboarding7.Option;
import app.serializers.SingletonSerializer;
import app.serializers.WrappingSerializer;
import domain.badges.LastBadgeAchieved;
import storage.StoredData;

import com.talratix.chipper.Type;
import com.talratix.guarda.cv.session.logic.model.BodyAnchor;
import com.talratix.guarda.wearable.lib.SleepDataSource;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineExecution;

public final class ProvidersFactory implements Function0 {
    public final int kind;

    public ProvidersFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call returns a new, independent list.
                return new ArrayList<>();
            case 1:
                return new SingletonSerializer<>("com.talratix.guarda.cv.ui.navigation.ComputerVisionScreens.EndOfExerciseRoute",
                        EndOfExerciseRoute.INSTANCE, new Annotation[0]);
            case 2:
                {
                    // Reading the field makes sure the class is initialised before the tag is returned.
                    String tag = StateMachineExecution.TAG;
                    return "startInitialPosTimeoutTimer";
                }
            case 3:
                {
                    StoredData storedData;
                    // If the data is missing, the throw happens while the lock is held, and the
                    // monitor is released as the exception leaves the block.
                    synchronized (SleepDataSource.SharedState.LOCK) {
                        storedData = SleepDataSource.SharedState.storedData;
                        if (storedData == null) {
                            // sneakyThrow lets a checked Exception escape invoke, which declares
                            // none. The throw keyword is there only for the compiler, because
                            // sneakyThrow itself always throws.
                            throw sneakyThrow(new Exception("StoredData not initialized"));
                        }
                    }
                    return storedData;
                }
            case 4:
                return Type.Companion.serializer();
            case 5:
                {
                    EventProcessorDB instance;
                    synchronized (EventProcessorDB.LOCK) {
                        instance = EventProcessorDB.instance;
                        if (instance == null) {
                            // Checking and storing happen under the same lock, so concurrent first
                            // calls through this path build only one instance.
                            instance = new EventProcessorDB(0);
                            EventProcessorDB.instance = instance;
                        }
                    }
                    return instance;
                }
            case 6:
                return "handleEndOfMovementEvent";
            case 7:
                return new WrappingSerializer<>(LastBadgeAchieved.LastBadgeAchievedSerializer.INSTANCE);
            case 8:
                return BodyAnchor.Companion.serializer();
            default:
                return new WrappingSerializer<>(Option.OptionSerializer.INSTANCE);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable that was passed in is thrown
        // unchanged.
        throw (T) thrown;
    }
}
