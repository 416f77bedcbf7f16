/*
 * Action that the ReturnCashScreen profile constructor dispatches to pass in a ProfileInfoResult.
 */
package app.actions

import app.parcel.ProfileInfoResult

data class SettingProfileInfo(val profileInfoResponse: ProfileInfoResult) : OrderCancelAction()
