/*
 * Checks an address model's region, address and address number in turn. When all three are
 * non-empty, it builds an update request that carries the session token and sends it to the
 * listing submit endpoint through the source's client. The first empty field returns an error
 * result at once, so no request is built.
 */
package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import bazar.model.UpdateBazarInfoModel;
import bazar.request.AccountUpdateBravifenBazarRequest;
import bazar.request.UpdateBazarInfoRequest;
import base.PipelineStep;
import datasource.ListingDataSource;
import app.errors.GetErrorKt;
import app.repository.ResponseWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;

/** Validates the address fields and builds a request from its data source. */
public final class ListingSubmitter extends PipelineStep {
    public final ListingDataSource source; public ListingSubmitter(ListingDataSource source) { super(0); this.source = source; }

    public ResultHandle submitListing(UpdateBazarInfoModel model) {
        String bazarRegionId = model.getBazarRegionId(), bazarAddressNo = model.getBazarAddressNo(), bazarAddress = model.getBazarAddress();
        // Region is checked first, so a model with every field empty gets only this error. A null
        // field would throw NullPointerException on length().
        if (bazarRegionId.length() == 0) return GetErrorKt.getError("\u0645\u062d\u0644\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
        if (bazarAddress.length() == 0) return GetErrorKt.getError("\u0622\u062f\u0631\u0633 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
        if (bazarAddressNo.length() == 0) return GetErrorKt.getError("\u067e\u0644\u0627\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
        // The nested request takes the address before the address number, which is not the order
        // the getters were read in. The session token is read at call time.
        UpdateBazarInfoRequest updateRequest = new UpdateBazarInfoRequest(SessionHolder.accessToken, new AccountUpdateBravifenBazarRequest(bazarRegionId, bazarAddress, bazarAddressNo));
        return new ResultHandle(new ResponseWrapper(new ApiRequest(Endpoints.listingSubmitUrl, source.getClient(), updateRequest, SessionHolder.authorizationHeader(), 52)));
    }
}
