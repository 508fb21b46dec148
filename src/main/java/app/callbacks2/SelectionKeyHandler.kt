/*
 * Turns an Android key event into either typed text or a text-field command, and also carries two
 * small callbacks chosen by caseId. In case 0, a printable key-down becomes a one-character edit
 * applied through the receiver. DeadKeyState holds an accent until the next character arrives. Any
 * other key is matched against a fixed order of modifier-and-key tables to pick a KeyCommand. A
 * found command runs through KeyCommandAction on a t0_2 built from the receiver's current value,
 * layout and selection controller, and a changed result is reported through onValueChange. The
 * returned Boolean says whether the key event was consumed.
 */
package app.callbacks2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.selection.t0_2
import androidx.compose.ui.text.input.b_2
import app.bluetooth.ActionHandler
import app.enrollment.painareas.EnrollmentSymptomDescription
import app.onboarding.form.PersonalInfoForm
import editprofile.EditProfileViewModel
import keycodes.KeyCodes
import keyinput.KeyEventWrapper
import keyinput.KeyEvents
import keyinput.Keys
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.k_2

/**
 * Instances are function objects: the first six constructor arguments go unchanged to k_2, and
 * caseId alone decides which branch of invoke runs. Each branch casts the receiver property, which
 * this class reads but does not declare, to the type that branch needs. Pairing a caseId with the
 * wrong receiver or argument therefore throws ClassCastException.
 */
