package dev

import app.auth2.AppEnvironment
import com.gartedor.fitness.common.api.AppConfiguration

/**
 * True while the app runs against a development (staging) backend rather than production.
 */
fun isDev(): Boolean = AppConfiguration.environment != AppEnvironment.Production
