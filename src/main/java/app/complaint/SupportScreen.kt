/*
 * Hosts several unrelated pages behind one screen class, with an integer kind chosen at
 * construction deciding which view model and effect handler are built, which title is shown and
 * which branch of Content draws the page. The argument-taking constructor fixes kind 0, the
 * complaint form, and can start a tracking search straight away. The Int constructor fills the
 * same two lazy holders with other classes. The viewModel and effectHandler getters and Content
 * cast those holders, and the incoming state, back to the kind's classes, so the constructor's
 * when, the getters' when and Content's when must stay in step. ItemCard is a menu row composable
 * that the screen's other composables can reuse.
 */
package app.complaint

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import ui.components.StateStore
import ui.components.EffectHandler
import app.base.SectionTitle
import contract.ScreenState
import contract.UiEvent
import app.contact.StateHandler as ContactEffectHandler
import app.contact.ContactViewModel
import app.estimate.EstimateContent
import app.travel.search.TravelSearchEffectHandler
import app.travel.search.TravelSearchState
import app.travel.search.TravelSearchViewModel
import app.estimate.ui.BaseEstimateScreen
import app.market.MarketEffectHandler
import app.market.MarketViewModel
import app.ui.cards.RegionEffectHandler
import app.market.registration.RegistrationForm
import app.ui.cards.ViewState
import app.ui.cards.RegionViewModel
import app.packages.validation.Screen
import app.profile.AccountMenu
import app.profile.ProfileEffectHandler
import app.profile.ProfileShortcuts
import app.elnelor.CashbackViewModel
import app.estimate.ui.Navigator
import app.estimate.ui.openOrderList
import app.profile.State as ProfileState
import app.profile.ProfileViewModel
import app.callbacks2.State as TicketState
import app.callbacks2.TicketEffectHandler
import app.callbacks2.TicketScreenContent
import app.viewmodel.TicketOnIntent
import app.generated.resources.Res
import app.generated.resources.ic_arrow
import app.generated.resources.ic_chat
import app.generated.resources.ic_complaint
import app.generated.resources.ic_complaint_tracking
import app.generated.resources.ic_email
import app.generated.resources.ic_faq
import faq.FaqScreen
import app.complaint3.ComplaintsScreen
import app.generated.resources.ic_location
import app.generated.resources.ic_phone
import app.generated.resources.ic_sms
import app.generated.resources.img_tracking
import tracking.type.TrackingType as SearchType
import app.support.SupportEffectHandler
import app.support.SupportState
import app.support.SupportToolbar
import app.support.SupportViewModel
import app.theme.ThemeColors
import app.theme.ThemeState
import app.tracking.TrackingEffectHandler
import app.tracking.TrackingViewModel
import app.ui.cards.ClickableCard
import app.ui.components.openContactApp
import app.ui.common.DefaultPreview
import app.ui.common.Gap
import app.ui.common.ProfileHeader
import app.ui.components.ContactRow
import app.ui.components.ContentCard
import app.ui.components.PrimaryButton
import app.ui.dialog.LoadingDialog
import app.ui.form.AppLogo
import app.combobox.AppComboBox
import app.ui.input.AppTextField
import app.ui.layout.ScreenHeader
import app.ui.layout.ScreenToolbar
import app.ui.metrics.ScreenMetrics
import app.model.ComboBoxItem
import app.ui.tiles.ActionTile
import app.ui.tiles.NotificationDot
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.koin.core.context.GlobalContext

/**
 * Support screen. Kind selects the variant of the screen.
 */
class SupportScreen : BaseEstimateScreen, Screen {
    /**
     * Fixed at construction and read again by title, effectHandler, viewModel and Content on each
     * access, so one instance never changes page.
     */
    private val kind: Int
    /**
     * Typed Any because each kind stores a different class; the casts in formModel, viewModel and
     * Content recover the real type. Being lazy, the Koin lookup or constructor call runs only on
     * the first read.
     */
    private val viewModelHolder: Lazy<Any>
    /**
     * Holds the kind's effect handler under the same lazy, untyped scheme as the view model
     * holder; the effectHandler getter casts it back.
     */
    private val effectHandlerHolder: Lazy<Any>

