/*
 * Pairs a view model class with a function that builds it from extras.
 */
package viewmodel

import androidx.lifecycle.T_2
import kotlin.reflect.KClass

class ViewModelInitializer<T>(
    val viewModelClass: KClass<T>,
    val initializer: (MutableCreationExtras) -> T_2,
) where T : T_2
