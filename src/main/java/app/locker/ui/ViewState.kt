/*
 * Holds the locker screen's state as a data class that is immutable except for toastMessage, which
 * clearToastMessage nulls in place. hashCode and toString report a wider field layout, in which
 * fields this class lacks show as null or false.
 */
package app.locker.ui

import app.order2.GetLockerResult
import app.order2.LockerResult
import app.ui.error.ErrorScreenMessageModel
import app.location.CityResult
import toast.ToastMessage
import contract.ScreenState
import serializers.single.BrancheResult

data class ViewState(
    override val errorScreen: ErrorScreenMessageModel?,
    override val isLoading: Boolean,
    override var toastMessage: ToastMessage?,
    val cityResponse: CityResult?,
    val allBranchesResponse: List<BrancheResult>?,
    val allLockersResponse: GetLockerResult?,
    val selectedBranch: BrancheResult?,
    val selectedLocker: LockerResult?,
    val loadingAllCities: Boolean,
    val selectedCityTitle: String?,
    val searchAddressResponse: List<BrancheResult>?,
    val showAddressSuggestion: Boolean
) : ScreenState {

    /**
     * Aliases over isLoading and toastMessage, recomputed on each read.
     */
    val isLoadingShow: Boolean get() = isLoading
    val errorMessage: ToastMessage? get() = toastMessage
    override fun clearToastMessage() { toastMessage = null }

    override fun hashCode(): Int {
        // Same layout as toString: the always-empty fields count as null or false.
        var result = (errorScreen?.hashCode() ?: 0) * 31
        result = (result + isLoading.hashCode()) * 31
        // 29791 is 31 cubed: one step for toastMessage plus two empty slots for branchesResponse
        // and lockersResponse, matching their order in toString.
        result = (result + (toastMessage?.hashCode() ?: 0)) * 29791
        result = (result + (cityResponse?.hashCode() ?: 0)) * 31
        result = (result + (allBranchesResponse?.hashCode() ?: 0)) * 31
        result = (result + (allLockersResponse?.hashCode() ?: 0)) * 31
        result = (result + (selectedBranch?.hashCode() ?: 0)) * 31
        // 961 is 31 squared, one step plus the empty idLockerDestination slot.
        result = (result + (selectedLocker?.hashCode() ?: 0)) * 961
        result = (result + loadingAllCities.hashCode()) * 31
        result = (result + (selectedCityTitle?.hashCode() ?: 0)) * 31
        result = (result + (searchAddressResponse?.hashCode() ?: 0)) * 31
        result = (result + showAddressSuggestion.hashCode()) * 31
        // Adds the Boolean hash of false, 1237 on the JVM, for the absent hideSuggestionList.
        // Every constructor field still feeds the hash, so states that equals calls equal hash
        // alike.
        return false.hashCode() + result
    }

    override fun toString(): String {
        // Prints under the name State, not ViewState.
        return "State(errorScreen=$errorScreen, isLoading=$isLoading," +
            " toastMessage=$toastMessage, branchesResponse=null," +
            " lockersResponse=null, cityResponse=$cityResponse," +
            " allBranchesResponse=$allBranchesResponse," +
            " allLockersResponse=$allLockersResponse," +
            " selectedBranch=$selectedBranch, selectedLocker=$selectedLocker," +
            " idLockerDestination=null, loadingAllCities=$loadingAllCities," +
            " selectedCityTitle=$selectedCityTitle," +
            " searchAddressresponse=$searchAddressResponse," +
            " showAddressSuggesion=$showAddressSuggestion," +
            " hideSuggestionList=false)"
    }
}
