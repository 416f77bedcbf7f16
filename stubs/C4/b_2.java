// Stand-in for Firebase Messaging's client event message type (MessagingClientEvent.MessageType)
// under its shortened name, which no registry here serves.
package C4;

public enum b_2 {
    UNKNOWN,
    DATA_MESSAGE,
    TOPIC,
    DISPLAY_NOTIFICATION
}
