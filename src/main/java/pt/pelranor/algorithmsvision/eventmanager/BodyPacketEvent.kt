/*
 * Queued event wrapping one BodyPacket; processTick notifies bodyPacketListeners before its
 * receivers get it.
 */
package pt.pelranor.algorithmsvision.eventmanager

import pt.pelranor.algorithmsvision.body.data.BodyPacket

class BodyPacketEvent(val bodyPacket: BodyPacket) : Event()
