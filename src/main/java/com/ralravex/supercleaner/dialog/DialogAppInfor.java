/*
 * Declares an empty dialog fragment with no members of its own.
 */
package com.ralravex.supercleaner.dialog;

public class DialogAppInfor extends androidx.fragment.app.DialogFragment {

}
