package tracking

/** The element of a screen a tracked tap came from, sent as its value. */
enum class TrackingElementSource(val value: String) {
    InstagramStories("instagram-stories"),
    SocialSharing("social-sharing"),
    SocialSharingMore("social-sharing-more"),
}
