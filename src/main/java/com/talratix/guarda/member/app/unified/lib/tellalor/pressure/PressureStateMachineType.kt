package com.talratix.guarda.member.app.unified.lib.tellalor.pressure

import app.pressure.statemachine.BufferedPressureStateMachine
import app.pressure.statemachine.PressureController
import app.pressure.statemachine.PressureStateMachine
import app.pressure.statemachine.PressureStateMachineConfiguration
import app.pressure.statemachine.SmoothedPressureStateMachine

/**
 * The different pressure state machine type
 */
public enum class PressureStateMachineType(val type: String) {
    /**
     * Uses the pressure controller state machine
     */
    Standard("standard") {
        // Each call builds a new instance, so no state machine is shared between callers.
        override fun createStrategy(): PressureStateMachine {
            return PressureController(config = PressureStateMachineConfiguration.DEFAULT)
        }
    },

    /**
     * Uses a buffered pressure state machine
     */
    Buffered("buffered") {
        // Built with no arguments, unlike Standard's explicit DEFAULT configuration.
        override fun createStrategy(): PressureStateMachine {
            return BufferedPressureStateMachine()
        }
    },

    /**
     * Smooths the pressure reading to have a more stable result
     */
    SmoothStandard("smooth_standard") {
        override fun createStrategy(): PressureStateMachine {
            // Also built fresh on every call.
            return SmoothedPressureStateMachine()
        }
    };

    /**
     * Creates a strategy
     */
    abstract fun createStrategy(): PressureStateMachine

    /**
     * An empty companion lets extension functions be declared on
     * PressureStateMachineType.Companion.
     */
    companion object
}
