package com.giphy.sdk.ui.views;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.models.enums.LangType;
import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.core.network.api.CompletionHandler;
import com.giphy.sdk.core.network.api.GPHApiClient;
import com.giphy.sdk.core.network.engine.DefaultNetworkSession;
import com.giphy.sdk.core.network.engine.NetworkSession;
import com.giphy.sdk.core.network.response.GenericResponse;
import com.giphy.sdk.core.network.response.ListMediaResponse;
import com.giphy.sdk.core.threading.ApiTask;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.GPHSettings;
import com.giphy.sdk.ui.Giphy;
import com.giphy.sdk.ui.themes.GPHTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Giphy UI SDK's GiphyDialogFragment: a search field over a grid of GIFs that
 * the served Giphy core client (GPHApiClient) fetches, trending ones until a term is searched. Its
 * network session asks the GIF search of the backend replacement at the "cta.server" setting
 * (under /giphy/) instead of Giphy's server; without the setting nothing is fetched. Tapping a GIF
 * hands it to the listener and closes the dialog.
 */
public class GiphyDialogFragment extends DialogFragment {

    public static final Companion Companion = new Companion();

    private static final int PAGE_SIZE = 25;

    public interface GifSelectionListener {
        void didSearchTerm(@NonNull String term);

        void onDismissed(@NonNull GPHContentType selectedContentType);

        void onGifSelected(@NonNull Media media, @Nullable String searchTerm, @NonNull GPHContentType selectedContentType);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * verificationMode is ignored, and the settings go into a field rather than the arguments,
         * so a recreated dialog falls back to default GPHSettings; the SDK keeps them in its
         * arguments.
         */
        public GiphyDialogFragment newInstance(GPHSettings settings, String apiKey, boolean verificationMode) {
            GiphyDialogFragment fragment = new GiphyDialogFragment();
            fragment.settings = settings;
            Bundle args = new Bundle();
            args.putString("apiKey", apiKey);
            fragment.setArguments(args);
            return fragment;
        }
    }

    private GPHSettings settings = new GPHSettings();
    private GifSelectionListener listener;
    private final List<Media> gifs = new ArrayList<>();
    private String searchTerm;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public void setGifSelectionListener(GifSelectionListener listener) {
        this.listener = listener;
    }

    private GPHContentType contentType() {
        GPHContentType[] types = settings.getMediaTypeConfig();
        return types != null && types.length > 0 ? types[0] : GPHContentType.gif;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        boolean night = settings.getTheme() == GPHTheme.Automatic
                && (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(night ? Color.BLACK : Color.WHITE);

        EditText search = new EditText(requireContext());
        search.setSingleLine(true);
        search.setHint("Search GIPHY");
        search.setTextColor(night ? Color.WHITE : Color.BLACK);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            String term = v.getText().toString().trim();
            if (listener != null && !term.isEmpty()) {
                listener.didSearchTerm(term);
            }
            load(term);
            return true;
        });
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setAdjustViewBounds(true);
                // a cell keeps a tappable size while its GIF loads
                view.setMinimumHeight((int) (96 * parent.getResources().getDisplayMetrics().density));
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Media media = gifs.get(position);
                Image preview = media.getImages().getFixedWidth() != null ? media.getImages().getFixedWidth() : media.getImages().getOriginal();
                ImageView view = (ImageView) holder.itemView;
                if (preview != null) {
                    Glide.with(view).load(preview.getGifUrl()).into(view);
                }
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onGifSelected(media, searchTerm, contentType());
                    }
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return gifs.size();
            }
        };
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        load("");
        return root;
    }

    /** Trending GIFs for an empty term, else the search results. */
    private void load(String term) {
        searchTerm = term.isEmpty() ? null : term;
        Bundle args = getArguments();
        String apiKey = args != null && args.getString("apiKey") != null ? args.getString("apiKey") : Giphy.INSTANCE.getApiKey();
        String server = System.getProperty("cta.server");
        if (server == null || server.trim().isEmpty()) {
            Toast.makeText(requireContext(), "GIPHY: no cta.server setting", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri local = Uri.parse("http://" + server.trim() + "/giphy");
        NetworkSession web = new DefaultNetworkSession();
        GPHApiClient client = new GPHApiClient(apiKey, new NetworkSession() {
            @Override
            public <T extends GenericResponse> ApiTask<T> queryStringConnection(Uri serverUrl, String path, String method,
                    Class<T> responseClass, Map<String, String> queryStrings, Map<String, String> headers) {
                return web.queryStringConnection(local, path, method, responseClass, queryStrings, headers);
            }
        });
        CompletionHandler<ListMediaResponse> handler = (result, error) -> {
            if (!isAdded()) {
                return;
            }
            gifs.clear();
            if (error != null) {
                Toast.makeText(requireContext(), "GIPHY: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            } else if (result != null && result.getData() != null) {
                gifs.addAll(result.getData());
            }
            adapter.notifyDataSetChanged();
        };
        if (searchTerm == null) {
            // Only the first page of 25 is fetched and scrolling loads no more, unlike the SDK's
            // grid, which keeps paging.
            client.trending(contentType().getMediaType(), PAGE_SIZE, 0, RatingType.pg13, handler);
        } else {
            client.search(searchTerm, contentType().getMediaType(), PAGE_SIZE, 0, RatingType.pg13, LangType.english, handler);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed(contentType());
        }
    }
}
