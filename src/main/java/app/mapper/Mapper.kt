package app.mapper

import E6.k_2

/**
 * Implementations take the package name, resources and package manager from routeLambda.a.
 */
interface Mapper<T, V> {
    fun map(value: T, routeLambda: k_2): V
}
