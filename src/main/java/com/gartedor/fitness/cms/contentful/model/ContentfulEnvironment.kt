package com.gartedor.fitness.cms.contentful.model

/**
 * A content environment the app can read; id is what the settings store keeps, and isPreview
 * picks the preview host and token.
 */
enum class ContentfulEnvironment(val id: String, val isPreview: Boolean) {
    Production("production", false),
    ProductionPreview("production_preview", true),
    Staging("staging", false),
    StagingPreview("staging_preview", true),
    Development("development", false),
    DevelopmentPreview("development_preview", true),
}
