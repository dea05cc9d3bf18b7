package app.settings2;

/**
 * Marker for the fragment component of NotificationSettingFragment: its Hilt base (HiltNotificationSettingBaseFragment) casts generatedComponent() to this
 * type on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface ExplanationListAdapter {
}
