// Stand-in for the courier's servers (see CourierServer.kt): the credit page's endpoints (the
// payments, a return-cash request, the account's requests), working on CourierData.credit and
// answering in the app's response shapes (profile/GetPaymentListResponse,
// model/creditcart/response).
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal fun CourierServer.creditRoutes() {
    routes[ApiUrls.GET_PAYMENT_LIST] = { body, _ -> paymentList(fields(body)) }
    routes[ApiUrls.INSERT_RETURN_CASH] = { body, _ -> insertReturnCash(fields(body)) }
    routes[ApiUrls.GET_ACCOUNT_RETURN_CASHS] = { body, _ -> returnCashes(fields(body)) }
}

/** The credit's bank link was given (selriMex, status 0): the stand-in's bank pays at once, so the credit rises by the amount. */
internal fun CourierServer.creditRaised(request: JsonObject, reply: CourierServer.Reply): CourierServer.Reply {
    val paid = (reply.body as? JsonObject)?.get("status")?.jsonPrimitive?.intOrNull == 0
    val amount = request.text("amount")?.toLongOrNull()
    val owner = data.tokenOwner(request.text("token"))
    if (paid && amount != null && owner != null) data.credit.raise(owner, amount)
    return reply
}

/** GetPaymentListResponse: page pn (from 1) of pl payments, newest first; count is the whole list's. */
private fun CourierServer.paymentList(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val all = data.credit.paymentsOf(owner).reversed()
    val size = request.text("pl")?.toIntOrNull() ?: 10
    val page = all.drop(((request.text("pn")?.toIntOrNull() ?: 1) - 1) * size).take(size)
    return reply(0, "") {
        put("count", all.size.toString())
        put("transactions", buildJsonArray {
            page.forEach {
                add(buildJsonObject {
                    put("changeType", if (it.increase) "1" else "2"); put("comment", null as String?)
                    put("date", it.date); put("description", it.description); put("id", it.id.toString())
                    put("orderNumber", it.orderNumber); put("value", it.amount.toString())
                })
            }
        })
    }
}

/** ReturnCashResponse. */
private fun CourierServer.returnCashJson(owner: String, cash: ReturnCash) = buildJsonObject {
    val profile = data.profile.profile(owner)
    put("accountCellNumber", owner); put("accountLastName", profile.lastName); put("accountName", profile.name)
    put("bankCardNumber", cash.cardNumber); put("calculatedAmount", cash.amount.toString())
    put("settledAmount", if (cash.settled) cash.amount.toString() else null)
    put("id", cash.id.toString()); put("registerDate", cash.registerDate); put("settled", cash.settled.toString())
}

/** InsertReturnCashResponse: the request to the account's main card, or status 1 with the server's message. */
private fun CourierServer.insertReturnCash(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val description = request["returnCash"]?.jsonObject?.text("description") ?: ""
    val card = data.bank.cardsOf(owner).firstOrNull { it.main }?.number
    return when (val result = data.credit.requestReturn(owner, description, card)) {
        is ReturnCash -> reply(0, "") { put("returnCash", returnCashJson(owner, result)) }
        else -> reply(1, result as String) { put("returnCash", null as String?) }
    }
}

/** GetAccountReturnCashsResponse: the account's requests, newest first. */
private fun CourierServer.returnCashes(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val all = data.credit.returnCashesOf(owner).reversed()
    return reply(0, "") {
        put("count", all.size.toString())
        put("returnCashs", buildJsonArray { all.forEach { add(returnCashJson(owner, it)) } })
    }
}
