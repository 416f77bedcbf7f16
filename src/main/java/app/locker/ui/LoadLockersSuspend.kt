/*
 * Loads branches when mode is 0 and lockers for any other mode. A filled LockerCache is served
 * directly; otherwise the repository flow is collected and each emission is mapped through
 * EventMapper into an effect on the view model.
 */
package app.locker.ui

import app.branches.request.BranchesRequest
import app.locker.cache.LockerCache
import app.session.SessionHolder
import kotlinx.coroutines.flow.collectLatest

class LoadLockersSuspend(private val mode: Int, val viewModel: LockerViewModel, val event: LockerEvent) {
  suspend operator fun invoke() {

    when (mode) {
      0 -> {

        val cached = LockerCache.branches
        // A cached list skips the request; StateReducer fills this cache when it handles the
        // resulting effect, so repeat loads end here.
        if (cached != null) {
          val effect = BranchesEffect(cached)
          viewModel.launchInScope { viewModel.setEffect { effect } }
          return
        }

        viewModel.branchesRepository(BranchesRequest(SessionHolder.accessToken))
          .collectLatest { result ->
            viewModel.setEffect { EventMapper().branchesEventToEffect(result, event) }
          }

      }
      else -> {


        val cached = LockerCache.lockers
        if (cached != null) {
          val effect = LockersEffect(cached)
          viewModel.launchInScope { viewModel.setEffect { effect } }
          return
        }


        viewModel.mapSource()
          .collectLatest { result ->
            viewModel.setEffect { EventMapper().lockersEventToEffect(result, event) }
          }

      }
    }

  }
}
