/*
 * Runs one of thirty suspend bodies through a single SuspendLambda subclass. The body is chosen by
 * caseIndex, and the shared label counter records where to resume. A caller builds an instance
 * with a case index and its inputs, then calls invoke. invoke calls create to get a fresh copy
 * bound to the given value and completion, then starts invokeSuspend on that copy. Across
 * suspensions each body keeps its inputs in receiver and argument, and it hands
 * COROUTINE_SUSPENDED straight back up whenever a callee suspends. Many bodies build an API
 * request from a view model's use case, wrap the call in a flow and collect it with a helper
 * block; the others forward scopes, flows or UI state to other suspend functions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import app.session.SessionHolder
import Bb.h0_2
import C0.A1_2
import C0.L0_2
import C0.O0_2
import C0.T0_2
import C0.c0_2
import C0.g0_2
import C0.v1_2
import E.i0_2
import Q.q0_2
import android.view.View
import blocks.BoundSuspendBlock
import blocks.ScopedSuspendBlock
import catalog.CatalogListener
import catalog.CatalogViewModel
import catalogapi.CatalogRequest
import city.CityListener
import city.CityState
import city.CityViewModel
import cityapi.CityBody
import cityapi.CityRequest
import app.complaint.ComplaintViewModel
import complaintapi.ComplaintBody
import complaintapi.ComplaintRequest
import config.ApiConfig
import event.CategoryEvent
import event.FilterEvent
import feed.FeedListener
import feed.FeedViewModel
import hub.HubCollectBlock
import hub.HubViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import lookup.LookupCollectBlock
import lookup.LookupViewModel
import lookupapi.LookupBody
import lookupapi.LookupRequest
import message.UiMessage
import network.ApiCall
import app.http.request.Endpoints
import options.DefaultOptions
import overview.OverviewListener
import overview.OverviewViewModel
import overviewapi.OverviewRequest
import query.LookupQuery
import remote.CatalogRepositoryImpl
import remote.CityRepositoryImpl
import remote.ComplaintRepositoryImpl
import remote.LookupRepositoryImpl
import remote.OverviewRepositoryImpl
import remote.RemoteCallBlock
import remote.RemoteFetchBlock
import remote.RemoteQueryBlock
import selection.Selection
import t.B0_2

/**
 * Several suspend lambdas merged into one class; [caseIndex] selects the body that runs.
 */
class CoroutineBlock : SuspendLambda, Function2<Any?, Any?, Any?> {

    /** Resume point of the state machine. */
    var label: Int = 0
    /**
     * Fixed at construction and read by create, invoke and invokeSuspend. Any value other than 0
     * to 28 reaches the final branch of invokeSuspend, and create maps such values to 29.
     */
    val caseIndex: Int
    /**
     * The body's captured input, cast to whatever type the selected branch expects. A value of the
     * wrong type fails with ClassCastException on first entry, not at construction.
     */
    val argument: Any?
    var receiver: Any? = null

