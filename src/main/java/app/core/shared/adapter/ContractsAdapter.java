/*
 * Lets ArrayAdapter inflate or reuse each row, then replaces the row's text with the contract's
 * title.
 */
package app.core.shared.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.Quarelia.MetropolCard.model.Contract;

import java.util.ArrayList;

/**
 * Shows each contract's title in a row whose layout is a single TextView, in the list's order.
 */
public class ContractsAdapter extends ArrayAdapter<Contract> {

    public ContractsAdapter(Context context, @LayoutRes int resource, ArrayList<Contract> contracts) {
        super(context, resource, contracts);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast requires the layout's root to be a TextView, and ArrayAdapter itself insists on
        // that when no text view id is given. Its default text, from toString(), is overwritten on
        // the next line.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setText(getItem(position).getTitle());
        return textView;
    }
}
