/*
 * Model types of MOVE_WEAR devices, each recognized by a set of name prefixes.
 */
package com.talratix.guarda.domain.wearable

enum class RenleRelType(val prefixes: Set<String>) {
    MOVE(setOf("J2166", "MOVEA")),
    BAND(setOf("J22", "MOVEB", "MINDA"));

    /**
     * Case-sensitive; an empty name matches no prefix.
     */
    fun hasPrefix(name: String): Boolean = prefixes.any { name.startsWith(it) }

    companion object {

        /**
         * Prefixes of every type in declaration order; prefixesFor returns this for MOVE_WEAR.
         */
        internal val allPrefixes = buildList {
            RenleRelType.entries.forEach { type ->
                addAll(type.prefixes)
            }
        }
    }
}
