/*
 * Lists the highlight slides; one entry means the pager shows one page.
 */
package com.gartedor.fitness.ui.featureHighlight

object FeatureHighlightSlides {

  val slides = arrayOf(
    Slide()
  )

  class Slide()
}
