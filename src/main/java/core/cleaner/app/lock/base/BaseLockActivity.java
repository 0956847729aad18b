/*
 * Template for lock screens. onCreate sets the subclass's layout, then calls initViews, initData
 * and bindListeners in that order, so views exist before data loads and listeners are attached
 * last.
 */
package core.cleaner.app.lock.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseLockActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews(savedInstanceState);
        initData();
        bindListeners();
    }

    public abstract int getLayoutId();

    public abstract void initViews(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void bindListeners();
}
