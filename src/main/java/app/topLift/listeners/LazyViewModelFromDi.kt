package app.topLift.listeners

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel

/**
 * A view model kept in the store of the fragment ownerProducer gives, built by ViewModelFactory
 * from the arguments argsProducer gives on first access.
 */
inline fun <reified VM : ViewModel> Fragment.lazyViewModelFromDi2(
    noinline ownerProducer: () -> Fragment,
    noinline argsProducer: () -> UserVmArgs,
): Lazy<VM> = createViewModelLazy(
    VM::class,
    { ownerProducer().viewModelStore },
    factoryProducer = { ViewModelFactory(argsProducer()) },
)
