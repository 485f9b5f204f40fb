/*
 * Error for a channel id that could not be found, carrying the id.
 */
package com.elnenor.notifications.notification.channels

class ChannelNotRegisteredException(id: String) :
    Exception("Channel with $id not found.")
