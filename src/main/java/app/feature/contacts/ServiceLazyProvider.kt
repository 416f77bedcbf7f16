/*
 * Looks up a dependency in the global Koin context with no qualifier or parameters: kind 0 returns
 * the ScreenViewModel, and any other kind returns the ScreenEffectHandler.
 */
package app.feature.contacts

import org.koin.core.context.GlobalContext

internal class ServiceLazyProvider(
    screen: OrderDetailScreen,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> GlobalContext.get().get<ScreenViewModel>(ScreenViewModel::class, null, null)
        else -> GlobalContext.get().get<ScreenEffectHandler>(ScreenEffectHandler::class, null, null)
    }
}
