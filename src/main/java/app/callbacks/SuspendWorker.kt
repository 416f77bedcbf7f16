/*
 * Runs one of many small coroutine bodies, chosen by an integer label and fed from two generic
 * slots plus a mutable receiver. The secondary constructors for labels 0, 15 and 25 fill those
 * slots from typed arguments. Every other label is built with the primary constructor and gets its
 * receiver from the value passed to create. invoke copies the worker through create and runs
 * invokeSuspend once, which casts the slots to the types its label expects. Most labels pass an
 * event callback to a view model, while the rest toggle or submit text, start two sync tasks,
 * apply coordinates once, or decode JSON from a byte channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.callbacks

import actions.ViewModelEventCallback
import androidx.compose.runtime.MutableState
import effects.EffectScope
import foundation.FieldState
import foundation.StateSyncTask
import handlers.ScopedEventHandler
import app.typeinfo.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeToSequence
import location.LocationViewModel
import model.Coordinates
import reflection.elementTypeInfo
import serialization.serializerFor
import ui.NodeState
import viewmodel.BaseViewModel

/**
 * The label chooses both the branch in invokeSuspend and the constructor that create rebuilds
 * with. arg1 and arg2 are cast per label, so pairing a label with the wrong argument types fails
 * with ClassCastException when the body runs, not at construction.
 */
