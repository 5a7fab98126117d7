/*
 * Compound view that inflates its own layout and shows a title, the chosen value and an arrow, and
 * on tap lets the user pick one entry of values from a dialog list. A tap first restyles the view
 * the same way applyStyle does, then calls chooseRow; picking a row stores its index, shows
 * values[row] and passes the index to the listener. Values must be set with setValues before a tap
 * opens anything, and the enabled state that chooseRow checks lives on the inner container.
 */
package com.Quarelia.MetropolCard.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.Quarelia.MetropolCard.R;

public class Picker extends LinearLayout {

    /**
     * Constructor context, used for colors, drawables, dimension conversion and as the dialog's
     * context.
     */
    public Context context;
    public LinearLayout container;
    public TextView titleTextView;
    public LinearLayout valueLayout;
    public TextView valueTextView;
    public ImageView arrowImageView;

    /**
     * Index into values; it is stored as given and only shown when it lies inside the array.
     */
    public int selectedRow = 0;
    public OnRowSelectedListener onRowSelectedListener;
    public String[] values;

    public Picker(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // The layout is attached to this view, which is why the findViewById calls below find its
        // children.
        inflate(getContext(), R.layout.picker, this);

        onRowSelectedListener = null;

        container = findViewById(R.id.linearLayout);
        titleTextView = findViewById(R.id.titleTextView);
        valueLayout = findViewById(R.id.valueLinearLayout);
        valueTextView = findViewById(R.id.valueTextView);
        arrowImageView = findViewById(R.id.arrowImageView);

        // The click is taken on the inner container, so the container's enabled flag set by
        // setEnabled decides whether chooseRow opens the dialog.
        container.setOnClickListener(view -> {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_bordered));

            // 8 dp converted to pixels for the current screen, for example 16 px at a density of
            // 2.0.
            int margin= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.getResources().getDisplayMetrics());

            // The side margins are only applied when the parent layout gave the value row
            // margin-capable params.
            if(valueLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) valueLayout.getLayoutParams()).setMargins(margin, 0, margin, 0);
                valueLayout.requestLayout();
            }

            arrowImageView.setColorFilter(ContextCompat.getColor(context, R.color.editTextBorderColor));

            valueTextView.setGravity(Gravity.CENTER);
            // Passing the current typeface with NORMAL keeps the font family and drops any bold or
            // italic style.
            valueTextView.setTypeface(valueTextView.getTypeface(), Typeface.NORMAL);

            chooseRow();
        });
    }

    public int getSelectedRow() {
        return selectedRow;
    }

    public String getTitle() {
        return titleTextView.getText().toString();
    }

    public String getValue() {
        return valueTextView.getText().toString();
    }

    /**
     * Lets the user choose one of the values; the choice is shown and handed to the listener.
     * Nothing opens while the picker is disabled or has no values.
     */
    public void chooseRow() {
        if (!container.isEnabled() || values == null || values.length == 0) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(titleTextView.getText())
                .setItems(values, (dialog, row) -> {
                    // The dialog's row index is the same index into values, so the stored
                    // selection and the shown text stay in step.
                    setSelectedRow(row);
                    if (onRowSelectedListener != null) {
                        onRowSelectedListener.onRowSelected(row);
                    }
                })
                .show();
    }

    @Override
    public void setEnabled(boolean status) {
        // Only the inner container's enabled flag changes; the text and arrow colors switch
        // between the normal and gray colors to show the state.
        container.setEnabled(status);

        if (status) {
            setViewColors(R.color.textColor);
        } else {
            setViewColors(R.color.grayColor);
        }
    }

    public void setOnRowSelectedListener(OnRowSelectedListener onRowSelectedListener) {
        this.onRowSelectedListener = onRowSelectedListener;
    }

    public void setSelectedRow(int selectedRow) {
        this.selectedRow = selectedRow;

        // An index at or past the end leaves the text unchanged while still storing selectedRow; a
        // negative index fails on the array access.
        if (values != null && values.length > selectedRow) {
            setValue(values[selectedRow]);
        }
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setTitleTextSize(int size) {
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setValue(String value) {
        valueTextView.setText(value);
    }

    public void setValueTextSize(int size) {
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Only the array is replaced; the shown text changes when setSelectedRow is called afterwards.
     */
    public void setValues(String[] values) {
        this.values = values;
    }

    private void setViewColors(int colorResourceId) {
        valueTextView.setTextColor(ContextCompat.getColor(context, colorResourceId));
        arrowImageView.setColorFilter(ContextCompat.getColor(context, colorResourceId));
    }

    /**
     * Applies the same styling as a tap, without opening the dialog.
     */
    public void applyStyle() {
        container.setBackground(ContextCompat.getDrawable(context, R.drawable.edittext_bordered));

        int margin= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.getResources().getDisplayMetrics());

        if(valueLayout.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) valueLayout.getLayoutParams()).setMargins(margin, 0, margin, 0);
            valueLayout.requestLayout();
        }

        arrowImageView.setColorFilter(ContextCompat.getColor(context, R.color.editTextBorderColor));

        valueTextView.setGravity(Gravity.CENTER);
        valueTextView.setTypeface(valueTextView.getTypeface(), Typeface.NORMAL);
    }

    /**
     * Receives the index of the row the user picked in the dialog.
     */
    public interface OnRowSelectedListener {
        public void onRowSelected(int selectedRow);
    }
}
