/*
 * Saves the lock pattern as a string of digits in the app preferences and compares entered
 * patterns against it as strings.
 */
package app.core.feature.lock.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralravex.supercleaner.lock.widget.LockPatternView.PatternCell;

import core.cleaner.app.lock.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class PatternStorage {
    public final SharedPreferences prefs = AppPrefs.getInstance().prefs;

    public PatternStorage(Context context) {
    }

    public static String patternToString(List<PatternCell> pattern) {
        StringBuilder builder = new StringBuilder();
        for (PatternCell cell : pattern) {
            // Row times three plus column gives one digit per cell: cells (0,0), (1,1) and (2,2)
            // encode as "048".
            builder.append(cell.row * 3 + cell.column);
        }
        return builder.toString();
    }

    public static List<PatternCell> stringToPattern(String string) {
        List<PatternCell> pattern = new ArrayList<>();
        for (char digit : string.toCharArray()) {
            // Each character is turned back into an index into PatternCell.CELLS, so the string
            // must hold only digits that CELLS can index.
            pattern.add(PatternCell.CELLS[digit - '0']);
        }
        return pattern;
    }

    public void savePattern(List<PatternCell> pattern) {
        prefs.edit().putString("lock_pattern", patternToString(pattern)).apply();
    }

    public boolean checkPattern(List<PatternCell> pattern) {
        // With nothing saved the stored value is null, so no pattern matches.
        return patternToString(pattern).equals(prefs.getString("lock_pattern", null));
    }
}