    /**
     * Leaves receiver null; create fills it from the invocation value right after this constructor
     * runs. The 2 given to SuspendLambda is the arity that matches Function2.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(
        2,
        completion
    ) {
        this.caseIndex = caseIndex
        this.argument = argument
    }

    /**
     * Fixes receiver at construction. create uses it to carry a captured receiver into the copy,
     * and cases 1, 2 and 28 build inner blocks this way.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(
        2,
        completion
    ) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Always returns a new instance, so label starts at 0 on each invocation and no two runs share
     * resume state. Example: a template with caseIndex 8 and value set to a UiMessage gives a copy
     * whose receiver is that message and whose argument is the template's argument.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val block = when (caseIndex) {
            // These lambdas take their receiver from the invocation argument
            1, 4, 8, 14, 15, 18, 19, 20, 27, 28 ->
                CoroutineBlock(argument, continuation, caseIndex).also { it.receiver = value }

            // Case 3 reads everything from argument, so neither value nor receiver is carried
            // over.
            3 -> CoroutineBlock(argument, continuation, 3)

            // These cases copy the receiver captured in the template and ignore value. Any index
            // not listed anywhere in this when becomes 29, which runs the final branch of
            // invokeSuspend.
            0, 2, 5, 6, 7, 9, 10, 11, 12, 13, 16, 17, 21, 22, 23, 24, 25, 26 ->
                CoroutineBlock(receiver, argument, continuation, caseIndex)

            else -> CoroutineBlock(receiver, argument, continuation, 29)
        }
        // The cast is unchecked. The copy resumes with Unit, with COROUTINE_SUSPENDED, or by
        // throwing, depending on the case.
        return block as Continuation<Unit>
    }

    /**
     * Starts the fresh copy at once, passing Result.success(Unit) as the first resume value; each
     * branch unwraps it with getOrThrow while label is 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
        // For cases 4, 6, 22 and 23 the caller always sees COROUTINE_SUSPENDED, whatever the first
        // step returned. Their bodies end only by throwing or by staying suspended.
        return when (caseIndex) {
            // These bodies never complete normally
            4, 6, 22, 23 -> COROUTINE_SUSPENDED
            else -> outcome
        }
    }

    /**
     * Dispatches first on caseIndex, then on label. Label 0 means first entry. A higher label
     * means the body is being resumed after a callee suspended, and result then holds that
     * callee's value or failure; getOrThrow rethrows a failure into the body. Each branch assigns
     * label before the suspending call, so a resume skips the call instead of repeating it. A
     * label a branch does not expect throws IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Case 0 takes the scope from receiver and passes A.h(argument, null, 0) to m9.e_2.g,
            // using this object as the continuation.
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as v0.D_2
                        val gesture = A.h(argument as A.P_2, null, 0)
                        // Set before the call, so a later resume enters the label-1 branch instead
                        // of building the gesture again.
                        label = 1
                        if (m9.e_2.g(scope, gesture, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // On resume, a failure from m9.e_2.g is rethrown here; otherwise the body
                    // falls through and returns Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 1 wraps its scope and argument in a case-0 instance and passes that block to
            // Bb.F_2.i, so case 0's body runs under whatever Bb.F_2.i sets up.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as v0.D_2
                        // Uses the receiver-first constructor with caseIndex 0, so create on this
                        // block copies the scope instead of taking it from a value.
                        val block = CoroutineBlock(scope, argument as A.P_2, null, 0)
                        label = 1
                        if (Bb.F_2.i(block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 2 does nothing and returns Unit unless node.m is true and a parent is found. A
            // parent is looked up only when node.a.m is also true.
            2 -> {
                val node: c0.p_2 = receiver as B.g_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (node.m) {
                            var parent: B.a_2? = null
                            if (node.a.m) {
                                // Looks up with key B.g_2.p first; B.h(node) is asked only when
                                // that lookup gives null.
                                parent = B0.f.j(node, B.g_2.p) as B.a_2?
                                if (parent == null) {
                                    parent = B.h(node)
                                }
                            }
                            // With no parent the body returns Unit without suspending. Example:
                            // node.m true but node.a.m false leaves parent null, so nothing is
                            // called.
                            if (parent != null) {
                                // Coordinates from B0.f.s(node) and the bounds provider from
                                // argument are passed together to parent.N, which may suspend.
                                val coordinates = B0.f.s(node)
                                val boundsProvider = argument as A.k_2
                                label = 1
                                if (parent.N(coordinates, boundsProvider, this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 3 reads the session's parts before the label dispatch, so every resume can use
            // them. Label 1 means waiting on iterator.a for the next-item answer; label 2 means
            // waiting on outgoing.l to take a frame.
            3 -> {
                val session = argument as B5.n_2
                val connection = session.c
                val reader = session.d
                val outgoing = session.a
                when (label) {
                    0 -> result.getOrThrow()
                    // Both resume labels fall through into the try blocks, so the error handling
                    // also covers work done after a resume.
                    1, 2 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        val iterator: Db.e_2
                        var hasNext: Any?
                        when (label) {
                            0 -> {
                                // The iterator over reader.f is created only on first entry.
                                val frames = reader.f
                                iterator = Db.e_2(frames)
                                // Locals do not survive a suspension, so receiver is reused to
                                // hold the iterator until the next resume.
                                receiver = iterator
                                label = 1
                                hasNext = iterator.a(this)
                                if (hasNext === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }

                            // Resumed after iterator.a suspended; the resume value is the Boolean
                            // answer.
                            1 -> {
                                iterator = receiver as Db.e_2
                                hasNext = result.getOrThrow()
                            }

                            else -> {
                                // Resumed after outgoing.l suspended. Any send failure is
                                // rethrown, then the iterator is asked for the next frame.
                                iterator = receiver as Db.e_2
                                result.getOrThrow()
                                receiver = iterator
                                label = 1
                                hasNext = iterator.a(this)
                                if (hasNext === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                        // Each pass takes a frame, hands it to outgoing.l, and asks iterator.a
                        // again. Label is set before each call, so a resume re-enters at the right
                        // step. The loop ends when iterator.a yields false.
                        while (hasNext as Boolean) {
                            val frame = iterator.c() as B5.h
                            receiver = iterator
                            label = 2
                            if (outgoing.l(this, frame) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            receiver = iterator
                            label = 1
                            hasNext = iterator.a(this)
                            if (hasNext === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    } catch (e: B5.k_2) {
                        // B5.k_2 and B5.m_2 each send a message built from TOO_BIG or
                        // PROTOCOL_ERROR plus the exception message through connection.d_2.n.
                        // Afterward outgoing.h is called with false.
                        connection.d_2.n(B5.d(B5.b_2(B5.a_2.TOO_BIG, e.message)))
                        outgoing.h(e, false)
                    } catch (e: B5.m_2) {
                        connection.d_2.n(B5.d(B5.b_2(B5.a_2.PROTOCOL_ERROR, e.message)))
                        outgoing.h(e, false)
                    } catch (e: CancellationException) {
                        // Cancellation is passed to reader.f.h with true, not to outgoing, unlike
                        // the other handlers.
                        reader.f.h(e, true)
                    } catch (e: Throwable) {
                        // Any other failure goes to outgoing.h with false and does not propagate.
                        outgoing.h(e, false)
                    }
                } catch (e: Throwable) {
                    // Runs only when something escapes the inner handlers. Returning
                    // COROUTINE_SUSPENDED leaves the try without reaching either call to
                    // outgoing.j.
                    outgoing.j(null)
                    throw e
                }
                // Reached when the loop ends or an inner handler has dealt with a failure, so
                // outgoing.j(null) runs once when the body finishes.
                outgoing.j(null)
                return Unit
            }

            // Case 4 creates a Bb.l_2 with mode 1 around Ec.a_2.o0(this) and calls s() on it. It
            // then calls service.b(), stores a new Q0.H_2 in textInput.b, registers c0_2(scope, 3,
            // owner) through u, and returns whatever r() yields.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as L0_2
                        val owner = argument as g0_2
                        receiver = scope
                        label = 1
                        val continuation = Bb.l_2(1, Ec.a_2.o0(this))
                        continuation.s()
                        val textInput = owner.b
                        val service = textInput.a
                        service.b()
                        val inputSession = Q0.H_2(textInput, service)
                        // The new Q0.H_2 is stored before the body waits, so it is already in
                        // textInput.b while the body is suspended.
                        textInput.b.set(inputSession)
                        continuation.u(c0_2(scope, 3, owner))
                        if (continuation.r() === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A resume with label 1 ends here by throwing Bb.v_2, so this body never returns
                // Unit.
                throw Bb.v_2()
            }

            // Case 5 waits in Eb.H_2.g on recomposer.r with an Eb.N_2(2, null, 2). When the wait
            // ends, either way, the view's composition-context tag is cleared.
            5 -> {
                val recomposer = receiver as q0_2
                val view = argument as View
                when (label) {
                    0 -> result.getOrThrow()
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // The label test sits inside the try, so a failure rethrown on resume by the
                    // getOrThrow below also reaches the cleanup in the catch.
                    if (label == 0) {
                        label = 1
                        if (Eb.H_2.g(recomposer.r, Eb.N_2(2, null, 2), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        result.getOrThrow()
                    }
                } catch (e: Throwable) {
                    // The identity check clears the tag only while it still refers to this
                    // recomposer, so a tag set by another recomposer in the meantime is kept.
                    if (A1_2.b(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                if (A1_2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }

            // Case 6 collects the receiver flow into v1_2(0, argument). If collection ever
            // finishes, the body throws Bb.v_2 instead of returning.
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow: Eb.e_2 = receiver as Eb.P_2
                        val collector = v1_2(0, argument as O0_2)
                        label = 1
                        if (flow.c(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw Bb.v_2()
            }

            // Case 7 builds a complaint request from the reason id in argument plus the view
            // model's current contract number and comment. It turns the API call into a flow and
            // collects it with ScopedSuspendBlock.
            7 -> {
                val viewModel = receiver as ComplaintViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.sendComplaintUseCase
                        val complaintReasonId = argument as String
                        // Contract number and comment are read once, on first entry, so edits made
                        // after sending do not change the request.
                        val contractNumber = viewModel.contractNumber.value as String
                        val comment = viewModel.comment.value as CharSequence
                        // An empty comment is sent as null. Example: "" gives null, and "late" is
                        // sent as "late".
                        val optionalComment = (if (comment.length == 0) null else comment) as String?
                        label = 1
                        val repository = useCase.repository
                        val request = ComplaintRequest(
                            ComplaintBody(complaintReasonId, contractNumber, optionalComment),
                            ApiConfig.clientInfo
                        )
                        // The authorization header is fetched from SessionHolder on every run, not
                        // captured earlier.
                        val token = SessionHolder.authorizationHeader()
                        val repositoryImpl = repository as ComplaintRepositoryImpl
                        val endpoint = Endpoints.COMPLAINT
                        val client = repositoryImpl.client
                        val call = ApiCall(endpoint, client, request, token, 52)
                        // The flow comes from Eb.h over RemoteCallBlock variant 8; if Eb.h
                        // suspends, the flow arrives later as the label-1 resume value.
                        flow = Eb.h(RemoteCallBlock(call, null, 8))
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // Resumed after the flow was produced; the resume value is the flow itself.
                    1 -> flow = result.getOrThrow()
                    // Collection has finished; a collector failure is rethrown here, otherwise the
                    // body ends.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The collector is built only after the flow exists, and label moves to 2 so a
                // resume ends the body rather than collecting again.
                val collector = ScopedSuspendBlock(viewModel, null, 1)
                label = 2
                if (Eb.H_2.d(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 8 shows the receiver UiMessage in messageState, suspends in Bb.F_2.j with
            // 3000L, then sets the state back to null.
            8 -> {
                val messageState = argument as Q.W_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        messageState.value = receiver as UiMessage
                        label = 1
                        if (Bb.F_2.j(3000L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // If the wait ends with a failure, getOrThrow throws here and the line that
                    // sets null is skipped, so the message stays set.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                messageState.value = null
                return Unit
            }

            // Cases 9, 10 and 11 share one shape: they call a hub use case, then collect its flow
            // through Ec.a_2.m0 with HubCollectBlock. Only the use case, the argument and the
            // collector variant (2, 3 or 4) differ.
            9 -> {
                val viewModel = receiver as HubViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.selectionUseCase
                        val selection = argument as Selection
                        label = 1
                        // execute may suspend; its flow then arrives as the label-1 resume value.
                        flow = useCase.execute(selection)
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> flow = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val collector = HubCollectBlock(viewModel, null, 2)
                label = 2
                if (Ec.a_2.m0(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            10 -> {
                val viewModel = receiver as HubViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.filterUseCase
                        // Only the filter field of the FilterEvent is passed on; the event itself
                        // is not kept.
                        val filter = (argument as FilterEvent).filter
                        label = 1
                        flow = useCase.execute(filter)
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> flow = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val collector = HubCollectBlock(viewModel, null, 3)
                label = 2
                if (Ec.a_2.m0(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            11 -> {
                val viewModel = receiver as HubViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.categoryUseCase
                        // Only the category field of the CategoryEvent is passed on.
                        val category = (argument as CategoryEvent).category
                        label = 1
                        flow = useCase.execute(category)
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> flow = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Variant 4 marks category results for HubCollectBlock, as 2 and 3 do for
                // selection and filter.
                val collector = HubCollectBlock(viewModel, null, 4)
                label = 2
                if (Ec.a_2.m0(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 12 wraps argument in E.y_2(argument, 1) and passes it to B0_2.d with the
            // receiver scope, a null second argument and flag 7.
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as v0.D_2
                        val onGesture = E.y_2(argument as I.G_2, 1)
                        label = 1
                        if (B0_2.d(scope, null, onGesture, this, 7) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 13 makes a fresh n.v_2 on each run and collects interactionSource.a into E.h0_2
            // built from it and the indication.
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val indication = receiver as i0_2
                        val interactionSource = argument as v.i_2
                        label = 1
                        val interactions = n.v_2()
                        val flow = interactionSource.a
                        val collector = E.h0_2(interactions, 0, indication)
                        // The return value of Eb.G_2.k is ignored and COROUTINE_SUSPENDED is
                        // returned in every case, so the label-1 branch runs only when this
                        // continuation is resumed.
                        Eb.G_2.k(flow, collector, this)
                        return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 14 collects the argument flow into v1_2(1, producer); the producer is the value
            // passed to create.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = receiver as Db.v_2
                        val flow = argument as Eb.e_2
                        val collector = v1_2(1, producer)
                        label = 1
                        if (flow.c(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 15 follows case 0 but takes an F.b_2 argument and passes 1 as the last argument
            // of A.h.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as v0.D_2
                        val gesture = A.h(argument as F.b_2, null, 1)
                        label = 1
                        if (m9.e_2.g(scope, gesture, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 16 looks up the query text either locally or through the remote lookup
            // endpoint, then collects the resulting flow with LookupCollectBlock variant 1.
            16 -> {
                val viewModel = receiver as LookupViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.lookupUseCase
                        val query = argument as LookupQuery
                        label = 1
                        val text = query.text
                        // The test on Ua.M_2(text) picks the path. When Sc.i_2.I returns false,
                        // the value from Sc.i_2.x is wrapped by mb.e_2.f and no request is sent.
                        if (!Sc.i_2.I(Ua.M_2(text))) {
                            val cached = Sc.i_2.x(Ua.M_2(text)).value
                            flow = mb.e_2.f(cached as String)
                        } else {
                            val repository = useCase.repository
                            // The lookup body carries query.type and the text but, unlike the
                            // other requests here, no client info.
                            val request = LookupRequest(LookupBody(query.type, text))
                            val token = SessionHolder.authorizationHeader()
                            val repositoryImpl = repository as LookupRepositoryImpl
                            val endpoint = Endpoints.LOOKUP
                            val client = repositoryImpl.client
                            val call = ApiCall(endpoint, client, request, token, 52)
                            flow = Eb.h(RemoteQueryBlock(call, null, 28))
                        }
                        // Both paths share this check, so either source may produce its flow
                        // asynchronously.
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> flow = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val collector = LookupCollectBlock(viewModel, null, 1)
                label = 2
                if (Ec.a_2.m0(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 17 requests the overview with client info only, through RemoteFetchBlock
            // variant 0. It collects the result with BoundSuspendBlock variant 2, which also holds
            // the listener.
            17 -> {
                val viewModel = receiver as OverviewViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.overviewUseCase
                        label = 1
                        val repository = useCase.repository
                        val request = OverviewRequest(ApiConfig.clientInfo)
                        val token = SessionHolder.authorizationHeader()
                        val repositoryImpl = repository as OverviewRepositoryImpl
                        val endpoint = Endpoints.OVERVIEW
                        val client = repositoryImpl.client
                        val call = ApiCall(endpoint, client, request, token, 52)
                        flow = Eb.h(RemoteFetchBlock(call, null, 0))
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> flow = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The listener is cast from argument only when collection starts, so a wrong type
                // fails after the request flow has already been obtained.
                val collector = BoundSuspendBlock(viewModel, argument as OverviewListener, null, 2)
                label = 2
                if (Ec.a_2.m0(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 18 calls d on the argument flow with the producer that came in as the create
            // value.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = receiver as Db.v_2
                        val flow = argument as Fb.e_2
                        label = 1
                        if (flow.d(producer, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 19 calls h on the argument flow with the collector that came in as the create
            // value.
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = receiver as Eb.f
                        val flow = argument as Fb.f
                        label = 1
                        if (flow.h(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 20 passes the create value to b of the collector held in argument. Example:
            // invoke(x, completion) ends up calling collector.b(x).
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val value = receiver
                        val collector = argument as Eb.f
                        label = 1
                        if (collector.b(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 21 first suspends in P of Q.d.F(context), given Q.S_2(G.a_2.f, 0). It then
            // collects the flow from the receiver's i() into v1_2(3, argument).
            21 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val frameCallback = G.a_2.f
                        label = 1
                        if (Q.d.F(context).P(Q.S_2(frameCallback, 0), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        // A resume after collection started throws Bb.v_2, so this body never
                        // returns normally from label 2.
                        throw Bb.v_2()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When i() gives null, the body returns Unit and starts no collection.
                val flow = (receiver as G.c_2).i() ?: return Unit
                val collector = v1_2(3, argument as G.q_2)
                label = 2
                Eb.G_2.k(flow as Eb.G_2, collector, this)
                // COROUTINE_SUSPENDED is returned in every case, whatever Eb.G_2.k returned.
                return COROUTINE_SUSPENDED
            }

            // Case 22 first deals with any previous job held in receiver. It then switches
            // blinker.b between 1.0f and 0.0f, suspending in Bb.F_2.j with 500L after each change.
            22 -> {
                val blinker = argument as G.j_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val previousJob = receiver as h0_2?
                        if (previousJob != null) {
                            label = 1
                            // g(null) is called before the body suspends in y on the same job, and
                            // y must finish before blinking starts.
                            previousJob.g(null)
                            if (previousJob.y(this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }

                    1 -> result.getOrThrow()
                    // Resumed after the wait that followed 1.0f: sets 0.0f and waits again under
                    // label 3. Any failure first resets the value to 0.0f.
                    2 -> try {
                        result.getOrThrow()
                        blinker.b.k(0.0f)
                        label = 3
                        if (Bb.F_2.j(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        blinker.b.k(0.0f)
                        throw e
                    }

                    // Resumed after the wait that followed 0.0f; the body falls into the loop,
                    // which sets 1.0f again.
                    3 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        blinker.b.k(0.0f)
                        throw e
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Every exception from here resets blinker.b to 0.0f before rethrowing, so an end
                // by failure or cancellation never leaves it at 1.0f.
                try {
                    // Alternates between 1 and 0 every 500 ms until cancelled
                    do {
                        blinker.b.k(1.0f)
                        label = 2
                        if (Bb.F_2.j(500L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        blinker.b.k(0.0f)
                        label = 3
                    } while (Bb.F_2.j(500L, this) !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    blinker.b.k(0.0f)
                    throw e
                }
            }

            // Case 23 passes the receiver selection state and the argument flow to T0_2.a, then
            // reports suspension. If it is ever resumed, it throws Bb.v_2.
            23 -> {
                when (label) {
                    0 -> {}
                    1 -> {
                        result.getOrThrow()
                        throw Bb.v_2()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Only label 0 reaches here, because the label-1 branch always throws.
                result.getOrThrow()
                val selectionState = receiver as G.r_2
                val flow = argument as Eb.k_2
                label = 1
                T0_2.a(selectionState, flow, this)
                return COROUTINE_SUSPENDED
            }

            // Case 24 requests the catalog with client info through RemoteCallBlock variant 24. It
            // collects with BoundSuspendBlock variant 3 and the CatalogListener from argument.
            24 -> {
                val viewModel = receiver as CatalogViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.catalogUseCase
                        val options = DefaultOptions
                        label = 1
                        val repository = useCase.repository
                        val request = CatalogRequest(ApiConfig.clientInfo)
                        val token = SessionHolder.authorizationHeader()
                        val repositoryImpl = repository as CatalogRepositoryImpl
                        val endpoint = Endpoints.CATALOG
                        val client = repositoryImpl.client
                        val call = ApiCall(endpoint, client, request, token, 52)
                        flow = Eb.h(RemoteCallBlock(call, null, 24))
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> flow = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val collector = BoundSuspendBlock(viewModel, argument as CatalogListener, null, 3)
                label = 2
                if (Ec.a_2.m0(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 25 calls anchor.b with the negation of anchor.b. Example: a current 120f passes
            // -120f. It then sets sheetState.c.a.value to false and runs the Runnable in argument.
            25 -> {
                val sheetState = receiver as H0.d
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val anchor = sheetState.e
                        label = 1
                        if (anchor.b(0.0f - anchor.b, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    // A failure from anchor.b is rethrown here, so neither the state change nor
                    // the Runnable runs.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The state is set to false before the Runnable runs, so the callback already sees
                // false.
                sheetState.c.a.value = false
                (argument as Runnable).run()
                return Unit
            }

            // Case 26 calls feedUseCase.execute() with no arguments and collects its flow with
            // BoundSuspendBlock variant 4 and the FeedListener from argument.
            26 -> {
                val viewModel = receiver as FeedViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.feedUseCase
                        val options = DefaultOptions
                        label = 1
                        flow = useCase.execute()
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> flow = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val collector = BoundSuspendBlock(viewModel, argument as FeedListener, null, 4)
                label = 2
                if (Ec.a_2.m0(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            // Case 27 passes I.t_2(argument, null, 0) to the receiver scope's E0 and finishes when
            // that call does.
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as v0.D_2
                        val block = I.t_2(argument as qb.c_2, null, 0)
                        label = 1
                        if (scope.E0(block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Case 28 runs BoundSuspendBlock variant 1, holding the scope and the E.q0_2 state,
            // through Bb.F_2.i, as case 1 does with case 0.
            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as v0.D_2
                        val state = argument as E.q0_2
                        label = 1
                        if (Bb.F_2.i(BoundSuspendBlock(scope, state, null, 1), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // This branch runs for caseIndex 29 and any index outside 0 to 28. It sends the
                // selected city through RemoteFetchBlock variant 4 and collects with
                // BoundSuspendBlock variant 5.
                val viewModel = receiver as CityViewModel
                val flow: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val useCase = viewModel.cityUseCase
                        // The id is read from the current state once and turned into text.
                        // Example: selected city id 42 is sent as "42".
                        val cityId = (viewModel.state.value as CityState).selectedCity.id.toString()
                        label = 1
                        val repository = useCase.repository
                        val request = CityRequest(CityBody(cityId), ApiConfig.clientInfo)
                        val token = SessionHolder.authorizationHeader()
                        val repositoryImpl = repository as CityRepositoryImpl
                        val endpoint = Endpoints.CITY
                        val client = repositoryImpl.client
                        val call = ApiCall(endpoint, client, request, token, 52)
                        flow = Eb.h(RemoteFetchBlock(call, null, 4))
                        if (flow === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> flow = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The CityListener is taken from argument, while the view model stays in receiver
                // for the collector.
                val collector = BoundSuspendBlock(viewModel, argument as CityListener, null, 5)
                label = 2
                if (Ec.a_2.m0(flow as Eb.e_2, collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
