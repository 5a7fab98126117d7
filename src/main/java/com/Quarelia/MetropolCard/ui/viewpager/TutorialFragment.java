/*
 * Shows one tutorial image, whose resource id lives in the fragment arguments. Both constructors
 * rely on onCreateView reading the id back from the arguments, which is what makes a restored page
 * show the right image.
 */
package com.Quarelia.MetropolCard.ui.viewpager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;

/**
 * One page of the tutorial: a single image.
 */
public class TutorialFragment extends Fragment {

    @BindView(R.id.imageView)
    public ImageView imageView;

    public int imageResId;

    /**
     * The image arrives through this constructor and is kept in the arguments, so a page that the
     * system restores (after a rotation) shows it again.
     */
    public TutorialFragment(int imageResId) {
        this.imageResId = imageResId;
        Bundle arguments = new Bundle();
        arguments.putInt("imageResId", imageResId);
        setArguments(arguments);
    }

    /**
     * The system restores a page through this constructor.
     */
    public TutorialFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        // Binding must come before imageView is used, since it fills the annotated field from
        // rootView.
        ButterKnife.bind(this, rootView);
        // Read from the arguments, not the field, because a restored page was built with the empty
        // constructor and its field is 0. requireArguments throws IllegalStateException if no
        // arguments were set.
        imageResId = requireArguments().getInt("imageResId");
        imageView.setImageResource(imageResId);
        return rootView;
    }
}
