/*
 * A dialog that filters lock entries as the user types. Each text change starts a presenter load
 * for the typed text, and the presenter reports back through showAppLists, which replaces the
 * list's contents. Progress reports are ignored.
 */
package core.cleaner.app.lock.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.lock.model.CommLockInfo;

import core.cleaner.app.lock.mvp.contract.LockListView;
import core.cleaner.app.lock.mvp.presenter.LockListPresenter;
import core.cleaner.app.lock.ui.main.LockAppAdapter;

import java.util.List;

public class SearchDialog extends Dialog implements LockListView, TextWatcher {
    public final LockListPresenter presenter;
    public final LockAppAdapter adapter;

    public SearchDialog(Context context) {
        super(context);
        // The layout must be set first so the lookups below find the search field and the list.
        // The dialog itself watches the field, so afterTextChanged runs on every edit, including
        // one that empties it.
        setContentView(R.layout.dialog_lock_search);
        ((EditText) findViewById(R.id.search_input)).addTextChangedListener(this);
        adapter = new LockAppAdapter(context);
        ((ListView) findViewById(R.id.search_list)).setAdapter(adapter);
        presenter = new LockListPresenter(context, this);
    }

    /**
     * A new load task starts on each edit and is stored in presenter.loadTask, replacing the
     * reference to the previous task.
     */
    @Override
    public void afterTextChanged(Editable text) {
        (presenter.loadTask = presenter.new LoadAppInfoTask(text.toString())).execute();
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void showAppLists(List<CommLockInfo> appInfoModels) {
        // Clearing first keeps each result set from being appended to the previous one.
        adapter.clear();
        adapter.addAll(appInfoModels);
    }

    @Override
    public void setProgressVisible(boolean visible) {
    }
}
