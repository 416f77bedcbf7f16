/*
 * Two singleton ApiResult values of the cost estimate flow that carry no data.
 */
package app.envelope

object ShowLoading : ApiResult()

object NoEffect : ApiResult()
