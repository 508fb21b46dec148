/*
 * A callback that ignores its argument and always dispatches the answer it was built with.
 */
package gardenex

import app.triage.model.Answer

class GardeNexAnswerAction
    (
    private val onAnswer: GardeNexDispatchLambda,
    private val answer: Answer
):
    Function1<Answer, Unit>
{
    override fun invoke(answer: Answer){
        onAnswer.invoke(this.answer)
    }
}