    /**
     * The underlying view model.
     */
    val formModel: ComplaintViewModel get() = viewModelHolder.value as ComplaintViewModel

    /**
     * Calling SupportScreen() with no arguments resolves to this constructor, since the other one
     * needs an Int. Each non-null argument runs one search of its own: it sets the search type and
     * query on the view model, then sends NavigateNext. With orderNumber and trackNumber both
     * given, two searches are sent in that order and the query left in the field is the track
     * number.
     */
    constructor(
        orderNumber: String? = null,
        trackNumber: String? = null,
        barcode: String? = null
    ) : super() {
        kind = 0
        // When any argument is non-null, the formModel reads below force this lookup during
        // construction, so the global Koin context must already be started; with all arguments
        // null the lookup waits for first use.
        viewModelHolder = lazy { GlobalContext.get().get<ComplaintViewModel>() }
        effectHandlerHolder = lazy { ComplaintReducer() }
        // NavigateNext is referenced without a call, so the same value is sent for each of the
        // three searches.
        val search = NavigateNext
        if (orderNumber != null) {
            // Type and query are both written before sendEvent so the event goes out with the
            // matching pair already set on the view model.
            formModel.searchType.value = SearchType.ORDER_NUMBER
            formModel.query.value = orderNumber
            formModel.sendEvent(search)
        }
        if (barcode != null) {
            formModel.searchType.value = SearchType.BARCODE
            formModel.query.value = barcode
            formModel.sendEvent(search)
        }
        if (trackNumber != null) {
            formModel.searchType.value = SearchType.TRACK_NUMBNER
            formModel.query.value = trackNumber
            formModel.sendEvent(search)
        }
    }

    // Kind 1 and any unlisted kind get the support screen's models.
    constructor(kind: Int) : super() {
        this.kind = kind
        // Both holders are vals first assigned here, so every branch must set each of them exactly
        // once. Kinds 3, 4, 6, 7 and 8 take their view models from Koin, while 2, 5 and the
        // remaining kinds construct theirs directly.
        when (kind) {
            2 -> {
                viewModelHolder = lazy { MarketViewModel() }
                effectHandlerHolder = lazy { MarketEffectHandler() }
            }

            3 -> {
                viewModelHolder = lazy { GlobalContext.get().get<RegionViewModel>() }
                effectHandlerHolder = lazy { RegionEffectHandler() }
            }

            4 -> {
                viewModelHolder = lazy { GlobalContext.get().get<TravelSearchViewModel>() }
                effectHandlerHolder = lazy { TravelSearchEffectHandler() }
            }

            5 -> {
                viewModelHolder = lazy { TrackingViewModel() }
                effectHandlerHolder = lazy { TrackingEffectHandler() }
            }

            6 -> {
                viewModelHolder = lazy { GlobalContext.get().get<ContactViewModel>() }
                effectHandlerHolder = lazy { ContactEffectHandler() }
            }

            7 -> {
                viewModelHolder = lazy { GlobalContext.get().get<ProfileViewModel>() }
                effectHandlerHolder = lazy { ProfileEffectHandler() }
            }

            // The new-ticket form, as the tree's ticket content is a SupportScreen's.
            8 -> {
                // Kind 8 is the only kind whose effect handler is also resolved from Koin rather
                // than constructed.
                viewModelHolder = lazy { GlobalContext.get().get<TicketOnIntent>() }
                effectHandlerHolder = lazy { GlobalContext.get().get<TicketEffectHandler>() }
            }

            else -> {
                viewModelHolder = lazy { SupportViewModel() }
                effectHandlerHolder = lazy { SupportEffectHandler() }
            }
        }
    }

