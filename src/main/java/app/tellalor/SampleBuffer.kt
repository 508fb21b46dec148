package app.tellalor

import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps samples within windowMillis of the newest. The Blocking methods take the mutex; the
 * Collection members and clear() do not.
 */
class SampleBuffer<T : SensorSample<V>, V : Number> private constructor(
    private val windowMillis: Int,
    private val samples: ArrayDeque<T>
) : Collection<T> {
    private val mutex = Mutex()

    constructor(windowMillis: Int) : this(windowMillis, ArrayDeque<T>())

    override val size: Int get() = samples.size
    override fun isEmpty(): Boolean = samples.isEmpty()
    override fun iterator(): Iterator<T> = samples.iterator()
    override fun contains(element: T): Boolean = samples.contains(element)
    override fun containsAll(elements: Collection<T>): Boolean = samples.containsAll(elements)

    /**
     * Returns true if the samples in this buffer span at least the given duration.
     *
     * syncLock: true.
     */
    suspend fun hasDurationAtLeastBlocking(duration: Duration): Boolean {
        mutex.withLock {
            return hasDurationAtLeast(duration)
        }
    }

    /**
     * Returns true if this buffer have a size greater or equal than the given size.
     *
     * syncLock: true.
     */
    suspend fun hasSampleSizeEqualOrGreaterThanBlocking(size: Int): Boolean {
        mutex.withLock {
            return samples.size >= size
        }
    }

    /**
     * Returns the last sample of this buffer, or `null` if this buffer is empty.
     *
     * syncLock: true.
     */
    suspend fun lastOrNullBlocking(): T? {
        mutex.withLock {
            return samples.lastOrNull()
        }
    }

    /**
     * Returns the size of this buffer.
     *
     * syncLock: true.
     */
    suspend fun sizeBlocking(): Int {
        mutex.withLock {
            return samples.size
        }
    }

    /**
     * Returns a list of the elements in this buffer.
     *
     * syncLock: true.
     */
    suspend fun toListBlocking(): MutableList<T> {
        mutex.withLock {
            return samples.toMutableList()
        }
    }

    /**
     * Adds a new sample to this buffer and discards the old ones.
     *
     * syncLock: true.
     *
     * @param sample the value to be added.
     */
    suspend fun addSampleBlocking(sample: T) {
        mutex.withLock {
            val currentTime = sample.timestampMs
            samples.addLast(sample)
            // The window is measured from the added sample's timestamp, not the clock. For
            // example, with a 1000 ms window and a new sample at 5000, samples at 4000 or later
            // stay.
            while (samples.isNotEmpty() && currentTime - samples.first().timestampMs > windowMillis) {
                samples.removeFirst()
            }
        }
    }

    /**
     * Clears this buffer.
     *
     * syncLock: true.
     */
    suspend fun clearBlocking() {
        mutex.withLock {
            clear()
        }
    }

    /**
     * Takes no lock; clearBlocking calls it while holding the mutex.
     */
    fun clear() {
        samples.clear()
    }

    /**
     * Returns a new SampleBuffer with the same elements as this one.
     *
     * syncLock: true.
     */
    suspend fun copyBlocking(): SampleBuffer<T, V> {
        mutex.withLock {
            // The copy gets its own deque and mutex, so adds or clears on either buffer do not
            // affect the other.
            return SampleBuffer(this.windowMillis, ArrayDeque(this.samples))
        }
    }

    private fun hasDurationAtLeast(duration: Duration): Boolean = getDuration() >= duration

    private fun getDuration(): Duration = if (samples.isEmpty()) {
        Duration.ZERO
    } else {
        // Max minus min, so samples that arrive out of timestamp order still give the full span.
        val durationMillis = samples.maxOf { it.timestampMs } - samples.minOf { it.timestampMs }
        max(0L, durationMillis).toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Returns the value at the given percentile (between 0 and 1) in this buffer distribution.
     * Null if the buffer is empty or the percentile is out of range.
     *
     * syncLock: true.
     */
    suspend fun getPercentileBlocking(percentile: Float): T? {
        mutex.withLock {
            if (samples.isEmpty() || percentile !in 0.0..1.0) {
                return null
            }
            // The index is floor(size * percentile) over the samples sorted by value. For example,
            // 10 samples at 0.5 give index 5, and 1.0 gives index 10, which is clamped to the last
            // index 9.
            return samples.sortedBy { it.value.toDouble() }
                .getOrNull((samples.size * percentile).toInt().coerceAtMost(samples.size - 1))
        }
    }
}
