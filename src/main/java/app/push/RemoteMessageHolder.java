/*
 * Holds one RemoteMessageProvider, created with the holder and exposed as a provider of Firebase
 * RemoteMessage objects.
 */
package app.push;

import com.google.firebase.messaging.RemoteMessage;

import app.notify.MessageProvider;

public class RemoteMessageHolder implements MessageHandler {

    public final MessageProvider<RemoteMessage> messageProvider = new RemoteMessageProvider();
}
