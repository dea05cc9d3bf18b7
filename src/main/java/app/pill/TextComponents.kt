/*
 * Renders Compose text in a fixed set of typographic variants. Each public function picks a
 * TextStyle and a default color from the local color scheme, and title-like variants also
 * uppercase the string. Every variant then calls renderText. renderText applies the caller's
 * TextModifier to one Material3 Text: its layout modifier, line limit, overflow, alignment,
 * optional color override and accessibility description. Callers never build Text directly, so
 * changing renderText changes every variant at once.
 */
package app.pill

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import app.compose.wrappers.LocalColorScheme
import app.theme.TextStyles

object TextComponents {
  @Suppress("LocalVariableName")
  @Composable
  fun renderText(
    text: String,
    textModifier: TextModifier,
    style: TextStyle,
    defaultColor: Color,
  ) {
    // Semantics block is kept across recompositions until the text modifier changes
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit =
      remember(textModifier) {
        {
          // A null or blank description adds no contentDescription property, so the semantics
          // block becomes a no-op for that modifier.
          val description = textModifier.contentDescription
          if (!description.isNullOrBlank()) contentDescription = description
        }
      }
    // Semantics are appended after the caller's modifier chain. With mergeDescendants = false,
    // this node does not absorb its children's semantics into itself.
    val m = textModifier.modifier.semantics(mergeDescendants = false, properties = semanticsProperties)

    // A null color in the TextModifier means no override, so the variant's default color from the
    // color scheme is used.
    val color = textModifier.color ?: defaultColor

    // The default maxLines of Int.MAX_VALUE imposes no line limit. A null textAlign is passed
    // through unchanged to Text.
    Text(
      text = text,
      modifier = m,
      color = color,
      maxLines = textModifier.maxLines,
      overflow = textModifier.overflow,
      textAlign = textModifier.textAlign,
      style = style,
    )
  }

  /**
   * The first four variants uppercase the string before rendering, so "Settings" is drawn as
   * "SETTINGS", and they default to onSurface.
   */
  @Composable
  fun titleText(textModifier: TextModifier = TextModifier(), text: String) =
    renderText(
      text.uppercase(),
      textModifier,
      TextStyles.titleLarge,
      LocalColorScheme.current.onSurface,
    )

  @Composable
  fun subtitleText(
    textModifier: TextModifier =
      TextModifier(),
    text: String,
  ) =
    renderText(
      text.uppercase(),
      textModifier,
      TextStyles.titleMedium,
      LocalColorScheme.current.onSurface,
    )

  @Composable
  fun captionText(textModifier: TextModifier = TextModifier(), text: String) =
    renderText(
      text.uppercase(),
      textModifier,
      TextStyles.titleSmall,
      LocalColorScheme.current.onSurface,
    )

  @Composable
  fun overlineText(
    textModifier: TextModifier =
      TextModifier(),
    text: String,
  ) =
    renderText(
      text.uppercase(),
      textModifier,
      TextStyles.headlineLarge,
      LocalColorScheme.current.onSurface,
    )

  /**
   * This and the remaining variants render the string unchanged and default to the
   * onSurfaceVariant color.
   */
  @Composable
  fun labelText(textModifier: TextModifier = TextModifier(), text: String) =
    renderText(
      text,
      textModifier,
      TextStyles.labelLarge,
      LocalColorScheme.current.onSurfaceVariant,
    )

  @Composable
  fun bodyText(textModifier: TextModifier = TextModifier(), text: String) =
    renderText(
      text,
      textModifier,
      TextStyles.labelMedium,
      LocalColorScheme.current.onSurfaceVariant,
    )

  @Composable
  fun bodyLargeText(
    textModifier: TextModifier =
      TextModifier(),
    text: String,
  ) =
    renderText(
      text,
      textModifier,
      TextStyles.bodyMedium,
      LocalColorScheme.current.onSurfaceVariant,
    )

  @Composable
  fun bodySmallText(
    textModifier: TextModifier =
      TextModifier(),
    text: String,
  ) =
    renderText(
      text,
      textModifier,
      TextStyles.bodyLarge,
      LocalColorScheme.current.onSurfaceVariant,
    )

  @Composable
  fun headlineText(
    textModifier: TextModifier =
      TextModifier(),
    text: String,
  ) =
    renderText(
      text,
      textModifier,
      TextStyles.labelSmall,
      LocalColorScheme.current.onSurfaceVariant,
    )
}