    /**
     * Kind 7 and the unlisted kinds share the last title. For kind 7 that matches its profile models.
     */
    override val title: String
        get() = when (kind) {
            // The getter runs on every read. Kind 0 has an entry here even though only the other
            // constructor sets it; kind 7 falls through to the else branch.
            0 -> "ثبت شکایت"
            1 -> "پشتیبانی"
            2 -> "نمونه بازار"
            3 -> "ثبت نام نمونه بازار"
            4 -> "برآورد زمان"
            5 -> "رهگیری بسته"
            6 -> "تماس با ما"
            8 -> "درخواست پشتیبانی"
            else -> "حساب کاربری"
        }

    /** Hands an event of the page to its view model (contact.ActionRunner's kinds send them). */
    fun onEvent(event: UiEvent) = viewModel.sendEvent(event)

    /**
     * Draws only the shared DefaultPreview, with nothing that depends on kind.
     */
    @Composable
    fun Preview() {
        DefaultPreview()
    }

    /**
     * Recomputed on each read, but the lazy holder means the first read creates the handler and
     * later reads return that same instance.
     */
    override val effectHandler: EffectHandler
        get() = when (kind) {
            // Each cast must name the handler type the constructor built for this kind. A kind
            // above 8 gets a support handler from the constructor but is cast here as a profile
            // handler, so the classes must agree before new kinds are added.
            0 -> effectHandlerHolder.value as ComplaintReducer
            1 -> effectHandlerHolder.value as SupportEffectHandler
            2 -> effectHandlerHolder.value as MarketEffectHandler
            3 -> effectHandlerHolder.value as RegionEffectHandler
            4 -> effectHandlerHolder.value as TravelSearchEffectHandler
            5 -> effectHandlerHolder.value as TrackingEffectHandler
            6 -> effectHandlerHolder.value as ContactEffectHandler
            8 -> effectHandlerHolder.value as TicketEffectHandler
            else -> effectHandlerHolder.value as ProfileEffectHandler
        }

    /**
     * Kind 0 goes through formModel, the same cast the constructor's searches use, so both reach
     * one ComplaintViewModel instance.
     */
    override val viewModel: StateStore
        get() = when (kind) {
            0 -> formModel
            1 -> viewModelHolder.value as SupportViewModel
            2 -> viewModelHolder.value as MarketViewModel
            3 -> viewModelHolder.value as RegionViewModel
            4 -> viewModelHolder.value as TravelSearchViewModel
            5 -> viewModelHolder.value as TrackingViewModel
            6 -> viewModelHolder.value as ContactViewModel
            8 -> viewModelHolder.value as TicketOnIntent
            else -> viewModelHolder.value as ProfileViewModel
        }

