/*
 * Continuation for the use case's execute: resuming it stores the result, marks the label and
 * calls execute again with itself.
 */
package languagepicker.usecase

import usecases.DefaultSetLanguagePreferenceUseCase

/**
 * Continuation of [DefaultSetLanguagePreferenceUseCase.execute]; resuming it runs the use case again.
 */
class SetLanguagePreferenceContinuation(
    @JvmField val useCase: DefaultSetLanguagePreferenceUseCase,
    completion: ZJ.c_2,
) : ZJ.c_2(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit tells execute this is a resumption, so it continues from its saved
        // state.
        label = label or Int.MIN_VALUE
        return useCase.execute(null, this)
    }
}
