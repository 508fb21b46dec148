package app.navigation10

import i5.C_2

// Shared no-op lambda
val NoOpLambda: C_2.() -> Unit = {

}
