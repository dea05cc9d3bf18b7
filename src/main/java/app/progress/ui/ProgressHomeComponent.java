package app.progress.ui;

/**
 * The fragment component's side for ProgressHomeFragment: InjectableProgressFragment casts its
 * generated component to this type on attach. ProgressHomeFragment takes no injected fields; its
 * view models come from the fragment's default view model factory.
 */
public interface ProgressHomeComponent {
}
