/*
 * Drives one list screen that shows, depending on an integer kind, either an order's cancel
 * requests under a profile header, saved addresses, or saved parcels. Each constructor puts
 * Koin-resolved view model and effect handler types into lazies. The viewModel and effectHandler
 * overrides and every rendering method then cast those lazies, and the incoming state, by the same
 * kind. items turns the state into a flat list whose element types Item must match. Content draws
 * the header above that list, and BottomBar adds a button only for saved addresses.
 */
package app.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import contacts.ContactsEffectHandler as SavedAddressReducer
import contacts.ContactsState as SavedAddressState
import contacts.ContactsViewModel as SavedAddressViewModel
import contact2.ContactResult
import app.session.SessionHolder
import app.core.Screen
import app.checkout.AddressScreen
import ui.components.EffectHandler as Reducer
import ui.components.StateStore as StateViewModel
import ui.components.dispatch
import app.order.result2.OrderBravifenBazarResult as OrderRequestResult
import app.parcel.ProfileInfoResult
import parcel.favorite.ScreenEffectHandler as SavedParcelReducer
import parcel.favorite.State as SavedParcelState
import parcel.favorite.ParcelsViewModel as SavedParcelViewModel
import app.favourite2.AlmeLinResult
import app.cards.toCardList
import ralvoNia.AlmeLin
import app.estimate.ui.Navigator as ScreenNavigator
import app.estimate.ui.ServiceListScreen
import contract.ScreenState as UiState
import app.actions.State as OrderCancelState
import app.ui.AppCard
import app.ui.LoadingDialog
import app.ui.ProfileInfoCard
import app.ui.RequestItem
import app.ui.SavedAddressItem
import app.ui.SavedParcelItem
import app.ui.ScreenBackground
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ReturnCashScreen : ServiceListScreen<UiState>, Screen, KoinComponent {

    // 0: cancel requests of an order, 1: saved addresses, 2: saved parcels
    private val kind: Int
    /**
     * Resolved through Koin only on the first .value access, so the Int constructor fetches
     * nothing until a getter runs. The concrete type behind it depends on which constructor ran.
     */
    private val viewModelLazy: Lazy<Any>
    private val reducerLazy: Lazy<Any>

    constructor(kind: Int) : super() {
        this.kind = kind
        // Kind 2 gets the parcel types; 0, 1 and any other value get the saved-address types.
        when (kind) {
            2 -> {
                viewModelLazy = lazy { get<SavedParcelViewModel>() }
                reducerLazy = lazy { get<SavedParcelReducer>() }
            }
            else -> {
                viewModelLazy = lazy { get<SavedAddressViewModel>() }
                reducerLazy = lazy { get<SavedAddressReducer>() }
            }
        }
    }

    /**
     * Builds the kind 0 screen. This is the only path that puts OrderCancelViewModel and
     * OrderCancelReducer behind the lazies.
     */
    constructor(profileInfoResponse: ProfileInfoResult) : super() {
        kind = 0
        viewModelLazy = lazy { get<OrderCancelViewModel>() }
        reducerLazy = lazy { get<OrderCancelReducer>() }
        // The safe call skips tracking when no settings object is set.
        SessionHolder.settings?.trackEvent("ivtrh", null)
        // Calling getViewModel here forces the lazy, so the view model is resolved during
        // construction and receives the profile data before any rendering.
        getViewModel().dispatch(SettingProfileInfo(profileInfoResponse))
    }

    /**
     * Precondition: the lazy must hold an OrderCancelViewModel, which only the ProfileInfoResult
     * constructor sets up; with any other holder this cast throws ClassCastException.
     */
    fun getViewModel(): OrderCancelViewModel {
        return viewModelLazy.value as OrderCancelViewModel
    }

    fun showSnackbar() {
        // Opens an AddressScreen whose argument is chosen by kind: 0 gives 1, 1 gives 6, and
        // anything else gives 11. The other two navigate arguments are the same in every branch.
        when (kind) {
            0 -> ScreenNavigator.navigate(AddressScreen(1), false, 3)
            1 -> ScreenNavigator.navigate(AddressScreen(6), false, 3)
            else -> ScreenNavigator.navigate(AddressScreen(11), false, 3)
        }
    }

    /** The saved addresses' add button (the new contact's form, showSnackbar); the other kinds show none. */
    @Composable
    override fun BottomBar() {
        if (kind == 1) androidx.compose.material3.Button(onClick = { showSnackbar() }, modifier = Modifier.padding(16.dp)) { Text("ثبت مخاطب جدید") }
    }

    override val title: String get() {
        // Kinds 0 and 1 have their own titles; every other value gets the saved-parcels title.
        return when (kind) {
            0 -> "فروشگاه نمونه"
            1 -> "آدرس\u200cهای ذخیره\u200cشده"
            else -> "بسته\u200cهای ذخیره\u200cشده"
        }
    }

    @Composable
    fun Background() {
        ScreenBackground()
    }

    @Composable
    override fun Content(state: UiState) {
        // Kind 1, and any value other than 0 and 2, falls back to the base class's Content.
        when (kind) {
            0 -> {
                // This cast assumes the kind 0 view model emits OrderCancelState.
                val orderState = state as OrderCancelState
                // While the view model reports loading, the dialog is composed in addition to the
                // header column below, not instead of it.
                if (getViewModel().isLoadingState.value) {
                    LoadingDialog(this, orderState)
                }
                // Header only: the profile card, a 24dp gap, then the list title. The request rows
                // themselves come from items and Item.
                Column(modifier = Modifier.padding(16.dp)) {
                    AppCard(
                        backgroundColor = MaterialTheme.colorScheme.background,
                        content = { ProfileInfoCard(orderState) }
                    )
                    Spacer(Modifier.height(24.dp))
                    Text(
                        text = "لیست درخواست\u200cها",
                        modifier = Modifier.padding(vertical = 16.dp),
                        style = MaterialTheme.typography.headlineMedium
                    )
                }
            }
            2 -> {
                // saved parcels show no header
            }
            else -> super.Content(state)
        }
    }

    /**
     * Re-evaluated on each access, but the lazy behind it resolves the handler once, so repeated
     * reads return the same instance.
     */
    override val effectHandler: Reducer get() = provideReducer()

    /**
     * The cast for each kind must match the type its constructor stored, as with getViewModel.
     */
    fun provideReducer(): Reducer {
        return when (kind) {
            0 -> reducerLazy.value as OrderCancelReducer
            1 -> reducerLazy.value as SavedAddressReducer
            else -> reducerLazy.value as SavedParcelReducer
        }
    }

    /**
     * Uses the same once-only lazy resolution as effectHandler.
     */
    override val viewModel: StateViewModel get() = provideViewModel()

    fun provideViewModel(): StateViewModel {
        return when (kind) {
            // Kind 0 goes through getViewModel and so shares its cast and precondition.
            0 -> getViewModel()
            1 -> viewModelLazy.value as SavedAddressViewModel
            else -> viewModelLazy.value as SavedParcelViewModel
        }
    }

    @Composable
    override fun Item(state: UiState, index: Int, item: Any) {
        // Each branch casts item to the type that items produced for the same kind, so the two
        // methods must change together.
        when (kind) {
            0 -> {
                val request = item as OrderRequestResult
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    AppCard(content = { RequestItem(request, this@ReturnCashScreen) })
                }
            }
            1 -> {
                val address = item as ContactResult
                // Joins first and last name with one space; for example, name A and lastName B
                // give A B.
                val fullName = "${address.name} ${address.lastName}"
                AppCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = { SavedAddressItem(fullName, address, this@ReturnCashScreen) }
                )
            }
            else -> {
                val parcel = item as AlmeLinResult
                AppCard(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    content = { SavedParcelItem(parcel, this@ReturnCashScreen) }
                )
            }
        }
    }

    override fun items(state: UiState): ArrayList<Any> {
        // Always returns a new mutable list, and a null collection in the state yields an empty
        // list.
        return when (kind) {
            0 -> {
                val requests = (state as OrderCancelState).responseOrderBazar
                // The requests are copied unchanged after an unchecked cast to List<Any>; Item
                // later casts each one to OrderRequestResult.
                if (requests != null) ArrayList<Any>(requests as List<Any>) else ArrayList()
            }
            1 -> {
                val contacts = (state as SavedAddressState).contacts
                // Takes the inner contacts list from the state's contacts wrapper.
                if (contacts != null) ArrayList<Any>(contacts.contacts) else ArrayList()
            }
            else -> {
                val parcels = (state as SavedParcelState).favParcles
                // Rebuilds each favourite group as an AlmeLinResult from its display name, its id
                // and its parcels converted by toCardList. For example, a state with two groups
                // yields two rows.
                if (parcels != null) ArrayList<Any>(parcels.items.map { AlmeLinResult(it.displayName, it.id, it.parcels.toCardList() as ArrayList<AlmeLin?>) }) else ArrayList()
            }
        }
    }
}
