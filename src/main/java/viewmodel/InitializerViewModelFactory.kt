/*
 * Creates view models from a fixed list of initializers, matched by class.
 */
package viewmodel

import androidx.lifecycle.T_2
import androidx.lifecycle.V_2
import java.lang.IllegalArgumentException

class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : V_2 {
    val initializers = initializers

    /**
     * Creates the view model registered for [modelClass], passing [extras] to its initializer.
     */

    override fun b(
        modelClass: Class<*>,
        extras: MutableCreationExtras
    ): T_2 {
        // The first initializer whose class equals modelClass wins, so later duplicates are
        // ignored. With no match, an IllegalArgumentException names the class.
        val initializer = initializers.firstOrNull { it.viewModelClass == modelClass.kotlin }
        return initializer?.initializer?.invoke(extras) ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.kotlin.qualifiedName}"
        )
    }

}
