package com.Quarelia.MetropolCard.ui.notifications;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.NotificationsAdapter;
import com.Quarelia.MetropolCard.adapter.OtherAdapter;
import com.Quarelia.MetropolCard.model.NotificationList;
import com.Quarelia.MetropolCard.model.Notifications;
import com.Quarelia.MetropolCard.model.UserInfoBody;

import d.b.c.j_2;
import d.b.c.x;

import app.main.core.network.ApiClient;
import app.main.core.network.ApiService;

import java.util.List;

import k.d_2;
import k.f_2;
import k.y;

/**
 * Lists the user's notifications and, when a row is clicked, opens that notification's link in a
 * browser.
 */
public class NotificationsActivity extends j_2 implements OtherAdapter.OtherClickListener {

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.textView)
    public TextView textView;

    public List<Notifications> notifications;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        if (s() != null) {
            ((x) s()).g.l(true);
            s().c(true);
        }
        // Bound only after setContentView, so the annotated views can be used from this line on.
        ButterKnife.a(this, getWindow().getDecorView());

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new d.r.b.c_2());
        ApiService apiService = ApiClient.getClient(getApplication()).b(ApiService.class);
        // The request runs asynchronously. All view changes happen in the callback, which hides
        // the progress bar on every response it receives.
        apiService.getNotifications(new UserInfoBody()).Y(new f_2<NotificationList>() {
            @Override
            public void a(d_2<NotificationList> call, y<NotificationList> response) {
                progressBar.setVisibility(View.GONE);
                if (response.a()) {
                    if (response.b != null) {
                        if (response.b.getNotifications() != null) {
                            // Kept in a field because onItemClick maps a clicked position back to
                            // an entry of this same list.
                            notifications = response.b.getNotifications();
                            if (notifications.size() > 0) {
                                NotificationsAdapter adapter = new NotificationsAdapter(getApplicationContext(), notifications);
                                adapter.clickListener = NotificationsActivity.this;
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else if (response.b.getDisplayMessage() != null) {
                                textView.setText(response.b.getDisplayMessage());
                                textView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Without a list, the display message takes the place of the rows.
                            textView.setText(response.b.getDisplayMessage());
                            textView.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void b(d_2<NotificationList> call, Throwable t) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        f_4.b();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {
        String url = this.notifications.get(position).getNavigetUrl();
        // An empty link makes the click do nothing.
        if (!url.isEmpty()) {
            if (!(url.startsWith("http://") || url.startsWith("https://"))) {
                url = "http://" + url;
            }
            Uri uri = Uri.parse(url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(browserIntent);
        }
    }
}
