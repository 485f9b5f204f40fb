/*
 * Wraps PaymentApi: it picks the academy or the plain purchase call for an order and turns a
 * status response into a Resource.
 */
package payment

import com.elnenor.commons.network.Resource
import com.elnenor.fitsosports.basePaymentHelper.MakeOrderResponse
import com.elnenor.fitsosports.basePaymentHelper.PaymentResult

class PaymentRepositoryImpl(val service: PaymentApi) {

    suspend fun makeOrder(data: HashMap<String, Any>): MakeOrderResponse {
        return if (data["flow_type"] == "academy") service.makeAcademyOrder(data) else service.makeOrder(data)
    }

    suspend fun status(orderId: String?): Resource<PaymentResult?> {
        val response = service.status(hashMapOf<String, Any?>("purchase_id" to orderId))
        // A response with a null status becomes an error carrying its message. The response itself
        // is kept as the data in both cases.
        return if (response.status != null) {
            Resource.success<PaymentResult?>(response)
        } else {
            Resource.error<PaymentResult?>(response.message, response)
        }
    }
}
