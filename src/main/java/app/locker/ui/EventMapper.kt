/*
 * Turns a network Resource for the branch or locker list into one LockerEffect. Loading becomes
 * LoadingEffect, and a Success with response status 0 becomes a data effect. A nonzero status or a
 * CallError becomes a ToastEffect carrying the triggering event.
 */
package app.locker.ui

import app.branches.response.BranchesResponse
import app.http.request.CallError
import app.http.request.Resource
import insertorder.mapper.toDataModel
import insertorder.response.GetLockerResponse
import app.http.request.Loading
import app.http.request.Success
import serializers.single.BrancheResult

class EventMapper(

) {

  /**
   * The when has no else branch, so a new Resource subtype must be handled here before this
   * compiles.
   */
  fun branchesEventToEffect(event: Resource, ev: LockerEvent): LockerEffect {
    return when (event) {
      is Loading -> LoadingEffect
      is Success -> if ((event.data as BranchesResponse).status == 0) {

        // Copies each branch positionally into BrancheResult and keeps list order, so a response
        // with two branches yields a BranchesEffect of two.
        val branches = (event.data as BranchesResponse).branches.map { item ->
          BrancheResult(
            item.address, item.branchCode, item.branchType, item.cityTitle,
            item.email, item.lat, item.lon,
            item.ownerFullName, item.ownerMobile, item.postalCode, item.provinceTitle, item.telNumbers, item.title
          )
        }

        BranchesEffect(branches)
      } else ToastEffect((event.data as BranchesResponse).message, ev)
      is CallError -> ToastEffect(event.callErrors.value as String, ev)
    }


  }

  fun lockersEventToEffect(event: Resource, ev: LockerEvent): LockerEffect {
    return when (event) {
      is Loading -> LoadingEffect
      is Success -> if ((event.data as GetLockerResponse).status == 0) LockersEffect((event.data as GetLockerResponse).toDataModel()) else ToastEffect(
        (event.data as GetLockerResponse).message,
        ev
      )
      is CallError -> ToastEffect(event.callErrors.value as String, ev)
    }
  }

}
