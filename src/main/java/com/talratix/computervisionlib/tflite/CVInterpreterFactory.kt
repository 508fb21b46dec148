/*
 * Returns one CVInterpreter per model path and delegate kind, building it on first request; the
 * lock makes lookup and creation atomic, so concurrent callers get the same instance.
 */
package com.talratix.computervisionlib.tflite

import com.talratix.computervisionlib.inference.InferenceDelegate
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object CVInterpreterFactory {

    private val lock = ReentrantLock()
    private val gpuCache = LinkedHashMap<String, CVInterpreter>()
    private val cpuCache = LinkedHashMap<String, CVInterpreter>()

    fun getOrCreate(modelPath:String, delegate: InferenceDelegate): CVInterpreter {
        return lock.withLock {
            val cache =
                    when (delegate) {
                        // Every non-GPU delegate shares the CPU cache.
                        InferenceDelegate.GPU -> gpuCache
                        else -> cpuCache
                    }
            cache.getOrPut(modelPath) { createInterpreter(modelPath, delegate) }
        }
    }
}
