/*
 * On a worker thread, empties this app's cache folder, then walks shared storage from its root and
 * adds up the bytes each delete frees. The total is formatted as a size and sent to the listener
 * on the main thread; the listener must not be null.
 */
package cleaner.app.core.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.Formatter;

import com.a2tag.utils.phonecleaner.light.R;

import java.io.File;

/**
 * Deletes junk, this app's cache and the .tmp and .log files and .thumbnails folders on shared
 * storage, and reports the size freed.
 */
public class JunkCleanTask extends AsyncTask<Void, Void, Long> {
    public final Context context;
    public final BatteryScanTask.Listener listener;

    public JunkCleanTask(Context context, BatteryScanTask.Listener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public Long doInBackground(Void... voids) {
        long freed = 0;
        // listFiles returns null when a folder can't be read, so that case frees nothing.
        File[] cache = context.getCacheDir().listFiles();
        if (cache != null) {
            for (File file : cache) {
                freed += delete(file);
            }
        }
        return freed + scan(Environment.getExternalStorageDirectory());
    }

    public long scan(File folder) {
        long freed = 0;
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (file.isDirectory()) {
                    // A .thumbnails folder is removed whole; any other folder is searched further.
                    freed += name.equals(".thumbnails") ? delete(file) : scan(file);
                } else if (name.endsWith(".tmp") || name.endsWith(".log")) {
                    freed += delete(file);
                }
            }
        }
        return freed;
    }

    /** Deletes file or folder with all it holds; returns the bytes freed. */
    public static long delete(File file) {
        long freed = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                freed += delete(child);
            }
        }
        // A file's size is read before the delete, while the file still exists, and folders add no
        // size of their own. A file counts only if its delete succeeds, so two 100-byte files with
        // one failing to delete give 100.
        long size = file.isFile() ? file.length() : 0;
        return file.delete() ? freed + size : freed;
    }

    @Override
    public void onPostExecute(Long freed) {
        listener.onDone(context.getString(R.string.result_size_freed, Formatter.formatFileSize(context, freed)));
    }
}
