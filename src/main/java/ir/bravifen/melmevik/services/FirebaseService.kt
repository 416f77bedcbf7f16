/*
 * Firebase Cloud Messaging receiver that turns each data message into NotificationData. It
 * publishes the data to NotificationState when validation accepts it, and it stores refreshed
 * tokens in SessionHolder.
 */
package ir.bravifen.melmevik.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import notification.ui.NotificationData
import notification.NotificationState

import app.session.SessionHolder

class FirebaseService : FirebaseMessagingService() {

    override fun onMessageReceived(msg: RemoteMessage) {
        println(msg.data)
        println(msg.notification)
        try {
            // The keys match the intent extras that MainActivity reads at launch, so both paths
            // build the same NotificationData.
            val data = NotificationData(
                title = msg.data["Title"],
                content = msg.data["Body"],
                contractNo = msg.data["ContractNo"],
                mobileNumber = msg.data["PhoneNumber"],
                firstName = msg.data["FirstName"],
                lastName = msg.data["LastName"],
                type = msg.data["TemplateType"]
            )

            val validData = data.validate()
            // When validate returns null, the current notification is left unchanged.
            if (validData != null) {
                NotificationState.current.value = validData
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The token is stored whether or not a user is logged in, unlike the startup fetch in
     * MainActivity.
     */
    override fun onNewToken(token: String) {
        SessionHolder.pendingCode = token
    }
}
