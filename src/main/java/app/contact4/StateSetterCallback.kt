/*
 * Routes one untyped callback value into the AddressScreen's report model. The kind fixed at
 * construction picks which state field gets the value, wrapped in that field's input type. Kind 4
 * instead wraps the value in a SelectOriginCity event for the screen's eventHandler, so that city
 * choice goes through ContactViewModel's event handling.
 */
package app.contact4

import app.checkout.AddressScreen
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.DetailsAddress
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import app.contact4.SelectOriginCity
import app.sheet.SuggestObject

class StateSetterCallback(
    private val viewModel: AddressScreen,
    private val kind: Int
):
    (Any?) -> Unit
{
    override fun invoke(p1: Any?) {
        // For every kind but 4, p1 must be a String; for kind 4 it must be a SuggestObject. A
        // wrong type throws ClassCastException.
        when(kind)
        {
            0->
            {
                viewModel.getReportModel().phoneState.value = LastName(p1 as String)
            }
            1->
            {
                viewModel.getReportModel().emailState.value = PhoneNumber(p1 as String)
            }
            2->
            {
                viewModel.getReportModel().postalCodeState.value = NationalityCode(p1 as String)
            }
            3->
            {
                viewModel.getReportModel().nationalIdState.value = NationalId(p1 as String)
            }
            4->
            {
                viewModel.eventHandler(SelectOriginCity(p1 as SuggestObject))
            }
            5->
            {
                viewModel.getReportModel().websiteState.value = DetailsAddress(p1 as String)
            }
            6->
            {
                viewModel.getReportModel().faxState.value = PostalCode(p1 as String)
            }
            7->
            {
                viewModel.getReportModel().nameState.value = FirstName(p1 as String)
            }
            else->
            {
                // Any kind above 7, or a negative kind, lands here and sets mapNameState.
                viewModel.getReportModel().mapNameState.value = FirstName(p1 as String)
            }
        }
    }
}
