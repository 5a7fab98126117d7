/*
 * Common setup for the Kotlin screens. onCreate sets the subclass's layout. The API services, the
 * view model and the loader are created lazily on first use and then kept for the life of the
 * activity.
 */
package com.Quarelia.MetropolCard.ui.base

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import app.common.core.util.Loader
import com.Quarelia.MetropolCard.network.ApiClient
import com.Quarelia.MetropolCard.network.ApiService
import com.Quarelia.MetropolCard.network.PayFlexApi
import com.Quarelia.MetropolCard.viewmodel.CardViewModel

/**
 * Base of the Kotlin screens: sets the screen's layout, titles the action bar with a back arrow,
 * and gives the API services, the view model and one loading dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    /**
     * Keeps the client that ApiClient returned at first use, even if the API address changes
     * later.
     */
    val apiService: ApiService by lazy { ApiClient.getClient().create(ApiService::class.java) }

    val payFlexApi: PayFlexApi by lazy { ApiClient.getPayFlexClient().create(PayFlexApi::class.java) }

    /**
     * Scoped to this activity, so the same instance comes back after a configuration change.
     */
    val viewModel: CardViewModel by lazy { ViewModelProviders.of(this).get(CardViewModel::class.java) }

    /**
     * One Loader per activity, made with the activity as its context.
     */
    private val loader: Loader by lazy { Loader(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses can look up their views only after calling super.onCreate, because the layout
        // is set here.
        setContentView(getLayoutId())
    }

    fun setToolbarTitle(@StringRes titleId: Int) {
        // Does nothing when the theme provides no action bar.
        supportActionBar?.let {
            it.setTitle(titleId)
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun loadingDialog(): Loader = loader

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The arrow goes through the back dispatcher, so registered back callbacks handle it
            // just like the system back button.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
