package qosi.fr.usingqosiframework.di

object ServiceLocator {

    val dependencies = mutableMapOf<Class<*>, Any>()

    // Instances are keyed by the reified type argument, not by their runtime class
    inline fun <reified T : Any> provide(instance: T) {
        dependencies[T::class.java] = instance
    }

    /**
     * Lookup uses the exact requested class, so an instance provided under a subtype is not found.
     */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified T> get(): T {
        return dependencies[T::class.java] as T
    }
}
