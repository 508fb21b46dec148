package com.talratix.computervisionlib.inference

/**
 * The two hardware targets, GPU and CPU, an engine can use.
 */
enum class InferenceDelegate {
    GPU, CPU;
}