class SuspendWorker(@JvmField val arg1: Any?, @JvmField val arg2: Any?, completion: Continuation<Any?>?, @JvmField val label: Int) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
				/**
				 * Holds the third input. Labels 0, 15 and 25 set it in their constructors; all
				 * other labels get it from the invocation value in create.
				 */
				@JvmField
				var receiver: Any? = null

				/**
				 * For label 0 the parameters are stored in a different order: arg1 is the flag
				 * state, arg2 is the text callback and receiver is the text state.
				 */
				constructor(receiver: MutableState<*>, arg2: Function1<*, *>, arg1: MutableState<*>, completion: Continuation<Any?>?) : this(arg1, arg2, completion, 0) {
					this.receiver = receiver
				}

				/**
				 * Label 15 keeps a one-shot "applied" flag state as its receiver.
				 */
				constructor(arg1: LocationViewModel, arg2: Coordinates, receiver: MutableState<*>, completion: Continuation<Any?>?) : this(arg1, arg2, completion, 15) {
					this.receiver = receiver
				}

				/**
				 * Label 25 keeps the byte channel as its receiver, the target type in arg1 and the
				 * Json instance in arg2.
				 */
				constructor(receiver: ByteReadChannel, arg1: TypeInfo, arg2: Json, completion: Continuation<Any?>?) : this(arg1, arg2, completion, 25) {
					this.receiver = receiver
				}

				/**
				 * A fresh worker is built on each call, so setting receiver never changes this
				 * instance. Labels 0, 15 and 25 ignore value because their receiver was fixed when
				 * they were built.
				 */
				override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
					val continuation = completion as Continuation<Any?>
					return when (label) {
						0 -> SuspendWorker(receiver as MutableState<*>, arg2 as Function1<*, *>, arg1 as MutableState<*>, continuation)
						15 -> SuspendWorker(arg1 as LocationViewModel, arg2 as Coordinates, receiver as MutableState<*>, continuation)
						25 -> SuspendWorker(receiver as ByteReadChannel, arg1 as TypeInfo, arg2 as Json, continuation)
						// every other variant runs on the value it is invoked with
						else -> SuspendWorker(arg1, arg2, continuation, label).also { it.receiver = value }
					}
				}

				/**
				 * p2 is the caller's continuation. The copy's body runs at once with a successful
				 * Unit result.
				 */
				override fun invoke(p1: Any?, p2: Any?): Any? {
					val result = (create(p1, p2 as Continuation<*>) as SuspendWorker).invokeSuspend(Result.success(Unit))
					// only the launching and decoding variants hand back what they produced
					return if (label == 1 || label == 25) result else Unit
				}

				@OptIn(ExperimentalSerializationApi::class)
				public override fun invokeSuspend(result: Result<Any?>): Any? {
					// A failed result is rethrown here before any branch does work.
					result.getOrThrow()
					when (label) {
						0 -> {
							val value = arg1 as MutableState<Boolean>
							// If the flag is true, this run only clears it and nothing is
							// submitted. If the flag is false and the text is "abc", "abc" goes to
							// the callback; if the text is empty, the flag is set to false, which
							// it already is.
							if (value.value) {
								value.value = false
							} else {
								val receiver = (this.receiver as MutableState<*>).value as CharSequence
								if (receiver.length > 0) (arg2 as (Any?) -> Unit).invoke(receiver)
								else value.value = false
							}
						}
						1 -> {
							val scope = receiver as CoroutineScope
							val state = arg1 as NodeState
							val field = arg2 as FieldState
							// With UNDISPATCHED, each task runs in the caller's frame until its
							// first suspension, so task 1 starts before task 2 is launched. Only
							// the second Job is returned to the caller.
							scope.launch(start = CoroutineStart.UNDISPATCHED, block = StateSyncTask(state, field, null, 1) as suspend CoroutineScope.() -> Unit)
							return scope.launch(start = CoroutineStart.UNDISPATCHED, block = StateSyncTask(state, field, null, 2) as suspend CoroutineScope.() -> Unit)
						}
						2 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							// The callback variant number differs from the label: label 2 builds
							// variant 4, label 3 builds 5, and so on up to label 14, which builds
							// 19.
							viewModel.handle(ScopedEventCallback(scope, 4, arg2))
						}
						3 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 5, arg2))
						}
						4 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 6, arg2))
						}
						5 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 8, arg2))
						}
						6 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 9, arg2))
						}
						7 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							// Labels 7 and 17 use ViewModelEventCallback, which also gets the view
							// model itself, with variants 0 and 7.
							viewModel.handle(ViewModelEventCallback(scope, arg2, viewModel, 0))
						}
						8 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 10, arg2))
						}
						9 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 11, arg2))
						}
						10 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 13, arg2))
						}
						11 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 14, arg2))
						}
						12 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 15, arg2))
						}
						13 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 16, arg2))
						}
						14 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 19, arg2))
						}
						15 -> {
							val coordinates = arg2 as Coordinates
							val viewModel = arg1 as LocationViewModel
							val applied = receiver as MutableState<Boolean>
							// The flag makes the copy happen once: after it is true, later runs
							// leave latitude and longitude in uiState unchanged.
							if (!applied.value) {
								viewModel.uiState.latitude.value = coordinates.latitude.toDouble()
								viewModel.uiState.longitude.value = coordinates.longitude.toDouble()
								applied.value = true
							}
						}
						16 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 23, arg2))
						}
						17 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ViewModelEventCallback(scope, arg2, viewModel, 7))
						}
						18 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventCallback(scope, 29, arg2))
						}
						19 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							// Labels 19 to 24, 26, 27 and every label above 27 build
							// ScopedEventHandler instead, each with its own variant number.
							viewModel.handle(ScopedEventHandler(scope, 0, arg2))
						}
						20 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventHandler(scope, 2, arg2))
						}
						21 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventHandler(scope, 3, arg2))
						}
						22 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventHandler(scope, 4, arg2))
						}
						23 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventHandler(scope, 8, arg2))
						}
						24 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventHandler(scope, 12, arg2))
						}
						25 -> {
							val channel = receiver as ByteReadChannel
							// The deserializer is found for the type returned by elementTypeInfo,
							// not for arg1 directly, and is looked up in the Json instance's
							// serializers module.
							val elementType = elementTypeInfo(arg1 as TypeInfo)
							val json = arg2 as Json
							val deserializer = serializerFor(json.serializersModule, elementType) as DeserializationStrategy<Any?>
							// an opening '[' selects the array-wrapped format, otherwise values are whitespace separated
							return json.decodeToSequence(channel.toInputStream(), deserializer)
						}
						26 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventHandler(scope, 13, arg2))
						}
						27 -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventHandler(scope, 14, arg2))
						}
						else -> {
							val scope = receiver as EffectScope
							val viewModel = arg1 as BaseViewModel
							viewModel.handle(ScopedEventHandler(scope, 16, arg2))
						}
					}
					// Every branch that does not return early gives back Unit, which invoke also
					// returns for all labels except 1 and 25.
					return Unit
				}
			}
