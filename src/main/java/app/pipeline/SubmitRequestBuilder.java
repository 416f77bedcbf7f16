/*
 * Turns an InsertDraftOrderModel into a ResultHandle for the insert-draft-order call. buildRequest
 * reads each destination, origin, receiver and sender field from the model and maps the parcel
 * list into a detailed list. It assembles these into a DraftOrderRequest, wraps that with the
 * current access token in an InsertDraftOrderRequest, and sends it to the insert-draft endpoint
 * through an ApiRequest that uses the data source's client and the authorization header. The
 * result is wrapped in the one-argument app.repository ResponseWrapper. Unlike the payment
 * builder, the data source's client is read directly here, without a cast.
 */
package app.pipeline;

import app.http.request.ApiEndpoints;
import app.http.request.ApiRequest;
import app.order.model.InsertDraftOrderModel;
import app.ui.helpers.ComposeUtils;
import app.session.SessionHolder;
import datasource.ShipmentDataSource;
import order.request.DraftOrderRequest;
import order.request.InsertDraftOrderRequest;
import app.repository.ResponseWrapper;
import app.result.ResultHandle;

import java.util.ArrayList;

public final class SubmitRequestBuilder extends ComposeUtils {

    public final ShipmentDataSource source;

    public SubmitRequestBuilder(ShipmentDataSource source) {
        super(0);
        this.source = source;
    }

    public final ResultHandle buildRequest(InsertDraftOrderModel model) {

        // Fields are copied as they come, so a null from any getter other than the locker pair
        // goes into the request unchanged.
        String destinationCity = model.getDestinationCity();
        String destinationLat = model.getDestinationLat();
        String destinationLong = model.getDestinationLon();
        String destinationHouseNumber = model.getDestinationNo();
        String destinationPostalCode = model.getDestinationPostalCode();
        String destinationText = model.getDestinationText();
        String destinationTextDetail = model.getDestinationTextDetail();
        String destinationUnit = model.getDestinationUnit();
        // A draft from the parcel list has no locker yet; the request takes empty strings for it.
        String isLockerOrder = model.isLockerOrder() != null ? model.isLockerOrder() : "";
        String lockerId = model.getLockerId() != null ? model.getLockerId() : "";
        String originCity = model.getOriginCity();
        String originLat = model.getOriginLat();
        String originLon = model.getOriginLon();
        String originHouseNumber = model.getOriginNo();
        String originPostalCode = model.getOriginPostalCode();
        String originText = model.getOriginText();
        String originTextDetail = model.getOriginTextDetail();
        String originUnit = model.getOriginUnit();
        // The model's parcel entries are converted by ParcelListCallsKt.mapToDetailedList into the
        // list shape that DraftOrderRequest expects.
        ArrayList parcels = ParcelListCallsKt.mapToDetailedList(model.getParcels());
        String receiverCellNumber = model.getReceiverCellNumber();
        String receiverLastName = model.getReceiverLastName();
        String receiverName = model.getReceiverName();

        String senderCellNumber = model.getSenderCellNumber();
        String senderLastName = model.getSenderLastName();
        String senderName = model.getSenderName();
        String senderNationalId = model.getSenderNationalId();
        String senderIsForeign = model.getSenderIsForeign();
        String destinationCityDescription = model.getDestinationCityDescription();

        // The arguments are positional and almost all of them are Strings, so order is the only
        // guard. Note that destinationCityDescription sits between destinationTextDetail and
        // destinationUnit, and the sender's nationalId comes before isForeign. Moving any argument
        // compiles silently but mislabels fields on the server.
        DraftOrderRequest draftOrderRequest = new DraftOrderRequest(destinationCity, destinationLat, destinationLong, destinationHouseNumber,
                destinationPostalCode, destinationText, destinationTextDetail,destinationCityDescription, destinationUnit,
                isLockerOrder, lockerId, originCity, originLat, originLon, originHouseNumber, originPostalCode,
                originText, originTextDetail, originUnit, parcels, receiverCellNumber, receiverLastName, receiverName,
                senderCellNumber, senderLastName, senderName, senderNationalId, senderIsForeign);

        // The token is read from SessionHolder here, so a draft built after logout or a token
        // refresh carries whatever token is current at that moment.
        InsertDraftOrderRequest insertDraftOrderRequest = new InsertDraftOrderRequest(draftOrderRequest, SessionHolder.accessToken);

        // The 52 argument is passed through unchanged from the other request builders'
        // pattern; change them only together with ApiRequest and ResponseWrapper.
        return new ResultHandle(new ResponseWrapper((new ApiRequest(ApiEndpoints.INSERT_DRAFT_ORDER_URL,
                source.client, insertDraftOrderRequest, SessionHolder.authorizationHeader(), 52))));
    }
}
