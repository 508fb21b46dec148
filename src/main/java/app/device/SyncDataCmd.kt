/*
 * Holds one untyped target that each method casts to the type it needs: a
 * PickupServiceCodeProvider for fetchAndMapResult, a mutable Long-to-IdGroup map for
 * putIfAbsentById and an a_2 device for sendIntCommand. Calling a method that does not match the
 * target throws ClassCastException. The no-argument constructor supplies an empty LinkedHashMap,
 * which suits only putIfAbsentById.
 */
package app.device

import api.ApiResult
import app.chipper2.EventLogger
import app.conversation.DordeTec
import app.ext.getLogger
import app.result.ApiResultFallback as ApiResultEmpty
import app.result.ApiResultFallback
import app.result.Result2
import app.schedule.pickup.PickupServiceCodeProvider
import app.ui.helpers.ErrorMapper
import builders.PacketParser
import com.google.gson.JsonObject
import com.jstyle.blesdk2025.a_2
import model.IdGroup
import dordetec.ChatMessage
import dordetec.ConversationData
import dordetec.DordeTecRequestBody
import dordetec.DordeTecResponse

class SyncDataCmd(private val target: Any) {

    constructor() : this(LinkedHashMap<Long, IdGroup>()) {}

    internal suspend fun fetchAndMapResult(
        moment: String,
        userUnitType: String,
        context: JsonObject,
        prompt: List<ChatMessage>,
        conversationState: Map<String, Any>,
    ): Result2<DordeTec> = SendDordeTecMessageUseCase(target as PickupServiceCodeProvider)
        .invoke(moment, userUnitType, context, prompt, conversationState)

    fun putIfAbsentById(data: IdGroup) {
        val map = target as MutableMap<Long, IdGroup>
        val id = data.ids
        // Entries are keyed by the first id. A group with no ids is skipped, and a later group
        // with the same first id never replaces the earlier one.
        if (id.isEmpty().not() && !map.containsKey(id.get(0))) {
            map.put(id.get(0), data)
        }
    }

    suspend fun sendIntCommand(command: Int): Any {
        val sdk = RenleRelCmd()
        val device = target as a_2
        val data = ByteArray(16)
        data[0] = 11
        // After opcode 11 in byte 0, the command goes little-endian into bytes 1 to 4; for
        // example, 258 (0x0102) gives bytes 2, 1, 0, 0.
        data[4] = (command shr 24 and 0xFF).toByte()
        data[3] = (command shr 16 and 0xFF).toByte()
        data[2] = (command shr 8 and 0xFF).toByte()
        data[1] = (command and 0xFF).toByte()
        PacketParser.setChecksum(data)
        // Returns whatever RenleRelCmd.send yields for response key "8".
        return sdk.send(device, data, "8")
    }
}
