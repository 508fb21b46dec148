package com.talratix.guarda.member.app.unified.lib.tellalor.acceleration

/**
 * Mapping between acceleration value and axis
 */
public enum class AccelerationAxis constructor(
    val index: Int,
) {
    /**
     * The x axis
     */
    X(0),

    /**
     * The y axis
     */
    Y(1),

    /**
     * The z axis
     */
    Z(2),
    /**
     * Each index equals the entry's ordinal, since entries are declared in index order.
     */
    ;
}
