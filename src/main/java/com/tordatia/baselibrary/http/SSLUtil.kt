/*
 * Creates TLS contexts seeded with a fresh SecureRandom, and engines from them set up for the
 * client side.
 */
package com.tordatia.baselibrary.http

import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLEngine

object SSLUtil {
    fun buildSSLEngine(): SSLEngine {
        // Client mode makes the engine start the handshake as the connecting side.
        return createSSLContext().createSSLEngine().apply {
            useClientMode = true
        }
    }

    @Synchronized
    fun createSSLContext(): SSLContext {
        // null trust managers select the platform's default certificate validation
        return SSLContext.getInstance("TLS").apply {
            init(null, null, SecureRandom())
        }
    }

}
