package app.network

import app.messaging2.MessagingUtils

/**
 * The client configuration from the values MainActivity writes into MessagingUtils: the base URLs
 * of omapi (defaultTopic), integrationapi (defaultToken), boffice (defaultLabel) and igtgatewayapi
 * (defaultSender), the version name (defaultChannel), version code (pendingCount) and client type
 * (retryCount). Read when the client is first built, after MainActivity has written them.
 */
fun appApiConfig(): ApiConfig = ApiConfig(
    MessagingUtils.defaultTopic,
    MessagingUtils.defaultToken,
    MessagingUtils.defaultLabel,
    MessagingUtils.defaultSender,
    MessagingUtils.defaultChannel,
    MessagingUtils.pendingCount,
    MessagingUtils.retryCount,
)
