/*
 * Splits "H:M" text into a RoutineAlarm, using 8 or 0 for a missing or non-numeric part.
 */
package app.routine.alarm

fun String.parseRoutineAlarm(): RoutineAlarm {
    val chunks = split(":")

    return RoutineAlarm(
        hour = chunks.getOrNull(0)?.toIntOrNull() ?: RoutineAlarm.DEFAULT.hour,
        minute = chunks.getOrNull(1)?.toIntOrNull() ?: RoutineAlarm.DEFAULT.minute,
    )
}
