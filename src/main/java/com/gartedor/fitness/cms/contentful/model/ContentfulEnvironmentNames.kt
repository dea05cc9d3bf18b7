/*
 * Maps each ContentfulEnvironment to the string resource shown for it; the when has no else
 * branch, so adding an enum constant fails to compile until it gets a branch here.
 */
package com.gartedor.fitness.cms.contentful.model

import com.gartedor.fitness.R

/** The string resource naming this environment in the settings screen. */
fun ContentfulEnvironment.displayStringResId(): Int = when (this) {
    ContentfulEnvironment.Production -> R.string.cms_environment_production
    ContentfulEnvironment.ProductionPreview -> R.string.cms_environment_production_preview
    ContentfulEnvironment.Staging -> R.string.cms_environment_staging
    ContentfulEnvironment.StagingPreview -> R.string.cms_environment_staging_preview
    ContentfulEnvironment.Development -> R.string.cms_environment_development
    ContentfulEnvironment.DevelopmentPreview -> R.string.cms_environment_development_preview
}
