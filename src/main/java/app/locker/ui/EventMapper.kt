package app.locker.ui

import app.branches.response.BranchesResponse
import app.locker.mapper.DataModelsMapper
import app.lockers.response.LockersResponse
import app.network.resource.AppResource
import app.network.resource.Failure
import app.http.request.Loading
import app.http.request.Success
import serializers.single.BrancheResult

class EventMapper(

) {

  fun branchesEventToEffect(event: AppResource<BranchesResponse>, ev: LockerEvent): LockerEffect {
    return when (event) {
      is Loading -> LoadingEffect
      is Success -> if (event.data.status == 0) {

        // Each response item is copied field by field into a BrancheResult in constructor order.
        val branches = event.data.branches.map { item ->
          BrancheResult(
            item.id, item.name, item.address, item.city,
            item.area, item.phone, item.latitude,
            item.longitude, item.workingHours, item.workingDays, item.type, item.status, item.notes
          )
        }

        BranchesEffect(branches)
      } else ToastEffect(event.data.message, ev)
      is Failure -> ToastEffect(event.error.value as String, ev)
    }


  }

  fun lockersEventToEffect(event: AppResource<LockersResponse>, ev: LockerEvent): LockerEffect {
    return when (event) {
      is Loading -> LoadingEffect
      is Success -> if (event.data.status == 0) LockersEffect(DataModelsMapper.toDataModel(event.data)) else ToastEffect(
        event.data.message,
        ev
      )
      is Failure -> ToastEffect(event.error.value as String, ev)
    }
  }

}
