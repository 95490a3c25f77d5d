/*
 * Shows a business page's title and image, following the same flow as the description fragment:
 * newInstance fills a Bundle, onCreate reads it into fields, and onCreateView inflates the binding
 * and then calls displayDetail to fill tvTitle and ivBusiness.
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
import hashtag.cta.android.app.databinding.FragmentBusinessInfoBinding;

import org.jetbrains.annotations.NotNull;

public class BusinessInfoFragment extends Fragment {
    /**
     * These key strings equal those in BusinessDescriptionFragment. They cannot collide, because
     * each fragment reads only its own argument Bundle.
     */
    private final static String ARG_BUSINESS_PAGE_TITLE = "ARG_BUSINESS_PAGE_TITLE";
    private final static String ARG_BUSINESS_PAGE_IMG_URL = "ARG_BUSINESS_PAGE_IMG_URL";

    private FragmentBusinessInfoBinding binding;
    private String pageTitle;
    private String pageImgUrl;

    public static BusinessInfoFragment newInstance(String title, String imgUrl) {

        BusinessInfoFragment fragment = new BusinessInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_BUSINESS_PAGE_TITLE, title);
        bundle.putString(ARG_BUSINESS_PAGE_IMG_URL, imgUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built with its bare constructor,
        // both fields stay null and displayDetail leaves the views untouched.
        if (getArguments() != null) {
            pageTitle = getArguments().getString(ARG_BUSINESS_PAGE_TITLE);
            pageImgUrl = getArguments().getString(ARG_BUSINESS_PAGE_IMG_URL);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentBusinessInfoBinding.inflate(inflater, container, false);
        // This runs after inflate, so binding is non-null when displayDetail uses it.
        displayDetail();
        return binding.getRoot();
    }

    private void displayDetail() {
        if (pageTitle != null) {
            binding.tvTitle.setText(pageTitle);
        }

        // The image is skipped on a null URL. A failed load falls back to ic_default_avatar, and
        // the result is cached on disk with DiskCacheStrategy.ALL.
        if (pageImgUrl != null) {
            Glide.with(requireContext()).load(Url.getFullImageUrl(pageImgUrl))
                    .error(R.drawable.ic_default_avatar)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.ivBusiness);
        }
    }
}
