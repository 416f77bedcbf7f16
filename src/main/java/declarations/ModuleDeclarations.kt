/*
 * A module body chosen by kind, applied to a Koin module by invoking it.
 */
package declarations

import org.koin.core.module.Module

/**
 * Module declarations picked by [kind]. Kind 0 is AppDelegate's second module, which declares
 * nothing of its own (the other version's IApplication starts it as `module { }`); every
 * definition sits in `di.appModule`.
 */
class ModuleDeclarations(
    @JvmField val kind: Int
) : (Module) -> Unit {
    /**
     * Declares no definitions for any kind, so the module stays empty.
     */
    override fun invoke(module: Module) {
    }
}
