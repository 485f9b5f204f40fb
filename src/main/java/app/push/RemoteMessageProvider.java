/*
 * MessageProvider for Firebase RemoteMessage objects, declaring no members of its own.
 */
package app.push;

import com.google.firebase.messaging.RemoteMessage;

import app.notify.MessageProvider;

public class RemoteMessageProvider implements MessageProvider<RemoteMessage> {

}
