/*
 * Holds one intro row's drawable resource id, title and body text.
 */
package app.resttimer

data class RestTimerIntroModel(
    val iconId: Int,
    val title: String,
    val body: String
)
