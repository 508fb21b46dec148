/*
 * Declares a connection interface adding nothing beyond WearableConnection's own members.
 */
package renlerel

import wear.WearableConnection

interface RenleRelConfigApi : WearableConnection
