/*
 * Wraps one HeldObject in a holder that exposes it read-only.
 */
package app.common2

import app.content.HeldObject

class ObjectHolder(val wrapped: HeldObject)
