package app.checkout

import analytics.Analytics
import app.estimate.ui.BaseEstimateScreen
import app.order3.OrderListResult
import ui.core.Lifecycle
import ui.core.Screen

class AddressScreen(order: OrderListResult) : BaseEstimateScreen(), Screen, Lifecycle
{
    init
    {
        // Both analytics calls are skipped when no tracker is set.
        Analytics.tracker?.reportEvent("Show Factore OrderInquiryRequestItem Again Page")
        Analytics.tracker?.trackEvent("ylrlq", null)

        // Store state is set during construction, so the DestinationViewModel built from this
        // order exists before the screen is used.
        storeModel.setState(DestinationViewModel(order))
    }

}
