package benefits.resources

import loyaltycontent.OnboardingContent

/**
 * The onboarding screen's texts: the content built by the fragment and the two dialogs.
 */
class ScreenResources(
    val content: OnboardingContent,
    val defaultDialog: DialogResources,
    val notLoadingDialog: DialogResources,
) {
    val ctaText: String get() = content.buttonText
}

/** Texts of a confirm dialog. */
class DialogResources(
    val header: String,
    val message: String,
    val positiveText: String,
    val negativeText: String,
)
