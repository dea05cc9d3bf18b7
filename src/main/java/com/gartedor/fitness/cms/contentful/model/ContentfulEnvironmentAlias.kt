package com.gartedor.fitness.cms.contentful.model

/**
 * The environment alias in the sync path (spaces/{space}/environments/{alias}/sync).
 */
enum class ContentfulEnvironmentAlias(val alias: String) {
    DEVELOPMENT("development"),
    STAGING("staging"),
    PRODUCTION("master"),
}