    @Composable
    override fun Content(state: ScreenState) {
        // Each branch casts the state it is given to its page's class; a state of another class
        // for that kind throws ClassCastException.
        when (kind) {
            0 -> {
                val complaintState = state as State
                // The loading flag comes from the view model, not from the state, so the dialog is
                // drawn above the header whenever formModel.loading is true.
                if (formModel.loading.value) {
                    LoadingDialog(this, complaintState)
                }
                ScreenHeader { ScreenToolbar(this@SupportScreen) }
                Column(modifier = Modifier.padding(16.dp)) {
                    // The tracking search stays visible in every case; only the form below it
                    // depends on a found order.
                    TrackingSearch(this@SupportScreen)
                    // The form stays hidden until an order has been found.
                    if (complaintState.trackingOrderResponse != null) {
                        Spacer(Modifier.size(32.dp))
                        // Clicking the section title sends ShowOrderDetails to the complaint view
                        // model.
                        SectionTitle(
                            "جزئیات سفارش",
                            onClick = { formModel.sendEvent(ShowOrderDetails) }
                        )
                        Spacer(Modifier.size(16.dp))
                        // A null reason list becomes an empty one, so the box renders with nothing
                        // to pick. Each item keeps the reason id, widened to Long, as remoteId.
                        val reasons = complaintState.listComplaintReasons
                            ?.map { ComboBoxItem(remoteId = it.id.toLong(), title = it.description) }
                            ?: emptyList()
                        // The shown text falls back to an empty string until a service is picked.
                        // The second argument to TrackingActionHandler is 0 here and 1 for the
                        // topic box, and it!! throws if the box reports a null item.
                        AppComboBox(
                            title = "علت درخواست ثبت شکایت",
                            hint = "انتخاب سرویس",
                            data = reasons, order = null, text = formModel.selectedService.value?.title ?: "",
                            selected = formModel.selectedService.value,
                            onClicked = { TrackingActionHandler(this@SupportScreen, 0)(it!!) }
                        )
                        // The topic box appears only once complaintReasonChildren is non-null; an
                        // empty list still shows it, with no options.
                        complaintState.complaintReasonChildren?.let { subjects ->
                            val options = subjects.map { ComboBoxItem(remoteId = it.id.toLong(), title = it.description) }
                            AppComboBox(
                                title = "موضوع شکایت را انتخاب کنید",
                                hint = "موضوع",
                                data = options, order = null, text = formModel.selectedTopic.value?.title ?: "",
                                selected = formModel.selectedTopic.value,
                                onClicked = { TrackingActionHandler(this@SupportScreen, 1)(it!!) }
                            )
                        }
                        // Bound to formModel.complaintText, so the typed text lives in the view
                        // model and survives recomposition of this branch.
                        AppTextField(
                            label = "متن شکایت",
                            placeholder = "متن شکایت",
                            state = formModel.complaintText,
                            multiline = true,
                            helperText = "برای رسیدگی بهتر کارشناسان، لطفا جزئیات شکایت را به\u200cطور کامل بنویسید.",
                            helperTextColor = MaterialTheme.colorScheme.onTertiary
                        )
                        // Inside the Column the weighted spacer takes the leftover height, pushing
                        // the submit button to the bottom of the form.
                        Spacer(Modifier.weight(1f))
                        // Submitting sends SelectNext to the complaint view model.
                        PrimaryButton(
                            text = "ثبت شکایت",
                            onClick = { formModel.sendEvent(SelectNext) }
                        )
                    }
                }
            }

            1 -> {
                val supportState = state as SupportState
                // The toolbar gets the support state, so it can redraw when that state changes.
                ScreenHeader { SupportToolbar(this@SupportScreen, supportState) }
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    PrimaryButton(
                        text = "چت آنلاین",
                        icon = painterResource(Res.drawable.ic_chat),
                        containerColor = ThemeColors.accentColor,
                        onClick = {}
                    )
                    Gap(12)
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // The three tiles split the row width equally through weight(1f), with 12
                        // dp gaps between them. Each opens the screen of its title: the complaint
                        // form (kind 0), the complaints' list (ComplaintsScreen) and the FAQ.
                        ActionTile("ثبت شکایت", Res.drawable.ic_complaint, false, Modifier.weight(1f)) { Navigator.navigate(SupportScreen()) }
                        Gap(12)
                        ActionTile("پیگیری شکایت", Res.drawable.ic_complaint_tracking, false, Modifier.weight(1f)) { Navigator.navigate(ComplaintsScreen()) }
                        Gap(12)
                        ActionTile("سوالات متداول", Res.drawable.ic_faq, false, Modifier.weight(1f)) { Navigator.navigate(FaqScreen()) }
                    }
                    // A 32 dp gap separates the tiles from the block of contact rows.
                    Gap(32)
                    // Each contact row opens its app: mail, the dialer or messages.
                    ContactRow(label = "آدرس ایمیل روابط عمومی:", value = "info@courier.example", onClick = { openContactApp("mailto", it) })
                    ContactRow(label = "آدرس ایمیل ثبت شکایت:", value = "CS-Support@courier.example", onClick = { openContactApp("mailto", it) })
                    ContactRow(label = "تلفن امور مشتریان:", value = "021-5550", onClick = { openContactApp("tel", it) })
                    ContactRow(label = "تلفن ستاد:", value = "021-55500000", onClick = { openContactApp("tel", it) })
                    ContactRow(label = "شماره پیامک پشتیبانی:", value = "300005550", onClick = { openContactApp("smsto", it) })
                    Gap(56)
                }
            }

