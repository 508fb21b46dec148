/*
 * Wraps a TensorFlow Lite Interpreter so every inference runs under one ReentrantLock, letting
 * threads share a cached instance, and records each run's elapsed time in nanoseconds into
 * latencyStats. The shape and type queries read input tensor 0 or the given output tensor without
 * taking the lock.
 */
package com.talratix.computervisionlib.tflite

import com.alnotor.collections.TimeUnit
import com.talratix.computervisionlib.utils.TimeUtils
import app.metrics4.TimeAverager
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CVInterpreter(private val interpreter: Interpreter) {

    private val lock = ReentrantLock()

    val latencyStats: TimeAverager = TimeAverager(2)
    private var lastRunNanos: Long = 0

    fun getInputShape(): IntArray = interpreter.getInputTensor(0).shape()

    fun getOutputShape(outputIndex: Int): IntArray = interpreter.getOutputTensor(outputIndex).shape()

    /**
     * Throws IllegalArgumentException for any input type outside the four CVDataType values.
     */
    fun getInputDataType(): CVDataType =
            when (val dt = interpreter.getInputTensor(0).dataType()) {
                DataType.FLOAT32 -> CVDataType.FLOAT32
                DataType.UINT8 -> CVDataType.UINT8
                DataType.INT32 -> CVDataType.INT32
                DataType.INT64 -> CVDataType.INT64
                else -> throw IllegalArgumentException("Unsupported TensorFlow Lite DataType: $dt")
            }

    /**
     * Single-input shortcut: passes input as the only input and binds output to output index 0.
     */
    fun run(input: ByteBuffer, output: Buffer) {
        lock.withLock {
            val t = TimeUtils.getNanoTime()
            interpreter.runForMultipleInputsOutputs(arrayOf(input), hashMapOf<Int, Any>(0 to output))
            // Timing covers only the interpreter call and is taken inside the lock, so time spent
            // waiting for another thread is excluded.
            lastRunNanos = TimeUtils.getNanoTime() - t
            latencyStats.add(lastRunNanos, TimeUnit.NANOSECONDS)
        }
    }

    fun runForMultipleInputsOutputs(input: Array<Any>, output: LinkedHashMap<Int, Any>) {
        lock.withLock {
            val t = TimeUtils.getNanoTime()
            interpreter.runForMultipleInputsOutputs(input, output)
            lastRunNanos = TimeUtils.getNanoTime() - t
            latencyStats.add(lastRunNanos, TimeUnit.NANOSECONDS)
        }
    }
}
