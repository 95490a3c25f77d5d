/*
 * Shows one onboarding slide: a title, a body text and a header image. newInstance stores the
 * slide in the argument bundle as a Parcelable, and onCreate reads it back. onCreateView then
 * inflates the binding and fills it through displayDetail.
 */
package hashtag.cta.android.app.ui.walk_through;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.databinding.FragmentWalkThroughBinding;
import hashtag.cta.android.app.model.ModelWalkThrough;

import org.jetbrains.annotations.NotNull;

public class WalkThroughFragment extends Fragment {

    private static final String ARG_WALK_THROUGH = "ARG_WALK_THROUGH";

    private ModelWalkThrough walkThrough;

    private FragmentWalkThroughBinding binding;

    private void displayDetail() {

        // Without arguments the slide is null, and the inflated layout keeps its default content.
        if (walkThrough == null) {
            return;
        }

        binding.lblTitle.setText(walkThrough.getTitle());
        binding.lblBody.setText(walkThrough.getBody());

        // The image is the slide's getImage value, which the slider passes as a drawable resource
        // id; Glide loads it into the header view with full disk caching.
        Glide.with(requireContext())
                .load(walkThrough.getImage()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivHeader);

    }

    /**
     * The slide goes into the arguments rather than a constructor, so a fragment the system
     * recreates still gets the same slide.
     */
    public static WalkThroughFragment newInstance(ModelWalkThrough walkThrough) {
        WalkThroughFragment fragment = new WalkThroughFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_WALK_THROUGH, walkThrough);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            walkThrough = getArguments().getParcelable(ARG_WALK_THROUGH);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWalkThroughBinding.inflate(inflater, container, false);
        displayDetail();
        return binding.getRoot();
    }
}
