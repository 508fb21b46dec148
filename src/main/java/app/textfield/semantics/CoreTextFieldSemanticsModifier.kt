/*
 * Carries ten values into an l_2 node. create builds a fresh node and copies them in, and update
 * copies them onto an existing node while comparing some old and new values. When enabled, the
 * editable flag, imeOptions or isPassword changes, or when TextRange.c is false for the new
 * value's b, update calls Q() on the object that k_2.f returns for the node. equals and hashCode
 * cover all ten fields, so two modifiers built from the same values compare equal.
 */
package app.textfield.semantics

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import C0.O0_2
import E1.d1_2
import L0.l_2
import androidx.compose.foundation.text.selection.C0_2
import app.chat.ui.StateActionRunner

class CoreTextFieldSemanticsModifier(
    val transformedText: androidx.compose.ui.text.input.P_2,
    val value: TextFieldValue,
    val state: O0_2,
    val readOnly: Boolean,
    val enabled: Boolean,
    val isPassword: Boolean,
    val offsetMapping: androidx.compose.ui.text.input.y_2,
    val manager: C0_2,
    val imeOptions: androidx.compose.ui.text.input.o,
    val focusRequester: l1.B_2,
) : androidx.compose.ui.node.T_2<l_2>() {
    override fun create(): l_2 {
        val node = l_2()
        node.e = transformedText
        node.g = value
        node.r = state
        node.s = readOnly
        node.x = enabled
        node.y = isPassword
        node.A = offsetMapping
        node.B = manager
        node.C = imeOptions
        node.H = focusRequester
        val manager2 = node.B
        // The manager's g wraps the node itself, so it can only be set once the node exists and
        // node.B holds the manager.
        manager2.g = StateActionRunner(node, 2)
        return node
    }

    override fun update(node: l_2) {
        // Old values are read before the assignments below overwrite them; a comparison made after
        // the overwrite could never see a change.
        val enabledOld = node.x
        // Editable means enabled and not read-only: enabled true with readOnly false gives true,
        // and readOnly true or enabled false gives false.
        val onTheSameNodeOld = node.let { old ->
            old.x && !old.s
        }
        val isPasswordOld = node.y
        val imeOptionsOld = node.C
        val managerOld = node.B
        val onTheSameNodeNew = let { new ->
            new.enabled && !new.readOnly
        }
        node.e = transformedText
        node.g = value
        val newValue = node.g
        node.r = state
        node.s = readOnly
        node.x = enabled
        node.y = isPassword
        node.A = offsetMapping
        val managerNew = manager
        node.B = managerNew
        val imeOptionsNew = imeOptions
        node.C = imeOptionsNew
        node.H = focusRequester

        // Any one of these triggers Q(); for example, turning readOnly on for an enabled field
        // flips the editable flag from true to false even though enabled itself stays the same.
        if (enabled != enabledOld ||
            onTheSameNodeNew != onTheSameNodeOld ||
            imeOptionsNew != imeOptionsOld ||
            isPassword != isPasswordOld ||
            !TextRange.c(newValue.b)
        ) {
            androidx.compose.ui.node.k_2.f(node).Q()
        }
        if (managerNew != managerOld) {
            // A different manager gets a DeferredAction with id 0 over this node; an unchanged
            // manager keeps the action it already has.
            managerNew.g = DeferredAction(node, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTextFieldSemanticsModifier) return false

        if (transformedText != other.transformedText) return false
        if (value != other.value) return false
        if (state != other.state) return false
        if (readOnly != other.readOnly) return false
        if (enabled != other.enabled) return false
        if (isPassword != other.isPassword) return false
        if (offsetMapping != other.offsetMapping) return false
        if (manager != other.manager) return false
        if (imeOptions != other.imeOptions) return false
        if (focusRequester != other.focusRequester) return false

        return true
    }

    /**
     * Uses the same ten fields as equals, so modifiers that compare equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + isPassword.hashCode()
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    override fun inspectableProperties(inspectorInfo: d1_2) = Unit

    override fun toString(): String = "CoreTextFieldSemanticsModifier(" +
        "transformedText=$transformedText, " +
        "value=$value, " +
        "state=$state, " +
        "readOnly=$readOnly, " +
        "enabled=$enabled, " +
        "isPassword=$isPassword, " +
        "offsetMapping=$offsetMapping, " +
        "manager=$manager, " +
        "imeOptions=$imeOptions, " +
        "focusRequester=$focusRequester" +
        ")"
}
