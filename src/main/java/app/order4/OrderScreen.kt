/*
 * Shows the order confirmation: a success image, two instructions, the order number with a copy
 * action, and bottom buttons that finish or open the order list. The order number comes from the
 * constructor code or from the result held in the injected order state. The feedback store and
 * StateUpdater are injected as the base screen's view model and effect handler, and they carry
 * only loading, toast and error fields. Back handling closes an open dialog, pops when the order
 * history is on top, or resets to a tab. Starting the screen hides the keyboard and resets the
 * order state.
 */
package app.order4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.session.SessionHolder as AppGlobals
import components.CopyableField
import components.Navigator
import app.estimate.ui.openOrderList
import app.estimate.ui.resetToTab
import app.estimate.ui.startNewOrder
import app.ui.components.PrimaryButton
import app.generated.resources.Res as CoreRes
import app.generated.resources.ic_copy
import app.sheet.SuggestDialogState.current as activeDialog
import org.jetbrains.compose.resources.painterResource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import parcel.ParcelState as OrderViewModel
import parcel.reset
import app.order.state.OrdersScreen as OrderHistoryScreen
import app.feedback.FeedbackViewModel
import contract.ScreenState
import app.feedback.StateUpdater
import app.generated.resources.Res
import app.generated.resources.ic_new_order
import app.generated.resources.img_order_success
import app.estimate.ui.BaseEstimateScreen
import screen.hideKeyboard
import screen.navigateHome
import widgets.BulletText
import app.ui.base.SecondaryButton

/**
 * A non-null userOrderCode takes the place of the stored order number and also hides the re-order
 * button.
 */
class OrderScreen(
    private val userOrderCode: String?,
) : BaseEstimateScreen(), KoinComponent {

    /**
     * Koin's inject resolves this lazily on first access, so a missing binding fails at that point
     * rather than at construction.
     */
    override val viewModel: FeedbackViewModel by inject()

    override val effectHandler: StateUpdater by inject()

    /**
     * The shared order state: its insertOrderResult supplies the order number, and onStart resets
     * it.
     */
    private val orderViewModel: OrderViewModel by inject()

    @Composable
    override fun BottomBar() {
        // zIndex(2f) draws the bar above siblings with a lower z-index, and the opaque background
        // keeps them from showing through.
        Column(
            modifier = Modifier
                .zIndex(2f)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background)
        ) {
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                PrimaryButton(
                    text = "اتمام سفارش",
                    modifier = Modifier.weight(1f),
                    onClick = { navigateHome(screen = this@OrderScreen) }
                )
                SecondaryButton(
                    text = "لیست سفارشات",
                    modifier = Modifier.weight(1f),
                    borderWidth = 0.dp,
                    onClick = { Navigator.openOrderList() }
                )
            }
        }
    }

    @Composable
    override fun Content(state: ScreenState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .padding(32.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the image as decorative for accessibility
                // services.
                Image(
                    painter = painterResource(Res.drawable.img_order_success),
                    contentDescription = null
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = "سفارش با موفقیت ثبت شد.",
                    style = MaterialTheme.typography.headlineMedium
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    text = "نکات زیر را در لطفا در نظر داشته باشید:",
                    color = MaterialTheme.colorScheme.onSecondary,
                    style = MaterialTheme.typography.labelLarge
                )
                Spacer(Modifier.height(16.dp))
                BulletText("اطلاعات فرستنده و گیرنده را روی بسته\u200cها درج نمایید")
                Spacer(Modifier.height(6.dp))
                BulletText("حداکثر زمان توقف نمونه\u200cرسان درب پلاک ۱۰ دقیقه می\u200cباشد")
                Spacer(Modifier.height(24.dp))
                Text(text = "شماره سفارش")
                Spacer(Modifier.height(16.dp))

                // The passed-in code wins, then the order just submitted, then a fixed fallback.
                val orderCode: String = userOrderCode
                    ?: orderViewModel.listParcel.insertOrderResult?.order?.orderNumber
                    ?: "MTPX00000001013679"

                // onCopy recomputes the code when tapped instead of reusing orderCode. When both
                // sources are null, the field shows the fixed fallback but the clipboard receives
                // an empty string. settings must already be set, because the !! throws if it is
                // null.
                CopyableField(
                    text = orderCode,
                    textColor = MaterialTheme.colorScheme.primary,
                    icon = CoreRes.drawable.ic_copy,
                    onCopy = {
                        AppGlobals.settings!!.copyToClipboard(
                            userOrderCode
                                ?: orderViewModel.listParcel.insertOrderResult?.order?.orderNumber
                                ?: ""
                        )
                    }
                )
                // Inside this Column the weighted spacer takes any leftover height, which pushes
                // the re-order button and the last spacer toward the bottom.
                Spacer(Modifier.weight(1f))

                // Re-ordering is only offered for a freshly submitted order.
                if (Navigator.currentScreen() !is OrderHistoryScreen && userOrderCode == null) {
                    Spacer(Modifier.height(16.dp))
                    PrimaryButton(
                        text = "ثبت سفاش مجدد",
                        icon = painterResource(Res.drawable.ic_new_order),
                        containerColor = MaterialTheme.colorScheme.onSecondary,
                        onClick = { Navigator.startNewOrder() }
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }

    /**
     * Every path returns true, whether it closed a dialog, popped a screen or reset to a tab.
     */
    override fun onBackPressed(screens: List<Any?>, isSystemBack: Boolean): Boolean {
        // An open dialog is dismissed first.
        if (activeDialog.value != null) {
            activeDialog.value?.dismiss()
            return true
        }
        // When the navigator's current screen is the order history, only one screen is popped.
        if (Navigator.currentScreen() is OrderHistoryScreen) {
            Navigator.pop()
            return true
        }
        // In every other case, the navigator resets to tab 5 instead of popping back through the
        // screens.
        Navigator.resetToTab(5)
        return true
    }

    /**
     * The keyboard is hidden first, and then the shared order state that Content reads the order
     * number from is reset.
     */
    override fun onStart() {
        hideKeyboard()
        orderViewModel.reset()
    }
}
