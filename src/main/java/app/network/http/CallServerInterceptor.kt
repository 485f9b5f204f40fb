/*
 * Performs the last network step of an interceptor chain. It writes the request, reads the reply,
 * and wraps the response body in a source tied to the exchange. All work goes through the chain's
 * exchange and its codec in a fixed order: headers, then the body or messageDone, then
 * finishRequest, then the response headers and body. Each write or read failure is passed to
 * trackFailure before it is rethrown. The connection is barred from new exchanges when a body is
 * skipped on a non-multiplexed connection, or when either side sends Connection: close.
 */
package app.network.http

import java.io.IOException
import java.net.ProtocolException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.EMPTY_RESPONSE
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http.RealResponseBody
import okio.buffer

/**
 * Writes the request to the server and reads its response.
 */
class CallServerInterceptor(
    /** When true, a 101 response is returned with an empty body. */
    private val forWebSocket: Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain must be an InterceptorChain with a non-null exchange, otherwise the cast or
        // the !! throws.
        val realChain = chain as InterceptorChain
        val exchange = realChain.exchange!!
        val request = realChain.request
        val requestBody = request.body
        // This is captured before the headers are written, so sentRequestAtMillis covers the whole
        // send.
        val sentRequestMillis = System.currentTimeMillis()

        try {
            exchange.codec.writeRequestHeaders(request)
        } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
        }

        // This flag makes sure responseHeadersStart is reported at most once on any path through
        // this method.
        var invokeStartEvent = true
        var responseBuilder: Response.Builder? = null
        if (HttpMethod.permitsRequestBody(request.method) && requestBody != null) {
            // With Expect: 100-continue, the headers are flushed and the server's reply is read
            // before any body is sent. For a 100, readResponseHeaders(true) returns null, so
            // responseBuilder stays null and the body is written below.
            if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
                try {
                    exchange.codec.flushRequest()
                } catch (e: IOException) {
                    exchange.trackFailure(e)
                    throw e
                }
                responseBuilder = exchange.readResponseHeaders(expectContinue = true)
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
            // A null builder means either there was no Expect header or the server answered 100,
            // so the body is written now.
            if (responseBuilder == null) {
                val bufferedRequestBody = exchange.createRequestBody(request, false).buffer()
                requestBody.writeTo(bufferedRequestBody)
                bufferedRequestBody.close()
            } else {
                // The request is marked done without writing a body.
                exchange.call.messageDone(exchange, true, false, null)
                // A final response arrived instead of 100, so the body was never sent. Unless the
                // connection is multiplexed, it takes no new exchanges.
                if (!exchange.connection.isMultiplexed) {
                    exchange.codec.getConnection().noNewExchanges()
                }
            }
        } else {
            exchange.call.messageDone(exchange, true, false, null)
        }

        try {
            exchange.codec.finishRequest()
        } catch (e: IOException) {
            exchange.trackFailure(e)
            throw e
        }
        if (responseBuilder == null) {
            // The headers are read here only if the Expect path did not already produce them.
            responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!
            if (invokeStartEvent) {
                exchange.responseHeadersStart()
                invokeStartEvent = false
            }
        }
        var response = responseBuilder!!
                .request(request)
                .handshake(exchange.connection.handshake)
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
        var code = response.code

        // A 100 at this point is an interim response, so the headers are read again and the
        // response is rebuilt with the real status.
        if (code == 100) {
            responseBuilder = exchange.readResponseHeaders(expectContinue = false)!!

            if (invokeStartEvent) {
                exchange.responseHeadersStart()
            }
            response = responseBuilder!!
                    .request(request)
                    .handshake(exchange.connection.handshake)
                    .sentRequestAtMillis(sentRequestMillis)
                    .receivedResponseAtMillis(System.currentTimeMillis())
                    .build()
            code = response.code
        }
        // For a WebSocket 101, no body stream is opened and an empty body is set instead.
        if (forWebSocket && code == 101) {
            response = response.newBuilder()
                    .body(EMPTY_RESPONSE)
                    .build()
        } else {
            try {
                val contentType = response.header("Content-Type");
                val contentLength = exchange.codec.reportedContentLength(response)

                val source = exchange.codec.openResponseBody(response)
                // ResponseBodySource wraps the codec's source with the reported length, so reads
                // of the body go through the exchange.
                val bodySource = exchange.ResponseBodySource(source, contentLength)
                response = response.newBuilder()
                        .body(RealResponseBody(contentType, contentLength, bodySource.buffer()))
                        .build()
            } catch (e: IOException) {
                exchange.trackFailure(e)
                throw e
            }
        }
        // Connection: close in either the request or the response stops the connection from being
        // reused.
        if ("close".equals(response.request.header("Connection"), ignoreCase = true) ||
                "close".equals(response.header("Connection"), ignoreCase = true)) {
            exchange.codec.getConnection().noNewExchanges()
        }
        // A 204 or 205 must have no body. A length of -1 (unknown) or 0 passes, while a length
        // such as 12 throws.
        if ((code == 204 || code == 205) && (response.body?.contentLength() ?: -1L) > 0L) {
            throw ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.body?.contentLength())
        }
        return response
    }
}
