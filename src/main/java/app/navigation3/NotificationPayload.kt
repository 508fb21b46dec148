/*
 * Pairs a notification action with its content string and gives value equality over both fields,
 * so two payloads with the same action and content compare equal and hash alike.
 */
package app.navigation3

class NotificationPayload constructor(
    val type: NotificationAction,
    val content:String){
    override fun equals(other: Any?): Boolean {
        if(this === other){
            return true
        }
        other?: return false
        if(other !is NotificationPayload){
            return false
        }
        if(type != other.type){
            return false
        }
        if(content != other.content){
            return false
        }
        return true
    }

    override fun hashCode(): Int = 31 * type.hashCode() + content.hashCode()

    override fun toString(): String = "NotificationPayload(type=$type, content=$content)"
}
