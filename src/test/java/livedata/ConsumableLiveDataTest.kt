/*
 * Drives ConsumableLiveData through a hand-made LifecycleOwner whose LifecycleRegistry state the
 * tests set directly. One test stops and restarts the owner between two values and expects each
 * value exactly once; the other removes the observer before any value is set and expects nothing.
 */
package livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsumableLiveDataTest {

    /**
     * The registry is exposed as a field so each test can move the owner's state; each test sets
     * STARTED first so the observer is active.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueIsDeliveredOnceEvenWhenTheScreenComesBack() {
        owner.registry.currentState = Lifecycle.State.STARTED
        val events = ConsumableLiveData<String>()
        val seen = ArrayList<String>()
        events.observe(owner) { seen += it }

        events.setValue("first")
        // Dropping to CREATED and back to STARTED makes the observer inactive and then active
        // again, the point where a plain LiveData would redeliver its last value; "first" must
        // still appear only once.
        owner.registry.currentState = Lifecycle.State.CREATED
        owner.registry.currentState = Lifecycle.State.STARTED
        events.setValue("second")

        assertEquals(listOf("first", "second"), seen)
    }

    @Test
    fun aRemovedObserverGetsNoLaterValues() {
        owner.registry.currentState = Lifecycle.State.STARTED
        val events = ConsumableLiveData<String>()
        val seen = ArrayList<String>()
        val observer = Observer<String> { seen += it }
        events.observe(owner, observer)
        // Removed before any setValue, so no value can reach the observer.
        events.removeObserver(observer)

        events.setValue("first")

        assertEquals(emptyList<String>(), seen)
    }
}
