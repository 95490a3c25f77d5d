/*
 * Shows incoming nearby challenge invitations as swipeable pages inside a full-screen
 * DialogFragment, with a page indicator and a count label. The host must implement
 * NearbyChallengeDialogInterface; onAttach casts to it and onDismiss notifies it. The order is
 * fixed: onCreate reads the initial challenge and creates the code map, then onCreateView inflates
 * the views and initView creates the adapter and adds that challenge. Only after that can
 * addNearbyChallenge take later arrivals, and it drops duplicates by their code.
 */
package hashtag.cta.android.app.ui.home.nearby;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.NearbyChallengeDialogBinding;
import hashtag.cta.android.app.model.ModelNearbyChallenge;

import java.util.HashMap;
import java.util.Objects;

public class NearbyChallengeDialog extends DialogFragment {
    private static final String ARG_NEARBY_CHALLENGE = "ARG_NEARBY_CHALLENGE";
    private NearbyChallengeDialogBinding binding;
    private NearbyChallengeAdapter nearbyChallengeAdapter;
    private NearbyChallengeDialogInterface nearbyChallengeDialogInterface;
    private ModelNearbyChallenge initialChallenge;
    /**
     * Holds the challenges already shown, keyed by getCode, and is used to reject repeats.
     */
    private HashMap<String, ModelNearbyChallenge> challenges;
    
    private Context context;
    
    public NearbyChallengeDialog() {
    }
    
    private void initView() {
        // The page margin separates neighbouring pages, and turning clip-to-padding off lets the
        // padding area show them.
        binding.viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.marginMedium));
        binding.viewPager.setClipToPadding(false);
        nearbyChallengeAdapter = new NearbyChallengeAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(nearbyChallengeAdapter);
        
        // The adapter starts empty, so the indicator begins at zero and is raised as challenges
        // are added.
        binding.pageIndicatorView.setCount(nearbyChallengeAdapter.getCount());
        binding.pageIndicatorView.setSelection(0);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            
            @Override
            public void onPageSelected(int i) {
                binding.pageIndicatorView.setSelection(i);
            }
            
            @Override
            public void onPageScrollStateChanged(int i) {
            
            }
        });
        
        if (initialChallenge != null) addNearbyChallenge(initialChallenge);
        
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    /**
     * The challenge travels in the arguments Bundle as a Parcelable, so it survives the fragment
     * being recreated.
     */
    public static NearbyChallengeDialog newInstance(ModelNearbyChallenge nearbyChallenge) {
        NearbyChallengeDialog fragment = new NearbyChallengeDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_NEARBY_CHALLENGE, nearbyChallenge);
        fragment.setArguments(args);
        return fragment;
    }
    
    @SuppressLint("DefaultLocale")
    public boolean addNearbyChallenge(ModelNearbyChallenge nearbyChallenge) {
        // Returns false only when a challenge with the same code is already present. Otherwise it
        // returns true, whether or not the adapter accepted the challenge.
        if (challenges.containsKey(nearbyChallenge.getCode())) return false;
        if (nearbyChallengeAdapter.addChallengeFragment(nearbyChallenge)) {
            challenges.put(nearbyChallenge.getCode(), nearbyChallenge);
            binding.pageIndicatorView.setCount(nearbyChallengeAdapter.getCount());
            // The count is one past the last index, and ViewPager clamps it to the last page. With
            // three pages, the target 3 lands on index 2, so the newest invitation scrolls
            // smoothly into view.
            binding.viewPager.setCurrentItem(nearbyChallengeAdapter.getCount(), true);
            // The label shows the total number of invitations received.
            binding.tvRequestCount.setText(String.format("%d урилга ирлээ", nearbyChallengeAdapter.getCount()));
        }
        return true;
    }
    
    public boolean isDialogShowing() {
        if (null == getDialog()) return false;
        return getDialog().isShowing();
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // NearbyChallengeDialogInterface.
        nearbyChallengeDialogInterface = (NearbyChallengeDialogInterface) context;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialChallenge = getArguments().getParcelable(ARG_NEARBY_CHALLENGE);
        }
        challenges = new HashMap<>();
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NearbyChallengeDialogBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }
    
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != nearbyChallengeDialogInterface) {
            nearbyChallengeDialogInterface.onNearbyChallengeDialogDismissed();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The window is sized here because the dialog window exists by this point. requireNonNull
        // throws if the fragment has no dialog.
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
