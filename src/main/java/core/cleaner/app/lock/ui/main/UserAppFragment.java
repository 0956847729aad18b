/*
 * Shows only user apps, because SystemAppFragment's filter flips on this subclass's type.
 */
package core.cleaner.app.lock.ui.main;

public class UserAppFragment extends SystemAppFragment {
}
