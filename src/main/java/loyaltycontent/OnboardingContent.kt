package loyaltycontent

/**
 * The texts of the loyalty onboarding screen, read from string resources by the fragment.
 */
data class OnboardingContent(
    val title: String,
    val subTitle: String,
    val buttonText: String,
    val firstSection: OnboardingSection,
    val secondSection: OnboardingSection,
)

/**
 * One section of the onboarding: a title, a text and a link (linkTitle shown, linkText its target).
 */
data class OnboardingSection(
    val title: String,
    val text: String,
    val linkTitle: String,
    val linkText: String,
)
