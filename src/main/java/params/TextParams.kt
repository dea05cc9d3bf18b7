package params

/**
 * RichText's layout options (modifier, lines, overflow, alignment, content description).
 */
typealias TextParams = app.pill.TextModifier
