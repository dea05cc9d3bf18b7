/*
 * Opens a support screen whose web view loads the URL from the EXTRA_LINK intent extra. The screen
 * sits under a toolbar that is set as the action bar, and its up arrow acts as back.
 */
package com.gartedor.fitness.ui.webview

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ToolbarBinding
import app.binding.WebViewPanelBinding
import com.gartedor.fitness.R

class GsWebViewActivity : AppCompatActivity() {

    private lateinit var binding: WebViewPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        val root = inflater.inflate(R.layout.activity_web_view, null, false)

        val toolbar = root.findViewById<android.view.View?>(R.id.toolbar)
        val webView = root.findViewById<WebView?>(R.id.web_view)
        // The binding is built by hand, so a missing toolbar or web_view fails at once with that
        // view's resource name. When both are absent, the toolbar is the one reported.
        if (toolbar == null || webView == null) {
            val missingId = if (toolbar == null) R.id.toolbar else R.id.web_view
            val resName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val toolbarBinding = ToolbarBinding.bind(toolbar)
        binding = WebViewPanelBinding(root as ConstraintLayout, toolbarBinding, webView)
        val constraintView = root as ConstraintLayout
        setContentView(constraintView)
        setSupportActionBar(binding.includedLayout.toolbar)
        supportActionBar?.setTitle(R.string.title_support)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        binding.includedLayout.toolbar.setNavigationOnClickListener { onBackPressed() }

        // An absent extra is replaced by an empty string before loadUrl.
        val urlLink = intent.getStringExtra("EXTRA_LINK") ?: ""
        binding.webView.loadUrl(urlLink)
    }
}
