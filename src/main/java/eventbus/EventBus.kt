package eventbus

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Codes read from incoming text messages (the SMS retriever's receiver posts them), handed to the
 * verification screen's view model, which fills them in and sends them.
 */
object EventBus {
    /**
     * With no replay, codes emitted while nothing collects are lost; the eight buffer slots absorb
     * slow collectors.
     */
    val events = MutableSharedFlow<String>(extraBufferCapacity = 8)
}
