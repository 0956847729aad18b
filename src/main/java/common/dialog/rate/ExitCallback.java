package common.dialog.rate;

/** Handed to ExitDialog by the screen that shows it. */
public interface ExitCallback {
}
