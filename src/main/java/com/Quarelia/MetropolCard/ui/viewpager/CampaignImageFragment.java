/*
 * Shows one campaign page: an image that Picasso loads from the path in ImageList, plus a title
 * and a subtitle. The data arrives either through the one-argument constructor, which also stores
 * it in the arguments under "imageList", or, when the page is re-created through the empty
 * constructor, from those arguments in onCreate. onCreateView needs imageList to be set by that
 * point, because it reads the image path and the texts from it straight away.
 */
package com.Quarelia.MetropolCard.ui.viewpager;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Quarelia.MetropolCard.R;
import com.Quarelia.MetropolCard.model.ImageList;

import com.squareup.picasso.Picasso;

public class CampaignImageFragment extends Fragment {

    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.titleTextView)
    public TextView titleTextView;
    @BindView(R.id.subtitleTextView)
    public TextView subtitleTextView;

    public ImageList imageList;

    /**
     * The data arrives through this constructor and is kept in the fragment arguments as well.
     */
    public CampaignImageFragment(ImageList imageList) {
        this.imageList = imageList;
        Bundle arguments = new Bundle();
        arguments.putSerializable("imageList", imageList);
        setArguments(arguments);
    }

    /**
     * Used when the system re-creates the page: the data comes back from the arguments.
     */
    public CampaignImageFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only when the field is still empty, so an object passed to the
        // constructor is kept as it is.
        if (imageList == null && getArguments() != null) {
            imageList = (ImageList) getArguments().getSerializable("imageList");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_campaign_image, container, false);
        ButterKnife.bind(this, rootView);
        // The path is parsed into a Uri, and Picasso loads it into the view in the background;
        // passing null means no callback runs on success or failure.
        Uri imageUri = Uri.parse(imageList.getImagePath());
        Picasso.get().load(imageUri).into(imageView, null);
        titleTextView.setText(imageList.getImageTitle());
        subtitleTextView.setText(imageList.getImageSubtitle());
        return rootView;
    }
}
