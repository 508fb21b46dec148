package logging

import kotlin.reflect.KClass

/** The tag a class logs under: its simple name. */
fun KClass<*>.logTag(): String = simpleName.orEmpty()
