package tracking

/** The modal or place a tracked interaction happened in, sent as its value. */
enum class ActionType(val value: String) {
    UndefinedModalName("undefined"),
    InstagramStories("instagram-stories"),
    SocialApp("social-app"),
    SocialSharing("social-sharing"),
}
