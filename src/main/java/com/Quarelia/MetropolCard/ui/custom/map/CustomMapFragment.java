package com.Quarelia.MetropolCard.ui.custom.map;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.util.AppConfig;
import com.Quarelia.MetropolCard.util.MapProvider;

import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

/**
 * Map view whose delegate is chosen by the configured map provider.
 */
public class CustomMapFragment extends RelativeLayout {

    public MapDelegate mapDelegate;

    public CustomMapFragment(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_map_fragment, this);

        // The activity is found before the delegate is built because both delegates take it.
        FragmentActivity activity = getActivity();
        MapProvider mapProvider = AppConfig.getInstance().mapProvider;
        // Throws a NullPointerException with this message when the view's context does not wrap a
        // FragmentActivity.
        Objects.requireNonNull(activity, "Fragment activity is null when initialize of CustomMapFragment");
        // Any provider other than HUAWEI_SERVICES, including null, gets GoogleMapDelegate.
        mapDelegate = MapProvider.HUAWEI_SERVICES == mapProvider ? new HuaweiMapDelegate(activity) : new GoogleMapDelegate(activity);

    }

    /**
     * Unwraps the ContextWrapper chain until a FragmentActivity is found, and returns null when the chain ends
     * without one.
     */
    private FragmentActivity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
