/*
 * Packs many unrelated no-argument callbacks into one Producer, where the integer tag fixed at
 * construction picks the branch that invoke runs. Each branch casts target to the type it expects,
 * so pairing a tag with the wrong target throws ClassCastException. The validation branches return
 * null when every check passes, or otherwise the message of the first failing check, since the
 * checks are chained with else-if. The action branches fire an event, navigate or post a callback
 * and return Unit. A few branches only return a value: a descriptor hash for GeneratedDescriptor,
 * an iterator, a scope, a state or a MonthInfo.
 */
package app.serialization2

import android.view.ViewParent
import androidx.compose.ui.focus.b_2
import androidx.lifecycle.Q_2
import androidx.lifecycle.c0_2
import account.update.AccountUpdateModel
import app.calendar.MonthInfo
import app.calendar.SelectedDate
import app.complaint.SupportScreen
import functions.Producer
import app.checkout.AddressScreen
import app.contacts2.CreateContactReceiverModel
import app.coroutines.CoroutineScopeHolder
import app.estimate.ui.BaseScreen
import app.favourite.AlmeLinModel
import app.favourite2.AlmeLinResult
import app.focus.FocusHost
import app.navigation.StateCallback
import app.navigation.StateHolder
import app.order.OrderScreen
import app.order2.ParcelResult
import app.payment.ui.AbstractDecoder
import app.serialization.SerializationUtils
import app.session.SessionHolder
import app.ticket.InsertTicketModel
import app.ui.UiHelpers
import app.ui.card2.ParcelListEvent
import app.ui.card2.ParcelListScreen
import app.ui.util.LineMetrics
import app.validation.input.DetailsAddress
import app.validation.input.FirstName
import app.validation.input.LastName
import app.validation.input.NationalId
import app.validation.input.NationalityCode
import app.validation.input.PhoneNumber
import app.validation.input.PostalCode
import bankcard.input.InsertBankCardsInputData
import bankcard.viewmodel.BankCardEvent
import contact2.ContactResult
import equality.ParcelComposeUtils
import parcel.FactorScreenData
import parcel.ListParcelScreenData
import parcel.ReceiverScreenData
import parcel.SenderScreenData
import profile2.ProfileEvent
import tracking.TrackingOrderModel
import ui.components.StateStore

