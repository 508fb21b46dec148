package app.clinical.form

// Moves each updated question into the given section with the given answer and keeps the copy.
fun collectQuestions(questions: ArrayList<Question>,
                     item: FormItem,
                     answer: Answer): (Question) -> Question =
    { updatedQuestion ->
        val collectedQuestion = updatedQuestion.copy(
            section = item,
            openAnswer = answer
        )
        questions.add(collectedQuestion)
        collectedQuestion
    }
