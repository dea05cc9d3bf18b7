package overviewcontent

import loyaltycontent.OnboardingSection

/**
 * The texts of the loyalty overview screen, read from string resources by the fragment; the
 * sections are the onboarding's.
 */
data class OverviewContent(
    val title: String,
    val subTitle: String,
    val buttonText: String,
    val firstSection: OnboardingSection,
    val secondSection: OnboardingSection,
)
