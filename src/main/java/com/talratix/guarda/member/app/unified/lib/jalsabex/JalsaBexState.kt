package com.talratix.guarda.member.app.unified.lib.jalsabex

/**
 * The different states of the pod placement
 */
public enum class JalsaBexState {
    /**
     * The state is not known
     */
    UNKNOWN,

    /**
     * The temperature has increased without detecting the pod placement
     */
    TEMPERATURE_INCREASING_BUT_NOT_PLACED,

    /**
     * The pod has been placed and idle
     */
    PLACED,

    /**
     * The temperature is cooling down
     */
    COOLING,

    /**
     * The pod has been removed
     */
    NOT_PLACED;
}
