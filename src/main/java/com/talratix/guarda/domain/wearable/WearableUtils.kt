/*
 * Helpers tie OS values to name prefixes, source ids and kit types, plus a fixed Fitbit device and
 * a prefix map built once.
 */
package com.talratix.guarda.domain.wearable

/**
 * Its renleRelType is null, so kitTypeOf returns null.
 */
val FITBIT_DEVICE = Device(id = "_", name = "Fitbit", os = OS.FITBIT)

/**
 * WEAR_OS and FITBIT yield an empty list.
 */
fun OS.prefixesFor(): List<String> {
    return when (this) {
        OS.MBAND -> listOf("MBAND")
        OS.MOVE_WEAR -> RenleRelType.allPrefixes
        else -> emptyList()
    }
}

/**
 * Strings equal the matching DataSource ids; the when is exhaustive, so a new OS needs a branch.
 */
fun OS.sourceIdOf() =
    when (this) {
        OS.WEAR_OS -> "wear_os"
        OS.MOVE_WEAR -> "move_wearable"
        OS.MBAND -> "mband"
        OS.FITBIT -> "fitbit"
    }

/**
 * Null or unknown ids return null.
 */
fun findDataSource(id: String?) = DataSource.entries.firstOrNull { it.id == id }
fun Device.kitTypeOf(): KitType? = when {
    // A MOVE-type MOVE_WEAR device gets null.
    this.renleRelType == RenleRelType.BAND -> KitType.MOVE_BAND
    this.os == OS.MBAND -> KitType.M_BAND
    else -> null
}

/**
 * Other OS keys are absent, so lookups for them return null.
 */
val prefixesByOs = hashMapOf<OS, List<String>>(
    OS.MBAND to OS.MBAND.prefixesFor(),
    OS.MOVE_WEAR to OS.MOVE_WEAR.prefixesFor()
)
