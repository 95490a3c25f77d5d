/*
 * Shows a search screen that first lists up to ten recent search texts from preferences, then
 * switches to a three-column card grid once a search runs. A search starts in one of three ways:
 * tapping a recent text, pressing the keyboard search action (which also appends the text to the
 * stored comma-joined history), or letting searchTimer fire 1.5 seconds after the last edit. Each
 * of these cancels the timer, rebuilds the card adapter, drops pending subscriptions and calls
 * getCards for page 1. Scrolling the card container to its bottom, or resuming the activity, calls
 * loadNextPage while hasNextPage is set and isLoadingWithText is clear. The flags isLoading and
 * isLoadingWithText are shared with the response callbacks and keep these triggers from stacking
 * requests.
 */
package hashtag.cta.android.app.ui.search.list;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.databinding.ActivitySearchTextBinding;
import hashtag.cta.android.app.model.ModelUserCard;
import hashtag.cta.android.app.model.category.ModelCardServ;
import hashtag.cta.android.app.model.category.ModelCardWrapper;
import hashtag.cta.android.app.ui.base.BaseActivity;
import hashtag.cta.android.app.ui.home.category.HomeCardAdapter;
import hashtag.cta.android.app.ui.home.category.detail.CategoryChallengeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchTextListActivity extends BaseActivity
{
    private ActivitySearchTextBinding binding;
    /**
     * Holds the activity itself so anonymous listeners can pass it where a Context is needed.
     */
    private final Context mContext = this;
    private SearchTextAdapter textAdapter;
    private HomeCardAdapter cardAdapter;
    /**
     * Derived from each page's size: a page of 12 or more cards means another page may exist.
     */
    private boolean hasNextPage = false;
    /**
     * True while a getCards or loadNextPage request is outstanding; onResume checks it before
     * paging.
     */
    private boolean isLoading = false;
    /**
     * Set when a request starts and cleared once cards arrive; the scroll listener and onResume
     * refuse to page while it is set, so reaching the bottom repeatedly cannot fire overlapping
     * requests.
     */
    private boolean isLoadingWithText = false;
    /**
     * One-based page index: getCards resets it to 1, and loadNextPage increments it before
     * requesting and steps it back on error.
     */
    private int currentPage = 0;

    /**
     * Debounce timer built by timer(); every path that starts a search cancels it first, so a
     * pending countdown cannot start a second, duplicate search.
     */
    public CountDownTimer searchTimer;
    /**
     * Wires the back button, the recent-text list, the card adapter and bottom-of-scroll paging;
     * onCreate calls it before getList because getList fills textAdapter.
     */
    private void initView()
    {
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }

        });

        binding.listTexts.setLayoutManager(new GridLayoutManager(mContext, 1));
        binding.listTexts.setNestedScrollingEnabled(false);
        binding.listTexts.addOnScrollListener(new CustomScrollListener());

        binding.containerCards.setVisibility(View.GONE);
        binding.containerListTexts.setVisibility(View.VISIBLE);

        // Tapping a recent text copies it into the field, puts the cursor at its end and runs the
        // search at once instead of waiting for the timer.
        textAdapter = new SearchTextAdapter(mContext, new SearchTextInterface() {
            @Override
            public void searchTextItemClicked(String searchText)
            {
                binding.etSearch.setText(searchText.trim());
                int a = binding.etSearch.getText().length();
                binding.etSearch.setSelection(a);
                hideKeyboard(getApplicationContext());
                binding.containerCards.setVisibility(View.VISIBLE);
                binding.containerListTexts.setVisibility(View.GONE);

                // Setting the text above fires the text watcher, which restarts the timer;
                // cancelling here stops a duplicate search 1.5 s later.
                searchTimer.cancel();
                setAdapterCard();
                // Dropping earlier subscriptions keeps an older response from filling the new
                // adapter.
                clearSubscriptions();
                getCards();
            }
        });

        binding.listTexts.setAdapter(textAdapter);
        setAdapterCard();

        binding.containerCards.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged()
            {
                // Distance from the bottom of the container's last child to the bottom of the
                // visible area; for example, a child bottom of 2400 with height 1800 and scrollY
                // 600 gives 0, meaning the view is scrolled fully to the end.
                int diff = (binding.containerCards.getChildAt(binding.containerCards.getChildCount() - 1).getBottom()-(binding.containerCards.getHeight()+binding.containerCards.getScrollY()));
                if(diff == 0)
                {
                    if(hasNextPage == true && isLoadingWithText == false) {
                        loadNextPage();
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard as soon as the recent-text list is dragged or moves vertically in either
     * direction; the printed lines only log the scroll state.
     */
    public class CustomScrollListener extends RecyclerView.OnScrollListener
    {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    System.out.println("The RecyclerView is not scrolling");
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    hideKeyboard(getApplicationContext());
                    System.out.println("Scrolling now");
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    System.out.println("Scroll Settling");

                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            if (dx > 0) {
                System.out.println("Scrolled Right");
            } else if (dx < 0) {
                System.out.println("Scrolled Left");
            } else {
                System.out.println("No Horizontal Scrolled");
            }


            if (dy > 0) {
                System.out.println("Scrolled Downwards");
                hideKeyboard(getApplicationContext());
            } else if (dy < 0) {
                System.out.println("Scrolled Upwards");
                hideKeyboard(getApplicationContext());
            } else {
                System.out.println("No Vertical Scrolled");
            }
        }
    }

    public void timer()
    {
        // Counts down 1500 ms with a 1000 ms tick; onTick does nothing, so only onFinish matters,
        // and it runs a search 1.5 s after the last restart.
        searchTimer = new CountDownTimer(1500, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {

            }

            @Override
            public void onFinish()
            {
                binding.containerCards.setVisibility(View.VISIBLE);
                binding.containerListTexts.setVisibility(View.GONE);
                setAdapterCard();
                clearSubscriptions();
                getCards();
            }
        };
    }

    /**
     * Installs a fresh three-column HomeCardAdapter and scrolls the container to the top, so a new
     * search never shows cards from the previous one.
     */
    public void setAdapterCard()
    {
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 3);
        binding.listCards.setLayoutManager(layoutManager);

        binding.listCards.setNestedScrollingEnabled(false);
        binding.containerCards.fullScroll(ScrollView.FOCUS_UP);
        binding.listCards.setHasFixedSize(true);

        // A card click opens CategoryChallengeFragment as a dialog, with the clicked card under
        // MODEL_CATEGORY and the adapter's user under MODEL_USER.
        cardAdapter = new HomeCardAdapter(getApplicationContext(), new HomeCardAdapter.HomeCardInterface() {
            @Override
            public void onCardItemClicked(int position, ModelCardServ modelCardServ)
            {
                ModelUserCard modelUserCard = cardAdapter.getUser();

                CategoryChallengeFragment categoryChallengeFragment = new CategoryChallengeFragment();

                Bundle bundle = new Bundle();
                bundle.putParcelable("MODEL_CATEGORY", modelCardServ);
                bundle.putParcelable("MODEL_USER", modelUserCard);
                categoryChallengeFragment.setArguments(bundle);

                categoryChallengeFragment.show(getSupportFragmentManager(), "CategoryChallenge");
            }
        });

        binding.listCards.setAdapter(cardAdapter);
    }

    /**
     * The history is one comma-separated string with the newest entry last; reversing puts the
     * newest first, and at most ten are shown. For example, "a, b, c" splits into "a", " b", " c"
     * and is shown as " c", " b", "a", because split keeps the space after each comma.
     */
    public void getList()
    {
        ArrayList<String> lastSearchingItems = new ArrayList<>();
        String categoryPrefList = Prefs.getString("LIST_SEARCH_TEXTS", null);

        // With nothing stored, the list keeps whatever the adapter already holds.
        if(categoryPrefList != null) {
            ArrayList<String> getData = new ArrayList<>(Arrays.asList(categoryPrefList.split(",")));
            Collections.reverse(getData);

            if(getData.size() > 0)
            {
                if(getData.size() > 10)
                {
                    for (int i = 0; i < 10; i ++)
                    {
                        lastSearchingItems.add(getData.get(i));
                    }
                    textAdapter.setCategories(lastSearchingItems);
                }
                else
                {
                    textAdapter.setCategories(getData);
                }
            }
        }
    }

    /**
     * Starts a fresh search for page 1 with the trimmed field text; the results replace the
     * adapter's contents through setCards.
     */
    public void getCards()
    {
        searchTimer.cancel();
        showLoading();
        isLoading = true;
        currentPage = 1;
        isLoadingWithText = true;

        // The request runs on the io scheduler and its callbacks run on the main thread, so they
        // can touch views and the flags directly.
        Subscription subscription = apiServiceNewServ.getCardsWithSearchText(binding.etSearch.getText().toString().trim(), currentPage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<ModelCardWrapper>()
            {
                @Override
                public void onCompleted()
                {
                }

                @Override
                public void onError(Throwable e)
                {
                    hideLoading();
                    showError(e);
                    isLoading = false;
                    isLoadingWithText = true;
                }

                @Override
                public void onNext(ModelCardWrapper modelCardWrapper)
                {
                    hideLoading();
                    binding.etSearch.setFocusableInTouchMode(true);
                    binding.etSearch.setFocusable(true);
                    isLoading = false;

                    ArrayList<ModelCardServ> listCards = new ArrayList<>();

                    // Any code other than 200 throws from onNext, which RxJava's subscribe routes
                    // to onError, so loading is hidden and the error is shown.
                    if (modelCardWrapper.getCode() == 200)
                    {
                        listCards = modelCardWrapper.getDatas().getCards();

                        if (listCards.size() > 0)
                        {
                            // The page size is 12: a page of 12 cards sets hasNextPage, while a
                            // page of 7 clears it.
                            hasNextPage = !(listCards.size() < 12);
                            cardAdapter.setCards(listCards);
                            // The flag is cleared only when cards arrive; after an empty result it
                            // stays set, so no next page is requested for that search.
                            isLoadingWithText = false;
                        }
                        else
                        {
                            Toast.makeText(mContext, getString(R.string.card_not_found), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        throw new RuntimeException("Алдаа гарлаа");
                    }
                }
            });

        subscriptions.add(subscription);
    }

    /**
     * Appends the next page for the current field text through addCards; the scroll listener and
     * onResume call it.
     */
    public void loadNextPage()
    {
        showLoading();
        isLoading = true;
        currentPage = currentPage + 1;
        isLoadingWithText = true;

        Subscription subscription = apiServiceNewServ.getCardsWithSearchText(binding.etSearch.getText().toString().trim(), currentPage)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Subscriber<ModelCardWrapper>() {
                @Override
                public void onCompleted()
                {
                }

                @Override
                public void onError(Throwable e)
                {
                    hideLoading();
                    showError(e);
                    isLoading = false;
                    // Stepping the page back makes the next attempt request the same page, and
                    // clearing the flag allows that retry.
                    currentPage = currentPage - 1;
                    isLoadingWithText = false;
                }

                @Override
                public void onNext(ModelCardWrapper modelCardWrapper)
                {
                    hideLoading();
                    isLoading = false;

                    ArrayList<ModelCardServ> listCards;

                    if (modelCardWrapper.getCode() == 200)
                    {
                        listCards = modelCardWrapper.getDatas().getCards();
                        // Uses the same 12-card threshold as getCards, so a short page ends
                        // paging.
                        hasNextPage = listCards.size() >= 12;
                        cardAdapter.addCards(listCards);
                        isLoadingWithText = false;
                    }
                    else
                    {
                        throw new RuntimeException("Алдаа гарлаа");
                    }
                }
            });

        subscriptions.add(subscription);
    }

    @Override
    public void onBackPressed()
    {
        finish();
        overridePendingTransition(0, 0);
        super.onBackPressed();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        getList();

        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the default handling.
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    binding.containerCards.setVisibility(View.VISIBLE);
                    binding.containerListTexts.setVisibility(View.GONE);

                    ArrayList<String> lastSearchingItems;
                    // The new text is appended at the end, so the newest entry is last, which
                    // getList relies on when it reverses the list.
                    String categoryPrefList = Prefs.getString("LIST_SEARCH_TEXTS", null);

                    if(categoryPrefList != null) {
                        lastSearchingItems = new ArrayList<String>(Arrays.asList(categoryPrefList.split(",")));
                    }
                    else {
                        lastSearchingItems = new ArrayList<String>();
                    }

                    // Only non-empty text is stored; entries are trimmed and joined with ", ", so
                    // a stored "a, b" plus "c " becomes "a, b, c". Repeated searches are stored
                    // again.
                    if(binding.etSearch.getText().toString().equals("") == false)
                    {
                        lastSearchingItems.add(binding.etSearch.getText().toString());
                        StringBuilder sb = new StringBuilder();
                        Iterator<String> iter = lastSearchingItems.iterator();

                        if (iter.hasNext()) {
                            sb.append(iter.next().trim());
                            while (iter.hasNext()) {
                                sb.append(", ").append(iter.next().trim());
                            }
                        }
                        Prefs.putString("LIST_SEARCH_TEXTS", sb.toString());
                    }

                    hideKeyboard(getApplicationContext());
                    searchTimer.cancel();
                    setAdapterCard();
                    clearSubscriptions();
                    getCards();

                    return true;
                }

                return false;
            }
        });

        // The timer must exist before the text watcher is added, because the watcher and every
        // search path call cancel or start on it.
        timer();
        searchTimer.cancel();
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Clearing the field detaches the card adapter and returns to the recent-text list;
            // any other edit restarts the 1.5 s countdown, so a search runs only after typing
            // pauses.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if(s.toString().equals(""))
                {
                    searchTimer.cancel();
                    binding.listCards.setAdapter(null);
                    binding.containerCards.setVisibility(View.GONE);
                    binding.containerListTexts.setVisibility(View.VISIBLE);
                }
                else
                {
                    searchTimer.cancel();
                    searchTimer.start();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // When the field loses focus, it asks for focus again after 200 ms unless it has already
        // regained it.
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(final View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // Take the focus back shortly after losing it
                    v.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (!v.hasFocus())
                            {
                                v.requestFocus();
                            }
                        }
                    }, 200);// 200 milliseconds
                }
            }
        });

        // A finger moving over the card container hides the keyboard if it is active; returning
        // false still lets the ScrollView handle the touch.
        binding.containerCards.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event != null && event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);

                    if(imm.isAcceptingText() == true) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Cancelling the timer and dropping subscriptions keeps searches and response callbacks from
     * running after destruction.
     */
    @Override
    public void onDestroy()
    {   super.onDestroy();
        searchTimer.cancel();
        clearSubscriptions();
    }

    /**
     * On return to the screen, paging continues if the last page suggested more cards and no
     * request is running.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if(hasNextPage == true && isLoading == false && isLoadingWithText == false) {
            loadNextPage();
        }
    }

    /**
     * The null check lets this run before the binding is inflated.
     */
    public void showLoading()
    {
        if (binding != null) {
            binding.pbLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading()
    {
        binding.pbLoading.setVisibility(View.GONE);
    }

    public void showKeyboard(Context context)
    {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Hides the soft keyboard using the focused view's window token, or a new View's token when
     * nothing has focus.
     */
    public void hideKeyboard(Context ctx)
    {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(ctx.INPUT_METHOD_SERVICE);

        View v = getCurrentFocus();
        if (v == null)
            v = new View(ctx);

        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
