/*
 * Suspending action that OrderViewModel hands to runAction. Id 0 collects the order lookup for the
 * track number. Any other id collects the insert into the chosen locker. Each flow's values go to
 * a ResultCollector tagged 0 or 1.
 */
package app.locker.order

import app.pipeline.getOrderToLocker
import app.pipeline.insertOrderToLocker
import kotlinx.coroutines.CoroutineScope
import ui.components.state
import kotlinx.coroutines.flow.collectLatest

class FetchLockersAction(
    val viewModel: OrderViewModel,
    val switchingId: Int
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 0 loads the order for the track number; any other id moves it to the selected locker
        when(switchingId){
            0->{
                val result = viewModel.repository.getOrderToLocker(viewModel.trackNumber)
                result.collectLatest(ResultCollector(viewModel,0))

            }


            else->{
                // This needs an earlier successful lookup. If responseGetOrderToLocker is still
                // null, the `!!` throws NullPointerException.
                val result = viewModel.lockerRepository.insertOrderToLocker(
                    (viewModel.state.value as State).responseGetOrderToLocker!!.id ,
                    viewModel.lockerId
                )
                result.collectLatest(ResultCollector(viewModel,1))
            }
        }
    }
}
