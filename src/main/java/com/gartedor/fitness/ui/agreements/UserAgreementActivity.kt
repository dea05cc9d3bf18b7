/*
 * Shows a terms document's HTML in a web view under a toolbar whose back arrow closes the screen.
 * The document and a view-only flag arrive as intent extras, and onCreate copies the document's
 * version into docVariant before wiring the buttons. When not view-only, accepting returns that
 * version with RESULT_OK, while declining closes the whole task affinity.
 */
package com.gartedor.fitness.ui.agreements

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import base.ActivityBase
import app.binding.WebViewBinding
import app.summary.TermsAndConditions
import com.gartedor.fitness.R

class UserAgreementActivity : ActivityBase() {
    object IntentBuilder {
        fun createIntent(doc: TermsAndConditions, context: ContextWrapper) = Intent(context, UserAgreementActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("doc", doc)
            // Always true here, so screens opened through this builder show no accept or decline
            // buttons.
            putExtra("view", true)
        }
    }

    lateinit var binding: WebViewBinding

    /**
     * Stays 0 when the doc extra is missing or not a TermsAndConditions, so accepting then reports
     * version 0.
     */
    var docVariant: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewBinding = WebViewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        binding = viewBinding

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setTitle(R.string.fragment_user_agreement_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.toolbar.setNavigationOnClickListener { finish() }

        val doc = intent.getSerializableExtra("doc") as? TermsAndConditions
        doc?.let { docVariant = it.version }

        // '#' must be percent-encoded for loadData; the font size is replaced as well.
        binding.webView.loadData(doc?.html?.replace("#", "%23")?.replace("font-size: 110%;", "font-size: 16pt;") ?: "", "text/html; charset=UTF-8", null)

        // A missing extra also counts as view-only.
        val viewOnly = intent.getBooleanExtra("view", true)

        if (viewOnly) {
            binding.divider.visibility = View.GONE
            binding.primaryButton.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE

        } else {
            binding.primaryButton.setOnClickListener {
                // Accepting hands the version read above back to the screen that asked.
                setResult(RESULT_OK, Intent().putExtra("version", docVariant))
                finish()
            }
            binding.secondaryButton.setOnClickListener {
                // Declining closes this activity and those below it with the same affinity, rather
                // than returning a result.
                ActivityCompat.finishAffinity(this)
            }
        }
    }
}
