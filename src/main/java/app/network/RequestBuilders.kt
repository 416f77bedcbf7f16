package app.network

import app.http.request.ApiRequest

/** A POST of body to url on client, with the given Authorization header. */
fun buildRequest(url: String, client: ApiClient, body: Any?, authorization: String?): ApiRequest =
    ApiRequest(url, client, body, authorization, 52)
