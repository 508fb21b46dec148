/*
 * Reference-counted object pool: acquire reuses the oldest idle object or builds one with factory,
 * and release returns it to idle once its count reaches zero. Both sides lock on the Pool
 * instance, so idle and the counts change under one monitor.
 */
package com.talratix.computervisionlib.pooling

class Pool<T>(val name:String, val factory: () -> T) {

    val idle = ArrayDeque<PoolObject<T>>()

    class PoolObject<T>(private val value: T, val owner: Pool<T>) {

        var refCount: Int = 0
        var pooled: Boolean = false

        fun getValue(): T {
            if (pooled) {
                println("WARNING [${owner.name}]: Accessing pooled object")
            }
            return value
        }

        fun release() {
            synchronized(owner) {
                // A release at count zero is ignored, so an extra release neither makes the count
                // negative nor queues the object again.
                if (refCount != 0) {
                    refCount--
                    if (refCount == 0) {
                        // At most 20 idle objects are kept for reuse
                        if (owner.idle.size < 20) {
                            owner.idle.addLast(this)
                        }
                        pooled = true
                    }
                }
            }
        }
    }

    fun acquire(): PoolObject<T> = synchronized(this) {
        val pooledObject = if (idle.isEmpty()) PoolObject(factory(), this) else idle.removeFirst()
        pooledObject.refCount++
        pooledObject.pooled = false
        pooledObject
    }
}
