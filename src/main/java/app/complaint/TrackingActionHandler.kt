package app.complaint

import app.model.SupportTopic

class TrackingActionHandler(private val screen: SupportScreen, private val variant: Int) : Function1<Any, Unit> {
    override fun invoke(o: Any) {
        // Variant 0 selects a parent reason and 1 a child reason. Any other value navigates on.
        when (variant) {
            0 -> {
                val service = o as SupportTopic
                screen.getViewModel().selectedService.value = service
                screen.onEvent(SelectParentReason(service.id.toString()))
            }
            1 -> {
                val topic = o as SupportTopic
                screen.getViewModel().selectedTopic.value = topic
                screen.onEvent(SelectChildReason(topic.id.toString()))
            }
            else -> screen.onEvent(NavigateNext)
        }
    }
}
