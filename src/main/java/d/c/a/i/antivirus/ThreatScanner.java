/*
 * Matches installed packages against a bundled list of known threats. The raw resource is read as
 * Java properties keyed by package name, with the threat name as value. Each given package that
 * the package manager still knows then becomes an AppInfoItem carrying its threat name.
 */
package d.c.a.i.antivirus;

import android.content.Context;
import android.content.pm.PackageManager;

import com.a2tag.utils.phonecleaner.light.R;

import cleaner.core.app.model.AppInfoItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The app's own threat scanner: checks installed apps against the known threats in
 * res/raw/known_threats.txt (package name=threat name).
 */
public final class ThreatScanner {

    /** One item for each given package that is installed, with its threat name, or null when clean. */
    public static List<AppInfoItem> scan(Context context, String... packageNames) {
        Properties threats = new Properties();
        // The list is reloaded on every call. A read failure is rethrown unchecked, so scan
        // declares no checked exceptions.
        try (InputStream in = context.getResources().openRawResource(R.raw.known_threats)) {
            threats.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<AppInfoItem> items = new ArrayList<>();
        for (String packageName : packageNames) {
            try {
                AppInfoItem item = new AppInfoItem(context.getPackageManager().getApplicationInfo(packageName, 0));
                // getProperty returns null for an unlisted package, which is what marks the item
                // clean.
                item.virusName = threats.getProperty(packageName);
                items.add(item);
            } catch (PackageManager.NameNotFoundException e) {
                // removed again before the scan: nothing to check
            }
        }
        // The result can be shorter than the argument list. For example, scanning "a" and "b" when
        // only "a" is installed returns one item.
        return items;
    }
}
