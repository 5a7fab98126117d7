/*
 * RecyclerView adapter over a mutable list: the row count is read from the list each time, so the
 * screen refills the same list and notifies the adapter. Each bind sets the row's texts and a
 * click handler that passes the item and position it was bound with.
 */
package app.common.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Quarelia.MetropolCard.R
import com.Quarelia.MetropolCard.model.SuggestionResultModel

/**
 * The user's suggestions, one row each with the company and the suggestion's status. It shows the
 * list it is given, which the screen refills in place; a tapped row goes to onItemClick with its
 * position.
 */
class SuggestionsAdapter(private val suggestions: MutableList<SuggestionResultModel>) :
    RecyclerView.Adapter<SuggestionsAdapter.ViewHolder>() {

    /**
     * When this is null, taps on rows are ignored.
     */
    var onItemClick: ((SuggestionResultModel, Int) -> Unit)? = null

    /**
     * The views are looked up once, when the row is made, not on each bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val companyNameTextView: TextView = view.findViewById(R.id.companyNameTextView)
        val statusTextView: TextView = view.findViewById(R.id.statusTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_suggestions, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suggestion = suggestions[position]
        holder.companyNameTextView.text = suggestion.companyTitle
        holder.statusTextView.text = suggestion.statusName
        // A new listener is set on every bind, replacing the one from the row's earlier item.
        holder.itemView.setOnClickListener { onItemClick?.invoke(suggestion, position) }
    }

    override fun getItemCount(): Int = suggestions.size
}
