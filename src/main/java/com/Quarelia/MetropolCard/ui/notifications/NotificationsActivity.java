package com.Quarelia.MetropolCard.ui.notifications;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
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

import androidx.appcompat.app.AppCompatActivity;

import com.Quarelia.MetropolCard.network.ApiClient;
import com.Quarelia.MetropolCard.network.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's notifications and, when a row is clicked, opens that notification's link in a
 * browser.
 */
public class NotificationsActivity extends AppCompatActivity implements OtherAdapter.OtherClickListener {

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
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Bound only after setContentView, so the annotated views can be used from this line on.
        ButterKnife.bind(this, getWindow().getDecorView());

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The request runs asynchronously. All view changes happen in the callback, which hides
        // the progress bar on every response it receives, and on a failed request.
        apiService.getNotifications(new UserInfoBody()).enqueue(new Callback<NotificationList>() {
            @Override
            public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getNotifications() != null) {
                            // Kept in a field because onItemClick maps a clicked position back to
                            // an entry of this same list.
                            notifications = response.body().getNotifications();
                            if (notifications.size() > 0) {
                                NotificationsAdapter adapter = new NotificationsAdapter(getApplicationContext(), notifications);
                                adapter.clickListener = NotificationsActivity.this;
                                recyclerView.setAdapter(adapter);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else if (response.body().getDisplayMessage() != null) {
                                textView.setText(response.body().getDisplayMessage());
                                textView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Without a list, the display message takes the place of the rows.
                            textView.setText(response.body().getDisplayMessage());
                            textView.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationList> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                textView.setText(R.string.request_failed);
                textView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getOnBackPressedDispatcher().onBackPressed();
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
