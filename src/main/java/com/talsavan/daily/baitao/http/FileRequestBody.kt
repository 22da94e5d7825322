package com.talsavan.daily.baitao.http

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * Streams the content behind uri as the body of an upload.
 */
class FileRequestBody(private val context: Context, private val uri: Uri, private val contentType: MediaType) : RequestBody() {

    override fun contentType(): MediaType = contentType

    override fun writeTo(sink: BufferedSink) {
        context.contentResolver.openInputStream(uri)!!.source().use { sink.writeAll(it) }
    }
}
