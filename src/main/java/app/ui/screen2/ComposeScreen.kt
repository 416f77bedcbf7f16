/*
 * One screen class runs two flows, chosen by the constructor that is called: a survey (mode 0) and
 * changing a shipment recipient's address (any other mode). The constructor decides which view
 * model and effect handler are resolved lazily through Koin. The title, actions, body, footer,
 * effectHandler and viewModel all branch on mode and cast the held objects to match. Content
 * stacks Render, Actions and Footer in one scrolling column. In the address flow, Render starts a
 * destination request once an order is present and shows a details sheet once a destination has
 * arrived.
 */
package app.ui.screen2

import app.actions2.ScreenEffectHandler as ChangeAddressEffectHandler
import app.actions2.CitySearchViewModel as ChangeAddressViewModel
import app.actions2.editAddress
import app.actions2.requestDestination
import app.actions2.ScreenStateData
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseTitleScreen
import contract.ScreenState
import notification.ui.NotificationData
import org.koin.core.component.get
import screen.Labeled
import screen.StatefulScreen
import app.ui.components.PrimaryButton
import ui.card.InfoCard
import ui.common.DefaultFooter
import app.ui.common.VerticalSpacer
import ui.components.EffectHandler
import ui.components.StateStore
import ui.input.RatingBar
import ui.input.TabSelector
import ui.sheet.BottomSheet

class ComposeScreen : BaseTitleScreen, StatefulScreen, Labeled {
    // 0: survey screen, 1: change of the recipient's address
    private val mode: Int
    /**
     * Holds either a SurveyViewModel or a CitySearchViewModel, depending on mode. mainViewModel
     * and secondaryViewModel cast it, so each getter may only be used in its own mode; in the
     * other mode the cast throws.
     */
    private val viewModelHolder: Lazy<Any>
    private val effectHandlerHolder: Lazy<Any>

    constructor(notification: NotificationData?) {
        mode = 0
        viewModelHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SurveyViewModel>() }
        effectHandlerHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<SurveyEffectHandler>() }
        // Reading mainViewModel forces the lazy holder at construction, so the notification is set
        // on the view model before any composition.
        val vm = mainViewModel
        vm.notification = notification
    }

    constructor(trackNumber: String) {
        mode = 1
        viewModelHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ChangeAddressViewModel>() }
        effectHandlerHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ChangeAddressEffectHandler>() }
        // Seeds the search text with the tracking number, which also resolves the lazy holder
        // right away.
        val vm2 = secondaryViewModel
        vm2.searchText = trackNumber
    }

    /**
     * Gives the survey label for mode 0 and the address-change label for any other value.
     */
    override fun getLabel(): String {
        return when (mode) {
            0 -> "نظر سنجی"
            else -> "تغییر آدرس گیرنده"
        }
    }

    override val title: String
        get() = getLabel()

    /** The state's body, the actions under it and the footer, scrolling together. */
    @Composable
    override fun Content(state: ScreenState) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Render(state)
            Actions()
            Footer()
        }
    }

    @Composable
    override fun Actions() {
        when (mode) {
            0 -> {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The submit button takes half the width and sends the survey through the view
                    // model.
                    PrimaryButton(
                        "ثبت",
                        Modifier.fillMaxWidth(0.5f),
                        onClick = {
                            mainViewModel.submit()
                        })
                }
            }

            else -> {
                // Gives the edit button a full-width strip with the theme background and a divider
                // above it.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.background)
                ) {
                    HorizontalDivider()
                    PrimaryButton(
                        "ویرایش آدرس گیرنده",
                        Modifier.padding(16.dp),
                        elevation = 0.dp,
                        onClick = {
                            secondaryViewModel.editAddress()
                        }
                    )
                }
            }
        }
    }

    @Composable
    override fun Footer() {
        when (mode) {
            // Both modes currently show the same default footer.
            0 -> DefaultFooter()

            else -> DefaultFooter()
        }
    }

    @Composable
    override fun Render(state: ScreenState) {
        when (mode) {
            0 -> {
                // The state must be a SurveyState in mode 0, otherwise this cast throws.
                state as SurveyState
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "به تجربه خود از مراحل ثبت سفارش و جمع\u200cآوری توسط پیک\u200cنو چه امتیازی می\u200cدهید؟",
                        Modifier.padding(16.dp)
                    )
                    VerticalSpacer(16)
                    // The rating is read from and written to state held on the view model, so it
                    // survives recomposition and is there for submit.
                    RatingBar(
                        mainViewModel.rating.value,
                        { value ->
                            mainViewModel.rating.value = value
                        }
                    )
                    VerticalSpacer(16)
                    val items = listOf("نکات مثبت", "نکات منفی")
                    // The tab index is kept only in composition and starts at 0. Index 0 shows the
                    // positive points and any other index shows the negative ones.
                    val selectedItem = remember { mutableStateOf(0) }
                    TabSelector(
                        items = items,
                        selectedIndex = selectedItem.value
                    ) { index ->
                        selectedItem.value = index
                    }
                    if (selectedItem.value == 0) {
                        PositivePoints()
                    } else {
                        NegativePoints()
                    }
                }
            }

            else -> {
                // The state must be a ScreenStateData in this mode. Nothing below is drawn until
                // responseOrder is non-null.
                val data = state as ScreenStateData
                val order = data.responseOrder
                if (order != null) {
                    // A changed key restarts LaunchedEffect. The request therefore runs when the
                    // order first appears, and again each time requestDestination flips the flag
                    // it is handed.
                    val isDestinationRequested = remember { mutableStateOf(false) }
                    LaunchedEffect(isDestinationRequested.value) {
                        secondaryViewModel.requestDestination(order, isDestinationRequested)
                    }
                    // The details sheet only appears after a destination response exists.
                    if (data.responseDestination != null) {
                        ShowDetails(data)
                    }

                    // The receiver card shows the first and last names joined by a space, the cell
                    // number and the old destination text.
                    InfoCard(
                        "گیرنده",
                        "${order.receiverName} ${order.receiverLastName}",
                        order.receiverCellNumber,
                        order.oldDestinationText
                    )
                    BoxWithConstraints(Modifier.fillMaxWidth()) {
                        ChangeAddressActions()
                    }
                }
            }
        }
    }

    /**
     * Casts the lazily resolved handler to the type that belongs to the current mode.
     */
    override val effectHandler: EffectHandler get() {
        return when (mode) {
            0 -> (effectHandlerHolder.value as SurveyEffectHandler)
            else -> (effectHandlerHolder.value as ChangeAddressEffectHandler)
        }
    }

    override val viewModel: StateStore
        get() = when (mode) {
            0 -> mainViewModel
            else -> secondaryViewModel
        }

    @Composable
    fun ShowDetails(state: ScreenStateData) {
        // A new sheet is built on each composition. Its content is given padding 16 and holds the
        // destination details, and finish is called after the content.
        val sheet = BottomSheet()
        sheet.Content(16) {
            DestinationDetails(state)
        }
        sheet.finish()
    }

    /** The survey's store (MessagingUtils.RenderDetailList lists its items); mode 0 only. */
    fun uiState(): SurveyViewModel = mainViewModel

    /**
     * Only valid in mode 0. In mode 1 the holder has a CitySearchViewModel and this cast fails.
     */
    val mainViewModel: SurveyViewModel
        get() = viewModelHolder.value as SurveyViewModel

    /**
     * Only valid in the address-change mode, for the same reason as mainViewModel.
     */
    val secondaryViewModel: ChangeAddressViewModel
        get() = viewModelHolder.value as ChangeAddressViewModel
}
