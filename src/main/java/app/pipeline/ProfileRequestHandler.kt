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
import contact.InsertContactModel
import contact.getNameValue

/**
 * Builds the insert-contact call for a model whose name has passed validation, or returns the
 * validation error instead of sending anything.
 */
class ProfileRequestHandler(val dataSource: ProfileDataSource) : ComposeUtils(0) {

    fun execute(model: InsertContactModel): ResultHandle {
        // A non-empty validation message means the input is rejected
        return if (model.getNameValue().isNullOrEmpty()) {
            // The country id is sent empty. The display name is the first and last name joined by
            // one space, e.g. "Ana" and "Ruiz" give "Ana Ruiz".
            val insertContactRequest = InsertContactRequest(
                ContactInsertRequest(
                    addressNo = model.addressNo,
                    addressUnit = model.addressUnit,
                    cellNumber = model.cellNumber.phoneNumber,
                    cityId = model.cityId,
                    countryId = "",
                    displayName = "${model.name.name} ${model.lastName.lastName}",
                    lastName = model.lastName.lastName,
                    lat = model.lat,
                    lon = model.lon,
                    name = model.name.name,
                    postalCode = model.postalCode.code,
                    text = model.text,
                    textDetails = model.textDetail.address,
                    nationalId = model.nationalId.id
                ),
                token = SessionHolder.accessToken
            )
            ResultHandle(RequestWrapper(buildRequest(ApiUrls.INSERT_CONTACT, dataSource.client, insertContactRequest, SessionHolder.authorizationHeader())))
        } else {
            // Safe to assert non-null here, since this branch is reached only when the message is
            // non-empty.
            getError(model.getNameValue()!!)
        }
    }
}
