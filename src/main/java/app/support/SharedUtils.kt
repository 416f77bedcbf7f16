/*
 * Collects unrelated helpers that callers reach through the companion object, plus a small
 * abstract base whose subclasses supply intent, result and font hooks. The helpers fall into
 * groups that share no state. There are binary readers: one walks an sfnt-style font table
 * directory down to the root of an 'Emji'/'emji' map, and the others read TLS-style records from a
 * channel. There are converters from entity and DTO lists to model lists, blocking and ready-made
 * wrappers around Play services Task objects, and small index, capacity and string utilities. The
 * Jetpack Compose functions take a composer and a changed bitmask last (ProgressSection takes
 * changed first), may skip their body, and end by storing a restart object built from their own
 * arguments in the d field of composer.u(). Several of them also write the values shown back into
 * the screen objects they draw.
 */
package app.support

import Bb.A0_2
import Bb.F_2
import Bb.u_2
import Gb.p_2
import J1.b_2
import K4.f
import N.V_2
import N.W0_2
import N.g1_2
import N.h1_2
import N.q1_2
import N.w1_2
import N.x1_2
import N.y1_2
import Q.P_2
import Q.W_2
import Q0.r_2
import address.AddressSuggestion
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import b.B_2
import buttons.ButtonContent
import buttons.ButtonRestart
import c0.n_2
import c0.q_2
import cards.CardSection
import cb.l_2
import com.google.android.gms.tasks.Task
import common.ActivityProvider
import common.AppButtons
import d5.h
import dialog.ComposeDialog
import domain.Shipment
import dto.ParcelDto
import effects.LayerBlock
import entity.ItemEntity
import ic.m_2
import io.ktor.utils.io.O_2
import io.ktor.utils.io.t_2
import ir.bravifen.melmevik.compose.openStreetMap.base.CustomMapView
import j5.G_2
import j5.J
import j5.L
import j5.U_2
import launch.ShowDialogJob
import locker.LockerDismiss
import locker.LockerScreen
import map.MapViewModel
import map.ZoomClick
import mapui.HideClick
import mapui.ItemClick
import mapui.SuggestionsRestart
import model.Item
import noop.NoOpClick
import order.Locker
import order.Parcel
import order.ParcelInfo
import order.PickupDay
import order.PickupTimeSlot
import order.ServiceOption
import pickup.ApplyDiscountClick
import pickup.PickupScreen
import pickup.PickupState
import progress.ProgressBar
import progress.ProgressRestart
import remote.ShipmentDto
import request.DetailStep
import request.FirstStep
import request.HiddenStep
import request.RequestRestart
import request.RequestScreen
import request.RequestUiState
import request.SecondStep
import request.ThirdStep
import restart.ScreenRestart
import route.SizeRoute
import size.SizeOptionClick
import size.SizeScreen
import size.SizeState
import sizeui.SizeRestart
import steps.StepIndicator
import summary.SummaryCardContent
import summary.SummaryScreen
import summary.SummaryState
import summaryui.SummaryRestart
import ui.ContentLambda
import ui.ParcelCardContent
import ui.PaymentMethodSelect
import ui.PickupRestart
import ui.TimeSlotClick
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

