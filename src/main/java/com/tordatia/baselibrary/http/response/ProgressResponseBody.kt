/*
 * Wraps an OkHttp response body so that reading it reports percent progress to a callback. Length
 * and content type come from the wrapped body. source() wraps the wrapped body's source once in a
 * counting ForwardingSource and caches it, and every read through it recomputes progress and hands
 * it to progress via runUI.
 */
package com.tordatia.baselibrary.http.response

import com.tordatia.baselibrary.ktx.runUI
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import java.io.IOException

class ProgressResponseBody(
        private val responseBody: ResponseBody,
        val progress: (Int) -> Unit
) : ResponseBody() {

    /**
     * Cached so the byte count lives in one wrapper; a second wrapper would restart its count at
     * zero.
     */
    private var bufferedSource: BufferedSource? = null

    private fun getSource(): Source = object : ForwardingSource(responseBody.source()) {

        var currentReadBytes: Long = 0

        @Throws(IOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            val readBytes = super.read(sink, byteCount).apply {
                // End of stream returns -1, which adds nothing, so the count stays the total bytes
                // read.
                currentReadBytes += if (this == -1L) 0L else this
            }
            // unknown length counts as complete
            var curProgress = if (responseBody.contentLength() == -1L) 100
            else (currentReadBytes * 100f / responseBody.contentLength()).toInt()

            // Caps a body that yields more bytes than its declared length; e.g. 2000 declared and
            // 500 read gives 25.
            if (curProgress > 100) {
                curProgress = 100
            }
            // Runs on every read, including the final -1 read, so the last percentage is reported
            // again.
            runUI {
                progress(curProgress)
            }
            return readBytes
        }
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (this.bufferedSource == null) {
            this.bufferedSource = this.getSource().buffer()
        }
        return this.bufferedSource!!
    }
}
