package ir.bravifen.melmevik.support

import app.network.ApiConfig
import app.session.SessionHolder
import contract.ScreenState
import contract.UiEffect
import di.appModule
import ir.bravifen.melmevik.CourierStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.fail
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import ui.components.EffectHandler
import ui.components.StateStore

/**
 * The support jobs' view models as the program joins them: from Koin, with the client pointed at
 * the courier stand-in, and their effects handed to their effect handler as a showing screen does.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class SupportJobs {
    val koin: Koin = startKoin {
        modules(appModule, module { single<ApiConfig> { CourierStandIn.appConfig() } })
    }.koin

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // viewModelScope runs on Main, which a plain JVM test has not got.
        Dispatchers.setMain(Dispatchers.Default)
        // The calls carry a signed-in session's token, which the stand-in checks.
        SessionHolder.accessToken = CourierStandIn.server.data.issueToken("09121310005").token
    }

    /** Every effect the shown view models sent, in order. */
    val effects: MutableList<UiEffect> = java.util.Collections.synchronizedList(mutableListOf())

    /** Starts viewModel as its screen would, with handler taking its effects. */
    fun <T : StateStore> show(viewModel: T, handler: EffectHandler): T {
        scope.launch { viewModel.effects.collect { effects += it; handler.handleEffect(it, viewModel) } }
        viewModel.onStart()
        return viewModel
    }

    /** Waits (up to ten seconds) for the view model's state to meet condition, and returns it. */
    @Suppress("UNCHECKED_CAST")
    fun <S : ScreenState> awaitState(viewModel: StateStore, condition: (S) -> Boolean): S {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            val state = viewModel.currentState.value as S
            if (condition(state)) return state
            Thread.sleep(20)
        }
        fail("state never came: ${viewModel.currentState.value}")
        throw AssertionError()
    }

    /** Waits (up to ten seconds) for an effect of type E. */
    inline fun <reified E : UiEffect> awaitEffect(): E {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            synchronized(effects) { effects.filterIsInstance<E>().firstOrNull() }?.let { return it }
            Thread.sleep(20)
        }
        fail("no ${E::class.simpleName} among $effects")
        throw AssertionError()
    }

    fun stop() {
        scope.cancel()
        Dispatchers.resetMain()
        stopKoin()
    }
}