abstract class SharedUtils {
    companion object {
        /**
         * Starts at the buffer's current position and reads a table directory. It finds the record
         * tagged 'meta', then the map entry tagged 'Emji' or 'emji' inside that table, and returns
         * a b_2 aimed at the root table of the data that entry locates. It throws IOException in
         * three cases: the directory claims more than 100 tables, no 'meta' table exists, or that
         * table holds no matching map. Only a duplicate is moved and reordered, so the caller's
         * buffer keeps its own position and order.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readTableMetadata(buffer: MappedByteBuffer): b_2 {
            // The duplicate shares the bytes but has its own position and byte order, which is why
            // the reads below can move and switch order freely; the same duplicate later becomes
            // the d field of the result.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            // skip version
            data.position(data.position() + 4)
            // The table count is an unsigned 16-bit field, so it is masked. A raw short of -1
            // becomes 65535, not a negative count, and the limit of 100 then rejects it.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            // skip searchRange, entrySelector, rangeShift
            data.position(data.position() + 6)
            var metaOffset: Long
            var tableIndex = 0
            // metaOffset is set to -1 only when every directory record has been read without a
            // match; that value is what the check after the loop tests.
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                // Each directory record is 16 bytes: tag, checksum, offset and length. All four
                // are consumed in that order even when the tag does not match, so the position
                // always lands on the next record.
                val tag = data.int
                // skip checksum
                data.position(data.position() + 4)
                // Offsets are unsigned 32-bit values, so the int is widened and masked. A raw -16
                // becomes 4294967280 rather than a negative Long.
                metaOffset = data.int.toLong() and 0xffffffffL
                // skip length
                data.position(data.position() + 4)
                // 'meta' table
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // metaOffset is an index into the buffer, while position() already sits past the
                // records read so far. The difference moves the cursor to the table start: for
                // example, offset 300 with position 76 skips 224 bytes.
                val skip = (metaOffset - data.position()).toInt()
                data.position(data.position() + skip)
                // Skips 12 bytes of the table header, so the next int read is the number of map
                // records.
                data.position(data.position() + 12)
                val mapsCount = data.int.toLong() and 0xffffffffL
                var mapIndex = 0
                while (mapIndex < mapsCount) {
                    // Each map record is 12 bytes: a tag, an offset from the start of the 'meta'
                    // table, and a third int that is read only to advance the cursor. A tag other
                    // than the two accepted ones just moves on to the next record.
                    val tag = data.int
                    val dataOffset = data.int.toLong() and 0xffffffffL
                    data.int
                    // 'Emji' or 'emji' entry
                    if (1164798569 != tag && 1701669481 != tag) {
                        mapIndex++
                        continue
                    }
                    // The map offset counts from the 'meta' table start, so the absolute position
                    // is the sum. For example, metaOffset 300 plus dataOffset 40 gives 340.
                    data.position((dataOffset + metaOffset).toInt())
                    val metadata = b_2()
                    // Everything from here on is read little-endian, unlike the big-endian
                    // directory. The buffer stored in the result keeps this order for later
                    // readers.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    // getInt with an index does not move the position. The root offset is relative
                    // to where it is read, so with position 340 and rootOffset 12 the table starts
                    // at 352; that start is stored as a.
                    val rootOffset = data.getInt(data.position())
                    val tablePosition = data.position() + rootOffset
                    metadata.d = data
                    metadata.a = tablePosition
                    // The int at the table start is a signed distance back to its vtable.
                    // Subtracting it gives the vtable start, for example 352 - 8 = 344. The first
                    // short there, read while the buffer is in little-endian order, becomes c.
                    val vtableStart = tablePosition - data.getInt(tablePosition)
                    metadata.b = vtableStart
                    metadata.c = (metadata.d as ByteBuffer).getShort(vtableStart).toInt()
                    return metadata
                }
            }
            // Reached when no 'meta' record was found, or when none of its maps carried an
            // accepted tag, including when the map count is 0.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Combines two successive values from O_2.r into one big-endian unsigned 16-bit number.
         * Each is masked to its low 8 bits first, so a value of -1 counts as 255 and the result is
         * always between 0 and 65535. For example, 0x01 then 0x02 give (1 shl 8) + 2 = 258.
         */
        @JvmStatic
        @Throws(EOFException::class)
        suspend fun readShortValue(channel: t_2): Int {
            val high = O_2.r(channel).toInt() and 0xff
            val low = O_2.r(channel).toInt() and 0xff
            return (high shl 8) + low
        }

        /**
         * Reads three header fields in a fixed order: a one-byte type code, a 16-bit version code
         * and a 16-bit length. It then reads a payload of that length and returns all of them as a
         * J. The order matters because each read consumes the channel, so a caller must start
         * exactly at a header.
         */
        @JvmStatic
        @Throws(G_2::class, EOFException::class)
        suspend fun readTlsRecord(channel: t_2): J {
            val typeCode = O_2.r(channel).toInt() and 0xff
            val type = if (typeCode >= 0 && typeCode < 256) {
                L.c[typeCode]
            } else {
                null
            }
            // The code is used as an index into L.c. A null entry there means the code is unknown,
            // and IllegalArgumentException is thrown before anything else is read.
            if (type == null) {
                throw IllegalArgumentException("Invalid TLS record type code: $typeCode")
            }
            val version = readTlsVersion(channel) as U_2
            val length = readShortValue(channel) and 0xffff
            // The payload is capped at 18432 bytes. A larger length throws G_2 before the payload
            // is read, so the channel is then left just past the header.
            if (length > 18432) {
                throw G_2("Illegal TLS frame size: $length", 0)
            }
            val packet = O_2.s(channel, length) as Tb.i_2
            return J(type, version, packet)
        }

        /**
         * Reads a 16-bit unsigned code with readShortValue and returns whatever enum constant
         * W3.e_2.b gives for it; readTlsRecord then casts that value to U_2.
         */
        @JvmStatic
        @Throws(EOFException::class)
        suspend fun readTlsVersion(channel: t_2): Enum<*> {
            val code = readShortValue(channel) and 0xffff
            return W3.e_2.b(code)
        }

        @JvmStatic
        fun rotateModifier(degrees: Float): q_2 {
            val modifier = n_2.a
            if (degrees == 0f) {
                return modifier
            }
            return androidx.compose.ui.graphics.a_2.b(modifier, 0f, 0f, 0f, 0f, degrees, null, false, 130815)
        }

        /**
         * Builds an f from response.a, response.d() and response.e(), plus the value obtained by
         * passing the content from response.e().d() through O_2.u and then Tb.j_2.g with -1.
         * response.e() is called twice, once to reach the content and once as a constructor
         * argument.
         */
        @JvmStatic
        suspend fun readHttpResponse(response: K4.c_2): f {
            val content = response.e().d()
            val packet = O_2.u(content) as Tb.i_2
            val bytes = Tb.j_2.g(packet, -1)
            return f(response.a, response.d(), response.e(), bytes)
        }

        /**
         * Advances range.a past a run of indices that m9.f.j accepts, stopping at range.b. For
         * example, if it accepts indices 1 and 2 but not 3, range.a goes from 1 to 3. When the
         * range is empty or the first index is rejected, range.a is left untouched. Unlike
         * skipNonWhitespace, it writes the new index back and returns nothing.
         */
        @JvmStatic
        fun skipWhitespace(text: d5.c_2, range: h) {
            var index = range.a
            val end = range.b
            if (index < end && m9.f.j(text[index])) {
                index++
                while (index < end && m9.f.j(text[index])) {
                    index++
                }
                range.a = index
            }
        }

        /**
         * Runs block with receiver and coroutine as its arguments and feeds the outcome to
         * coroutine.Y. It returns COROUTINE_SUSPENDED while nothing final is available, otherwise
         * the value of F_2.E(state), or it throws. A block that is an hb.a_2 is invoked directly;
         * any other block goes through Ec.a_2.A0 with the same two arguments.
         */
        @JvmStatic
        fun executeWithScope(coroutine: p_2, alwaysRethrow: Boolean, receiver: p_2, block: qb.e_2): Any? {
            var result: Any? = try {
                if (block !is hb.a_2) {
                    Ec.a_2.A0(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: Bb.L) {
                val cause = e.a
                coroutine.X(u_2(cause, false))
                throw cause
            } catch (e: Throwable) {
                u_2(e, false)
            }
            val suspended = gb.a_2.COROUTINE_SUSPENDED
            // A suspended result skips the state update entirely and is returned unchanged.
            if (result !== suspended) {
                val state = coroutine.Y(result)
                // When Y returns F_2.e, the function also returns COROUTINE_SUSPENDED. Only other
                // states reach o0() and the exception checks.
                if (state !== F_2.e) {
                    coroutine.o0()
                    if (state is u_2) {
                        // With alwaysRethrow false, one cause is treated as this coroutine's own:
                        // an A0_2 whose a is the very same coroutine. In that case the original
                        // result is returned, or its a is thrown when the result itself is a u_2.
                        // Any other cause, or alwaysRethrow true, throws state.a.
                        if (!alwaysRethrow) {
                            val cause = state.a
                            if (cause is A0_2 && cause.a === coroutine) {
                                if (result is u_2) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    // A non-exceptional state is converted by F_2.E, and that value is what the
                    // caller receives.
                    result = F_2.E(state)
                    return result
                }
            }
            return suspended
        }

        /**
         * Copies the twelve fields a through l of the entity into Item's constructor in the same
         * order, with no conversion, so the two classes have to keep matching field order and
         * types.
         */
        @JvmStatic
        fun toModel(entity: ItemEntity): Item {
            return Item(
                entity.a, entity.b, entity.c, entity.d, entity.e, entity.f,
                entity.g, entity.h, entity.i, entity.j, entity.k, entity.l,
            )
        }

        /**
         * Preallocates the list to the input size and converts element by element, so the output
         * has the same length and order as the input. An empty input gives an empty ArrayList,
         * never null.
         */
        @JvmStatic
        fun mapToModelList(list: List<ItemEntity>): ArrayList<Item> {
            val destination = ArrayList<Item>(list.size)
            for (entity in list) {
                destination.add(toModel(entity))
            }
            return destination
        }

        /**
         * Same positional copy as toModel: fields a through l of each ParcelDto go into Parcel's
         * constructor in order, and input order and length are preserved.
         */
        @JvmStatic
        fun toParcelList(list: List<ParcelDto>): ArrayList<Parcel> {
            val destination = ArrayList<Parcel>(list.size)
            for (dto in list) {
                destination.add(
                    Parcel(dto.a, dto.b, dto.c, dto.d, dto.e, dto.f, dto.g, dto.h, dto.i, dto.j, dto.k, dto.l)
                )
            }
            return destination
        }

        @JvmStatic
        fun toShipmentList(list: List<ShipmentDto>): ArrayList<Shipment> {
            val destination = ArrayList<Shipment>(list.size)
            for (dto in list) {
                val convertedA = t0.c_2.S(dto.A)
                // A null from a helper leaves the matching constructor argument null instead of an
                // empty list; the same holds for I, J and Z below.
                val aList = if (convertedA != null) l_2.A0(convertedA) else null
                val convertedI = Ec.a_2.y0(dto.I)
                val iList = if (convertedI != null) l_2.A0(convertedI) else null
                val convertedJ = Hc.d.U(dto.J)
                val jList = if (convertedJ != null) l_2.A0(convertedJ) else null
                var zList: MutableList<Parcel>? = null
                val parcels = dto.Z
                // A null parcel list stays null; only a present list, even an empty one, is
                // converted and wrapped.
                if (parcels != null) {
                    zList = l_2.A0(toParcelList(parcels))
                }
                destination.add(
                    Shipment(
                        dto.w0, dto.x0, dto.y0, dto.a, dto.b, dto.c, dto.d_2, dto.e, dto.f, dto.g, dto.h, dto.i,
                        dto.j, dto.k, dto.l, dto.m, dto.n, dto.o, dto.p, dto.q, dto.r, dto.s, dto.t, dto.u, dto.v,
                        dto.w, dto.x, dto.y, dto.z, dto.B, dto.C, dto.D, dto.E, dto.F, dto.G, dto.H, dto.K, dto.L,
                        dto.M, dto.N, dto.O, dto.P, dto.Q, dto.R, dto.S, dto.T, dto.U, dto.V, dto.W, dto.X, dto.Y,
                        dto.a0, dto.b0, dto.c0, dto.d0, dto.e0, dto.f0, dto.g0, dto.h0, dto.i0, dto.j0, dto.k0,
                        dto.l0, dto.m0, dto.n0, dto.o0, dto.p0, dto.q0, dto.r0, dto.s0, dto.t0, dto.u0, dto.v0,
                        dto.z0, dto.A0, dto.B0, dto.C0, dto.D0, aList, iList, jList, zList,
                    )
                )
            }
            return destination
        }

        /**
         * For every group, sets both a and l to the flag, then sets a on each entry of the group's
         * c list. The cast to Mc.f throws ClassCastException for any entry of another type,
         * possibly after earlier entries were already changed. An empty group list does nothing.
         */
        @JvmStatic
        fun setAllSelected(list: List<Y5.a_2>, selected: Boolean) {
            for (group in list) {
                group.a = selected
                group.l = selected
                val items = group.c
                val size = items.size
                var index = 0
                while (index < size) {
                    val item = items[index]
                    index++
                    (item as Mc.f).a = selected
                }
            }
        }

        /**
         * Reads the outcome of a task that has already settled. If task.f() is true, it returns
         * task.d(). Otherwise it throws CancellationException when the task's d flag is set, and
         * ExecutionException wrapping task.c() when it is not. Both await functions funnel through
         * here, so they share these exception rules.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getTaskResult(task: Task<*>): Any? {
            if (task.f()) {
                return task.d()
            }
            // The cast assumes the task is a D3.r_2. Another Task class throws ClassCastException
            // here, but only once the first test has come back false.
            if ((task as D3.r_2).d) {
                throw CancellationException("Task is already canceled")
            }
            throw ExecutionException(task.c())
        }

        /**
         * Builds a ComposeDialog whose content shows the locker, and passes it with a dismiss
         * action to the activity from ActivityProvider. The dialog is built anew on every run of
         * the body, not kept across runs.
         */
        @JvmStatic
        fun ShowLockerDialog(screen: LockerScreen, locker: Locker, composer: Q.p_2, changed: Int) {
            composer.V(-1899468326)
            // changed carries two bits per argument: the 0x6 pair for screen and the 0x30 pair for
            // locker. A pair the caller left at 0 is filled from composer.i or composer.g, giving
            // 4 or 32 when the call returns true and 2 or 16 when it returns false. For example,
            // changed 0 with both calls false gives dirty 2 | 16 = 18.
            var dirty = if ((changed and 6) == 0) (if (composer.i(screen)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.g(locker)) 32 else 16)
            // The body is skipped only when dirty & 0x13 is exactly 18, meaning bit 0x1 is clear
            // and both pairs hold 2, and composer.C() is also true. In that case composer.P() runs
            // and no dialog is built.
            if ((dirty and 0x13) == 18 && composer.C()) {
                composer.P()
            } else {
                val dialog = ComposeDialog()
                dialog.a(Y.f.b(-1336893520, ContentLambda(4, locker), composer), composer)
                composer.U(1665478992)
                val screenChanged = composer.i(screen)
                var cachedDismiss = composer.L()
                // The dismiss lambda is rebuilt only when composer.i(screen) is true or the slot
                // still holds the sentinel Q.l_2.a. Otherwise the LockerDismiss stored on an
                // earlier run is reused.
                if (screenChanged || cachedDismiss === Q.l_2.a) {
                    cachedDismiss = LockerDismiss(screen, 3)
                    composer.d0(cachedDismiss)
                }
                val dismiss = cachedDismiss as qb.a_2
                composer.q(false)
                // The !! makes this branch throw NullPointerException whenever
                // ActivityProvider.d() gives null.
                val activity = ActivityProvider.d()!!
                // The ShowDialogJob is handed over with the dialog and the dismiss lambda before
                // dialog.d() is called on the dialog.
                activity.m().h(ShowDialogJob(dialog, dismiss, null, 3))
                dialog.d()
            }
            // composer.u() may give null; otherwise its d field receives a ScreenRestart built
            // from changed, the kind 4 and both arguments.
            val scope = composer.u()
            if (scope != null) {
                scope.d = ScreenRestart(changed, 4, screen, locker)
            }
        }

        /**
         * Composes the pickup form for the order at screen.F().q.e.c?.a. The form has a parcel
         * card, labelled rows with icons, a day picker with time slots, a payment choice, an
         * optional discount field and a notes field. While composing, it writes values into
         * screen.F().q.g (fields a, d and e) and screen.F().t.b, so those fields are refreshed
         * every time the body runs. Without an order, only the outer column is emitted.
         */
        @JvmStatic
        fun ShowOrderScreen(screen: PickupScreen, state: PickupState, composer: Q.p_2, changed: Int) {
            val centerVertically = c0.b_2.k
            val schedule = state.f
            composer.V(-2011437436)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.i(screen)) 4 else 2) else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.i(state)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.C()) {
                composer.P()
            } else {
                // 16f serves as padding, as the box size of each row icon, as the spacer after the
                // slots, and as a padding of the discount row.
                val padding = 16f
                val modifier = n_2.a
                val columnModifier = a_2.l(modifier, padding, 0f, 2)
                val columnPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = c0.a_2.c(composer, columnModifier)
                val columnFactory = B0.i_2.b
                // Every container in this file opens with the same sequence. The code reads
                // composer.P as a hash, takes composer.n(), and materializes the modifier. It then
                // calls composer.X(), followed by composer.m(factory) when composer.O is true or
                // composer.g0() when it is not. Finally it stores policy, locals and modifier
                // through Q.d.T, calling m2.j_2.s only when composer.O is true or the stored value
                // differs from the hash. Each opening pairs with a later composer.q(true).
                composer.X()
                if (composer.O) composer.m(columnFactory) else composer.g0()
                Q.d.T(composer, columnPolicy, B0.i_2.e)
                Q.d.T(composer, columnLocals, B0.i_2.d)
                val columnSetHash = B0.i_2.f
                if (composer.O || composer.L() != columnHash) {
                    m2.j_2.s(columnHash, composer, columnHash, columnSetHash)
                }
                Q.d.T(composer, columnMaterialized, B0.i_2.c)
                // Each link of the chain is read fresh on every run. A null anywhere skips
                // straight to the two composer.q calls that close the column.
                val orderResult = screen.F().q.e.c
                val order = orderResult?.a
                composer.U(337003916)
                if (order != null) {
                    val services = order.K
                    val parcels = order.J
                    // The parcel comes from l_2.h0 applied to J, cast to ParcelInfo?, and is null
                    // when J is null.
                    val parcel = if (parcels != null) l_2.h0(parcels) as ParcelInfo? else null
                    val form = screen.F().q.g
                    // form.e is overwritten on every run with the a of l_2.h0(services), or with
                    // an empty string when services is null or that call gives null. The search
                    // below then picks the first option whose a equals it. For example, with
                    // options whose a values are p and q and e set to p, the option with p is
                    // selected.
                    form.e = (if (services != null) l_2.h0(services) as ServiceOption? else null)?.a ?: ""
                    var selectedService: ServiceOption? = null
                    if (services != null) {
                        for (item in services) {
                            val option = item as ServiceOption?
                            if (option?.a == screen.F().q.g.e) {
                                selectedService = option
                                break
                            }
                        }
                    }
                    composer.U(337009872)
                    // The card is drawn, and parcel.d is written into q.g.a, only when a parcel
                    // exists; without one, q.g.a keeps whatever value it had.
                    if (parcel != null) {
                        screen.F().q.g.a = parcel.d
                        CardSection.a(
                            Y.f.b(-263835984, ParcelCardContent(parcel, selectedService, order, state, screen, 0), composer),
                            composer,
                            6,
                        )
                    }
                    composer.q(false)
                    N.f0_2.c(0f, 0, 7, 0L, composer, null)
                    // 56f is the height shared by the time, payment and notes header rows.
                    val rowHeight = 56f
                    val timeModifier = c_2.b(c_2.d(modifier, rowHeight), 1f)
                    val timePolicy = w.T_2.a(w.j_2.a, centerVertically, composer, 48)
                    val timeHash = composer.P
                    val timeLocals = composer.n()
                    val timeMaterialized = c0.a_2.c(composer, timeModifier)
                    val timeFactory = B0.i_2.b
                    composer.X()
                    if (composer.O) composer.m(timeFactory) else composer.g0()
                    Q.d.T(composer, timePolicy, B0.i_2.e)
                    Q.d.T(composer, timeLocals, B0.i_2.d)
                    val timeSetHash = B0.i_2.f
                    if (composer.O || composer.L() != timeHash) {
                        m2.j_2.s(timeHash, composer, timeHash, timeSetHash)
                    }
                    Q.d.T(composer, timeMaterialized, B0.i_2.c)
                    val timeIcon = m_2.a(Hc.f.H(), composer, 0)
                    val timeTint = (composer.l(N.v_2.a) as N.t_2).k
                    V_2.a(timeIcon, null, c_2.i(modifier, padding), timeTint, composer, 432, 0)
                    val spacing = 8f
                    w.c_2.b(composer, c_2.i(modifier, spacing))
                    w1_2.b(
                        "\u0632\u0645\u0627\u0646 \u062c\u0645\u0639\u200c\u0622\u0648\u0631\u06cc", null, 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                    composer.q(true)
                    // Holds one entry per PickupDay in schedule order. The entry is the day's a
                    // when its c list is non-empty and null otherwise, so positions line up with
                    // schedule.a. For example, days with 2, 0 and 3 slots give [a1, null, a3].
                    // When state.f is null, dayLabels stays null and the whole day and slot
                    // section is skipped.
                    var dayLabels: List<String?>? = null
                    if (schedule != null) {
                        val days = schedule.a
                        val labels = ArrayList<String?>(days.size)
                        val size = days.size
                        var index = 0
                        while (index < size) {
                            val day = days[index] as PickupDay
                            index++
                            labels.add(if (!day.c.isEmpty()) day.a else null)
                        }
                        dayLabels = labels
                    }
                    composer.U(337221864)
                    val empty = Q.l_2.a
                    if (dayLabels != null) {
                        composer.U(-1087112097)
                        // The day state is created only while the slot holds the sentinel. Later
                        // runs reuse it, so a change in dayLabels does not reset the selection
                        // already made.
                        var cachedDay = composer.L()
                        if (cachedDay === empty) {
                            var initialDay = l_2.g0(dayLabels) as String?
                            if (initialDay == null) {
                                // When the first label is null, the second is used, then an empty
                                // string when there is no second label or it is null.
                                initialDay = dayLabels.getOrNull(1) ?: ""
                            }
                            // Q.d.L wraps the initial label with P_2.f into the W_2 that is
                            // stored. Its g() supplies the selected label and its a() the callback
                            // handed to Hc.f.h.
                            cachedDay = Q.d.L(initialDay, P_2.f)
                            composer.d0(cachedDay)
                        }
                        val dayState = cachedDay as W_2
                        composer.q(false)
                        val selectedDay = dayState.g() as String
                        val onDaySelected = dayState.a()
                        val dayRowModifier = a_2.l(modifier, padding, 0f, 2)
                        val dayRowPolicy = w.T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
                        val dayRowHash = composer.P
                        val dayRowLocals = composer.n()
                        val dayRowMaterialized = c0.a_2.c(composer, dayRowModifier)
                        val dayRowFactory = B0.i_2.b
                        composer.X()
                        if (composer.O) composer.m(dayRowFactory) else composer.g0()
                        Q.d.T(composer, dayRowPolicy, B0.i_2.e)
                        Q.d.T(composer, dayRowLocals, B0.i_2.d)
                        val dayRowSetHash = B0.i_2.f
                        if (composer.O || composer.L() != dayRowHash) {
                            m2.j_2.s(dayRowHash, composer, dayRowHash, dayRowSetHash)
                        }
                        Q.d.T(composer, dayRowMaterialized, B0.i_2.c)
                        Hc.f.h(dayLabels, selectedDay, onDaySelected, composer, 384, 0)
                        composer.q(true)
                        // Finds the PickupDay whose a equals the selected label by a linear scan,
                        // and the first match wins. If nothing matches, for example when the
                        // initial label fell back to an empty string, day stays null and no slot
                        // rows are drawn.
                        var day: PickupDay? = null
                        if (schedule != null) {
                            val days = schedule.a
                            val size = days.size
                            var index = 0
                            while (index < size) {
                                val candidate = days[index] as PickupDay
                                index++
                                if (selectedDay == candidate.a) {
                                    day = candidate
                                    break
                                }
                            }
                        }
                        w.c_2.b(composer, c_2.i(modifier, padding))
                        val slots = day?.c
                        composer.U(-1964638017)
                        if (slots != null) {
                            val size = slots.size
                            var index = 0
                            while (index < size) {
                                val slot = slots[index] as PickupTimeSlot
                                index++
                                composer.U(-335897162)
                                // Two lambdas are built for each slot: TimeSlotClick kind 0 for
                                // the whole row and kind 1 for the radio button. Each is rebuilt
                                // when composer.i(screen) or composer.g(slot) is true, or when its
                                // slot holds the sentinel. Boolean or does not short-circuit, so
                                // both calls run every time.
                                val slotChanged = composer.i(screen) or composer.g(slot)
                                var cachedSlotClick = composer.L()
                                if (slotChanged || cachedSlotClick === empty) {
                                    cachedSlotClick = TimeSlotClick(screen, slot, 0)
                                    composer.d0(cachedSlotClick)
                                }
                                val onSlotClick = cachedSlotClick as qb.a_2
                                composer.q(false)
                                val slotModifier = c_2.b(
                                    androidx.compose.foundation.a_2.e(7, modifier, null, onSlotClick, false),
                                    1f,
                                )
                                val slotPolicy = w.T_2.a(w.j_2.a, centerVertically, composer, 48)
                                val slotHash = composer.P
                                val slotLocals = composer.n()
                                val slotMaterialized = c0.a_2.c(composer, slotModifier)
                                val slotFactory = B0.i_2.b
                                composer.X()
                                if (composer.O) composer.m(slotFactory) else composer.g0()
                                Q.d.T(composer, slotPolicy, B0.i_2.e)
                                Q.d.T(composer, slotLocals, B0.i_2.d)
                                val slotSetHash = B0.i_2.f
                                if (composer.O || composer.L() != slotHash) {
                                    m2.j_2.s(slotHash, composer, slotHash, slotSetHash)
                                }
                                Q.d.T(composer, slotMaterialized, B0.i_2.c)
                                // A slot counts as selected when screen.F().z.value equals its b,
                                // so two slots sharing a b would both show as selected.
                                val isSelected = screen.F().z.value == slot.b
                                composer.U(-913387120)
                                val radioChanged = composer.i(screen) or composer.g(slot)
                                var cachedRadioClick = composer.L()
                                if (radioChanged || cachedRadioClick === empty) {
                                    cachedRadioClick = TimeSlotClick(screen, slot, 1)
                                    composer.d0(cachedRadioClick)
                                }
                                val onRadioClick = cachedRadioClick as qb.a_2
                                composer.q(false)
                                W0_2.a(isSelected, onRadioClick, null, false, null, composer, 0, 60)
                                w1_2.b(
                                    slot.a, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    (composer.l(y1_2.a) as x1_2).n, composer, 0, 0, 65534,
                                )
                                composer.q(true)
                            }
                        }
                        composer.q(false)
                        // After the slots are composed, q.g.d is refreshed from z. The non-null
                        // String cast requires z to hold a String at this point.
                        screen.F().q.g.d = screen.F().z.value as String
                    }
                    composer.q(false)
                    mb.e_2.c(16, composer, 6, 0)
                    N.f0_2.c(0f, 0, 7, 0L, composer, null)
                    val payModifier = c_2.b(c_2.d(modifier, rowHeight), 1f)
                    val start = w.j_2.a
                    val payPolicy = w.T_2.a(start, centerVertically, composer, 48)
                    val payHash = composer.P
                    val payLocals = composer.n()
                    val payMaterialized = c0.a_2.c(composer, payModifier)
                    val factory = B0.i_2.b
                    composer.X()
                    if (composer.O) composer.m(factory) else composer.g0()
                    val setPolicy = B0.i_2.e
                    Q.d.T(composer, payPolicy, setPolicy)
                    val setLocals = B0.i_2.d
                    Q.d.T(composer, payLocals, setLocals)
                    val setHash = B0.i_2.f
                    if (composer.O || composer.L() != payHash) {
                        m2.j_2.s(payHash, composer, payHash, setHash)
                    }
                    val setModifier = B0.i_2.c
                    Q.d.T(composer, payMaterialized, setModifier)
                    val payIcon = m_2.a(Hc.f.G(), composer, 0)
                    val colors = N.v_2.a
                    val payTint = (composer.l(colors) as N.t_2).k
                    V_2.a(payIcon, null, c_2.i(modifier, padding), payTint, composer, 432, 0)
                    w.c_2.b(composer, c_2.i(modifier, spacing))
                    w1_2.b(
                        "\u0646\u062d\u0648\u0647 \u067e\u0631\u062f\u0627\u062e\u062a", null, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                    )
                    composer.q(true)
                    // The three payment options are built fresh on every run and passed to m9.f.c
                    // in the order online, cash, wallet. The wallet description embeds the balance
                    // from Hc.d.y, and the template prints null when screen.F().r.a is null.
                    val onlineOption = bb.k_2(
                        "\u067e\u0631\u062f\u0627\u062e\u062a \u0622\u0646\u0644\u0627\u06cc\u0646",
                        "\u0627\u0646\u062a\u0642\u0627\u0644 \u0628\u0647 \u062f\u0631\u06af\u0627\u0647 \u067e\u0631\u062f\u0627\u062e\u062a",
                    )
                    val cashOption = bb.k_2(
                        "\u067e\u0633\u06a9\u0631\u0627\u06cc\u0647",
                        "\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0628\u0644\u063a \u062a\u0648\u0633\u0637 \u06af\u06cc\u0631\u0646\u062f\u0647",
                    )
                    val wallet = screen.F().r.a
                    val balance = if (wallet != null) Hc.d.y(wallet.b) else null
                    val walletOption = bb.k_2(
                        "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644",
                        "\u0645\u0648\u062c\u0648\u062f\u06cc \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 : $balance \u062a\u0648\u0645\u0627\u0646",
                    )
                    val paymentOptions = cb.k_2.Q(onlineOption, cashOption, walletOption)
                    // The current choice is read from screen.F().v.value with a non-null String
                    // cast. PaymentMethodSelect(screen, 0) is rebuilt only when composer.i(screen)
                    // is true or the slot holds the sentinel.
                    val selectedPayment = screen.F().v.value as String
                    val extraItems = sb.a_2.C(2)
                    val optionsModifier = c_2.b(modifier, 1f)
                    composer.U(-1964566617)
                    val paymentChanged = composer.i(screen)
                    var cachedSelect = composer.L()
                    if (paymentChanged || cachedSelect === empty) {
                        cachedSelect = PaymentMethodSelect(screen, 0)
                        composer.d0(cachedSelect)
                    }
                    val onPaymentSelected = cachedSelect as qb.c_2
                    composer.q(false)
                    m9.f.c(
                        paymentOptions, selectedPayment, onPaymentSelected, optionsModifier, extraItems,
                        Y.f.b(-1613674224, ContentLambda(0, screen), composer), composer, 224256,
                    )
                    mb.e_2.c(8, composer, 6, 0)
                    composer.U(337336892)
                    // The discount row appears only when state.h is false. When it does,
                    // screen.F().t.b is reset on every run to parcel.c, or to an empty string
                    // without a parcel, before the text field bound to screen.F().w is drawn.
                    if (!state.h) {
                        N.f0_2.c(0f, 0, 7, 0L, composer, null)
                        val discountForm = screen.F().t
                        discountForm.b = parcel?.c ?: ""
                        val discountModifier = a_2.l(c_2.b(modifier, 1f), 0f, padding, 1)
                        val discountPolicy = w.T_2.a(start, centerVertically, composer, 48)
                        val discountHash = composer.P
                        val discountLocals = composer.n()
                        val discountMaterialized = c0.a_2.c(composer, discountModifier)
                        composer.X()
                        if (composer.O) composer.m(factory) else composer.g0()
                        Q.d.T(composer, discountPolicy, setPolicy)
                        Q.d.T(composer, discountLocals, setLocals)
                        if (composer.O || composer.L() != discountHash) {
                            m2.j_2.s(discountHash, composer, discountHash, setHash)
                        }
                        Q.d.T(composer, discountMaterialized, setModifier)
                        val fieldModifier = w.V_2.a(modifier, 1f)
                        A3.b_2.k(
                            "\u06a9\u062f \u062a\u062e\u0641\u06cc\u0641", null, screen.F().w, fieldModifier, null, false,
                            null, false, null, null, false, 0, 0L, 0, null, composer, 6, 0, 65522,
                        )
                        mb.e_2.c(8, composer, 6, 0)
                        val buttonModifier = c_2.m(modifier, 100f)
                        composer.U(-1086972272)
                        val applyChanged = composer.i(screen)
                        var cachedApply = composer.L()
                        // ApplyDiscountClick(screen, 1) follows the same caching rule as the other
                        // screen-bound lambdas and becomes the button's click action.
                        if (applyChanged || cachedApply === empty) {
                            cachedApply = ApplyDiscountClick(screen, 1)
                            composer.d0(cachedApply)
                        }
                        val onApply = cachedApply as qb.a_2
                        composer.q(false)
                        AppButtons.d(
                            "\u0627\u0639\u0645\u0627\u0644 \u06a9\u062f", buttonModifier, null, false, 0L, 0L, 0L, 0L,
                            onApply, composer, 54, 508,
                        )
                        composer.q(true)
                    }
                    composer.q(false)
                    N.f0_2.c(0f, 0, 7, 0L, composer, null)
                    val notesModifier = c_2.b(c_2.d(modifier, rowHeight), 1f)
                    val notesPolicy = w.T_2.a(start, centerVertically, composer, 48)
                    val notesHash = composer.P
                    val notesLocals = composer.n()
                    val notesMaterialized = c0.a_2.c(composer, notesModifier)
                    composer.X()
                    if (composer.O) composer.m(factory) else composer.g0()
                    Q.d.T(composer, notesPolicy, setPolicy)
                    Q.d.T(composer, notesLocals, setLocals)
                    if (composer.O || composer.L() != notesHash) {
                        m2.j_2.s(notesHash, composer, notesHash, setHash)
                    }
                    Q.d.T(composer, notesMaterialized, setModifier)
                    val notesIcon = m_2.a(ec.f.u0.value as ic.e_2, composer, 0)
                    val notesTint = (composer.l(colors) as N.t_2).k
                    V_2.a(notesIcon, null, c_2.i(modifier, padding), notesTint, composer, 432, 0)
                    w.c_2.b(composer, c_2.i(modifier, spacing))
                    w1_2.b(
                        "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070,
                    )
                    composer.q(true)
                    // The notes field is bound to screen.F().x and, unlike the discount field,
                    // receives null in place of a modifier.
                    A3.b_2.k(
                        "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u062a\u06a9\u0645\u06cc\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",
                        null, screen.F().x, null, null, false, null, false, null, null, false, 0, 0L, 0, null,
                        composer, 6, 0, 65530,
                    )
                }
                composer.q(false)
                composer.q(true)
            }
            // As in the other functions, a non-null scope gets a restart, here PickupRestart with
            // the screen, the state, changed and kind 0.
            val scope = composer.u()
            if (scope != null) {
                scope.d = PickupRestart(screen, state, changed, 0)
            }
        }

        /**
         * Draws q1_2.a with a D.e_2.a(50) shape, elevation-like value 5f and ButtonContent(0,
         * click) as content. It differs from CompactCardButton only in the 16f passed to a_2.j,
         * the content kind and the restart kind, which is 1 here and 0 there.
         */
        @JvmStatic
        fun FloatingCardButton(click: qb.a_2, composer: Q.p_2, changed: Int) {
            composer.V(-962262012)
            // Unlike the multi-argument functions, the pair from composer.i(click) is ORed into
            // changed unconditionally. With changed 0 and the call false, the masked value is 2
            // and the body may be skipped. A set bit 0x1 in changed makes it 3 and always forces
            // the body.
            if ((((if (composer.i(click)) 4 else 2) or changed) and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                val shape = D.e_2.a(50)
                q1_2.a(
                    Sc.i_2.m(a_2.j(n_2.a, 16f), D.e_2.a(50)), shape, 0L, 0L, 0f, 5f, null,
                    Y.f.b(28632159, ButtonContent(0, click), composer), composer, 12779520, 92,
                )
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ButtonRestart(changed, 1, click)
            }
        }

        /**
         * Same structure as FloatingCardButton but with 4f passed to a_2.j, ButtonContent(1,
         * click) as content, and restart kind 0.
         */
        @JvmStatic
        fun CompactCardButton(click: qb.a_2, composer: Q.p_2, changed: Int) {
            composer.V(974458796)
            if ((((if (composer.i(click)) 4 else 2) or changed) and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                val shape = D.e_2.a(50)
                q1_2.a(
                    Sc.i_2.m(a_2.j(n_2.a, 4f), D.e_2.a(50)), shape, 0L, 0L, 0f, 5f, null,
                    Y.f.b(-1111885881, ButtonContent(1, click), composer), composer, 12779520, 92,
                )
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ButtonRestart(changed, 0, click)
            }
        }

        /**
         * Picks one child composable from the current value of screen.m().l. The first four cases
         * are matched by == against step objects, and DetailStep is matched by type and passes its
         * a and b on. HiddenStep draws nothing but still opens and closes its group. Any other
         * value closes its group and then throws Bb.v_2.
         */
        @JvmStatic
        fun ContentByState(screen: RequestScreen, composer: Q.p_2, changed: Int) {
            composer.V(-2041308150)
            val dirty = if ((changed and 6) == 0) (if (composer.i(screen)) 4 else 2) or changed else changed
            // Only one argument is tracked, so the skip test is (dirty & 3) == 2. For example,
            // changed 0 with composer.i(screen) false gives 2, and the body is skipped when
            // composer.C() is true.
            if ((dirty and 3) == 2 && composer.C()) {
                composer.P()
            } else {
                val state = screen.m().l.value as RequestUiState
                if (state == FirstStep) {
                    composer.U(997908822)
                    // dirty & 0xe keeps only the screen's bits for the child. For example, dirty 5
                    // passes 4 and drops bit 0x1.
                    A3.b_2.c(screen, composer, dirty and 0xe)
                    composer.q(false)
                } else if (state == SecondStep) {
                    composer.U(997911670)
                    Hc.f.b(screen, composer, dirty and 0xe)
                    composer.q(false)
                } else if (state == HiddenStep) {
                    composer.U(870560450)
                    composer.q(false)
                } else if (state == ThirdStep) {
                    composer.U(997915701)
                    Sc.i_2.b(screen, composer, dirty and 0xe)
                    composer.q(false)
                } else {
                    if (state !is DetailStep) {
                        composer.U(997906935)
                        composer.q(false)
                        throw Bb.v_2()
                    }
                    composer.U(997918337)
                    Hc.w_2.e(screen, state.a, state.b, composer, dirty and 0xe)
                    composer.q(false)
                }
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = RequestRestart(screen, changed, 3)
            }
        }

        /**
         * Inside a full-width box, places a floating button whose click is ItemClick(view, 20,
         * viewModel), followed by a row holding a zoom-in icon and a zoom-out icon. Their clicks
         * are ZoomClick(view, 0) and ZoomClick(view, 1). The restart stored at the end is
         * ScreenRestart kind 6 with viewModel and view.
         */
        @JvmStatic
        fun MapContent(viewModel: MapViewModel, view: CustomMapView, composer: Q.p_2, changed: Int) {
            composer.V(1997238112)
            var dirty = if ((changed and 6) == 0) (if (composer.i(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.i(view)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.C()) {
                composer.P()
            } else {
                val modifier = n_2.a
                val boxModifier = c_2.b(modifier, 1f)
                val boxPolicy = w.o_2.e(c0.b_2.a, false)
                val boxHash = composer.P
                val boxLocals = composer.n()
                val boxMaterialized = c0.a_2.c(composer, boxModifier)
                val factory = B0.i_2.b
                composer.X()
                if (composer.O) composer.m(factory) else composer.g0()
                val setPolicy = B0.i_2.e
                Q.d.T(composer, boxPolicy, setPolicy)
                val setLocals = B0.i_2.d
                Q.d.T(composer, boxLocals, setLocals)
                val setHash = B0.i_2.f
                if (composer.O || composer.L() != boxHash) {
                    m2.j_2.s(boxHash, composer, boxHash, setHash)
                }
                val setModifier = B0.i_2.c
                Q.d.T(composer, boxMaterialized, setModifier)
                composer.U(-1221317223)
                // The location click depends on both view and viewModel, so it is rebuilt when
                // either composer.i call is true; both calls always run because or does not
                // short-circuit.
                val locationChanged = composer.i(view) or composer.i(viewModel)
                var cachedLocationClick = composer.L()
                val empty = Q.l_2.a
                if (locationChanged || cachedLocationClick === empty) {
                    cachedLocationClick = ItemClick(view, 20, viewModel)
                    composer.d0(cachedLocationClick)
                }
                val onLocationClick = cachedLocationClick as qb.a_2
                composer.q(false)
                FloatingCardButton(onLocationClick, composer, 0)
                val rowModifier = c_2.d(a_2.m(c_2.b(modifier, 1f), 0f, 0f, 0f, 16f, 7), 70f)
                val alignment = c0.b_2.l
                val rowPolicy = w.T_2.a(w.j_2.e, alignment, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = c0.a_2.c(composer, rowModifier)
                composer.X()
                if (composer.O) composer.m(factory) else composer.g0()
                Q.d.T(composer, rowPolicy, setPolicy)
                Q.d.T(composer, rowLocals, setLocals)
                if (composer.O || composer.L() != rowHash) {
                    m2.j_2.s(rowHash, composer, rowHash, setHash)
                }
                Q.d.T(composer, rowMaterialized, setModifier)
                val colors = N.v_2.a
                val zoomModifier = androidx.compose.foundation.a_2.b(
                    modifier,
                    (composer.l(colors) as N.t_2).p,
                    (composer.l(h1_2.a) as g1_2).d,
                )
                val zoomPolicy = w.T_2.a(w.j_2.a, c0.b_2.j, composer, 0)
                val zoomHash = composer.P
                val zoomLocals = composer.n()
                val zoomMaterialized = c0.a_2.c(composer, zoomModifier)
                composer.X()
                if (composer.O) composer.m(factory) else composer.g0()
                Q.d.T(composer, zoomPolicy, setPolicy)
                Q.d.T(composer, zoomLocals, setLocals)
                if (composer.O || composer.L() != zoomHash) {
                    m2.j_2.s(zoomHash, composer, zoomHash, setHash)
                }
                Q.d.T(composer, zoomMaterialized, setModifier)
                // Both icons use the same tint field s and the 48f size. The zoom-out icon
                // additionally passes through the graphics modifier with the stored layer block.
                val zoomInIcon = rc.c_2.B(2131230931, composer)
                val zoomInTint = (composer.l(colors) as N.t_2).s
                val iconSize = 48f
                val zoomInModifier = c_2.i(modifier, iconSize)
                composer.U(-142594138)
                val cachedInSource = composer.L()
                val zoomInSource = (if (cachedInSource === empty) m2.j_2.q(composer) else cachedInSource) as v.i_2
                composer.q(false)
                composer.U(-142590470)
                val zoomInChanged = composer.i(view)
                var cachedZoomIn = composer.L()
                // Each zoom lambda depends only on view, so a change in viewModel alone keeps the
                // stored ZoomClick.
                if (zoomInChanged || cachedZoomIn === empty) {
                    cachedZoomIn = ZoomClick(view, 0)
                    composer.d0(cachedZoomIn)
                }
                val onZoomIn = cachedZoomIn as qb.a_2
                composer.q(false)
                V_2.a(
                    zoomInIcon, null,
                    androidx.compose.foundation.a_2.d(zoomInModifier, zoomInSource, null, false, null, onZoomIn, 28),
                    zoomInTint, composer, 48, 0,
                )
                mb.e_2.c(8, composer, 6, 0)
                val zoomOutIcon = rc.c_2.B(2131230932, composer)
                val zoomOutTint = (composer.l(colors) as N.t_2).s
                val zoomOutSize = c_2.i(modifier, iconSize)
                composer.U(-142575351)
                var cachedLayer = composer.L()
                // LayerBlock(15) depends on no argument, so it is created once while the slot
                // holds the sentinel and reused on every later run; only the zoom-out icon uses
                // it.
                if (cachedLayer === empty) {
                    cachedLayer = LayerBlock(15)
                    composer.d0(cachedLayer)
                }
                val layerBlock = cachedLayer as qb.c_2
                composer.q(false)
                val zoomOutModifier = androidx.compose.ui.graphics.a_2.a(zoomOutSize, layerBlock)
                composer.U(-142569306)
                val cachedOutSource = composer.L()
                val zoomOutSource = (if (cachedOutSource === empty) m2.j_2.q(composer) else cachedOutSource) as v.i_2
                composer.q(false)
                composer.U(-142565637)
                val zoomOutChanged = composer.i(view)
                var cachedZoomOut = composer.L()
                if (zoomOutChanged || cachedZoomOut === empty) {
                    cachedZoomOut = ZoomClick(view, 1)
                    composer.d0(cachedZoomOut)
                }
                val onZoomOut = cachedZoomOut as qb.a_2
                composer.q(false)
                V_2.a(
                    zoomOutIcon, null,
                    androidx.compose.foundation.a_2.d(zoomOutModifier, zoomOutSource, null, false, null, onZoomOut, 28),
                    zoomOutTint, composer, 48, 0,
                )
                r_2.q(composer, true, true, true)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ScreenRestart(changed, 6, viewModel, view)
            }
        }

        /**
         * Draws two cards of equal weight in one row, separated by mb.e_2.c(16, ...). The first
         * shows SummaryCardContent(screen, 2) and the second ContentLambda(10, state), and both
         * use 5f and a no-op click. The restart stored at the end is SummaryRestart kind 1.
         */
        @JvmStatic
        fun DetailsSection(screen: SummaryScreen, state: SummaryState, composer: Q.p_2, changed: Int) {
            composer.V(-244724064)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.i(screen)) 4 else 2) else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.i(state)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.C()) {
                composer.P()
            } else {
                val modifier = n_2.a
                val rowModifier = a_2.l(c_2.b(modifier, 1f), 16f, 0f, 2)
                val rowPolicy = w.T_2.a(w.j_2.e, c0.b_2.j, composer, 6)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = c0.a_2.c(composer, rowModifier)
                val rowFactory = B0.i_2.b
                composer.X()
                if (composer.O) composer.m(rowFactory) else composer.g0()
                Q.d.T(composer, rowPolicy, B0.i_2.e)
                Q.d.T(composer, rowLocals, B0.i_2.d)
                val rowSetHash = B0.i_2.f
                if (composer.O || composer.L() != rowHash) {
                    m2.j_2.s(rowHash, composer, rowHash, rowSetHash)
                }
                Q.d.T(composer, rowMaterialized, B0.i_2.c)
                val elevation = 5f
                val zeroDp = 0f
                val firstCardModifier = w.V_2.a(modifier, 1f)
                composer.U(-1041429819)
                var cachedFirstClick = composer.L()
                val empty = Q.l_2.a
                // The no-op clicks, NoOpClick(28) and NoOpClick(29), take no argument. They are
                // created once while their slots hold the sentinel and never rebuilt.
                if (cachedFirstClick === empty) {
                    cachedFirstClick = NoOpClick(28)
                    composer.d0(cachedFirstClick)
                }
                val onFirstClick = cachedFirstClick as qb.a_2
                composer.q(false)
                nc.a_2.d(
                    firstCardModifier, 0L, 0L, elevation, onFirstClick, 0f, 0f, zeroDp, null,
                    Y.f.b(1478895962, SummaryCardContent(screen, 2), composer), composer, 817916928, 358,
                )
                mb.e_2.c(16, composer, 6, 0)
                val secondCardModifier = w.V_2.a(modifier, 1f)
                composer.U(-1041391167)
                var cachedSecondClick = composer.L()
                if (cachedSecondClick === empty) {
                    cachedSecondClick = NoOpClick(29)
                    composer.d0(cachedSecondClick)
                }
                val onSecondClick = cachedSecondClick as qb.a_2
                composer.q(false)
                nc.a_2.d(
                    secondCardModifier, 0L, 0L, elevation, onSecondClick, 0f, 0f, zeroDp, null,
                    Y.f.b(1441288465, ContentLambda(10, state), composer), composer, 817916928, 358,
                )
                composer.q(true)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = SummaryRestart(screen, state, changed, 1)
            }
        }

        /**
         * Takes changed before composer, the reverse of the other functions, and does not fold
         * anything into a dirty mask. The body is skipped only when changed is exactly 0 and
         * composer.C() is true. Any nonzero value forces ProgressBar.a and then StepIndicator.j,
         * both called with 0.
         */
        @JvmStatic
        fun ProgressSection(changed: Int, composer: Q.p_2) {
            composer.V(263508006)
            if (changed == 0 && composer.C()) {
                composer.P()
            } else {
                ProgressBar.a(0, composer)
                StepIndicator.j(0, composer)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ProgressRestart(changed, 5)
            }
        }

        /**
         * Draws one of three pieces of the size choice, chosen by option. Option 0 shows a label
         * followed by an asterisk tinted with colour field w. Options 1 and 2 each show a radio
         * button with two lines of text. Any other option opens and closes an empty group.
         */
        @JvmStatic
        fun DistanceOptions(screen: SizeScreen, option: Int, state: SizeState, composer: Q.p_2, changed: Int) {
            val centerHorizontally = c0.b_2.n
            composer.V(364072890)
            var dirty = if ((changed and 6) == 0) (if (composer.i(screen)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.e(option)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.i(state)) 256 else 128)
            // Three arguments give three pairs (0x6, 0x30, 0x180). The skip needs dirty & 0x93 to
            // be 146, which is 0x2 + 0x10 + 0x80. For example, changed 0 with every check false
            // gives exactly 146.
            if ((dirty and 0x93) == 146 && composer.C()) {
                composer.P()
            } else {
                val destination = state.i
                // When state.i is null, or its C() is not a SizeRoute, the function stores
                // SizeRestart kind 0 and returns before drawing. If state.e is true it does the
                // same with kind 1. Both early exits bypass the final kind-2 store.
                if ((destination?.C()) !is SizeRoute) {
                    val scope = composer.u()
                    if (scope != null) {
                        scope.d = SizeRestart(screen, option, state, changed, 0)
                    }
                    return
                }
                if (state.e) {
                    val scope = composer.u()
                    if (scope != null) {
                        scope.d = SizeRestart(screen, option, state, changed, 1)
                    }
                    return
                }
                when (option) {
                    0 -> {
                        composer.U(-1381457085)
                        w1_2.b(
                            "\u0627\u0628\u0639\u0627\u062f \u062a\u0642\u0631\u06cc\u0628\u06cc", null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                        )
                        w1_2.b(
                            "*", null, (composer.l(N.v_2.a) as N.t_2).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131066,
                        )
                        composer.q(false)
                    }
                    1 -> {
                        val modifier = n_2.a
                        val empty = Q.l_2.a
                        composer.U(-1381323320)
                        // Option 1 is selected when state.j is true and option 2 when it is false,
                        // so a single flag keeps exactly one of the two radios on. Their clicks
                        // are SizeOptionClick(screen, 3) and SizeOptionClick(screen, 4).
                        val selected = state.j
                        composer.U(-1291483676)
                        val screenChanged = composer.i(screen)
                        var cachedClick = composer.L()
                        if (screenChanged || cachedClick === empty) {
                            cachedClick = SizeOptionClick(screen, 3)
                            composer.d0(cachedClick)
                        }
                        val onClick = cachedClick as qb.a_2
                        composer.q(false)
                        W0_2.a(selected, onClick, null, false, null, composer, 0, 60)
                        val columnPolicy = w.t_2.a(w.j_2.c, centerHorizontally, composer, 48)
                        val columnHash = composer.P
                        val columnLocals = composer.n()
                        val columnMaterialized = c0.a_2.c(composer, modifier)
                        val columnFactory = B0.i_2.b
                        composer.X()
                        if (composer.O) composer.m(columnFactory) else composer.g0()
                        Q.d.T(composer, columnPolicy, B0.i_2.e)
                        Q.d.T(composer, columnLocals, B0.i_2.d)
                        val columnSetHash = B0.i_2.f
                        if (composer.O || composer.L() != columnHash) {
                            m2.j_2.s(columnHash, composer, columnHash, columnSetHash)
                        }
                        Q.d.T(composer, columnMaterialized, B0.i_2.c)
                        w1_2.b(
                            "\u062a\u0627 30 \u0633\u0627\u0646\u062a\u06cc\u200c\u0645\u062a\u0631", null, 0L, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                        )
                        w1_2.b(
                            "\u0627\u0646\u062f\u0627\u0632\u0647 \u062a\u0642\u0631\u06cc\u0628\u06cc \u062c\u0639\u0628\u0647 \u06a9\u0641\u0634",
                            null, (composer.l(N.v_2.a) as N.t_2).f, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.l(y1_2.a) as x1_2).l, composer, 6, 0, 65530,
                        )
                        // The column is ended first by composer.q(true), then the option's group
                        // by composer.q(false), in reverse order of opening; option 2 below
                        // follows the same order.
                        composer.q(true)
                        composer.q(false)
                    }
                    2 -> {
                        val modifier = n_2.a
                        val empty = Q.l_2.a
                        composer.U(-1380794398)
                        val selected = !state.j
                        composer.U(-1291466554)
                        val screenChanged = composer.i(screen)
                        var cachedClick = composer.L()
                        if (screenChanged || cachedClick === empty) {
                            cachedClick = SizeOptionClick(screen, 4)
                            composer.d0(cachedClick)
                        }
                        val onClick = cachedClick as qb.a_2
                        composer.q(false)
                        W0_2.a(selected, onClick, null, false, null, composer, 0, 60)
                        val columnPolicy = w.t_2.a(w.j_2.c, centerHorizontally, composer, 48)
                        val columnHash = composer.P
                        val columnLocals = composer.n()
                        val columnMaterialized = c0.a_2.c(composer, modifier)
                        val columnFactory = B0.i_2.b
                        composer.X()
                        if (composer.O) composer.m(columnFactory) else composer.g0()
                        Q.d.T(composer, columnPolicy, B0.i_2.e)
                        Q.d.T(composer, columnLocals, B0.i_2.d)
                        val columnSetHash = B0.i_2.f
                        if (composer.O || composer.L() != columnHash) {
                            m2.j_2.s(columnHash, composer, columnHash, columnSetHash)
                        }
                        Q.d.T(composer, columnMaterialized, B0.i_2.c)
                        w1_2.b(
                            "\u062a\u0627 45 \u0633\u0627\u0646\u062a\u06cc\u200c\u0645\u062a\u0631", null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
                        )
                        w1_2.b(
                            "\u0627\u0646\u062f\u0627\u0632\u0647 \u062a\u0642\u0631\u06cc\u0628\u06cc \u0628\u0627\u06a9\u0633 \u0645\u0648\u062a\u0648\u0631",
                            null, (composer.l(N.v_2.a) as N.t_2).f, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.l(y1_2.a) as x1_2).l, composer, 6, 0, 65530,
                        )
                        composer.q(true)
                        composer.q(false)
                    }
                    else -> {
                        composer.U(-1380282898)
                        composer.q(false)
                    }
                }
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = SizeRestart(screen, option, state, changed, 2)
            }
        }

        /**
         * A null list draws nothing but still stores the restart. Otherwise it lays out a row with
         * a spacer and a card. The card holds a header row with a close icon wired to
         * hideListAddressSuggestion, then one clickable text per suggestion that passes the
         * suggestion to selectAddress. An empty list shows only the header.
         */
        @JvmStatic
        fun AddressSuggestions(
            list: List<AddressSuggestion>?,
            selectAddress: qb.c_2,
            hideListAddressSuggestion: qb.a_2,
            composer: Q.p_2,
            changed: Int,
        ) {
            composer.V(-281245924)
            var dirty = if ((changed and 6) == 0) (if (composer.i(list)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (composer.i(selectAddress)) 32 else 16)
            // Each of the three arguments fills its own pair when the caller left it at 0; the
            // skip test is the same 0x93 == 146 check as in DistanceOptions.
            if ((changed and 0x180) == 0) dirty = dirty or (if (composer.i(hideListAddressSuggestion)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.C()) {
                composer.P()
            } else if (list != null) {
                val modifier = n_2.a
                val outerModifier = c_2.b(modifier, 1f)
                val start = w.j_2.a
                val top = c0.b_2.j
                val outerPolicy = w.T_2.a(start, top, composer, 0)
                val outerHash = composer.P
                val outerLocals = composer.n()
                val outerMaterialized = c0.a_2.c(composer, outerModifier)
                val factory = B0.i_2.b
                composer.X()
                if (composer.O) composer.m(factory) else composer.g0()
                val setPolicy = B0.i_2.e
                Q.d.T(composer, outerPolicy, setPolicy)
                val setLocals = B0.i_2.d
                Q.d.T(composer, outerLocals, setLocals)
                val setHash = B0.i_2.f
                if (composer.O || composer.L() != outerHash) {
                    m2.j_2.s(outerHash, composer, outerHash, setHash)
                }
                val setModifier = B0.i_2.c
                Q.d.T(composer, outerMaterialized, setModifier)
                w.c_2.b(composer, c_2.m(c_2.d(modifier, 50f), 80f))
                val spacing = 8f
                val cardModifier = androidx.compose.foundation.a_2.b(
                    Sc.i_2.m(w.V_2.a(a_2.j(modifier, spacing), 1f), D.e_2.d(spacing)),
                    j0.w_2.c,
                    j0.P_2.a,
                )
                val cardPolicy = w.t_2.a(w.j_2.c, c0.b_2.m, composer, 0)
                val cardHash = composer.P
                val cardLocals = composer.n()
                val cardMaterialized = c0.a_2.c(composer, cardModifier)
                composer.X()
                if (composer.O) composer.m(factory) else composer.g0()
                Q.d.T(composer, cardPolicy, setPolicy)
                Q.d.T(composer, cardLocals, setLocals)
                if (composer.O || composer.L() != cardHash) {
                    m2.j_2.s(cardHash, composer, cardHash, setHash)
                }
                Q.d.T(composer, cardMaterialized, setModifier)
                val headerModifier = c_2.b(modifier, 1f)
                val headerPolicy = w.T_2.a(start, top, composer, 0)
                val headerHash = composer.P
                val headerLocals = composer.n()
                val headerMaterialized = c0.a_2.c(composer, headerModifier)
                composer.X()
                if (composer.O) composer.m(factory) else composer.g0()
                Q.d.T(composer, headerPolicy, setPolicy)
                Q.d.T(composer, headerLocals, setLocals)
                if (composer.O || composer.L() != headerHash) {
                    m2.j_2.s(headerHash, composer, headerHash, setHash)
                }
                Q.d.T(composer, headerMaterialized, setModifier)
                val closeIcon = sb.a_2.t()
                val closeTint = (composer.l(N.v_2.a) as N.t_2).g
                val closeModifier = a_2.j(modifier, 16f)
                composer.U(-249327603)
                // Reads the third pair straight from dirty instead of calling composer.i again.
                // The lambda is rebuilt when that pair holds 256; for example, dirty 0x112 & 0x380
                // gives 0x100, which is 256.
                val hideChanged = (dirty and 0x380) == 256
                var cachedHide = composer.L()
                val empty = Q.l_2.a
                if (hideChanged || cachedHide === empty) {
                    cachedHide = HideClick(0, hideListAddressSuggestion)
                    composer.d0(cachedHide)
                }
                val onHide = cachedHide as qb.a_2
                composer.q(false)
                V_2.b(
                    closeIcon, null, androidx.compose.foundation.a_2.e(7, closeModifier, null, onHide, false),
                    closeTint, composer, 48, 0,
                )
                composer.q(true)
                composer.U(1622807433)
                // One text row per suggestion, in list order, showing its c with colour field f
                // and padding 8f.
                for (suggestion in list) {
                    val title = suggestion.c
                    composer.U(-249318651)
                    // The select lambda is rebuilt when the selectAddress pair holds 32 or
                    // composer.g(suggestion) is true. The resulting ItemClick(selectAddress, 0,
                    // suggestion) carries the suggestion itself.
                    val selectChanged = ((dirty and 0x70) == 32) or composer.g(suggestion)
                    var cachedSelect = composer.L()
                    if (selectChanged || cachedSelect === empty) {
                        cachedSelect = ItemClick(selectAddress, 0, suggestion)
                        composer.d0(cachedSelect)
                    }
                    val onSelect = cachedSelect as qb.a_2
                    composer.q(false)
                    w1_2.b(
                        title,
                        a_2.j(androidx.compose.foundation.a_2.e(7, modifier, null, onSelect, false), spacing),
                        (composer.l(N.v_2.a) as N.t_2).f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 131064,
                    )
                }
                r_2.q(composer, false, true, true)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = SuggestionsRestart(changed, 0, list, selectAddress, hideListAddressSuggestion)
            }
        }

        /**
         * Accepts indices 0 through size - 1. For a list of size 3, both 3 and -1 throw
         * IndexOutOfBoundsException, and an empty list rejects every index; the message reports
         * the list size.
         */
        @JvmStatic
        fun checkIndex(index: Int, array: List<*>) {
            val lastIndex = array.size
            if (index !in 0..<lastIndex) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $lastIndex elements.")
            }
        }

        /**
         * Validates a half-open range [fromIndex, toIndex) against the list in a fixed order:
         * first the order of the bounds, then fromIndex below 0, then toIndex above the size. For
         * example, from 5 and to 2 gives IllegalArgumentException even on an empty list. An equal
         * pair such as 0 and 0 passes, and toIndex may equal the size.
         */
        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, array: List<*>) {
            val toIndex2 = array.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > toIndex2) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($toIndex2)")
            }
        }

        /**
         * Wraps onBackPressed in M1.D_2 and registers it with owner through dispatcher.a; no
         * handle is returned to the caller.
         */
        @JvmStatic
        fun registerListener(dispatcher: B_2, owner: b.m_2, onBackPressed: qb.c_2) {
            dispatcher.a(owner, M1.D_2(onBackPressed))
        }

        /**
         * Blocks the calling thread until listener.a.await() returns, then reads the outcome
         * through getTaskResult. A failure surfaces as ExecutionException and a cancelled task as
         * CancellationException. The c3.y_2 calls run first and carry the messages about the main
         * thread and a null task. When task.e() is already true, it returns at once without
         * registering anything.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTaskResult(task: Task<*>): Any? {
            c3.y_2.h("Must not be called on the main application thread")
            c3.y_2.g()
            c3.y_2.j(task, "Task must not be null")
            if (task.e()) {
                return getTaskResult(task)
            }
            // One D3.k_2 listener is registered through task.b and task.a with executor D3.j_2.b.
            // It is also wrapped in D3.m_2 and added to taskImpl.b before taskImpl.p() is called.
            // All three paths lead to the single listener whose a the thread then waits on.
            val listener = D3.k_2()
            val executor = D3.j_2.b
            task.b(executor, listener)
            task.a(executor, listener)
            val taskImpl = task as D3.r_2
            val cancelListener = D3.m_2(executor, listener)
            taskImpl.b.f(cancelListener)
            taskImpl.p()
            listener.a.await()
            return getTaskResult(task)
        }

        /**
         * Same registration as awaitTaskResult, plus a null check on unit. The wait is bounded by
         * timeout and unit instead of being indefinite.
         */
        @JvmStatic
        @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
        fun awaitTaskResultWithTimeout(task: Task<*>, timeout: Long, unit: TimeUnit): Any? {
            c3.y_2.h("Must not be called on the main application thread")
            c3.y_2.g()
            c3.y_2.j(task, "Task must not be null")
            c3.y_2.j(unit, "TimeUnit must not be null")
            if (task.e()) {
                return getTaskResult(task)
            }
            val listener = D3.k_2()
            val executor = D3.j_2.b
            task.b(executor, listener)
            task.a(executor, listener)
            val taskImpl = task as D3.r_2
            val cancelListener = D3.m_2(executor, listener)
            taskImpl.b.f(cancelListener)
            taskImpl.p()
            // A false return means the wait ran out, and TimeoutException is thrown. Nothing here
            // cancels the task, so it may still finish later.
            if (!listener.a.await(timeout, unit)) {
                throw TimeoutException("Timed out waiting for Task")
            }
            return getTaskResult(task)
        }

        /**
         * Returns the new D3.r_2 right away. The callable runs whenever executor runs the
         * Pc.b_2(5, task, callable, false) wrapper, so the task may still be unsettled when the
         * caller receives it.
         */
        @JvmStatic
        fun submitTask(executor: Executor, callable: Callable<*>): D3.r_2 {
            c3.y_2.j(executor, "Executor must not be null")
            val task = D3.r_2()
            executor.execute(Pc.b_2(5, task, callable, false))
            return task
        }

        /**
         * Grows by about half: 10 with a minimum of 12 gives 10 + 5 + 1 = 16. When that is too
         * small, it jumps to the smallest power of two at or above the minimum: 10 with a minimum
         * of 40 gives highestOneBit(39) = 32, shifted to 64. A negative minimum throws
         * AssertionError.
         */
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minRequiredCapacity: Int): Int {
            if (minRequiredCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            val i = oldCapacity + (oldCapacity shr 1) + 1
            val newCapacity = if (i < minRequiredCapacity) {
                val newCapacity = Integer.highestOneBit(minRequiredCapacity - 1) shl 1
                newCapacity
            } else {
                i
            }
            // Shifting 2^30 left overflows to Int.MIN_VALUE, so a minimum above 2^30 ends here as
            // Int.MAX_VALUE. For example, a minimum of 2000000001 gives highestOneBit(2000000000)
            // = 1073741824, then -2147483648, then Int.MAX_VALUE.
            return if (newCapacity < 0) {
                Int.MAX_VALUE
            } else {
                newCapacity
            }
        }

        /**
         * Mirror of skipWhitespace. It counts forward from range.a past indices that m9.f.j
         * rejects and returns the first accepted index, or range.b. range itself is never
         * modified; an empty range or an accepted first index returns range.a.
         */
        @JvmStatic
        fun skipNonWhitespace(text: d5.c_2, range: h): Int {
            var index = range.a
            val end = range.b
            if (index < end && !m9.f.j(text[index])) {
                index++
                while (index < end && !m9.f.j(text[index])) {
                    index++
                }
            }
            return index
        }

        /**
         * Creates a D3.r_2 that is already settled through l(exception). Nothing is scheduled on
         * any executor.
         */
        @JvmStatic
        fun forException(exception: Exception): D3.r_2 {
            val task = D3.r_2()
            task.l(exception)
            return task
        }

        /**
         * Creates a D3.r_2 settled through m(result); a null result is passed through as given.
         */
        @JvmStatic
        fun forResult(result: Any?): D3.r_2 {
            val task = D3.r_2()
            task.m(result)
            return task
        }

        /**
         * A ColorDrawable becomes a single-colour list. ColorStateListDrawable exists only from
         * API 29, so that type is tested only there. A null drawable, or any other type, returns
         * null.
         */
        @JvmStatic
        fun getColorStateList(drawable: Drawable?): ColorStateList? {
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        /**
         * Shifts arithmetically, then keeps the low five bits, so the result is always 0 to 31.
         * For example, 0x3E0 with shift 5 gives 31. So does -1 with any shift, because shr copies
         * the sign bit into the bits kept.
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            return value shr shift and 0x1F
        }

        /**
         * The comparison is exact and case-sensitive, so "HTTPS" or "Wss" returns false.
         */
        @JvmStatic
        fun isSecureScheme(protocol: b5.C_2): Boolean {
            val name = protocol.a
            return name == "https" || name == "wss"
        }

        /**
         * Alternates characters, starting with s1, which must be as long as s2 or exactly one
         * character longer. For example, "ace" with "bd" gives "abcde". "ab" with "abc" throws
         * because the difference is -1, and "abcd" with "ab" throws because it is 2.
         */
        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            val lengthDiff = s1.length - s2.length
            if (lengthDiff < 0 || lengthDiff > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val stringBuilder = StringBuilder(s2.length + s1.length)
            for (index in s1.indices) {
                stringBuilder.append(s1[index])
                if (s2.length > index) {
                    stringBuilder.append(s2[index])
                }
            }
            return stringBuilder.toString()
        }
    }

    /**
     * The default gives null for every context and input, so a subclass that does not override it
     * never reports a synchronous result.
     */
    open fun getSynchronousResult(context: Context, input: Any?): Y3.e_2? {
        return null
    }

    /**
     * Each concrete subclass supplies this handler. The reason arrives as a plain Int, and its
     * range is not checked here.
     */
    abstract fun onFontRetrievalFailed(reason: Int)

    /**
     * Receives the Typeface together with a flag, and each concrete subclass supplies the
     * behaviour.
     */
    abstract fun applyTypeface(typeface: Typeface, fontResolved: Boolean)

    /**
     * Receives a possibly null Intent together with the result code. createIntent, declared next,
     * takes the same kind of input as getSynchronousResult.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun createIntent(context: Context, input: Any?): Intent
}
