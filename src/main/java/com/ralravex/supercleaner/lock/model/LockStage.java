/*
 * The steps of recording a lock pattern; each step carries the string resource of the hint shown
 * during it.
 */
package com.ralravex.supercleaner.lock.model;

import com.a2tag.utils.phonecleaner.light.R;

public enum LockStage {
    Introduction(R.string.lock_recording_intro_header),
    ChoiceTooShort(R.string.lock_pattern_too_short),
    NeedToConfirm(R.string.lock_need_to_confirm),
    ConfirmWrong(R.string.lock_confirm_wrong);

    public final int tipRes;

    LockStage(int tipRes) {
        this.tipRes = tipRes;
    }
}
