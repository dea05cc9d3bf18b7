/*
 * Shows two sample buttons, filled and outlined, in a column; neither does anything on click, and
 * their labels come from UiLambdas.
 */
package app.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The UI components screen: the app's buttons, each with its sample label.
 */
@Composable
fun ExplanationView(modifier: Modifier = Modifier) {
    // Padding is chained after the caller's modifier; spacedBy puts 16 dp between the buttons
    // only, not at the ends.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Button(onClick = {}, content = UiLambdas.buttonPrimaryTextContent)
        OutlinedButton(onClick = {}, content = UiLambdas.buttonPrimaryLabelContent)
    }
}
