/*
 * Acts as either a database read or a Compose semantics block, chosen by kind, with argument as
 * its only data. Kind 0 expects a SQLiteConnection and returns every signup_state row of the
 * client as StateEntity items. Every other kind expects a SemanticsPropertyReceiver, sets argument
 * as the content description and returns Unit. Passing the wrong input type for the kind fails
 * with a ClassCastException at the cast.
 */
package app.signup.data

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.signup.eligibility.StateEntity

/**
 * Kind 0 reads the states of the client [argument] from a database connection;
 * kind 1 describes an image with [argument]; any other kind only sets [argument] as description.
 */
class StateQueryOrSemantics(
    private val argument: String,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (kind) {
            0 -> {
                val connection = input as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM signup_state WHERE clientId = ?")
                try {
                    statement.bindText(1, argument)
                    val codeIndex = getColumnIndexOrThrow(statement, "code")
                    val clientIdIndex = getColumnIndexOrThrow(statement, "clientId")
                    val hieSkipEnabledIndex = getColumnIndexOrThrow(statement, "hieSkipEnabled")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val wheelEnabledIndex = getColumnIndexOrThrow(statement, "wheelEnabled")
                    val list = ArrayList<StateEntity>()
                    while (statement.step()) {
                        val code = statement.getText(codeIndex)
                        val clientId = statement.getText(clientIdIndex)
                        // Both flags are integer columns: 0 is false, and any other value, such as
                        // 1, is true.
                        val hieSkipEnabled = statement.getLong(hieSkipEnabledIndex).toInt() != 0
                        val name = statement.getText(nameIndex)
                        val wheelEnabled = statement.getLong(wheelEnabledIndex).toInt() != 0
                        list.add(StateEntity(code, clientId, hieSkipEnabled, name, wheelEnabled))
                    }
                    list
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                // Kind 1 adds the Image role on top of the description; the else branch sets only
                // the description and leaves the role unset.
                receiver.role = Role.Image
                Unit
            }
            else -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = argument
                Unit
            }
        }
}
