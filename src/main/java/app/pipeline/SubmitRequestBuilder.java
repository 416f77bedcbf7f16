package app.pipeline;

import app.http.request.ApiEndpoints;
import app.http.request.ApiRequest;
import app.order.model.InsertDraftOrderModel;
import app.support.SharedUtils;
import app.ui.helpers.ComposeUtils;
import app.session.SessionHolder;
import datasource.ShipmentDataSource;
import order.request.DraftOrderRequest;
import order.request.InsertDraftOrderRequest;
import repository.ResponseWrapper;
import repository.ShipmentRequest;
import app.result.ResultHandle;

import java.util.ArrayList;

/**
 * Builds the insert-draft-order call from the form model.
 */
public final class SubmitRequestBuilder extends ComposeUtils {

    public final ShipmentDataSource source;

    public SubmitRequestBuilder(ShipmentDataSource source) {
        super(0);
        this.source = source;
    }

    /**
     * The source must be a ShipmentRequest, or the cast on the client throws ClassCastException.
     */
    public final ResultHandle buildRequest(InsertDraftOrderModel model) {

        String destinationCity = model.destinationCity;
        String destinationLat = model.destinationLat;
        String destinationLong = model.destinationLon;
        String destinationHouseNumber = model.destinationNo;
        String destinationPostalCode = model.destinationPostalCode;
        String destinationText = model.destinationText;
        String destinationTextDetail = model.destinationTextDetail;
        String destinationUnit = model.destinationUnit;
        String isLockerOrder = model.isLockerOrder;
        String lockerId = model.lockerId;
        String originCity = model.originCity;
        String originLat = model.originLat;
        String originLon = model.originLon;
        String originHouseNumber = model.originNo;
        String originPostalCode = model.originPostalCode;
        String originText = model.originText;
        String originTextDetail = model.originTextDetail;
        String originUnit = model.originUnit;
        // Parcels are converted into the detailed list form before they go into the request.
        ArrayList parcels = SharedUtils.mapToDetailedList(model.parcels);
        String receiverCellNumber = model.receiverCellNumber;
        String receiverLastName = model.receiverLastName;
        String receiverName = model.receiverName;

        String senderCellNumber = model.senderCellNumber;
        String senderLastName = model.senderLastName;
        String senderName = model.senderName;
        String senderNationalId = model.senderNationalId;
        String senderIsForeign = model.senderIsForeign;
        // This field is read last, but the request takes it just after destinationTextDetail.
        String destinationCityDescription = model.destinationCityDescription;

        // The arguments are positional and the strings look alike. Keep this order exactly in step
        // with the DraftOrderRequest constructor, or fields will be silently swapped.
        DraftOrderRequest draftOrderRequest = new DraftOrderRequest(destinationCity, destinationLat, destinationLong, destinationHouseNumber,
                destinationPostalCode, destinationText, destinationTextDetail,destinationCityDescription, destinationUnit,
                isLockerOrder, lockerId, originCity, originLat, originLon, originHouseNumber, originPostalCode,
                originText, originTextDetail, originUnit, parcels, receiverCellNumber, receiverLastName, receiverName,
                senderCellNumber, senderLastName, senderName, senderNationalId, senderIsForeign);

        // The draft is wrapped together with the stored token.
        InsertDraftOrderRequest insertDraftOrderRequest = new InsertDraftOrderRequest(draftOrderRequest, SessionHolder.accessToken);

        // The 52 and 16 arguments are passed through unchanged from the other request builders'
        // pattern; change them only together with ApiRequest and ResponseWrapper.
        return new ResultHandle(new ResponseWrapper((new ApiRequest(ApiEndpoints.INSERT_DRAFT_ORDER_URL,
                ((ShipmentRequest) source).client, insertDraftOrderRequest, SessionHolder.authorizationHeader(), 52)),
                null, 16));
    }
}
