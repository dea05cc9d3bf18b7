package campaign

/**
 * Content campaign a workout belongs to, as reported with the explanation screen events.
 */
enum class ContentCampaignName {
    GS66,
    HomeWorkouts,
    NoCampaign,
}
