/*
 * Supplies an OkHttp Platform for Android that sends TLS extension setup and ALPN protocol lookup
 * to the first socket adapter that is supported on the device and matches the socket. The adapter
 * list is built once per instance, with the Android 10 adapter placed first when available, and
 * unsupported adapters are filtered out. Certificate chain cleaning prefers the Android cleaner
 * and falls back to the base Platform's cleaner. Cleartext permission is read from the system
 * network security policy.
 */
package app.network.tls

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import io.Android10SocketAdapter
import io.AndroidCertificateChainCleaner
import io.AndroidSocketAdapter
import io.BouncyCastleSocketAdapter
import io.ConscryptSocketAdapter
import io.DeferredSocketAdapter
import io.SocketAdapter
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Android platform that hands TLS extension work to the first supported
 * socket adapter that matches a socket.
 */
internal class AndroidTlsPlatform : Platform() {
    /** All supported socket adapters for current platform. */
    private val supportedSocketAdapters: List<SocketAdapter> = listOfNotNull(
        when {
            Android10SocketAdapter.isSupported() -> Android10SocketAdapter()
            else -> null
        },
        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),
        DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
    ).filter { it.isSupported }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        AndroidCertificateChainCleaner.buildIfSupported(trustManager)
            ?: super.buildCertificateChainCleaner(trustManager)

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // If no adapter matches, nothing is configured; when several match, list order picks the
        // winner.
        supportedSocketAdapters.firstOrNull { it.matchesSocket(socket) }
            ?.configureTlsExtensions(socket, hostname, protocols)
    }

    /**
     * Null when no adapter matches, otherwise whatever the matching adapter reports.
     */
    override fun getSelectedProtocol(socket: SSLSocket): String? =
        supportedSocketAdapters.firstOrNull { it.matchesSocket(socket) }
            ?.getSelectedProtocol(socket)

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
    }

    companion object {
        val alpnSupported: Boolean =
            Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