class SelectionKeyHandler(
    arity: Int,
    owner: Any?,
    javaClass: Class<*>?,
    functionName: String?,
    descriptor: String?,
    flags: Int,
    val caseId: Int
) : k_2(arity, owner, javaClass, functionName, descriptor, flags), (Any?) -> Any? {

    /**
     * Case 0 returns a Boolean consumed flag, case 1 returns Unit, and any other caseId returns
     * whether the argument is non-null.
     */
    override fun invoke(p1: Any?): Any? {
        when(caseId){
            0 -> {
                // The argument must be a KeyEventWrapper; every later check reads the native
                // KeyEvent inside it.
                val _lambdaKeyEvent = (p1 as KeyEventWrapper).nativeKeyEvent

                val receiver = this.receiver as EditOperationApplier

                // --- Get dependencies ---
                val selectionController = receiver.selectionController
                // editable gates both inserted text and commands whose editsText is true; cursor
                // movement and other non-editing commands still run on a read-only field.
                val editable = receiver.editable

                // --- String Input Logic ---
                val stringInputEvent: b_2? =
                    if (_lambdaKeyEvent.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(_lambdaKeyEvent.unicodeChar)) {
                        // Only key-down events are considered for text. A key with no printable
                        // character reports unicodeChar 0, which isISOControl counts as a control
                        // character. Arrows, Enter and similar keys therefore skip this branch and
                        // reach the command lookup.
                        val deadKeyState = receiver.deadKeyState
                        val unicodeChar = _lambdaKeyEvent.unicodeChar
                        // A dead key is remembered and combined with the next typed character
                        val intConverted: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
                            // The COMBINING_ACCENT bit marks a dead key, and the mask strips that
                            // bit so the stored value is the bare accent. The branch yields null,
                            // so nothing is typed for this key yet.
                            deadKeyState.pendingDeadKey = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                            null
                        } else {
                            val pendingDeadKey = deadKeyState.pendingDeadKey
                            if (pendingDeadKey != null) {
                                // The pending accent is cleared before combining, so it affects
                                // only the very next character, whether or not the two combine.
                                deadKeyState.pendingDeadKey = null
                                val deadChar = KeyCharacterMap.getDeadChar(pendingDeadKey, unicodeChar)
                                // getDeadChar returns 0 when the accent has no combined form with
                                // this character; then the plain character is typed and the accent
                                // is lost. For example, a dead acute followed by e gives é, while
                                // a pair with no combined form gives only the second character.
                                if (deadChar != 0) deadChar else unicodeChar
                            } else {
                                unicodeChar
                            }
                        }
                        intConverted?.let {
                            // appendCodePoint also covers characters outside the Basic
                            // Multilingual Plane, producing a two-char string for them. A dead-key
                            // press reaches here with null and so yields no string event.
                            b_2(StringBuilder().appendCodePoint(it).toString(), 1)
                        }
                    } else {
                        null
                    }

                var consumeEvent = false
                // Text input wins over command lookup. A command is looked up only when no string
                // event was produced and KeyEvents.typeOf reports 2; any other event type returns
                // false.
                if (stringInputEvent != null) {
                    if (editable) {
                        // When the field is not editable, the text is neither applied nor
                        // consumed, and consumeEvent stays false.
                        receiver.applyEditOperations(listOf(stringInputEvent))
                        selectionController.a = null
                        consumeEvent = true
                    }
                } else if (KeyEvents.typeOf(_lambdaKeyEvent) == 2) {
                    // command collects the result of the last-resort tables below. It is copied
                    // into finalCommand only when every earlier table missed.
                    var command: KeyCommand? = null
                    // --- Key Command Finding Logic ---
                    val isShiftPressed = _lambdaKeyEvent.isShiftPressed
                    val isAltPressed = _lambdaKeyEvent.isAltPressed
                    val isCtrlPressed = _lambdaKeyEvent.isCtrlPressed

                    // Alt-based arrow bindings are tried first. Shift+Alt must be tested before
                    // Alt alone, or Shift+Alt+Left would match LINE_LEFT instead of
                    // SELECT_LINE_LEFT. Ctrl is not checked here, so Ctrl+Alt+Left also gives
                    // LINE_LEFT.
                    val platformCommand = if (isShiftPressed && isAltPressed) {
                        // Each table converts the key code with KeyCodes.packOffset before
                        // matching against Keys constants; the shortcut table further down uses
                        // KeyEvents.keyOf instead.
                        val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                        when {
                            Keys.matches(
                                key,
                                Keys.LEFT
                            ) -> KeyCommand.SELECT_LINE_LEFT

                            Keys.matches(
                                key,
                                Keys.RIGHT
                            ) -> KeyCommand.SELECT_LINE_RIGHT

                            Keys.matches(
                                key,
                                Keys.UP
                            ) -> KeyCommand.SELECT_HOME

                            Keys.matches(
                                key,
                                Keys.DOWN
                            ) -> KeyCommand.SELECT_END

                            else -> null
                        }
                    } else if (isAltPressed) {
                        val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                        when {
                            Keys.matches(
                                key,
                                Keys.LEFT
                            ) -> KeyCommand.LINE_LEFT

                            Keys.matches(
                                key,
                                Keys.RIGHT
                            ) -> KeyCommand.LINE_RIGHT

                            Keys.matches(
                                key,
                                Keys.UP
                            ) -> KeyCommand.HOME

                            Keys.matches(
                                key,
                                Keys.DOWN
                            ) -> KeyCommand.END

                            else -> null
                        }
                    } else null
                    // --- End Platform Command Logic ---

                    var finalCommand = platformCommand
                    // The following tables run only when the Alt arrow table found nothing, for
                    // example Alt with a non-arrow key, or no Alt at all.
                    if (finalCommand == null) {
                        // Ctrl outranks Shift and Alt here: with Ctrl held, the Shift-only and
                        // Alt-only tables are skipped. A Ctrl key missing from its table falls
                        // through to the shortcut lookup below. Shift+Ctrl is tested before Ctrl
                        // alone, so Shift+Ctrl+Right selects a word rather than moving over it.
                        finalCommand = if (isShiftPressed && isCtrlPressed) {
                            val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                            when {
                                Keys.matches(
                                    key,
                                    Keys.LEFT
                                ) -> KeyCommand.SELECT_LEFT_WORD

                                Keys.matches(
                                    key,
                                    Keys.RIGHT
                                ) -> KeyCommand.SELECT_RIGHT_WORD

                                Keys.matches(
                                    key,
                                    Keys.UP
                                ) -> KeyCommand.SELECT_PREV_PARAGRAPH

                                Keys.matches(
                                    key,
                                    Keys.DOWN
                                ) -> KeyCommand.SELECT_NEXT_PARAGRAPH

                                else -> null
                            }
                        } else if (isCtrlPressed) {
                            val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                            when {
                                Keys.matches(
                                    key,
                                    Keys.LEFT
                                ) -> KeyCommand.LEFT_WORD

                                Keys.matches(
                                    key,
                                    Keys.RIGHT
                                ) -> KeyCommand.RIGHT_WORD

                                Keys.matches(
                                    key,
                                    Keys.UP
                                ) -> KeyCommand.PREV_PARAGRAPH

                                Keys.matches(
                                    key,
                                    Keys.DOWN
                                ) -> KeyCommand.NEXT_PARAGRAPH

                                // Ctrl+H deletes the previous character, the same command plain
                                // Backspace gives in the last table.
                                Keys.matches(
                                    key,
                                    Keys.LETTER_H
                                ) -> KeyCommand.DELETE_PREV_CHAR

                                Keys.matches(
                                    key,
                                    Keys.DELETE
                                ) -> KeyCommand.DELETE_NEXT_WORD

                                Keys.matches(
                                    key,
                                    Keys.BACKSPACE
                                ) -> KeyCommand.DELETE_PREV_WORD

                                // Ctrl+Backslash maps to DESELECT.
                                Keys.matches(
                                    key,
                                    Keys.BACKSLASH
                                ) -> KeyCommand.DESELECT

                                else -> null
                            }
                        } else if (isShiftPressed) {
                            // Shift alone covers only Home and End at this stage; Shift with
                            // arrows, Page Up or Page Down is handled in the last table.
                            val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                            when {
                                Keys.matches(
                                    key,
                                    Keys.MOVE_HOME
                                ) -> KeyCommand.SELECT_LINE_START

                                Keys.matches(
                                    key,
                                    Keys.MOVE_END
                                ) -> KeyCommand.SELECT_LINE_END

                                else -> null
                            }
                        } else if (isAltPressed) {
                            // Reached with Alt held and a non-arrow key, since Alt arrows were
                            // already taken by the first table. Example: Alt+Backspace gives
                            // DELETE_FROM_LINE_START, and Alt+Delete gives DELETE_TO_LINE_END.
                            val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                            when {
                                Keys.matches(
                                    key,
                                    Keys.BACKSPACE
                                ) -> KeyCommand.DELETE_FROM_LINE_START

                                Keys.matches(
                                    key,
                                    Keys.DELETE
                                ) -> KeyCommand.DELETE_TO_LINE_END

                                else -> null
                            }
                        } else null

                        // Last resort: shortcut bindings first, then plain navigation and editing
                        // keys.
                        if (finalCommand == null) {
                            // shortcutModifier is read from KeyMappings.defaultInstance and called
                            // with a fresh KeyEventWrapper. Its result must be a Boolean or the
                            // cast throws. When the first test fails, it is evaluated a second
                            // time in the else-if.
                            val shortcutModifier =
                                KeyMappings.defaultInstance.captured.shortcutModifier as (Any?) -> Any?
                            if ((shortcutModifier(KeyEventWrapper(_lambdaKeyEvent)) as Boolean) && isShiftPressed) {
                                // With the shortcut modifier and Shift, only Z is mapped, to REDO;
                                // any other key leaves command null.
                                val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                                if (Keys.matches(
                                        key,
                                        Keys.LETTER_Z
                                    )
                                ) {
                                    command = KeyCommand.REDO
                                }
                            } else if (shortcutModifier(KeyEventWrapper(_lambdaKeyEvent)) as Boolean) {
                                // C and Insert both map to COPY. Y maps to REDO, and Z without
                                // Shift maps to UNDO.
                                val key = KeyEvents.keyOf(_lambdaKeyEvent)
                                command = when {
                                    Keys.matches(
                                        key,
                                        Keys.LETTER_C
                                    ) || Keys.matches(
                                        key,
                                        Keys.INSERT
                                    ) -> KeyCommand.COPY

                                    Keys.matches(
                                        key,
                                        Keys.LETTER_V
                                    ) -> KeyCommand.PASTE

                                    Keys.matches(
                                        key,
                                        Keys.LETTER_X
                                    ) -> KeyCommand.CUT

                                    Keys.matches(
                                        key,
                                        Keys.LETTER_A
                                    ) -> KeyCommand.SELECT_ALL

                                    Keys.matches(
                                        key,
                                        Keys.LETTER_Y
                                    ) -> KeyCommand.REDO

                                    Keys.matches(
                                        key,
                                        Keys.LETTER_Z
                                    ) -> KeyCommand.UNDO

                                    else -> null
                                }
                            } else if (!isCtrlPressed) {
                                // Plain keys are mapped only when Ctrl is up; Ctrl with a key
                                // found in no earlier table ends with a null command. Alt does not
                                // block this table: Alt+Enter misses every Alt table and, if
                                // shortcutModifier reports false, still gives NEW_LINE.
                                command = if (isShiftPressed) {
                                    val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                                    when {
                                        Keys.matches(
                                            key,
                                            Keys.LEFT
                                        ) -> KeyCommand.SELECT_LEFT_CHAR

                                        Keys.matches(
                                            key,
                                            Keys.RIGHT
                                        ) -> KeyCommand.SELECT_RIGHT_CHAR

                                        Keys.matches(
                                            key,
                                            Keys.UP
                                        ) -> KeyCommand.SELECT_UP

                                        Keys.matches(
                                            key,
                                            Keys.DOWN
                                        ) -> KeyCommand.SELECT_DOWN

                                        Keys.matches(
                                            key,
                                            Keys.PAGE_UP
                                        ) -> KeyCommand.SELECT_PAGE_UP

                                        Keys.matches(
                                            key,
                                            Keys.PAGE_DOWN
                                        ) -> KeyCommand.SELECT_PAGE_DOWN

                                        Keys.matches(
                                            key,
                                            Keys.MOVE_HOME
                                        ) -> KeyCommand.SELECT_LINE_START

                                        Keys.matches(
                                            key,
                                            Keys.MOVE_END
                                        ) -> KeyCommand.SELECT_LINE_END

                                        // Shift+Insert pastes, while the shortcut modifier with
                                        // Insert copies.
                                        Keys.matches(
                                            key,
                                            Keys.INSERT
                                        ) -> KeyCommand.PASTE

                                        else -> null
                                    }
                                } else {
                                    val key = KeyCodes.packOffset(_lambdaKeyEvent.keyCode)
                                    when {
                                        Keys.matches(
                                            key,
                                            Keys.LEFT
                                        ) -> KeyCommand.LEFT_CHAR

                                        Keys.matches(
                                            key,
                                            Keys.RIGHT
                                        ) -> KeyCommand.RIGHT_CHAR

                                        Keys.matches(
                                            key,
                                            Keys.UP
                                        ) -> KeyCommand.UP

                                        Keys.matches(
                                            key,
                                            Keys.DOWN
                                        ) -> KeyCommand.DOWN

                                        Keys.matches(
                                            key,
                                            Keys.CENTER
                                        ) -> KeyCommand.CENTER

                                        Keys.matches(
                                            key,
                                            Keys.PAGE_UP
                                        ) -> KeyCommand.PAGE_UP

                                        Keys.matches(
                                            key,
                                            Keys.PAGE_DOWN
                                        ) -> KeyCommand.PAGE_DOWN

                                        Keys.matches(
                                            key,
                                            Keys.MOVE_HOME
                                        ) -> KeyCommand.LINE_START

                                        Keys.matches(
                                            key,
                                            Keys.MOVE_END
                                        ) -> KeyCommand.LINE_END

                                        // Enter and the numeric keypad Enter both give NEW_LINE.
                                        Keys.matches(
                                            key,
                                            Keys.ENTER
                                        ) -> KeyCommand.NEW_LINE

                                        Keys.matches(
                                            key,
                                            Keys.NUMPAD_ENTER
                                        ) -> KeyCommand.NEW_LINE

                                        Keys.matches(
                                            key,
                                            Keys.BACKSPACE
                                        ) -> KeyCommand.DELETE_PREV_CHAR

                                        Keys.matches(
                                            key,
                                            Keys.DELETE
                                        ) -> KeyCommand.DELETE_NEXT_CHAR

                                        Keys.matches(
                                            key,
                                            Keys.PASTE
                                        ) -> KeyCommand.PASTE

                                        Keys.matches(
                                            key,
                                            Keys.CUT
                                        ) -> KeyCommand.CUT

                                        Keys.matches(
                                            key,
                                            Keys.COPY
                                        ) -> KeyCommand.COPY

                                        Keys.matches(
                                            key,
                                            Keys.TAB
                                        ) -> KeyCommand.TAB

                                        else -> null
                                    }
                                }
                            }
                            // command keeps its null start when no branch above assigned it;
                            // finalCommand then stays null and the event is not consumed.
                            finalCommand = command
                        }
                    }
                    // --- End Finding Key Command Logic ---

                    // --- Execute Command and Update State ---
                    if (finalCommand != null) {
                        // A command with editsText true is skipped on a non-editable field, and
                        // consumeEvent stays false; any other found command runs either way.
                        if (!finalCommand.editsText || editable) { // Check if editing is allowed if needed

                            // A Ref.BooleanRef is used so KeyCommandAction can write the flag
                            // during its call and this method can read it afterwards.
                            val handled = Ref.BooleanRef()
                            handled.element = true
                            val typeALambda =
                                KeyCommandAction(finalCommand, receiver, handled, 0)

                            // 3a. Perform the operation on a prepared selection of the current value
                            val currentTextFieldValue = receiver.textValue
                            // The t0_2 value is built from the receiver's current value, offset
                            // mapping, layout result and selection controller. The command action
                            // is then run on it through apply, so every field read below is taken
                            // after the action has finished.
                            val resultingTextFieldValue: androidx.compose.foundation.text.selection.k_2 =
                                t0_2(
                                    currentTextFieldValue,
                                    receiver.offsetMapping,
                                    receiver.textState.layoutResult(),
                                    selectionController
                                )
                                    .apply {
                                        typeALambda(this)
                                    }

                            // 3b. Compare selection and text
                            val selectionChanged =
                                !TextRange.b(resultingTextFieldValue.f, currentTextFieldValue.b)
                            // textChanged and selectionChanged are computed independently, and
                            // either one alone is enough to call onValueChange.
                            val finalText = resultingTextFieldValue.g
                            val textChanged =
                                finalText != currentTextFieldValue.a

                            // 3c. If text or selection changed, notify the callback
                                if (selectionChanged || textChanged) {
                                    // The callback value is built with TextFieldValue.a from the
                                    // current value, finalText and the result's f. onValueChange
                                    // is not invoked when neither flag is set.
                                    val newStateForCallback = TextFieldValue.a(
                                        currentTextFieldValue,
                                        finalText,
                                        resultingTextFieldValue.f,
                                        4
                                    )
                                    receiver.onValueChange.invoke(
                                        newStateForCallback
                                    )
                                }
                            // When present, scrollState is marked dirty after every command that
                            // was allowed to run, even when onValueChange was skipped.
                            receiver.scrollState?.dirty = true

                            // 4. The event counts as consumed unless the command action cleared the flag
                            consumeEvent = handled.element
                        }
                    }
                }

                // false means the key was neither typed nor turned into a permitted command.
                return consumeEvent

            }
            1 -> {
                // The argument must be a PersonalInfoForm and the receiver an
                // EditProfileViewModel. updateStateAndRun gets the form, true, and an
                // ActionHandler wrapping the same view model with 4.
                val update = p1 as PersonalInfoForm

                (receiver as EditProfileViewModel)
                    .let { vm ->
                        vm.updateStateAndRun(update, true, ActionHandler(vm, 4))
                    }
                return Unit
            }
            else -> {
                // Every caseId other than 0 and 1 lands here. A null argument returns false, while
                // a non-null argument of another type throws ClassCastException.
                val description: EnrollmentSymptomDescription? = p1 as EnrollmentSymptomDescription?
                return description != null
            }
        }

    }
}
