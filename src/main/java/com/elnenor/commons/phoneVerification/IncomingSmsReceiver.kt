/*
 * Handles SMS Retriever broadcasts. On success it posts the message text to
 * SmsResultHolder.smsResult as a success Resource and also sends it by local broadcast under
 * SMS_VERIFICATION, with the text in the VERIFICATION_MESSAGE extra. On timeout it posts an error
 * Resource instead, and it ignores other actions and statuses.
 */
package com.elnenor.commons.phoneVerification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.elnenor.commons.network.Resource
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import sms.SmsResultHolder
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class IncomingSmsReceiver: BroadcastReceiver(){
    companion object {
       const val SMS_VERIFICATION = "sms-phone-verification-message"
       const val VERIFICATION_MESSAGE = "verification_message"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent?.extras
            val status = (extras?.get(SmsRetriever.EXTRA_STATUS)) as? Status

            // A missing status, or any code other than SUCCESS or TIMEOUT, matches no branch, so
            // nothing is posted.
            when(status?.statusCode){
                CommonStatusCodes.SUCCESS -> {
                    val message = intent?.extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                    // Success is posted before the null check, so a missing message still reaches
                    // smsResult observers as "", but it gets no local broadcast.
                    SmsResultHolder.smsResult.postValue(Resource.success(message?:""))
                    val messageNotNull = message?: return
                    // Without a context the LocalBroadcastManager can't be obtained, so only the
                    // LiveData path delivers the message.
                    if (context != null) {
                        val intent = Intent(SMS_VERIFICATION)
                        intent.putExtra(VERIFICATION_MESSAGE, messageNotNull)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    SmsResultHolder.smsResult.postValue(Resource.error("time out"))
                }
            }
        }
    }
}
