package app.network.http

import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealConnection
import okio.Sink
import okio.Source

/**
 * Encodes one exchange; CallServerInterceptor calls it in order: headers, optional body, finish,
 * then response headers and body.
 */
interface ExchangeCodec {
    /** The connection that carries this codec. */
    fun getConnection(): RealConnection

    /** Returns a sink where the request body can be written. */
    @Throws(IOException::class)
    fun createRequestBody(request: Request, contentLength: Long): Sink

    /** Writes the request headers. */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: Request)

    /** Flushes what has been written of the request so far. */
    @Throws(IOException::class)
    fun flushRequest()

    /** Finishes writing the request. */
    @Throws(IOException::class)
    fun finishRequest()

    /**
     * Returns a builder for the response header block.
     *
     * @param expectContinue true to return null if this is an intermediate response with a "100"
     *     response code.
     */
    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): Response.Builder?

    /** Returns a stream that reads the response body. */
    @Throws(IOException::class)
    fun openResponseBody(response: Response): Source

    /**
     * Body length reported by the response headers; CallServerInterceptor passes it into
     * RealResponseBody.
     */
    @Throws(IOException::class)
    fun reportedContentLength(response: Response): Long

    /** Cancel this stream. */
    fun cancel()
}