            // Kind 2 draws nothing here, though the getters still build its market view model and
            // handler on first read.
            2 -> Unit

            3 -> {
                val registrationState = state as ViewState
                // A horizontal gradient running from the theme's surface colour to its content
                // colour fills the whole page behind the form.
                val background = Brush.horizontalGradient(listOf(ThemeColors.surfaceColor, ThemeColors.contentColor))
                Column(
                    modifier = Modifier.background(background).fillMaxSize(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Arrangement.Bottom together with the weighted spacer pushes the logo and
                    // card down, while the two fixed 56 dp spacers keep that much room at the top
                    // and bottom edges.
                    Spacer(Modifier.height(56.dp))
                    Spacer(Modifier.weight(1f))
                    AppLogo()
                    ContentCard { RegistrationForm(this@SupportScreen, registrationState) }
                    Spacer(Modifier.height(56.dp))
                }
            }

            4 -> {
                val estimateState = state as TravelSearchState
                // The estimate page is drawn entirely by EstimateContent inside the header, with
                // this screen and the cast state passed in.
                ScreenHeader { EstimateContent(this@SupportScreen, estimateState) }
            }

            5 -> {
                ScreenHeader { ScreenToolbar(this@SupportScreen) }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The top padding is one fifteenth of the height in ScreenMetrics.size; a
                    // height of 750 gives 50. The image is 100 dp wide and scaled to fit.
                    Image(
                        painter = painterResource(Res.drawable.img_tracking),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = ScreenMetrics.size.value.height / 15)
                            .width(100.dp),
                        contentScale = ContentScale.Fit
                    )
                    // The parcel search sits in its own 16 dp padded column below the image.
                    Column(Modifier.padding(16.dp)) { ParcelTrackingSearch(this@SupportScreen) }
                }
            }

            6 -> {
                // Each contact row here also carries an icon matching its scheme: email for
                // mailto, phone for tel and sms for smsto.
                Column(modifier = Modifier.padding(16.dp)) {
                    Gap(16)
                    ContactRow(
                        label = "آدرس ایمیل روابط عمومی",
                        value = "info@courier.example",
                        icon = Res.drawable.ic_email,
                        onClick = { openContactApp("mailto", it) }
                    )
                    ContactRow(
                        label = "آدرس ایمیل ثبت شکایت",
                        value = "CS-Support@courier.example",
                        icon = Res.drawable.ic_email,
                        onClick = { openContactApp("mailto", it) }
                    )
                    ContactRow(
                        label = "تلفن امور مشتریان",
                        value = "0215550",
                        icon = Res.drawable.ic_phone,
                        onClick = { openContactApp("tel", it) }
                    )
                    ContactRow(
                        label = "تلفن ستاد",
                        value = "021-55500000",
                        icon = Res.drawable.ic_phone,
                        onClick = { openContactApp("tel", it) }
                    )
                    ContactRow(
                        label = "شماره پیامک پشتیبانی",
                        value = "300005550",
                        icon = Res.drawable.ic_sms,
                        onClick = { openContactApp("smsto", it) }
                    )
                    Gap(56)
                    // Each address heading is a row of the location icon and a label, with a 6 dp
                    // gap before and after the icon.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Gap(6)
                        Icon(
                            painterResource(Res.drawable.ic_location),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Gap(6)
                        Text("آدرس دفتر مرکزی")
                    }
                    Gap(16)
                    Text("تهران، خیابان نمونه، پلاک 1، ساختمان نمونه ")
                    Text("کد پستی : ۱۱۱۱۱۱۱۱۱۱")
                    Gap(40)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Gap(6)
                        Icon(
                            painterResource(Res.drawable.ic_location),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        )
                        Gap(6)
                        Text("آدرس دفتر شماره 2 (امور مشتریان)")
                    }
                    Gap(16)
                    Text("تهران، خیابان نمونه دوم، پلاک 2، ساختمان نمونه")
                    Text("کد پستی: ۲۲۲۲۲۲۲۲۲۲")
                }
            }

            // Passes the holder's TicketOnIntent straight to the content; it is the same instance
            // the viewModel getter returns for kind 8.
            8 -> Column(modifier = Modifier.padding(16.dp)) {
                TicketScreenContent(state as TicketState, viewModelHolder.value as TicketOnIntent)
            }

            else -> {
                val profileState = state as ProfileState
                // Fills the whole page with the theme background so the header, shortcut cards and
                // menu sit on one surface.
                Column(modifier = Modifier.background(MaterialTheme.colorScheme.background).fillMaxSize()) {
                    ProfileHeader(this@SupportScreen, profileState)
                    // The two shortcut cards share the row width equally, with a 16 dp gap between
                    // them. They open the credit page and the order list, as the tree's account
                    // summary (SharedUtils.DetailsSection) clicks them (NavigationAction 28 and 29).
                    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp)) {
                        ClickableCard(
                            modifier = Modifier.height(50.dp).weight(1f),
                            cornerRadius = 5.dp,
                            onClick = { Navigator.navigate(CashbackViewModel(), false, 3) },
                            elevation = 0.dp,
                            content = ProfileShortcuts.first
                        )
                        Gap(16)
                        ClickableCard(
                            modifier = Modifier.height(50.dp).weight(1f),
                            cornerRadius = 5.dp,
                            onClick = { Navigator.openOrderList() },
                            elevation = 0.dp,
                            content = ProfileShortcuts.second
                        )
                    }
                    Gap(16)
                    // The account menu is wrapped in a full-width surface with 12 dp rounded
                    // corners.
                    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                        AccountMenu(this@SupportScreen)
                    }
                }
            }
        }
    }

    /**
     * A menu row with an icon, a label and a trailing arrow. A disabled row is faded and marked "coming soon".
     */
    @Composable
    fun ItemCard(
        icon: DrawableResource,
        text: String,
        enabled: Boolean = true,
        highlighted: Boolean = false,
        showBadge: Boolean = false,
        onClick: () -> Unit
    ) {
        // Each row is 56 dp tall and clickable across its full width. The enabled flag only
        // changes how the row looks: a disabled row still calls onClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Alpha is applied before padding, so the faded area includes the 16 dp around the
                // icon. The highlighted flag switches the tint to the theme's error colour.
                Icon(
                    painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.alpha(if (enabled) 1f else 0.3f).padding(16.dp),
                    tint = if (highlighted) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onBackground
                )
                if (showBadge) {
                    // The negative 8 dp offset moves the dot up and toward the start, onto the
                    // icon's corner inside the centred Box.
                    NotificationDot(modifier = Modifier.offset(x = (-8).dp, y = (-8).dp))
                }
            }
            Text(text, modifier = Modifier.alpha(if (enabled) 1f else 0.3f))
            // The weighted spacer takes the free width, pushing the badge pill and arrow to the
            // row's end.
            Spacer(Modifier.weight(1f))
            if (!enabled) {
                Box(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.tertiary, RoundedCornerShape(50))
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                ) {
                    val style = MaterialTheme.typography.labelMedium
                    // Comparing with true means a null theme flag gets the light-theme colour,
                    // onPrimary.
                    val color = if (ThemeState.useDarkTheme.value == true) {
                        MaterialTheme.colorScheme.background
                    } else {
                        MaterialTheme.colorScheme.onPrimary
                    }
                    Text("به زودی", color = color, style = style)
                }
                Gap(8)
            }
            // The arrow drawable is turned 90 degrees and tinted with the primary colour.
            Icon(
                painterResource(Res.drawable.ic_arrow),
                contentDescription = null,
                modifier = Modifier.rotate(90f),
                tint = MaterialTheme.colorScheme.primary
            )
            Gap(16)
        }
        // A divider follows every row, inset 16 dp on each side, drawn in the outline variant
        // colour at half alpha.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)
        )
    }
}
