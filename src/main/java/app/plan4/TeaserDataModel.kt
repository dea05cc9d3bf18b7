/*
 * Immutable teaser record: required id and image, optional title, subtitle, female and male image
 * and Cta variants, type and button flag.
 */
package app.plan4

data class TeaserDataModel(
  val id: String,
  val image: String,
  val title: String?,
  val subtitle: String?,
  val cta: Cta?,
  val femaleImage: String?,
  val maleImage: String?,
  val femaleCta: Cta?,
  val maleCta: Cta?,
  val type: String?,
  val showCtaButton: Boolean?,
  
) {
  data class Cta(
    val button: String,
    val action: String,
  )
}
