package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each value that is set or posted to observers only once.
class ConsumableLiveData<T>: LiveData<T>() {

    /**
     * Set by every set or post and cleared by the first delivery. A false value means the current
     * value was already consumed.
     */
    val pending = AtomicBoolean(false)

    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Every observer shares one flag, so with several observers only the first one run gets
        // each value.
        // Clearing the flag atomically means each set or post reaches at most one observer.
        @Suppress("UNCHECKED_CAST")
        val wrapper = wrappers.getOrPut(observer) { ObserverWrapper { if (pending.compareAndSet(true, false)) (observer as Observer<Any?>).onChanged(it) } }
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.entries.removeAll { it.value == observer }
        super.removeObserver(wrapper)
    }

    public override fun postValue(value: T) {
        // Set before dispatch so the delivery that postValue schedules finds the flag raised.
        pending.set(true)
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }

    internal class ObserverWrapper(
        private val callback: (Any?) -> Unit,
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            callback.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            if (other is ObserverWrapper) {
                return this.callback == other.callback
            }
            return false
        }

        override fun hashCode(): Int {
            return callback.hashCode()
        }
    }
}
