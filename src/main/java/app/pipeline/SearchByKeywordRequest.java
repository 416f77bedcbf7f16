/*
 * Builds a keyword search request whose URL is the search endpoint template formatted with the
 * keyword. It goes through the media source's client with the shared TicketFilter instance as its
 * payload.
 */
package app.pipeline;

import app.http.request.ApiRequest;
import app.http.request.Endpoints;
import app.http.request.HttpMethod;
import base.PipelineStep;
import datasource.MediaDataSource;
import filter.TicketFilter;
import repository.MediaSource;
import repository.TaggedRequestWrapper;
import app.result.ResultHandle;
import app.session.SessionHolder;
import app.text.ToStringHelper;

/** Builds a request from its data source. */
public final class SearchByKeywordRequest extends PipelineStep {
    public final MediaDataSource source; public SearchByKeywordRequest(MediaDataSource source) { super(0); this.source = source; }

    /**
     * The source is cast to MediaSource for its client, which throws ClassCastException for any
     * other MediaDataSource. Apart from the authorization header, no session value is sent.
     */
    public Object searchByKeyword(String keyword) {
        HttpMethod method = HttpMethod.POST;
        // Unlike the other builders, this passes 48 rather than 52.
        return new ResultHandle(new TaggedRequestWrapper(new ApiRequest(ToStringHelper.format(Endpoints.searchByKeywordUrl, keyword), ((MediaSource) source).client, TicketFilter.INSTANCE, SessionHolder.authorizationHeader(), 48), null, 18));
    }
}
