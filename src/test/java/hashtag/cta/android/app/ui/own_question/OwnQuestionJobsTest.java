/*
 * End-to-end UI tests that log a user in through JobsTestSupport and open MainActivity against a
 * BackendServer on the base host's port. They tap through the challenge and own-question screens
 * under Robolectric. Helpers find views through fragment managers and adapters, type into fields,
 * and answer started-for-result intents by hand, since an activity started for a result runs only
 * if the test builds it or delivers its result. Progress is awaited with waitFor and by idling the
 * main looper, because backend replies arrive asynchronously. Saved state is checked both on
 * screen and by querying the backend through ServiceGenerator's API service.
 */
package hashtag.cta.android.app.ui.own_question;

import static hashtag.cta.android.app.JobsTestSupport.tap;
import static hashtag.cta.android.app.JobsTestSupport.dialog;
import static hashtag.cta.android.app.JobsTestSupport.logIn;
import static hashtag.cta.android.app.JobsTestSupport.next;
import static hashtag.cta.android.app.JobsTestSupport.text;
import static hashtag.cta.android.app.JobsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pixplicity.easyprefs.library.Prefs;
import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.constants.Url;
import hashtag.cta.android.app.model.ModelQuestion;
import hashtag.cta.android.app.networking.ServiceGenerator;
import hashtag.cta.android.app.ui.challenge.add_challenge.AddChallengeActivity;
import hashtag.cta.android.app.ui.challenge.detail.ChallengeDetailActivity;
import hashtag.cta.android.app.ui.home.MainActivity;
import hashtag.cta.android.app.ui.home.category.HomeCardAdapter;
import hashtag.cta.android.app.ui.home.category.HomeCardsFragment;
import hashtag.cta.android.app.ui.home.MainFragment;
import hashtag.cta.android.app.ui.own_question.add_tag.AddTagActivity;
import hashtag.cta.android.app.ui.own_question.add_tag.AddTagSearchActivity;
import hashtag.cta.android.app.ui.own_question.preview.QuestionPreviewItemFragment;
import hashtag.cta.android.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.time.Duration;
import java.util.List;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Creating a card's challenge and an own-question challenge, from MainActivity as SplashActivity
 * opens it with a user logged in as the login screens leave it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OwnQuestionJobsTest {

    /**
     * The backend for one test, started before it and stopped after it.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(HttpUrl.get(Url.BASE_HOST).port());
        // Set before any activity is built, so the screens start with the English locale that the
        // asserted texts are written in.
        Prefs.putString("CURRENT_LOCALE", "en");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The login runs first so that MainActivity starts with a current user.
     */
    private static MainActivity home(String googleToken) throws Exception {
        logIn(googleToken);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Finds the first fragment of the given type among the activity's support fragments; get()
     * throws NoSuchElementException if there is none yet, and the view is null if it hasn't been
     * created.
     */
    private static View page(Activity activity, Class<? extends Fragment> type) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    /** Hands the activity's last started-for-result intent the given answer. */
    private static void answer(Activity from, Intent data) {
        // Takes the next recorded started-for-result intent, so this must be called once per
        // launch, in order; receiveResult then delivers data with RESULT_OK to onActivityResult.
        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, data);
        // Idles so that whatever onActivityResult posts has run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The card's challenge sheet on the home cards page. */
    private static View cardSheet(MainActivity main, String title) throws InterruptedException {
        // The home cards are taken as the first child fragment of MainFragment; the cast fails if
        // another fragment comes first.
        HomeCardsFragment cards = (HomeCardsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get().getChildFragmentManager().getFragments().get(0);
        RecyclerView grid = cards.getView().findViewById(R.id.rvCards);
        waitFor(() -> grid.getAdapter().getItemCount() > 0);
        List<?> list = ((HomeCardAdapter) grid.getAdapter()).getCards();
        // Linear search for the card with the given title; a title that isn't present runs off the
        // list with IndexOutOfBoundsException.
        int index = 0;
        while (!title.equals(((hashtag.cta.android.app.model.category.ModelCardServ) list.get(index)).getTitle())) index++;
        // Scrolling and idling lay out the row, so findViewHolderForAdapterPosition returns a
        // holder to tap.
        grid.scrollToPosition(index);
        shadowOf(Looper.getMainLooper()).idle();
        tap(grid.findViewHolderForAdapterPosition(index).itemView);
        // The tap opens the sheet as a child fragment tagged CategoryChallenge, which can appear
        // only after a backend round trip.
        waitFor(() -> cards.getChildFragmentManager().findFragmentByTag("CategoryChallenge") != null);
        return cards.getChildFragmentManager().findFragmentByTag("CategoryChallenge").getView();
    }

    /** OwnQuestionActivity as the story row's add-question item opens it. */
    private static OwnQuestionActivity ownQuestions(MainActivity main) throws InterruptedException {
        View home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get().getView();
        RecyclerView row = home.findViewById(R.id.rvStories);
        // Waits until position 0 is laid out and has the add-question item's view type before
        // tapping it.
        waitFor(() -> row.findViewHolderForAdapterPosition(0) != null && row.getAdapter().getItemViewType(0) == 4);
        tap(row.findViewHolderForAdapterPosition(0).itemView);
        return next(main, OwnQuestionActivity.class);
    }

    /** The question page the pager shows. */
    private static View currentPage(OwnQuestionActivity own) {
        ViewPager2 pager = own.findViewById(R.id.viewPager);
        // The pager adapter holds the page fragments, so getItem at the current index gives the
        // visible page; its view is null until the page has been created.
        return ((QuestionViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Taps the shown page's question: the question dialog, with the three texts typed when given. */
    private static AddQuestionDialog write(OwnQuestionActivity own, String... texts) throws InterruptedException {
        ViewPager2 pager = own.findViewById(R.id.viewPager);
        // Both the list and the visible page must exist before the tap, since currentPage can
        // still be null right after loading.
        waitFor(() -> pager.getAdapter().getItemCount() > 0 && currentPage(own) != null);
        tap(currentPage(own).findViewById(R.id.layoutItem));
        AddQuestionDialog form = (AddQuestionDialog) own.getSupportFragmentManager().findFragmentByTag("addQuestion");
        // Texts map to fields by position: question, correct answer, first wrong answer; more than
        // three texts would overrun the array.
        int[] fields = {R.id.etQuestion, R.id.etCorrectAnswer, R.id.etWrongAnswer1};
        for (int i = 0; i < texts.length; i++) type(form.getView(), fields[i], texts[i]);
        return form;
    }

    /** Closes the dialog with a tap beside its card, taps save: the user's one stored question. */
    private static ModelQuestion save(OwnQuestionActivity own, AddQuestionDialog form) throws InterruptedException {
        tap(form.getView().findViewById(R.id.layoutRoot));
        tap(own.findViewById(R.id.layoutSaveQuestion));
        // The success toast marks the end of the save; the idle afterwards runs whatever was
        // posted after it, before the backend is queried.
        waitFor(() -> own.getString(R.string.add_question_saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the stored questions back synchronously; exactly one is expected, so each calling
        // test has at most one question before saving.
        List<ModelQuestion> stored = ServiceGenerator.getApiService().getMyQuestions().toBlocking().first().getQuestions();
        assertEquals(1, stored.size());
        return stored.get(0);
    }

    /** Starts a search in a stand-in's search field. */
    private static void search(ViewGroup root, String term) {
        ((EditText) root.getChildAt(0)).setText(term);
        ((EditText) root.getChildAt(0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aCardsChallengeIsCreatedWithARewardTemplate() throws Exception {
        MainActivity main = home("a-google-token");
        View sheet = cardSheet(main, "Human Body");
        // Waits until the sheet has loaded without showing its error text.
        waitFor(() -> sheet.findViewById(R.id.tvErrorMessage).getVisibility() == View.INVISIBLE);
        // The button takes its create action when the backend's check answers; until then a tap does nothing.
        waitFor(() -> {
            // Taps only while no activity has been started, so repeated polling never starts a
            // second one.
            if (shadowOf(main.getApplication()).peekNextStartedActivity() == null) tap(sheet.findViewById(R.id.layoutCreateChallenge));
            return shadowOf(main.getApplication()).peekNextStartedActivity() != null;
        });
        AddChallengeActivity add = next(main, AddChallengeActivity.class);

        // The new challenge screen opens with a default duration of 30 minutes.
        assertEquals("30 minutes", text(add.getWindow().getDecorView(), R.id.tvDuration));
        tap(add.findViewById(R.id.ivAddChallenge));
        // Creating before any reward is chosen must show the reward validation toast.
        assertEquals(add.getString(R.string.add_challenge_screen_reward_validation), ShadowToast.getTextOfLatestToast());
        RecyclerView templates = add.findViewById(R.id.rvRewardTemplate);
        // The backend offers one reward template here; picking it fills the reward field.
        waitFor(() -> templates.getChildCount() == 1);
        tap(templates.getChildAt(0));
        assertEquals("Coffee", text(add.getWindow().getDecorView(), R.id.etReward));

        tap(add.findViewById(R.id.ivAddChallenge));
        ChallengeDetailActivity detail = next(add, ChallengeDetailActivity.class);
        // The detail screen loads the created challenge, so its reward text appears only after the
        // reply.
        waitFor(() -> "Coffee".equals(text(detail.getWindow().getDecorView(), R.id.lblReward)));
    }

    @Test
    public void anOwnQuestionChallengeIsWrittenTaggedAndCreated() throws Exception {
        MainActivity main = home("a-google-token");
        tap(main.findViewById(R.id.vst_bottom_button));
        AddOwnQuestionChallengeActivity add = next(main, AddOwnQuestionChallengeActivity.class);
        ViewPager2 pages = add.findViewById(R.id.viewPager);
        // The first fragment is the questions page, whose inner pager holds the three question
        // slots.
        Fragment questionsPage = add.getSupportFragmentManager().getFragments().get(0);
        ViewPager2 questions = questionsPage.getView().findViewById(R.id.viewPager);
        waitFor(() -> questions.getAdapter().getItemCount() == 3);

        for (int i = 0; i < 3; i++) {
            // Jumping without animation and then idling binds the slot's view holder before it is
            // looked up in the pager's inner RecyclerView.
            questions.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            View item = ((RecyclerView) questions.getChildAt(0)).findViewHolderForAdapterPosition(i).itemView;
            tap(item.findViewById(R.id.layoutItem));
            DialogFragment write = (DialogFragment) questionsPage.getChildFragmentManager().findFragmentByTag("addQuestion");
            View form = write.getView();
            type(form, R.id.etQuestion, "Question " + i);
            type(form, R.id.etCorrectAnswer, "Right " + i);
            type(form, R.id.etWrongAnswer1, "Wrong " + i);
            // The dialog is only dismissed, yet the preview check below shows the typed texts were
            // kept for the slot.
            write.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(questionsPage.getView().findViewById(R.id.ivPreview));
        assertNotNull(questionsPage.getChildFragmentManager().findFragmentByTag("questionPreview"));
        // Waits for the preview fragment of the last slot, with its question and, as second
        // answer, its wrong answer.
        waitFor(() -> add.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof QuestionPreviewItemFragment
                && "Question 2".equals(text(f.getView(), R.id.lblQuestion)) && "Wrong 2".equals(text(f.getView(), R.id.lblAnswer2))));
        ((DialogFragment) questionsPage.getChildFragmentManager().findFragmentByTag("questionPreview")).dismiss();

        // Next moves the outer pager to the info page at index 1.
        tap(questionsPage.getView().findViewById(R.id.layoutNext));
        assertEquals(1, pages.getCurrentItem());
        View info = page(add, AddOwnQuestionChallengeInfoFragment.class);
        tap(info.findViewById(R.id.lblFinish));
        // The checks on finishing run in order: a missing cover is reported before a missing tag.
        assertEquals(add.getString(R.string.tag_challenge_create_validate_cover), text(info, R.id.lblWarning));

        // A cover from the gallery, uploaded when the challenge is created.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is granted beforehand, so the gallery choice can go ahead without a
        // permission prompt.
        tap(info.findViewById(R.id.ivUploadImage));
        tap(dialog().findViewById(R.id.lblImageFromGallery));
        // A small 8×8 PNG in the cache dir serves as the picked image; its file Uri is returned as
        // the gallery's result.
        File picture = new File(add.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(add, new Intent().setData(Uri.fromFile(picture)));
        type(info, R.id.etChallengeTitle, "Our quiz");
        tap(info.findViewById(R.id.lblFinish));
        // With a cover and a title set, the tag warning is what remains.
        assertEquals(add.getString(R.string.tag_challenge_create_validate_tag), text(info, R.id.lblWarning));

        // The first child of the tags layout opens AddTagActivity.
        tap(((ViewGroup) info.findViewById(R.id.layoutTags)).getChildAt(0));
        AddTagActivity tags = next(add, AddTagActivity.class);
        RecyclerView all = tags.findViewById(R.id.rvTag);
        waitFor(() -> all.getChildCount() > 0);
        tap(all.getChildAt(0));
        tap(tags.findViewById(R.id.lblDone));
        // The tag screen's result intent is delivered by hand to the activity that started it.
        answer(add, shadowOf(tags).getResultIntent());

        tap(info.findViewById(R.id.lblFinish));
        // Creation ends in a dialog with a close label, and closing it finishes the creation
        // activity.
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.lblClose) != null);
        tap(dialog().findViewById(R.id.lblClose));
        assertTrue(add.isFinishing());
    }

    /** The creator's "more" menu: edit hands the card to the editor and takes it back; delete. */
    @Test
    public void theCreatorEditsUpdatesAndDeletesAnOwnQuestionChallenge() throws Exception {
        // This account is the creator of the card used below, which is why the sheet's more button
        // becomes visible.
        MainActivity main = home("seed-google-temuulen");
        View sheet = cardSheet(main, "My Family Trivia");
        waitFor(() -> sheet.findViewById(R.id.layoutMore).getVisibility() == View.VISIBLE);
        tap(sheet.findViewById(R.id.layoutMore));
        tap(dialog().findViewById(R.id.lblEdit));
        AddOwnQuestionChallengeActivity edit = next(main, AddOwnQuestionChallengeActivity.class);
        // The editor must have loaded the challenge's three questions before its pages are used.
        waitFor(() -> edit.getQuestions() != null && edit.getQuestions().size() == 3);
        shadowOf(Looper.getMainLooper()).idle();

        // Leaves the questions page unchanged and goes on to the info page.
        tap(page(edit, AddOwnQuestionChallengeQuestionsFragment.class).findViewById(R.id.layoutNext));
        View info = page(edit, AddOwnQuestionChallengeInfoFragment.class);
        assertEquals("My Family Trivia", text(info, R.id.etChallengeTitle));
        type(info, R.id.etChallengeTitle, "Family Trivia");
        tap(((ViewGroup) info.findViewById(R.id.layoutTags)).getChildAt(0));
        AddTagActivity tags = next(edit, AddTagActivity.class);
        RecyclerView all = tags.findViewById(R.id.rvTag);
        waitFor(() -> all.getChildCount() > 0);
        tap(all.getChildAt(0));
        // A tag of the creator's own, new to the backend, beside it.
        RecyclerView selected = tags.findViewById(R.id.rvSelectedTags);
        // The last item of the selected-tags row carries the add button that opens the tag search.
        tap(selected.getChildAt(selected.getChildCount() - 1).findViewById(R.id.lblAddButton));
        AddTagSearchActivity search = next(tags, AddTagSearchActivity.class);
        ((EditText) search.findViewById(R.id.etTag)).setText("Cousins");
        RecyclerView found = search.findViewById(R.id.rvTag);
        // Waits for a result row for the typed name, then picks it.
        waitFor(() -> found.getChildCount() > 0);
        tap(found.getChildAt(0));
        // Results go back in reverse order of launch: the search's to the tag screen, then the tag
        // screen's to the editor.
        answer(tags, shadowOf(search).getResultIntent());
        tap(tags.findViewById(R.id.lblDone));
        answer(edit, shadowOf(tags).getResultIntent());
        tap(info.findViewById(R.id.lblFinish));
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.lblClose) != null);
        tap(dialog().findViewById(R.id.lblClose));
        // The editor's result is handed to MainActivity, and the open sheet then shows the new
        // title.
        answer(main, shadowOf(edit).getResultIntent());
        assertEquals("Family Trivia", text(sheet, R.id.userTitle));
        // The backend's tag search now finds the tag created during the edit.
        assertTrue(ServiceGenerator.getApiService().searchTag("Cousins", 1).toBlocking().first().getTags().stream()
                .anyMatch(tag -> "Cousins".equals(tag.getName())));

        tap(sheet.findViewById(R.id.layoutMore));
        tap(dialog().findViewById(R.id.lblDelete));
        tap(dialog().findViewById(R.id.tvConfirm));
        // Deletion counts as done once fetching that challenge's questions returns a nonzero code.
        waitFor(() -> ServiceGenerator.getApiService().getChallengeQuestionsUser(23).toBlocking().first().getCode() != 0);
    }

    /** The story row's add-question item: the saved questions, the last and then the first deleted, then their challenge. */
    @Test
    public void ownQuestionsAreListedDeletedAndMadeIntoAChallenge() throws Exception {
        MainActivity main = home("a-google-token");
        for (String question : new String[]{"First?", "Second?", "Third?"}) {
            // Stores three questions straight through the API, each with two answers in the JSON
            // form the endpoint takes and an empty photo argument.
            ServiceGenerator.getApiService().createOwnQuestionWithPhoto(question,
                    "[{\"answer\":\"Yes\",\"is_correct\":1},{\"answer\":\"No\",\"is_correct\":0}]", "").toBlocking().first();
        }
        OwnQuestionActivity own = ownQuestions(main);
        ViewPager2 pager = own.findViewById(R.id.viewPager);
        // The indicator reads position / count, so "1 / 3" means all three have loaded.
        waitFor(() -> "1 / 3".equals(text(own.getWindow().getDecorView(), R.id.lblIndicator)));
        // The last of the three is deleted while its page shows, then the first.
        pager.setCurrentItem(2);
        waitFor(() -> "3 / 3".equals(text(own.getWindow().getDecorView(), R.id.lblIndicator)));
        tap(own.findViewById(R.id.ivDelete));
        tap(dialog().findViewById(R.id.lblConfirm));
        // Deleting the shown last page leaves two, with the pager on the new last page.
        waitFor(() -> "2 / 2".equals(text(own.getWindow().getDecorView(), R.id.lblIndicator)));
        assertEquals(own.getString(R.string.own_question_deleted_successfully), ShadowToast.getTextOfLatestToast());
        // Lets 300 ms of main-looper time pass, so delayed work after the deletion has run before
        // the pager moves again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        pager.setCurrentItem(0);
        waitFor(() -> "1 / 2".equals(text(own.getWindow().getDecorView(), R.id.lblIndicator)));
        tap(own.findViewById(R.id.ivDelete));
        tap(dialog().findViewById(R.id.lblConfirm));
        waitFor(() -> "1 / 1".equals(text(own.getWindow().getDecorView(), R.id.lblIndicator)));
        // With the first and last deleted, the only remaining page holds the middle question.
        waitFor(() -> "Second?".equals(text(((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView, R.id.lblQuestion)));

        tap(own.findViewById(R.id.layoutCreateChallenge));
        AddChallengeActivity add = next(own, AddChallengeActivity.class);
        RecyclerView templates = add.findViewById(R.id.rvRewardTemplate);
        // Six templates are offered; the last opens a detail list whose first entry fills the
        // reward.
        waitFor(() -> templates.getChildCount() == 6);
        tap(templates.getChildAt(5));
        RecyclerView more = add.findViewById(R.id.rvRewardTemplateDetail);
        tap(more.getChildAt(0));
        assertEquals("T-shirt", text(add.getWindow().getDecorView(), R.id.etReward));
        tap(add.findViewById(R.id.ivAddChallenge));
        ChallengeDetailActivity detail = next(add, ChallengeDetailActivity.class);
        waitFor(() -> "T-shirt".equals(text(detail.getWindow().getDecorView(), R.id.lblReward)));
    }

    /** A blank page is marked, not saved; a written question with a gallery photo is uploaded, stored and listed. */
    @Test
    public void aQuestionWithAGalleryPhotoIsSaved() throws Exception {
        OwnQuestionActivity own = ownQuestions(home("a-google-token"));
        waitFor(() -> "1 / 1".equals(text(own.getWindow().getDecorView(), R.id.lblIndicator)));
        // Saving a blank page does not save; it turns the question field's hint red.
        tap(own.findViewById(R.id.layoutSaveQuestion));
        assertEquals(own.getColor(R.color.own_question_red), ((TextView) currentPage(own).findViewById(R.id.lblQuestion)).getCurrentHintTextColor());

        AddQuestionDialog form = write(own, "Capital of Mongolia?", "Ulaanbaatar", "Darkhan");
        shadowOf(own.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(form.getView().findViewById(R.id.layoutSelectImage));
        tap(dialog().findViewById(R.id.lblImageFromGallery));
        File picture = new File(own.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        answer(own, new Intent().setData(Uri.fromFile(picture)));

        ModelQuestion saved = save(own, form);
        assertEquals("Capital of Mongolia?", saved.getQuestion());
        // The photo is fetched from its full image URL, to check that it was stored as a non-empty
        // JPEG although a PNG was picked.
        URLConnection photo = new URL(Url.getFullImageUrl(saved.getQuestionImgUrl())).openConnection();
        assertEquals("image/jpeg", photo.getContentType());
        assertTrue(photo.getContentLength() > 0);
        assertEquals("Capital of Mongolia?", text(currentPage(own), R.id.lblQuestion));
    }

    @Test
    public void aStoredQuestionIsEdited() throws Exception {
        MainActivity main = home("a-google-token");
        int id = ServiceGenerator.getApiService().createOwnQuestionWithPhoto("First?",
                "[{\"answer\":\"Yes\",\"is_correct\":1},{\"answer\":\"No\",\"is_correct\":0}]", "").toBlocking().first().getQuestion().getId();
        OwnQuestionActivity own = ownQuestions(main);
        // Editing the existing question keeps its id, and save's count of one shows that no second
        // question was made.
        ModelQuestion saved = save(own, write(own, "Is this the first?"));
        assertEquals(id, saved.getId());
        assertEquals("Is this the first?", saved.getQuestion());
        assertEquals("Is this the first?", text(currentPage(own), R.id.lblQuestion));
    }

    @Test
    public void aPhotoFromUnsplashIsSavedWithTheQuestion() throws Exception {
        OwnQuestionActivity own = ownQuestions(home("a-google-token"));
        AddQuestionDialog form = write(own, "Where do camels live?", "Desert", "Sea");
        tap(form.getView().findViewById(R.id.layoutSelectImage));
        tap(dialog().findViewById(R.id.lblImageFromUnsplash));
        Intent started = shadowOf(own).getNextStartedActivityForResult().intent;
        UnsplashPickerActivity picker = Robolectric.buildActivity(UnsplashPickerActivity.class, started).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // The picker's grid shows four photos before the search and one after "camel".
        waitFor(() -> grid.getAdapter().getCount() == 4);
        search(root, "camel");
        waitFor(() -> grid.getAdapter().getCount() == 1);
        // Clicking item 0 sets the picker's result, which is then handed to OwnQuestionActivity by
        // hand.
        grid.performItemClick(null, 0, 0);
        shadowOf(own).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        String url = save(own, form).getQuestionImgUrl();
        // Only the stored URL's prefix up to the "?" is checked; the query after it is not.
        assertTrue(url, url.startsWith(Url.getFullImageUrl("unsplash/gobi-camels.jpg?")));
    }

    @Test
    public void aGifFromGiphyIsSavedWithTheQuestion() throws Exception {
        OwnQuestionActivity own = ownQuestions(home("a-google-token"));
        AddQuestionDialog form = write(own, "Do you agree?", "Yes", "No");
        tap(form.getView().findViewById(R.id.lblSelectGif));
        // The GIF dialog is a child fragment of the question dialog; in its root the first child
        // is the search field and the second the grid.
        ViewGroup root = (ViewGroup) ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("gifs_dialog")).getView();
        RecyclerView grid = (RecyclerView) root.getChildAt(1);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        search(root, "thumbs");
        waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.findViewHolderForAdapterPosition(0) != null);
        tap(grid.findViewHolderForAdapterPosition(0).itemView);

        // The GIF's full URL is stored unchanged as the question image.
        assertEquals(Url.getFullImageUrl("giphy/thumbs-up.gif"), save(own, form).getQuestionImgUrl());
    }
}
