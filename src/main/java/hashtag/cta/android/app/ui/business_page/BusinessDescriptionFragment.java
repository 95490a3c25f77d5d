/*
 * Shows a business page's title, description and image in one fragment view. newInstance packs the
 * three strings into the argument Bundle, onCreate copies them into fields, and onCreateView
 * inflates the binding before calling displayDetail, so the fields are set before any view is
 * filled. Each value is applied only when it is non-null, and the image is loaded with Glide from
 * the URL that Url.getFullImageUrl builds.
 */
package hashtag.cta.android.app.ui.business_page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.databinding.FragmentBusinessDescriptionBinding;

import org.jetbrains.annotations.NotNull;

public class BusinessDescriptionFragment extends Fragment {

    /**
     * newInstance and onCreate both use these keys. If a key changes on only one side, the
     * matching field stays null and its view is left as the layout defines it.
     */
    private static final String ARG_BUSINESS_PAGE_TITLE       = "ARG_BUSINESS_PAGE_TITLE";
    private static final String ARG_BUSINESS_PAGE_DESCRIPTION = "ARG_BUSINESS_PAGE_DESCRIPTION";
    private static final String ARG_BUSINESS_PAGE_IMG_URL     = "ARG_BUSINESS_PAGE_IMG_URL";

    private FragmentBusinessDescriptionBinding binding;

    private String pageTitle;
    private String pageDescription;
    private String pageImgUrl;

    /**
     * The values travel through setArguments rather than a constructor, so a fragment the system
     * recreates gets the same strings back. A null argument is stored as null and later skipped by
     * displayDetail.
     */
    public static BusinessDescriptionFragment newInstance(String title, String description, String imgUrl) {

        BusinessDescriptionFragment fragment = new BusinessDescriptionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_BUSINESS_PAGE_TITLE, title);
        bundle.putString(ARG_BUSINESS_PAGE_DESCRIPTION, description);
        bundle.putString(ARG_BUSINESS_PAGE_IMG_URL, imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageTitle = getArguments().getString(ARG_BUSINESS_PAGE_TITLE);
            pageDescription = getArguments().getString(ARG_BUSINESS_PAGE_DESCRIPTION);
            pageImgUrl = getArguments().getString(ARG_BUSINESS_PAGE_IMG_URL);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentBusinessDescriptionBinding.inflate(inflater, container, false);
        // This call must follow inflate, because displayDetail writes into the views held by
        // binding.
        displayDetail();
        return binding.getRoot();
    }

    private void displayDetail() {
        if (pageTitle != null) {
            binding.tvTitle.setText(pageTitle);
        }

        if (pageDescription != null) {
            binding.tvDescription.setText(pageDescription);
        }

        // With a null URL, ivBusiness keeps its layout image. A failed load shows
        // ic_default_avatar, and DiskCacheStrategy.ALL keeps the downloaded image on disk for
        // later loads.
        if (pageImgUrl != null) {
            Glide.with(requireContext()).load(Url.getFullImageUrl(pageImgUrl))
                    .error(R.drawable.ic_default_avatar)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivBusiness);
        }
    }
}
