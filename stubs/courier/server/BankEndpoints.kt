// Stand-in for the courier's servers (see CourierServer.kt): the bank information page's
// endpoints, working on CourierData.bank and answering in the app's response shapes
// (app/bank/response).
package courier.server

import app.network.ApiUrls
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal fun CourierServer.bankRoutes() {
    routes[ApiUrls.GET_BANKS] = { body, _ -> banks(fields(body)) }
    routes[ApiUrls.GET_BANK_CARDS] = { body, _ -> bankCards(fields(body)) }
    routes[ApiUrls.INSERT_BANK_CARDS] = { body, _ -> insertBankCard(fields(body)) }
    routes[ApiUrls.DELETE_BANK_CARDS] = { body, _ -> deleteBankCard(fields(body)) }
    routes[ApiUrls.SET_MAIN_BANK_CARDS] = { body, _ -> setMainBankCard(fields(body)) }
}

private fun flag(value: Boolean) = if (value) "1" else "0"

/** BankResponse. */
private fun bankJson(bank: BankEntry?) = buildJsonObject {
    put("description", bank?.description)
    put("enable", flag(bank?.mainSelectable == true))
    put("id", bank?.id?.toString().orEmpty())
    put("isActive", flag(bank?.active == true))
}

/** AccountBankCardsResponse. */
private fun CourierServer.cardJson(card: BankCard) = buildJsonObject {
    put("bank", bankJson(data.bank.banks.firstOrNull { it.id == card.bankId }))
    put("bankCardNumber", card.number)
    put("id", card.id.toString())
    put("isMain", flag(card.main))
}

/** GetBanksResponse: the active banks. */
private fun CourierServer.banks(request: JsonObject): CourierServer.Reply {
    data.tokenOwner(request.text("token")) ?: return unauthorized
    return reply(0, "") { put("banks", buildJsonArray { data.bank.banks.filter { it.active }.forEach { add(bankJson(it)) } }) }
}

/** GetBankCardsResponse: the account's cards, oldest first. */
private fun CourierServer.bankCards(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    return reply(0, "") { put("accountBankCards", buildJsonArray { data.bank.cardsOf(owner).forEach { add(cardJson(it)) } }) }
}

/** InsertBankCardsRequest (accountBankCard: bankCardNumber, bank.id) gives InsertBankCardsResponse. */
private fun CourierServer.insertBankCard(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val card = request["accountBankCard"]?.jsonObject
    val bankId = card?.get("bank")?.jsonObject?.text("id")?.toIntOrNull() ?: -1
    val added = data.bank.addCard(owner, bankId, card?.text("bankCardNumber").orEmpty())
    val build: JsonObjectBuilder.() -> Unit = { put("accountBankCard", if (added is BankCard) cardJson(added) else kotlinx.serialization.json.JsonNull) }
    return if (added is BankCard) reply(0, "کارت بانکی ثبت شد", build) else reply(1, added as String, build)
}

private fun CourierServer.deleteBankCard(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    return if (data.bank.deleteCard(owner, request.text("id")?.toIntOrNull() ?: -1)) reply(0, "") else reply(1, "کارت یافت نشد")
}

private fun CourierServer.setMainBankCard(request: JsonObject): CourierServer.Reply {
    val owner = data.tokenOwner(request.text("token")) ?: return unauthorized
    val refused = data.bank.setMain(owner, request.text("id")?.toIntOrNull() ?: -1)
    return if (refused == null) reply(0, "") else reply(1, refused)
}
