/*
 * Lists the notifications held by NotificationCleanService and lets rows be removed one at a time
 * through drop() or all at once with the clean-all button. The activity works on the service's own
 * list object, not a copy, so every removal here also empties that shared list. Each change goes
 * through changed(), which redraws the list and then runs the report task.
 */
package com.ralravex.supercleaner.screen.cleanNotification;

import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.a2tag.utils.phonecleaner.light.R;
import com.ralravex.supercleaner.adapter.NotificationCleanAdapter;
import com.ralravex.supercleaner.service.NotificationCleanService;

import d.c.a.i.notification.NotificationItemListener;
import d.c.a.i.notification.NotificationReportTask;
import d.c.a.i.notification.NotificationSwipeCallback;

import java.util.List;

public class NotificationCleanActivity extends AppCompatActivity {
    /**
     * Same list instance as NotificationCleanService.held, and the adapter reads it directly, so a
     * change to it shows only after changed() is called.
     */
    public final List<StatusBarNotification> notifications = NotificationCleanService.held;
    public NotificationCleanAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_clean);
        RecyclerView recyclerView = findViewById(R.id.rv_notification);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationCleanAdapter(notifications, new NotificationItemListener(this));
        recyclerView.setAdapter(adapter);
        // Touch gestures on the list's rows are reported to NotificationSwipeCallback, which is
        // handed this activity.
        new ItemTouchHelper(new NotificationSwipeCallback(this, 0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT))
                .attachToRecyclerView(recyclerView);
        findViewById(R.id.tv_clean_all).setOnClickListener(view -> {
            notifications.clear();
            changed();
        });
        findViewById(R.id.tv_setting).setOnClickListener(view ->
                startActivity(new Intent(this, NotificationCleanSettingActivity.class)));
    }

    /**
     * Removes by adapter position; a position outside the list makes List.remove throw
     * IndexOutOfBoundsException.
     */
    public void drop(int position) {
        notifications.remove(position);
        changed();
    }

    public void changed() {
        // The whole list is redrawn because a removal or a clear can touch any row; the report
        // task then runs in place.
        adapter.notifyDataSetChanged();
        new NotificationReportTask(this).run();
    }
}
