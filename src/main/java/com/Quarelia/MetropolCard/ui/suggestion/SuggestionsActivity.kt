/*
 * Lists the user's suggestions and opens the detail screen for the tapped one. onCreate binds the
 * views and builds the adapter over the list object suggestionResultModels. onResume shows the
 * progress bar and enqueues a fetch with a SuggestionsCallback. handleSuggestionsResponse hides
 * the progress bar, refills that same list in place and notifies the adapter. Because the fetch
 * sits in onResume, the list reloads whenever the screen returns to the foreground, such as after
 * NewSuggestionActivity closes.
 */
package com.Quarelia.MetropolCard.ui.suggestion

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.Quarelia.MetropolCard.R
import com.Quarelia.MetropolCard.model.SuggestionResponse
import com.Quarelia.MetropolCard.model.SuggestionResultModel
import com.Quarelia.MetropolCard.model.UserInfoBody
import app.common.main.adapter.SuggestionsAdapter
import com.Quarelia.MetropolCard.ui.base.BaseActivity
import com.Quarelia.MetropolCard.ui.custom.dialog.MessageDialog
import app.common.main.ui.callback.SuggestionsCallback
import retrofit2.Call
import retrofit2.Response

class SuggestionsActivity : BaseActivity(), View.OnClickListener {

    lateinit var suggestNowButton: Button
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var suggestionsAdapter: SuggestionsAdapter
    /**
     * Cleared and refilled, never reassigned, so it stays the instance the adapter was constructed
     * with.
     */
    lateinit var suggestionResultModels: MutableList<SuggestionResultModel>

    override fun getLayoutId(): Int {
        return R.layout.activity_suggestions
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.win_as_you_suggest)

        suggestNowButton = findViewById(R.id.suggestNowButton)
        recyclerView = findViewById(R.id.recyclerView)
        progressBar = findViewById(R.id.progressBar)

        suggestNowButton.setOnClickListener(this)

        viewManager = LinearLayoutManager(applicationContext)
        suggestionResultModels = ArrayList()
        suggestionsAdapter = SuggestionsAdapter(suggestionResultModels)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager
        recyclerView.adapter = suggestionsAdapter

        // One Intent is reused for every tap, and putExtra overwrites the previous suggestionId
        // before each start.
        val intent = Intent(applicationContext, SuggestionDetailActivity::class.java)
        suggestionsAdapter.onItemClick = { suggestionResultModel, _ ->
            intent.putExtra("suggestionId", suggestionResultModel.suggestionId.toInt())
            startActivity(intent)
        }
    }

    public override fun onResume() {
        super.onResume()

        // The loading state set here is turned off in handleSuggestionsResponse.
        setLoading(true)
        val call: Call<SuggestionResponse> = apiService.getSuggestions(UserInfoBody())
        call.enqueue(SuggestionsCallback(this, call))
    }

    /**
     * The progress bar and the list are never both visible: one is VISIBLE and the other GONE.
     */
    fun setLoading(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.suggestNowButton ->
                startActivity(Intent(applicationContext, NewSuggestionActivity::class.java))
        }
    }

    fun handleSuggestionsResponse(response: Response<SuggestionResponse>) {
        setLoading(false)
        // On success the whole list is replaced, and notifyDataSetChanged rebinds every row.
        if (response.body() != null && response.body()!!.success) {
            val newSuggestionResultModels = response.body()!!.suggestionResultModels
            suggestionResultModels.clear()
            suggestionResultModels.addAll(newSuggestionResultModels)
            suggestionsAdapter.notifyDataSetChanged()
        } else if (response.body()?.errorMessage != null) {
            MessageDialog.newInstance(response.body()!!.errorMessage, 3).show(supportFragmentManager, "")
        }
    }
}
