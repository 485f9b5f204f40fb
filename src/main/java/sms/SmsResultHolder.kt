/*
 * Process-wide LiveData holding the latest SMS result resource for its observers.
 */
package sms

import androidx.lifecycle.MutableLiveData
import com.elnenor.commons.network.Resource

object SmsResultHolder {
    val smsResult = MutableLiveData<Resource<String>>()
}
