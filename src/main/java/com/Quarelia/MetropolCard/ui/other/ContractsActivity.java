/*
 * Lists three contract documents and opens the tapped one's web page with a view intent. Each
 * Contract pairs a title string resource with a URL. The list built in onCreate feeds both the
 * adapter and the click handler, so their positions match.
 */
package com.Quarelia.MetropolCard.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.Contract;

import androidx.appcompat.app.AppCompatActivity;

import app.core.shared.adapter.ContractsAdapter;

import java.util.ArrayList;

public class ContractsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contracts);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.contracts);
        }

        ButterKnife.bind(this, getWindow().getDecorView());

        // The order here is the on-screen order, and the click handler indexes this same list by
        // position. Adding or reordering entries therefore needs no other change.
        ArrayList<Contract> contractArrayList = new ArrayList<>();
        contractArrayList.add(new Contract(R.string.distance_sales_aggreement, "https://company.example/mesafeli-satis-sozlesmesi/"));
        contractArrayList.add(new Contract(R.string.consumer_rights_conditions, "https://company.example/tuketici-haklari-cayma-iptal-iade-kosullari/"));
        contractArrayList.add(new Contract(R.string.privacy_security_policy, "https://company.example/gizlilik-ve-guvenlik-politikasi/"));

        ListView listView = findViewById(R.id.contractsView);
        ContractsAdapter contractsAdapter = new ContractsAdapter(this, R.layout.contracts_view_layout, contractArrayList);
        listView.setAdapter(contractsAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Contract contract = contractArrayList.get(position);
                // If no installed app handles ACTION_VIEW for this URL, startActivity throws
                // ActivityNotFoundException.
                Uri webpage = Uri.parse(contract.getUrl());
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home arrow, just goes back.
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
