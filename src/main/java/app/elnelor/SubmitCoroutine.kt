/*
 * Runs either the return-cash insert or the account return-cash load from the view model's sources
 * and passes each emitted response to submitResultHandler with a matching type.
 */
package app.elnelor

import app.pipeline.getAccountReturnCashs
import app.pipeline.insertReturnCash
import kotlinx.coroutines.flow.collectLatest

// type 0 submits the entered description, any other type loads the account return-cash list
internal suspend fun submitCoroutine(
    viewModel: CreditViewModel,
    type: Int,
) {
    when(type){
        0 ->viewModel.run {
            // collectLatest suspends until the flow completes and cancels an unfinished handler
            // call when a newer response arrives.
            repository.insertReturnCash(
                description = descriptionState.value,
            ).collectLatest { response ->
                submitResultHandler(
                    viewModel = viewModel,
                    response = response,
                    type = 0,
                )
            }
        }

        else ->viewModel.run {
            service.getAccountReturnCashs().collectLatest { response ->
                submitResultHandler(
                    viewModel = viewModel,
                    response = response,
                    type = 1,
                )
            }

        }

    }

}
