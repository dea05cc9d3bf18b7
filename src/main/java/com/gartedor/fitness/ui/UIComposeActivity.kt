/*
 * Activity that, after base setup, renders the Compose content held in
 * UiLambdas.themedPreviewContent.
 */
package com.gartedor.fitness.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import base.ActivityBase
import app.ui.main.UiLambdas

class UIComposeActivity : ActivityBase() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent(content = UiLambdas.themedPreviewContent)
  }
}
