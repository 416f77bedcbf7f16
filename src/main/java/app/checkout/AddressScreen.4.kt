package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.estimate.ui.BaseEstimateScreen
import app.screen.Screen
import app.contract.ScreenContract
import app.support.*

class AddressScreen(val screenId: Int) : BaseEstimateScreen(), Screen, ScreenContract {

    // Filter form: tracking code, registration date or date range, sender and
    // receiver names, and the origin and destination city pickers.
    @Composable
    private fun drawFormContent(state: ScreenState) {
        val uiState = state as SearchState
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            Text(
                "فیلتر\u200cها",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
            // The range flag splits the form: single search shows tracking code, one date and both
            // names; range search shows only the from/to dates.
            if (!getCouponModel().isRangeSearch) {
                Spacer(modifier = Modifier.height(24.dp))
                TextFiled(
                    title = "کد رهگیری",
                    tf = getCouponModel().trackingCode
                )
            } else {
                // In range mode the tracking field is absent, so a shorter gap keeps the first
                // date picker close to the heading.
                Spacer(modifier = Modifier.height(16.dp))
            }
            if (!getCouponModel().isRangeSearch) {
                Spacer(modifier = Modifier.height(8.dp))
                DatePicker(
                    title = "تاریخ ثبت",
                    picker = getCouponModel().registrationDate,
                    true
                )
            } else {
                Spacer(modifier = Modifier.height(8.dp))
                DatePicker(
                    title = "تاریخ ثبت از",
                    picker = getCouponModel().registrationDateFrom,
                    true
                )
                Spacer(modifier = Modifier.height(8.dp))
                DatePicker(
                    title = "تاریخ ثبت تا",
                    picker = getCouponModel().registrationDateTo,
                    true
                )
            }
            if (!getCouponModel().isRangeSearch) {
                Spacer(modifier = Modifier.height(8.dp))
                TextFiled(
                    title = "نام فرستنده",
                    tf = getCouponModel().senderName,
                    maxLength = 50
                )
                Spacer(modifier = Modifier.height(8.dp))
                TextFiled(
                    title = "نام گیرنده",
                    tf = getCouponModel().receiverName,
                    maxLength = 50
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The origin picker is drawn only once origin cities are loaded; while null, the form
            // has no origin field.
            uiState.originCities?.let {
                val cities = arrayListOf<SuggestObject>()
                it.geoNames.forEach {
                    // Ids are widened to Long so they compare with the stored id, which is kept as
                    // a string and parsed back with toLong.
                    cities.add(SuggestObject(it.description, it.id.toLong()))
                }
                SelectCity(
                    "شهر مبدا",
                    title = "شهر",
                    values = cities,
                    selectedValue = if (getCouponModel().originCityId.value.isNotEmpty()) cities.first { it.id == getCouponModel().originCityId.value.toLong() } else {
                        null
                    },
                    onSelectChange = { getCouponModel().originCityId.value = it.id.toString() }
                )
            }
            uiState.destinationCities?.let {
                val cities = arrayListOf<SuggestObject>()
                it.geoNames.forEach {
                    cities.add(SuggestObject(it.description, it.id.toLong()))
                }
                SelectCity(
                    "شهر مقصد",
                    title = "شهر",
                    values = cities,
                    selectedValue = if (getCouponModel().destinationCityId.value.isNotEmpty()) cities.first { it.id == getCouponModel().destinationCityId.value.toLong() } else {
                        null
                    },
                    onSelectChange = { getCouponModel().destinationCityId.value = it.id.toString() }
                )
            }
        }
    }
}
