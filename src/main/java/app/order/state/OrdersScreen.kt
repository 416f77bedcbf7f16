/*
 * Draws the orders list screen on top of ServiceListScreen: a filter button header, a refresh
 * overlay, a four-tab bar and one card per list entry. The view model and effect handler come
 * lazily from Koin. Tab taps and scroll-end paging become OrderEvent dispatches to
 * OrdersViewModel, and this screen reads the view model's flags back. The multiSelect flag decides
 * both what items() returns and which card Item() draws.
 */
package app.order.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.order.card.OrderItem
import app.order.item.ParcelItem
import app.order3.OrderListResult
import app.order3.ParcelListResult
import ui.components.EffectHandler as Presenter
import app.generated.resources.Res
import app.generated.resources.ic_filter
import org.koin.core.component.KoinComponent as Identifiable
import app.ui.Screen
import app.estimate.ui.ServiceListScreen
import app.ui.common.VerticalSpacer
import app.ui.overlay.RefreshingOverlay
import ui.input.TabSelector as TabBar
import app.order.state.OrderEffectHandler as OrdersPresenter
import ui.components.dispatch
import org.jetbrains.compose.resources.painterResource
import org.koin.core.component.inject

class OrdersScreen : ServiceListScreen<OrderScreenState>(), Screen, Identifiable {
    /**
     * Returns allowsBack, which is fixed at true, so this screen never reports the end of the
     * list.
     */
    override fun canLoadMore(): Boolean = allowsBack

    override val title: String get() {
        return "\u0633\u0641\u0627\u0631\u0634\u200c\u0647\u0627\u06cc \u0645\u0646"
    }

    /**
     * Uses the same Koin lazy as viewModel(), so both return one instance, created on first
     * access.
     */
    override val viewModel: OrdersViewModel get() = viewModelLazy.value

    fun viewModel(): OrdersViewModel {
        return viewModelLazy.value
    }

    private val allowsBack: Boolean = true

    /**
     * inject() comes from KoinComponent, which the class implements as Identifiable; resolution
     * waits until the first .value.
     */
    val presenterLazy: Lazy<OrdersPresenter> = inject()

    val viewModelLazy: Lazy<OrdersViewModel> = inject()

    override val effectHandler: Presenter get() = presenter()

    fun presenter(): Presenter {
        return presenterLazy.value
    }

    /** Filter button; its tint shows whether a filter is applied. */
    @Composable
    override fun Header() {
        // Clipped before clickable so the touch ripple stays inside the 56 dp circle.
        Row(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .clickable { openFilter() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reading isLoading.value subscribes this composable, so the tint flips between
            // primary (filter set) and secondary whenever the view model changes it.
            Icon(
                painter = painterResource(Res.drawable.ic_filter),
                // The placeholder art has no word of its own; this one names the form it opens.
                contentDescription = "فیلتر",
                modifier = Modifier.padding(16.dp).size(56.dp),
                tint = if (viewModel().isLoading.value) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.secondary
                },
            )
        }
    }

    @Composable
    override fun TopContent(state: OrderScreenState) {
        if (viewModel().isRefreshing.value) {
            RefreshingOverlay(this)
        }
        VerticalSpacer(16)
        // A tap dispatches SelectTab, which in the view model sets currentStep, clears the filter,
        // empties both lists and restarts at page 1.
        TabBar(
            items = listOf(
                "\u062c\u0627\u0631\u06cc",
                "\u06af\u0630\u0634\u062a\u0647",
                "\u0627\u0631\u0633\u0627\u0644\u06cc",
                "\u062f\u0631\u06cc\u0627\u0641\u062a\u06cc",
            ),
            selectedIndex = viewModel().currentStep,
        ) { index ->
            viewModel().dispatch(OrderEvent.SelectTab(index))
        }
        VerticalSpacer(6)
    }

    @Composable
    override fun Item(state: OrderScreenState, index: Int, item: Any) {
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Each cast relies on items() having read the same multiSelect flag; an entry of the
            // other type would throw ClassCastException.
            if (viewModel().multiSelect) {
                ParcelItem(this@OrdersScreen, state, item as ParcelListResult)
            } else {
                OrderItem(this@OrdersScreen, state, item as OrderListResult)
            }
        }
    }

    /**
     * Copies the chosen list into a new ArrayList, so later clear() calls on the state's lists
     * don't empty the copy; a null list gives an empty one.
     */
    override fun items(state: OrderScreenState): ArrayList<Any> {
        if (!viewModel().multiSelect) {
            val orders = state.orders
            if (orders != null) {
                return ArrayList(orders)
            }
            return ArrayList()
        }
        val parcels = state.parcels
        if (parcels != null) {
            return ArrayList(parcels)
        }
        return ArrayList()
    }

    override fun onLoadMore() {
        // LoadNextPage bumps the page before reloading the selected tab, for example from page 1
        // to pn "2".
        viewModel().dispatch(OrderEvent.LoadNextPage)
    }
}
