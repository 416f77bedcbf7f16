/*
 * Exposes a lazily created store and effect handler, and composes a three-page pager. Content
 * keeps a coroutine scope and a page-count provider across compositions and builds the pager state
 * from them. It then passes pager state, scope and pages to ContentLambda case 0, which draws the
 * pages and buttons.
 */
package app.delivery

import A.W_2
import Q.l_2
import Q.p_2
import Q.w_2
import article.ArticleEffectHandler
import article.ArticleStateStore
import ui.components.EffectHandler
import ui.components.StateStore
import c0.n_2
import common.ProviderLambda
import contract.StoreOwner
import app.suggest.g_2
import screen.Screen
import contract.ScreenState

class ArticleScreen : Screen(), StoreOwner {
    @JvmField
    val lazyStateStore: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(this, 18))

    @JvmField
    val lazyEffectHandler: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(this, 19))

    override val stateStore: StateStore
        get() = this.lazyStateStore.value as ArticleStateStore

    override val effectHandler: EffectHandler
        get() = this.lazyEffectHandler.value as ArticleEffectHandler

    override fun Content(state: ScreenState, composer: p_2) {
        composer.U(-985147256)
        var remembered = composer.L()
        val empty = l_2.a
        // composition-scoped coroutine scope
        if (remembered === empty) {
            val scope = Q.d.x(composer)
            val canceller = w_2(scope)
            composer.d0(canceller)
            remembered = canceller
        }
        val coroutineScope = (remembered as w_2).a
        val pages = listOf("", "", "")
        composer.U(203948264)
        var pageCount = composer.L()
        if (pageCount === empty) {
            // Created only when the slot holds the l_2.a sentinel, so the provider keeps the first
            // pages list even though a new list is made on every call.
            pageCount = ListSizeLambda(0, pages)
            composer.d0(pageCount)
        }
        val pageCountProvider = pageCount as () -> Int
        composer.q(false)
        val pagerState = W_2.b(0, pageCountProvider, composer, 390)
        val background = j0.w_2.c
        val shape = j0.P_2.a
        g_2.b(androidx.compose.foundation.a_2.b(n_2.a, background, shape), Y.f.b(-855128501, ContentLambda(pagerState, coroutineScope, pages, 0), composer), composer, 54, 0)
        composer.q(false)
    }
}
