/*
 * Submits version 0 with no id or answer; submitZalmeZa then sends both as empty strings.
 */
package zalmeza.usecases

class SubmitZalmeZaContinuation(
    private val useCase: ZalmeZaRepository,
) {
    suspend operator fun invoke() =
        useCase.submitZalmeZa(0, null, null)
}
