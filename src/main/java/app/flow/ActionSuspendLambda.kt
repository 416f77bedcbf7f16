/*
 * Routes each Resource emitted to the view model into a state change, with one behavior per label.
 * Each emission enters through invoke, which calls create to build a fresh instance holding that
 * Resource in state and then runs invokeSuspend on it at once. Labels 0 and 4 pick a UI value from
 * the kind of Resource and launch it through StoreLambda. The other labels wrap the Resource in
 * ResponseMapper with a fixed number and pass it to updateState, with the owner serving as the
 * StateStore throughout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow

import app.feature.contacts.ResponseMapper
import app.home.response.GetBannersResult
import app.http.request.CallError
import app.http.request.Loading
import app.http.request.Resource
import app.http.request.Success
import apimodel.ApiModelResponse
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import store.StoreLambda
import ui.components.StateStore

// One class serves several resource collectors of the view model; label picks which one.
internal class _SuspendLambda(
    val owner: MainViewModel,
    completion: Continuation<*>?,
    val label: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Resource<*>, Continuation<in Unit>, Any?> {
    /**
     * Holds the Resource given to create. It stays null on any instance not built by create, and
     * invokeSuspend casts it without a check.
     */
    var state: Any? = null

    /**
     * Copies the label into a new instance so each emission gets its own state. Labels 0 through 8
     * keep their value, and any other label, negative or above 8, becomes 9.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (label) {
            0 -> _SuspendLambda(owner, completion, 0).also { it.state = value }
            1 -> _SuspendLambda(owner, completion, 1).also { it.state = value }
            2 -> _SuspendLambda(owner, completion, 2).also { it.state = value }
            3 -> _SuspendLambda(owner, completion, 3).also { it.state = value }
            4 -> _SuspendLambda(owner, completion, 4).also { it.state = value }
            5 -> _SuspendLambda(owner, completion, 5).also { it.state = value }
            6 -> _SuspendLambda(owner, completion, 6).also { it.state = value }
            7 -> _SuspendLambda(owner, completion, 7).also { it.state = value }
            8 -> _SuspendLambda(owner, completion, 8).also { it.state = value }
            else -> _SuspendLambda(owner, completion, 9).also { it.state = value }
        }
    }

    /**
     * Feeds a successful Unit result so that throwOnFailure passes, drops whatever invokeSuspend
     * returns, and returns Unit.
     */
    override fun invoke(p1: Resource<*>, p2: Continuation<in Unit>): Any? {
        return when (label) {
            0 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            1 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            2 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            3 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            4 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            5 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            6 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            7 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            8 -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
            else -> { (create(p1, p2) as _SuspendLambda).invokeSuspend(Result.success(Unit)); Unit }
        }
    }

    /**
     * Each branch first rethrows a failed result and then reads the Resource stored by create.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val s: StateStore = owner
        val loading = Loading
        val hidden = Placeholders
        return when (label) {
            // CallError and the Loading object both give Placeholders. A Success gives Hidden only
            // when its data reports isSuccess and Placeholders otherwise. Any other Resource
            // throws NoWhenBranchMatchedException.
            0 -> {
                result.throwOnFailure()
                val response = state as Resource<ApiModelResponse>
                s.launch(StoreLambda(
                    s,
                    when (response) {
                        is CallError, loading -> hidden
                        is Success -> if (response.data.isSuccess) Hidden else hidden
                        else -> throw NoWhenBranchMatchedException()
                    },
                    null,
                    16
                ))
                Unit
            }
            1 -> {
                result.throwOnFailure()
                val response = state as Resource<*>
                // Labels 1–3 and 5–9 differ only in the number given to ResponseMapper. Label 1
                // passes 11, and each later mapper label passes the next number, up to 18 for
                // label 9.
                s.updateState(ResponseMapper(response, 11))
                Unit
            }
            2 -> {
                result.throwOnFailure()
                val response = state as Resource<*>
                s.updateState(ResponseMapper(response, 12))
                Unit
            }
            3 -> {
                result.throwOnFailure()
                val response = state as Resource<*>
                s.updateState(ResponseMapper(response, 13))
                Unit
            }
            // A Success with status 0 yields SuccessGetActiveBanners carrying the banner data.
            // Status 1, or any other nonzero value, yields Placeholders, as CallError and Loading
            // do.
            4 -> {
                result.throwOnFailure()
                val response = state as Resource<GetBannersResult>
                s.launch(StoreLambda(
                    s,
                    when (response) {
                        is CallError, loading -> hidden
                        is Success -> if (response.data.status == 0) SuccessGetActiveBanners(response.data) else hidden
                        else -> throw NoWhenBranchMatchedException()
                    },
                    null,
                    16
                ))
                Unit
            }
            5 -> {
                result.throwOnFailure()
                val response = state as Resource<*>
                s.updateState(ResponseMapper(response, 14))
                Unit
            }
            6 -> {
                result.throwOnFailure()
                val response = state as Resource<*>
                s.updateState(ResponseMapper(response, 15))
                Unit
            }
            7 -> {
                result.throwOnFailure()
                val response = state as Resource<*>
                s.updateState(ResponseMapper(response, 16))
                Unit
            }
            8 -> {
                result.throwOnFailure()
                val response = state as Resource<*>
                s.updateState(ResponseMapper(response, 17))
                Unit
            }
            else -> {
                result.throwOnFailure()
                val response = state as Resource<*>
                // Reached for every label outside 0 to 8, including labels that create has already
                // turned into 9.
                s.updateState(ResponseMapper(response, 18))
                Unit
            }
        }
    }
}
