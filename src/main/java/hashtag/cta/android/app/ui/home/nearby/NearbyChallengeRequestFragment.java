/*
 * Renders one nearby challenge invitation as a pager page: the inviter's name in a three-line
 * message, their avatar, the category logo and a start button. The challenge arrives through the
 * arguments Bundle and is read in onCreate. initView, which onCreateView calls afterwards, needs
 * it to be present. The start button passes the challenge to the host, which onAttach casts to
 * NearbyChallengeInterface.
 */
package hashtag.cta.android.app.ui.home.nearby;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentNearbyChallengeRequestBinding;
import hashtag.cta.android.app.model.ModelNearbyChallenge;

import org.jetbrains.annotations.NotNull;

public class NearbyChallengeRequestFragment extends Fragment {
    private static final String ARG_NEARBY_CHALLENGE = "ARG_NEARBY_CHALLENGE";
    private ModelNearbyChallenge nearbyChallenge;
    private NearbyChallengeInterface nearbyChallengeInterface;
    private FragmentNearbyChallengeRequestBinding binding;
    
    public NearbyChallengeRequestFragment() {
    }
    
    private void initView() {
        // The username goes into a fixed three-line template through %s.
        binding.tvInfo.setText(String.format("%s таныг\nчэлленжид дуудаж\nбайна", nearbyChallenge.getUsername()));
        // Url.getFullImageUrl expands each image path into a full URL. The avatar shows the
        // default avatar drawable while loading and on failure. Both image loads cache the
        // original and the resized results on disk.
        Glide.with(requireContext()).load(Url.getFullImageUrl(nearbyChallenge.getUserImageUrl())).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar)).into(binding.ivAvatar);
        Glide.with(requireContext()).load(Url.getFullImageUrl(nearbyChallenge.getCategoryLogoUrl())).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivCategoryLogo);
        
        binding.tvStartChallenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != nearbyChallengeInterface) nearbyChallengeInterface.onNearbyChallengeClicked(nearbyChallenge);
            }
        });
    }
    
    /**
     * Pass the challenge through newInstance rather than the constructor, so that it is restored
     * from the arguments after recreation.
     */
    public static NearbyChallengeRequestFragment newInstance(ModelNearbyChallenge nearbyChallenge) {
        NearbyChallengeRequestFragment fragment = new NearbyChallengeRequestFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NEARBY_CHALLENGE, nearbyChallenge);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host context implements NearbyChallengeInterface.
        nearbyChallengeInterface = (NearbyChallengeInterface) context;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            nearbyChallenge = getArguments().getParcelable(ARG_NEARBY_CHALLENGE);
        }
    }
    
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentNearbyChallengeRequestBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }
}
