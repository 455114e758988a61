package com.gallalor.mvvm.base

import java.lang.reflect.ParameterizedType

/**
 * The class given as type argument [index] where this object's class (or one of its superclasses)
 * extends [base].
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typeArgument(base: Class<*>, index: Int): Class<T> {
    var type = javaClass.genericSuperclass
    while (type != null) {
        // Climbs the superclasses until base appears with its type arguments.
        if (type is ParameterizedType && type.rawType == base) {
            val arg = type.actualTypeArguments[index]
            // A parameterised argument yields its raw class, e.g. List<String> gives List.
            return (if (arg is ParameterizedType) arg.rawType else arg) as Class<T>
        }
        type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
    }
    throw IllegalStateException("${javaClass.name} gives no type argument to ${base.simpleName}")
}
