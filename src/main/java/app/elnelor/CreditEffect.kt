/*
 * Every effect the credit page can receive is a subclass of the sealed CreditEffect, so a when
 * over it can cover all cases without an else branch. Objects carry no data, and classes carry the
 * reply or message to show.
 */
package app.elnelor

import app.parcel.GetPaymentListResult
import app.returncash.model.GetAccountReturnCashsResult
import app.returncash.model.InsertReturnCashResult
import app.returncash.model.SelriMexResult
import contract.UiEffect
import toast.ToastMessage

// The credit page's effects (CreditEffectHandler), written from the handler and the calls that send them.

sealed class CreditEffect : UiEffect

/** A failed load: the page shows the message, and its retry sends [event] again. */
data class ShowErrorScreen(val message: String, val event: OrderEvent) : CreditEffect()

data object ShowLoading : CreditEffect()

data object ToastEnd : CreditEffect()

/**
 * Used both for an amount rejected on the page and for failed calls in submitResultHandler.
 */
data class ShowToast(val message: ToastMessage) : CreditEffect()

/** A page of the credit's payments. */
data class SuccessGetPaymentList(val response: GetPaymentListResult) : CreditEffect()

/**
 * Carries the newly stored return-cash request, built field by field from the reply in
 * submitResultHandler.
 */
data class SuccessInsertReturnCash(val returnCash: InsertReturnCashResult) : CreditEffect()

/** The bank's page for the credit raise (SelriMexResponse.bankUrl). */
data class ErrorPage(val data: SelriMexResult) : CreditEffect()

data class SuccessGetAccountReturnCash(val response: GetAccountReturnCashsResult) : CreditEffect()
