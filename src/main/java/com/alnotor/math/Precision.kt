package com.alnotor.math

/**
 * The number of decimals the engine keeps for its math results, set once at start-up.
 */
object Precision {
    var decimals: Int = 0
        private set

    fun setDecimals(decimals: Int) {
        this.decimals = decimals
    }
}
