/*
 * Defines two composable lambdas for a beta programme top bar: an uppercased title and a
 * back-arrow icon.
 */
package app.hilt

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.style.AppTypography
import com.gartedor.fitness.R
import java.util.Locale

/**
 * Uppercasing uses the device's default locale, so the result can differ by locale, for example
 * with the Turkish dotted i.
 */
internal val titleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.beta_programme_title).uppercase(Locale.getDefault()),
        style = AppTypography.title
    )
}

internal val backIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "backIcon"
    )
}
