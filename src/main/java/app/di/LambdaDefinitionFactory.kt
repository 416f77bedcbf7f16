/*
 * Packs thirty two-argument functions into one class, with kind selecting the body. Kinds 0 to 19
 * build Koin definitions from a Scope in p1. Kinds 20, 21 and 25 to 27 fold over coroutine context
 * elements, with the accumulator in p1 and the element in p2. Kinds 23, 28 and the fallback draw
 * composable content from a Composer in p1. The file-wide suppression lets the code reach members
 * that are not normally visible, such as updateChangedFlags and
 * kotlinx.coroutines.internal.ThreadState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.coroutines2.CoroutineDispatchers
import app.data.AccountSource
import app.data.CacheSource
import app.data.DestinationViewModel
import app.data.FeedSource
import app.data.OrderDataSource
import app.data.OrderRepository
import app.data.RouteRepository
import app.data.SessionStore
import app.data.SettingsSource
import app.data.ShipmentDataSource
import app.data.StatusRepository
import app.data.TrackingDataSource
import app.pipeline.FilterSource
import app.pipeline.ListingSource
import app.pipeline.LocaleSource
import app.pipeline.MapLoader
import app.pipeline.NotificationSource
import app.pipeline.OrderRequestHandler
import app.pipeline.OrderSource
import app.pipeline.PageSizeLimit
import app.pipeline.ProfileLookup
import app.pipeline.ReviewSource
import app.pipeline.RouteSource
import app.pipeline.ScheduleLoader
import app.pipeline.SettingSource
import app.pipeline.SimpleRequestBuilder
import app.pipeline.StatusSource
import app.pipeline.SubmitRequestBuilder
import app.pipeline.ThreadSource
import app.pipeline.TrackingRequestHandler
import app.pipeline.UserSource
import app.previews.PreviewContent
import app.previews.PreviewSingletons
import app.screens.ScreenContent
import app.state.ShipmentRequest
import app.widgets.WidgetContent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import org.koin.core.scope.Scope

// Several two-argument lambdas in one class: Koin definitions, coroutine context folds
// and composable restarts, chosen by kind.
class LambdaDefinitionFactory(
    i: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The Byte argument is never read; the first primary parameter is fixed at 0 and the second
     * argument becomes kind.
     */
    constructor(b: Byte, i: Int) : this(0, i)

    /**
     * The argument goes to the unread first parameter and kind is fixed at 29, so invoke always
     * takes the preview fallback; reading PreviewSingletons.lambda here initializes that object on
     * construction.
     */
    constructor(i: Int) : this(i, 29) {
        PreviewSingletons.lambda
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                // The dependency is resolved, though the instance is built without it.
                (p1 as Scope).get<AccountSource>(AccountSource::class, null, null)
                PageSizeLimit(0)
            }

            1 -> ProfileLookup((p1 as Scope).get(AccountSource::class, null, null))
            2 -> OrderRequestHandler((p1 as Scope).get(StatusRepository::class, null, null))
            3 -> OrderSource((p1 as Scope).get(DestinationViewModel::class, null, null))
            4 -> SubmitRequestBuilder((p1 as Scope).get(ShipmentDataSource::class, null, null))
            5 -> FilterSource((p1 as Scope).get(FeedSource::class, null, null))
            6 -> RouteSource((p1 as Scope).get(SettingsSource::class, null, null))
            7 -> ListingSource((p1 as Scope).get(ShipmentDataSource::class, null, null))
            8 -> ScheduleLoader((p1 as Scope).get(CacheSource::class, null, null))
            9 -> ThreadSource((p1 as Scope).get(ShipmentDataSource::class, null, null))
            10 -> ShipmentRequest((p1 as Scope).get(CoroutineDispatchers::class, null, null))
            11 -> ReviewSource((p1 as Scope).get(OrderRepository::class, null, null))
            12 -> NotificationSource((p1 as Scope).get(OrderDataSource::class, null, null))
            13 -> TrackingRequestHandler((p1 as Scope).get(TrackingDataSource::class, null, null))
            14 -> SettingSource((p1 as Scope).get(ShipmentDataSource::class, null, null))
            15 -> SimpleRequestBuilder((p1 as Scope).get(ShipmentDataSource::class, null, null))
            16 -> LocaleSource((p1 as Scope).get(FeedSource::class, null, null))
            17 -> UserSource((p1 as Scope).get(RouteRepository::class, null, null))
            18 -> StatusSource((p1 as Scope).get(SessionStore::class, null, null))
            19 -> MapLoader((p1 as Scope).get(CacheSource::class, null, null))
            // Kinds 20 and 21 are identical: adding p2 replaces any element with the same key
            // already in p1.
            20 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            21 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Kind 22 returns p1 as it is, so a non-Boolean p1 throws ClassCastException.
            22 -> p1 as Boolean
            23 -> {
                val composer = p1 as Composer
                // p2 is ignored; the flags are always updateChangedFlags(1), not anything passed
                // in.
                WidgetContent.Content(updateChangedFlags(1), composer)
                Unit
            }

            // Kind 24 adds one to an Int accumulator, so 3 becomes 4.
            24 -> (p1 as Int) + 1
            25 -> {
                // Counts the thread context elements in a context.
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val inCount = p1 as? Int
                    val count = inCount ?: 1
                    if (count == 0) element else count + 1
                } else {
                    // Elements that are not thread context elements leave the accumulator
                    // unchanged, whatever its type.
                    p1
                }
            }

            26 -> {
                // Keeps the first thread context element found.
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                // Once found is non-null it is returned untouched, so later elements cannot
                // replace it. Before that, an element of another type yields null and the search
                // goes on.
                found ?: element as? ThreadContextElement<*>
            }

            27 -> {
                // Records each thread context element with its updated value.
                val state = p1 as ThreadState
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    @Suppress("UNCHECKED_CAST")
                    val contextElement = element as ThreadContextElement<Any?>
                    // updateThreadContext runs before the element is stored, and both arrays are
                    // written at the same index, so values[k] holds the value returned for
                    // elements[k].
                    state.values[state.i] = contextElement.updateThreadContext(state.context)
                    // The post-increment moves i only after storing, so the next element takes the
                    // next slot. Both arrays must be sized for every such element in the context,
                    // or the write overflows.
                    state.elements[state.i++] = contextElement
                }
                state
            }

            28 -> {
                val composer = p1 as Composer
                ScreenContent.Content(updateChangedFlags(1), composer)
                Unit
            }

            else -> {
                // The fallback serves kind 29 from the one-argument constructor and any kind
                // outside 0 to 28. It reads PreviewSingletons.lambda again and uses
                // updateChangedFlags(7), unlike the 1 used by kinds 23 and 28.
                PreviewSingletons.lambda
                val composer = p1 as Composer
                PreviewContent.Content(updateChangedFlags(7), composer)
                Unit
            }
        }
}
