/*
 * Supplies current wall-clock milliseconds, converted through g_2.a, from a().
 */
package app.platform

import oL.a_2
import oL.g_2

class SystemClock : a_2 {
    override fun a(): g_2 = g_2.a(System.currentTimeMillis())
}
