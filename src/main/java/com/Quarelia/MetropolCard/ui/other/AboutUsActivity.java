package com.Quarelia.MetropolCard.ui.other;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.adapter.AboutUsAdapter;
import com.Quarelia.MetropolCard.model.AboutList;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A static page. The four sections are built in code, so no request is made, and the section text
 * stays Turkish whatever the device locale.
 */
public class AboutUsActivity extends AppCompatActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public List<AboutList> aboutLists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        if (getSupportActionBar() != null) {
            // Only the toolbar title comes from a string resource. The section headings and bodies
            // below are literals.
            getSupportActionBar().setTitle(R.string.about_us);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Must follow setContentView, since recyclerView is used right after the list is built.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Entries are passed to AboutUsAdapter in the order they are added here.
        aboutLists = new ArrayList<>();
        aboutLists.add(new AboutList("Hakkımızda", "Kuruluş amacımız, yemek kartı sektöründe %100 yerli bir firma olarak; KOBİ, holding, üniversite, restoran ve market gibi birçok farklı sektörde faaliyet gösteren kurumlarla işbirliği içerisinde olmaktır. Nova Kart Çözümleri Ltd. Şti., sektöründe bir ilk olarak online çalışan, ön ödemeli sistemlerle şirketlerin maaş dışı personel ödeneklerini farklı harcama bütçelerini tek bir kart üzerinden yönetilmesine sağlayan, iş ortaklarının ihtiyaçları doğrutusunda çözüm üreten ve bu konuda faaliyet gösteren bir şirkettir."));
        aboutLists.add(new AboutList("Vizyonumuz", "Sektöründe, ilklerin uygulayıcısı olmak ve ürün çeşitliliğini, kaliteli hizmet anlayışını sürdürülebilir kılmak, küreselleşmek, güvenilir bir marka olmak."));
        aboutLists.add(new AboutList("Misyonumuz", "Şirketlerin kurumsal harcamalarını tek kart üzerinden yönetebilmelerini sağlayan, aynı zamanda kurumlara yönelik farklı çözümler üreten, etik değerleri göz önünde bulundururken bilgi ve paylaşımı en üst seviyede paydaşlarına sunan ve tüm paydaşları için hayatı kolaylaştıran çözümler üretmektir."));
        aboutLists.add(new AboutList("Değerlerimiz", "Müşteri ve kalite odaklı, güvenilir, yenilikçi ve girişimci, profesyonel, sorumluluk sahibi oluşumuz; özverili çalışmamız; gücümüzü dayanışma ve takım ruhundan almamızdır."));

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        AboutUsAdapter adapter = new AboutUsAdapter(getApplicationContext(), aboutLists);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
