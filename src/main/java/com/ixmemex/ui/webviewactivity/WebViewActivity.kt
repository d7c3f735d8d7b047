/*
 * A plain WebView screen. Because a WebViewClient is set, links in the page load in this view.
 * Without a url extra the page stays blank.
 */
package com.ixmemex.ui.webviewactivity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixmemex.R

/** Shows the page of the "url" extra; the toolbar arrow goes back. */
class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<android.view.View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<WebView>(R.id.webView).apply {
            webViewClient = WebViewClient()
            // A missing extra returns from onCreate before anything is loaded.
            loadUrl(intent.getStringExtra("url") ?: return)
        }
    }
}
