/*
 * Inserts a contact from an InsertContactModel once its name check passes. The model is mapped
 * into a ContactInsertRequest inside an InsertContactRequest and sent to INSERT_CONTACT. A
 * non-empty name message is returned through getError instead.
 */
package app.pipeline

import app.session.SessionHolder
import app.ui.helpers.ComposeUtils
import app.contact.serialization.ContactInsertRequest
import app.contact.serialization.InsertContactRequest
import datasource.ProfileDataSource
import app.errors.getError
import app.network.ApiUrls
import app.network.buildRequest
import app.repository.ResponseWrapper as RequestWrapper
import app.result.ResultHandle
import app.session.SessionHolder as Session
import contact.InsertContactModel

class ProfileRequestHandler(val dataSource: ProfileDataSource) : ComposeUtils(0) {

    /**
     * Several model fields are wrapper objects that are unwrapped to plain values, such as
     * cellNumber.phoneNumber, postalCode.code and nationalId.id. Session is only an import alias
     * of SessionHolder, so the body token and the authorization header come from the same holder.
     */
    fun execute(model: InsertContactModel): ResultHandle {
        // A non-empty validation message means the input is rejected
        return if (model.getNameValue().isNullOrEmpty()) {
            // The country is always "1". The display name is the one typed in the save's dialog.
            val insertContactRequest = InsertContactRequest(
                ContactInsertRequest(
                    addressNo = model.addressNo,
                    addressUnit = model.addressUnit,
                    cellNumber = model.cellNumber.phoneNumber,
                    cityId = model.cityId,
                    countryId = "1",
                    displayName = model.displayName,
                    lastName = model.lastName.lastName,
                    lat = model.lat,
                    lon = model.lon,
                    name = model.name.name,
                    postalCode = model.postalCode.code,
                    text = model.text,
                    textDetails = model.textDetail.address,
                    nationalId = model.nationalId.id
                ),
                token = Session.accessToken
            )
            // The call is built, wrapped in RequestWrapper and turned into a ResultHandle in one
            // expression, the same sequence the other handlers spell out in separate steps.
            ResultHandle(RequestWrapper(buildRequest(ApiUrls.INSERT_CONTACT, dataSource.client, insertContactRequest, SessionHolder.authorizationHeader())))
        } else {
            getError(model.getNameValue()!!)
        }
    }
}
