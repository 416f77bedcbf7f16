package bankcard.viewmodel

import app.order.OrderScreen
import org.koin.core.context.GlobalContext

/**
 * The screen argument is not used; only kind selects what is resolved from the global Koin
 * context.
 */
class ServiceFactory(screen: OrderScreen, private val kind: Int) : () -> Any? {
    // 0 resolves the view model, anything else the state reducer
    override fun invoke(): Any? = when (kind) {
        0 -> GlobalContext.get().get<BankCardViewModel>()
        else -> GlobalContext.get().get<StateReducer>()
    }
}
