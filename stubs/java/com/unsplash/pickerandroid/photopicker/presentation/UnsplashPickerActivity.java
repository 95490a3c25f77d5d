package com.unsplash.pickerandroid.photopicker.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.unsplash.pickerandroid.photopicker.UnsplashPhotoPicker;
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stands in for the Unsplash photo picker's UnsplashPickerActivity: a search field over a grid of
 * photos from the photo search of the backend replacement at the "cta.server" setting, in
 * Unsplash's JSON (all photos until a term is searched; none without the setting: Unsplash's own
 * API is not called). A tap picks a photo, or with multiple selection marks it until Done; the
 * result carries them as "EXTRA_PHOTOS".
 */
public class UnsplashPickerActivity extends Activity {

    public static final String EXTRA_PHOTOS = "EXTRA_PHOTOS";
    private static final String EXTRA_IS_MULTIPLE = "EXTRA_IS_MULTIPLE";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public Intent getStartingIntent(Context context, boolean isMultipleSelection) {
            return new Intent(context, UnsplashPickerActivity.class).putExtra(EXTRA_IS_MULTIPLE, isMultipleSelection);
        }
    }

    private final OkHttpClient client = new OkHttpClient();
    private final List<UnsplashPhoto> photos = new ArrayList<>();
    private final ArrayList<UnsplashPhoto> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private boolean multiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multiple = getIntent().getBooleanExtra(EXTRA_IS_MULTIPLE, false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setSingleLine(true);
        search.setHint("Search Unsplash");
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener((v, actionId, event) -> {
            load(v.getText().toString().trim());
            return true;
        });
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(UnsplashPickerActivity.this);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getWidth() / 2));
                UnsplashPhoto photo = photos.get(position);
                view.setAlpha(selected.contains(photo) ? 0.5f : 1f);
                Glide.with(view).load(photo.getUrls() != null ? photo.getUrls().getSmall() : null).into(view);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            UnsplashPhoto photo = photos.get(position);
            if (!multiple) {
                selected.clear();
                selected.add(photo);
                finishWithSelection();
            } else if (!selected.remove(photo)) {
                selected.add(photo);
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        if (multiple) {
            Button done = new Button(this);
            done.setText("Done");
            done.setOnClickListener(v -> finishWithSelection());
            root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        load("");
    }

    private void finishWithSelection() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_PHOTOS, selected));
        finish();
    }

    /** The search results for the term (every photo for an empty one): one page of the set size. */
    private void load(String term) {
        String server = System.getProperty("cta.server");
        if (server == null || server.trim().isEmpty()) {
            show(new ArrayList<>(), "no cta.server setting");
            return;
        }
        String perPage = String.valueOf(UnsplashPhotoPicker.INSTANCE.getPageSize());
        // Only page 1 is ever asked for, so the grid shows at most the page size of photos, while
        // the library's picker loads further pages as the user scrolls.
        Uri.Builder url = Uri.parse("http://" + server.trim() + "/unsplash/search/photos").buildUpon()
                .appendQueryParameter("query", term)
                .appendQueryParameter("page", "1").appendQueryParameter("per_page", perPage);
        Request request = new Request.Builder()
                .url(url.build().toString())
                .header("Authorization", "Client-ID " + UnsplashPhotoPicker.INSTANCE.getAccessKey())
                .header("Accept-Version", "v1")
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> show(new ArrayList<>(), e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        runOnUiThread(() -> show(new ArrayList<>(), "HTTP " + response.code()));
                        return;
                    }
                    JsonElement json = JsonParser.parseString(body.string());
                    JsonElement list = json.isJsonObject() ? json.getAsJsonObject().get("results") : json;
                    List<UnsplashPhoto> found = new Gson().fromJson(list, new TypeToken<List<UnsplashPhoto>>() { }.getType());
                    runOnUiThread(() -> show(found, null));
                }
            }
        });
    }

    private void show(List<UnsplashPhoto> found, String error) {
        if (error != null) {
            Toast.makeText(this, "Unsplash: " + error, Toast.LENGTH_SHORT).show();
        }
        photos.clear();
        if (found != null) {
            photos.addAll(found);
        }
        adapter.notifyDataSetChanged();
    }
}
