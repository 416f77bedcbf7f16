/*
 * Routes form callbacks to the screen's formModel. Variant 0 stores a picked service and sends
 * SelectParentReason. Variant 1 stores a topic and sends SelectChildReason. Any other variant
 * sends NavigateNext. Variants 0 and 1 require a SupportTopic argument.
 */
package app.complaint

import app.model.ComboBoxItem as SupportTopic

class TrackingActionHandler(private val screen: SupportScreen, private val variant: Int) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        when (variant) {
            0 -> {
                val service = o as SupportTopic
                screen.formModel.selectedService.value = service
                // The event id is remoteId converted to text.
                screen.formModel.sendEvent(SelectParentReason(service.remoteId.toString()))
            }
            1 -> {
                val topic = o as SupportTopic
                screen.formModel.selectedTopic.value = topic
                screen.formModel.sendEvent(SelectChildReason(topic.remoteId.toString()))
            }
            else -> screen.formModel.sendEvent(NavigateNext)
        }
    }
}
