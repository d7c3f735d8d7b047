package com.ixmemex.io.services

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink

class ProgressRequestBody(
    val file: File,
    val progress: ((Int) -> Unit)? = null // lambda with one parameter

) : RequestBody() {
    override fun contentType(): MediaType? {
        return "image/*".toMediaTypeOrNull()
    }

    companion object {
        const val DEFAULT_BUFFER_SIZE = 2048
    }

    override fun contentLength(): Long {
        return file.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val inStream = file.inputStream()
        var uploaded: Long = 0
        var read = 0

        try {
            while (read != -1) {
                read = inStream.read(buffer)
                // The last read returns -1, which is not counted, so the final report is 100.
                if (read != -1) uploaded += read.toLong()
                // Integer percent of bytes sent, e.g. 1024 of 4096 gives 25; an empty file is
                // complete at once.
                val percent = if (fileLength == 0L) 100 else (100 * uploaded / fileLength).toInt()
                this.progress?.invoke(percent) //call lambda with parameter
                if (read != -1) {
                    sink.write(buffer, 0, read)
                }

            }
        } finally {
            inStream.close()
        }
    }
}