class ValidationDispatch(val tag: Int, val target: Any?) : Producer {
  override fun invoke(): Any? = when (tag) {
    0 -> {
      val d = target as GeneratedDescriptor
      // Serves GeneratedDescriptor.hashCode, which casts this result to Number.
      SerializationUtils.descriptorHash(d, d.typeParameterDescriptors)
    }
    1 -> Q_2.f(target as c0_2)
    2 -> (target as CoroutineScopeHolder).scope()
    3 -> (target as Array<*>).iterator()
    4 -> run {
      var t: String? = null
      val pf = (target as AccountUpdateModel).profileFields
      val isReal = pf.isReal
      val name = pf.name
      val credit = pf.credit
      val email = pf.email
      // Only the exact value "0" selects the company checks, and any other value, including empty,
      // selects the person checks.
      if (isReal.value == "0") {
        if (pf.orgName.value.length == 0) {
          t = "نام شرکت را وارد کنید"
        } else if (email.value.length != 0) {
          if (pf.telNumber.value.length == 0) {
            t = "تلفن ثابت را وارد کنید"
          } else if (pf.certificate.value.length == 0) {
            t = "شماره ثبت را وارد کنید"
          } else if (pf.economicCode.value.length == 0) {
            t = "کد اقتصادی را وارد کنید"
          } else if (pf.nationalId.value.length == 0) {
            t = "شناسه ملی را وارد کنید"
          } else if (credit.value.length == 0) {
            t = "تاریخ ثبت را وارد کنید"
          } else if (pf.address.value.length == 0) {
            t = "آدرس را وارد کنید"
          }
        } else {
          t = "ایمیل را وارد کنید"
        }
      } else {
        val family = pf.lastName
        // The person checks rely on LineMetrics and ParcelComposeUtils for the names, and
        // AbstractDecoder builds the message for whichever name fails.
        if (!LineMetrics.isValidName(name.value)) {
          t = AbstractDecoder.validateFirstName(name.value)
        } else if (!ParcelComposeUtils.isArabicName(family.value)) {
          t = AbstractDecoder.validateLastName(family.value)
        } else if (pf.job.value.length == 0) {
          t = "شغل را وارد کنید"
        } else if (pf.sex.value.length == 0) {
          t = "جنسیت را انتخاب کنید"
        } else if (email.value.length == 0) {
          t = "ایمیل را وارد کنید"
        } else if (credit.value.length == 0) {
          t = "تاریخ تولد را وارد کنید"
        }
      }
      t
    }
    5 -> {
      (target as OrderScreen).eventHandler.invoke(BankCardEvent.Load)
      Unit
    }
    6 -> run {
      var t: String? = null
      val m = target as InsertBankCardsInputData
      if (m.bankId.length == 0) {
        t = "بانک خود را انتخاب کنید"
      } else if (m.bankCardNumber.length < 16) {
        t = "شماره کارت بانکی را صحیح وارد کنید"
      }
      t
    }
    7 -> {
      val t = target as StateHolder
      // The StateCallback is posted to the holder's dispatcher instead of being run here, so it
      // runs on that dispatcher after this call returns.
      t.getDispatcher().post(StateCallback(t, 0))
      Unit
    }
    8 -> run {
      var t: String? = null
      val m = target as InsertTicketModel
      if (m.ticketReasonId.length == 0) {
        t = "موضوع را وارد کنید"
      } else if (m.description.length == 0) {
        t = "متن درخواست را وارد کنید"
      }
      t
    }
    9 -> run {
      val m = target as TrackingOrderModel
      var t: String? = null
      val trackingCode = m.trackingCode
      if (trackingCode.length == 0) {
        t = "شماره رهگیری را وارد کنید"
      }
      t
    }
    10 -> {
      val t = target as ContactResult
      val screen = AddressScreen(t)
      BaseScreen.navigate(screen, false, 3)
      Unit
    }
    11 -> {
      (target as StateStore).currentState()
    }
    12 -> {
      (target as ParcelListScreen).eventHandler.invoke(ParcelListEvent.Refresh)
      Unit
    }
    13 -> {
      (target as SupportScreen).eventHandler.invoke(ProfileEvent.Load)
      Unit
    }
    14 -> {
      val t = target as FocusHost
      // A wallet held in SessionHolder is dismissed first, and then the target, cast to b_2, gets
      // the call a(8, false, true).
      val w = SessionHolder.wallet
      if (w != null) {
        val o = w
        o.dismiss()
      }
      (t as b_2).a(8, false, true)
      Unit
    }
    15 -> run {
      var t: String? = null
      val m = target as CreateContactReceiverModel
      val contactName = m.contactName
      if (contactName.length == 0) {
        t = "نام مخاطب را وارد کنید"
      }
      t
    }
    16 -> {
      val t = target as AlmeLinResult
      val name = t.name
      val id = t.id ?: ""
      // Only the first parcel is used, so an empty parcels list throws IndexOutOfBoundsException,
      // and a null id is replaced by an empty string.
      val p = t.parcels[0] as ParcelResult
      val parcel = app.order.model.ParcelModel(
        p.firstName, p.lastName, p.mobile, p.nationalCode, p.postalCode, p.address,
        p.plaque, p.unit, p.latitude, p.longitude, p.description, p.title, null, ""
      )
      val model = AlmeLinModel(id, name, parcel, 3)
      val screen = AddressScreen(model)
      BaseScreen.navigate(screen, false, 3)
      Unit
    }
    17 -> run {
      val m = target as SelectedDate
      val y = m.year
      val n = m.month
      val d = m.day
      MonthInfo(y, n, d)
    }
    18 -> {
      // Returns the target itself, and the nullable cast lets a null target through.
      target as ViewParent?
    }
    19 -> run {
      var t: String? = null
      val s = target as FactorScreenData
      // Pickup time is checked first. The service message needs both an empty servicePrice and a
      // null service, so an empty price with a service set passes.
      if (s.pickupTime.isNullOrEmpty()) {
        t = "زمان جمع\u200cآوری را انتخاب کنید"
      } else if (s.servicePrice == "" && s.service == null) {
        t = "متاسفانه در حال حاضر امکان سرویس دهی برای سفارش شما وجود ندارد"
      }
      t
    }
    20 -> run {
      var t: String? = null
      val m = target as ListParcelScreenData
      if (m.listParcel.isEmpty()) {
        t = "یک بسته به سفارش اضافه کنید"
      }
      t
    }
    21 -> run {
      var t: String? = null
      val s = target as ReceiverScreenData
      // Every field is force-unwrapped, so a null firstName, lastName, phone, detailsAddress or
      // postalCode throws NullPointerException when its check is reached, and checks after an
      // earlier failure never run.
      if (!UiHelpers.isValueEmpty(FirstName(s.firstName!!))) {
        // When isValueEmpty returns false for the wrapped value, the message is read from the
        // asFlow value and cast to String.
        t = UiHelpers.asFlow(FirstName(s.firstName!!)).value as String
      } else if (!UiHelpers.isValueEmpty(LastName(s.lastName!!))) {
        t = UiHelpers.asFlow(LastName(s.lastName!!)).value as String
      } else if (!PhoneNumber.isValid(s.phone!!)) {
        t = PhoneNumber.asFormField(s.phone!!).value as String
      } else if (s.location == null) {
        t = "موقعیت جغرافیایی گیرنده را روی نقشه انتخاب کنید"
      } else if (!UiHelpers.isValueEmpty(DetailsAddress(s.detailsAddress!!))) {
        t = UiHelpers.asFlow(DetailsAddress(s.detailsAddress!!)).value as String
      } else if (s.unit.isNullOrEmpty()) {
        t = "واحد را وارد کنید"
      } else if (s.plaque.isNullOrEmpty()) {
        t = "پلاک را وارد کنید"
      } else if (!UiHelpers.isValueEmpty(PostalCode(s.postalCode!!))) {
        t = UiHelpers.asFlow(PostalCode(s.postalCode!!)).value as String
      }
      t
    }
    else -> run {
      var t: String? = null
      val s = target as SenderScreenData
      if (!UiHelpers.isValueEmpty(FirstName(s.firstName!!))) {
        t = UiHelpers.asFlow(FirstName(s.firstName!!)).value as String
      } else if (!UiHelpers.isValueEmpty(LastName(s.lastName!!))) {
        t = UiHelpers.asFlow(LastName(s.lastName!!)).value as String
      } else if (!PhoneNumber.isValid(s.phone!!)) {
        t = PhoneNumber.asFormField(s.phone!!).value as String
      } else if (s.needsNationalityCode && !UiHelpers.isValueEmpty(NationalityCode(s.nationalityCode!!))) {
        t = UiHelpers.asFlow(NationalityCode(s.nationalityCode!!)).value as String
      } else if (!UiHelpers.isValueEmpty(NationalId(s.nationalId!!))) {
        t = UiHelpers.asFlow(NationalId(s.nationalId!!)).value as String
      } else if (s.location == null) {
        t = "موقعیت جغرافیایی فرستنده را روی نقشه انتخاب کنید"
      } else if (!UiHelpers.isValueEmpty(DetailsAddress(s.detailsAddress!!))) {
        t = UiHelpers.asFlow(DetailsAddress(s.detailsAddress!!)).value as String
      } else if (s.unit.isNullOrEmpty()) {
        t = "واحد را وارد کنید"
      } else if (s.plaque.isNullOrEmpty()) {
        t = "پلاک را وارد کنید"
      } else if (!UiHelpers.isValueEmpty(PostalCode(s.postalCode!!))) {
        t = UiHelpers.asFlow(PostalCode(s.postalCode!!)).value as String
      }
      t
    }
  }
}
