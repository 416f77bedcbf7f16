/*
 * Registers only the profile view's effect handler, as a factory, so every resolution returns a
 * new ProfileEffectHandler.
 */
package app.mapping

import app.profile.ProfileEffectHandler
import org.koin.core.module.Module

/**
 * The profile view's effect handler (SingleBindings kind 24), which ShipmentProvider kind 17
 * resolves; apart from profileDefinitions, which the home needs first, as the handler waits on the
 * screens it opens.
 */
fun profileEffectDefinitions(module: Module) {
    module.factory { ProfileEffectHandler() }
}
