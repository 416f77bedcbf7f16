/*
 * Each emitted Resource yields exactly one sendEffect call. type decides which reply class a
 * success's data is cast to, so the caller must pass the type that matches its call or the cast
 * throws.
 */
package app.elnelor

import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import app.returncash.model.GetAccountReturnCashsResult
import app.returncash.model.InsertReturnCashResult
import app.returncash.model.ReturnCashResult
import model.creditcart.response.GetAccountReturnCashsResponse
import model.creditcart.response.InsertReturnCashResponse
import toast.ToastFactory
import toast.ToastType

/**
 * The replies of submitCoroutine as the credit page's effects, as app.feature.contacts.ResponseMapper
 * kinds 8 (type 0, the return-cash request) and 10 (type 1, the account's requests) map them: a
 * failed call or a status other than 0 shows the message as an error toast.
 */
internal fun submitResultHandler(viewModel: CreditViewModel, response: Resource, type: Int) {
    // The when is an expression without an else branch, so it compiles only while Resource is
    // sealed over Loading, CallError and Success.
    viewModel.sendEffect(
        when (response) {
            // Loading is a single object and is matched by equality.
            Loading -> ShowLoading
            is CallError -> ShowToast(ToastFactory.create(response.callErrors.message as String, ToastType.ERROR))
            is Success -> if (type == 0) {
                val result = response.data as InsertReturnCashResponse
                // Status 0 is success; any other status shows persianMessage as an error toast.
                if (result.status == 0) {
                    // When returnCash is null, every field becomes null except id, registerDate
                    // and settled, which fall back to empty strings.
                    val returnCash = result.returnCash
                    SuccessInsertReturnCash(
                        InsertReturnCashResult(
                            returnCash?.accountCellNumber, returnCash?.accountLastName, returnCash?.accountName,
                            returnCash?.bankCardNumber, returnCash?.calculatedAmount, returnCash?.settledAmount,
                            returnCash?.id ?: "", returnCash?.registerDate ?: "", returnCash?.settled ?: ""
                        )
                    )
                } else ShowToast(ToastFactory.create(result.persianMessage, ToastType.ERROR))
            } else {
                val result = response.data as GetAccountReturnCashsResponse
                if (result.status == 0) {
                    SuccessGetAccountReturnCash(
                        GetAccountReturnCashsResult(result.count, result.returnCashs.mapTo(ArrayList()) {
                            ReturnCashResult(
                                it.accountCellNumber, it.accountLastName, it.accountName, it.bankCardNumber,
                                it.calculatedAmount, it.settledAmount, it.id, it.registerDate, it.settled
                            )
                        })
                    )
                } else ShowToast(ToastFactory.create(result.persianMessage, ToastType.ERROR))
            }
        }
    )
}
