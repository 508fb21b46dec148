/*
 * Holds one current value in an AtomicReference and pushes changes to observers, each on its own
 * executor. A stored FailureValue stands for an error: getFuture returns a failed future for it,
 * and observers get onError instead of onValue. Adding an observer wraps it in an
 * ObserverRegistration that shares the same AtomicReference and so always reads the latest value.
 * Dispatch requests carry version numbers. Each registration keeps only the newest version and
 * keeps at most one task scheduled, so bursts of requests collapse into one delivery of the latest
 * value. lock guards the observer map and set.
 */
package app.core.compat;

import com.google.common.util.concurrent.o;

import futures.CompletedFuture;
import futures.Futures;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ObservableState<T> implements Observable<T> {

    /**
     * A stored value of this type is treated as an error, carried by getError, rather than as an
     * observed value.
     */
    public abstract static class FailureValue {
        public abstract Throwable getError();

    }

    /**
     * Held in addObserver and removeObserver, so observerMap and observers always change together.
     */
    public final Object lock = new Object();
    /**
     * Shared by reference with every registration, which reads it when it delivers rather than
     * copying it when it registers.
     */
    public final AtomicReference<Object> value;
    public int version = 0;
    public boolean closed = false;
    /**
     * Keyed by observer so that re-adding or removing an observer can find its registration.
     */
    public final HashMap<Observer<? super T>, ObserverRegistration<T>> observerMap = new HashMap<>();
    /**
     * A CopyOnWriteArraySet can be iterated without the lock while it is being changed.
     */
    public final CopyOnWriteArraySet<ObserverRegistration<T>> observers = new CopyOnWriteArraySet<>();

    public ObservableState(Object initial) {
        this.value = new AtomicReference(initial);
    }

    @Override
    public final o<T> getFuture() {
        // The value is read once, so the returned future reflects a single snapshot even if value
        // changes at the same time.
        Object localValue = this.value.get();
        if (localValue instanceof ObservableState.FailureValue) {
            Throwable t = ((ObservableState.FailureValue) localValue).getError();
            return new CompletedFuture.FailedFuture<>(t);
        } else {
            return Futures.immediateFuture(localValue);
        }
    }

    @Override
    public final void removeObserver(Observable.Observer<? super T> observer) {
        synchronized (this.lock) {
            ObservableState.ObserverRegistration<T> registration = this.observerMap.remove(observer);
            if (registration != null) {
                // Clearing active stops queued and future deliveries, because scheduleDispatch and
                // run both check it.
                registration.active.set(false);
                this.observers.remove(registration);
            }
        }
    }

    @Override
    public final void addObserver(Executor executor, Observable.Observer<? super T> observer) {
        ObservableState.ObserverRegistration emit;
        synchronized (this.lock) {
            // Re-adding the same observer retires its old registration first, so the map holds at
            // most one registration per observer and the executor can be switched.
            ObservableState.ObserverRegistration<T> existing = this.observerMap.remove(observer);
            if (existing != null) {
                existing.active.set(false);
                this.observers.remove(existing);
            }

            ObservableState.ObserverRegistration<T> registration = new ObservableState.ObserverRegistration<>(this.value, executor, observer);
            this.observerMap.put(observer, registration);
            this.observers.add(registration);
            emit = registration;
        }

        // Runs outside the lock, so an executor that runs the task inline does not call the
        // observer while lock is held. Version 0 exceeds the initial lastVersion of -1, so this
        // first dispatch goes ahead.
        emit.scheduleDispatch(0);
    }

    /**
     * A per-observer delivery task: lastVersion records the newest requested version, and
     * scheduled means a task is already queued or running.
     */
    public static final class ObserverRegistration<T> implements Runnable {
        public final AtomicReference<Object> source;
        public final Executor executor;
        public final Observable.Observer<? super T> observer;
        public final AtomicBoolean active = new AtomicBoolean(true);
        /**
         * Starts at the UNSET sentinel, so the first run delivers whatever the source holds, null
         * included.
         */
        public Object lastValue = UNSET;
        public int lastVersion = -1;
        public boolean scheduled = false;

        public ObserverRegistration(AtomicReference<Object> source, Executor executor, Observable.Observer<? super T> observer) {
            this.source = source;
            this.executor = executor;
            this.observer = observer;
        }

        public final void scheduleDispatch(int version) {
            synchronized (this) {
                if (this.active.get()) {
                    // Stale or repeated versions are dropped; for example, with lastVersion 3 a
                    // request for 3 returns here, while a request for 4 goes on.
                    if (version <= this.lastVersion) {
                        return;
                    }

                    this.lastVersion = version;
                    // A queued or running task sees the raised lastVersion in its loop and picks
                    // up the new value, so no second submission is needed.
                    if (this.scheduled) {
                        return;
                    }

                    this.scheduled = true;
                } else {
                    return;
                }
            }

            try {
                this.executor.execute(this);
            } catch (Throwable error) {
                synchronized (this) {
                    this.scheduled = false;
                }
            }
        }

        // Delivers the latest value, repeating while newer versions arrive during delivery.
        @Override
        public final void run() {
            Object next;
            int version;
            synchronized (this) {
                if (!this.active.get()) {
                    this.scheduled = false;
                    return;
                }

                // Value and version are captured together under the monitor, so the loop can later
                // tell whether a newer request arrived.
                next = this.source.get();
                version = this.lastVersion;
            }

            do {
                // A value equal to the last delivered one is not delivered again, so the observer
                // sees changes only.
                if (!Objects.equals(this.lastValue, next)) {
                    this.lastValue = next;
                    if (next instanceof ObservableState.FailureValue) {
                        this.observer.onError(((ObservableState.FailureValue) next).getError());
                    } else {
                        this.observer.onValue((T) next);
                    }
                }

                synchronized (this) {
                    // If lastVersion moved during the callback, the loop repeats with a fresh
                    // read. Otherwise scheduled is cleared under the same monitor, so a concurrent
                    // scheduleDispatch either raises the version in time or submits a new task.
                    if (version != this.lastVersion && this.active.get()) {
                        next = this.source.get();
                        version = this.lastVersion;
                    } else {
                        this.scheduled = false;
                        return;
                    }
                }
            } while (true);
        }

        /**
         * Compared by identity, so it equals no other object.
         */
        public static final Object UNSET = new Object();
    }
}
