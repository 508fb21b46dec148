/*
 * Keeps one SecureRandom instance that all random UUID generation shares.
 */
package uuid

import java.security.SecureRandom

internal object SecureRandomHolder {
    val random = SecureRandom()
}
