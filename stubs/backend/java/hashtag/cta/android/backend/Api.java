/*
 * Stand-in for the app's backend servers (api/ApiService at the backend host, api/ApiServiceNew at
 * the new backend, api/ApiServiceNewServ): every endpoint the app calls, working on in-memory state
 * seeded from seed.json. Answers carry the fields the app's models read (@SerializedName), with
 * code 0 for success (200 on the new service), 255 for a refusal, and the play codes of
 * ResponseConstants for check_can_play. It also answers the photo and GIF searches of the Unsplash
 * and Giphy stand-ins (under /unsplash/ and /giphy/, in those services' JSON).
 */
package hashtag.cta.android.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import hashtag.cta.android.backend.Data.Answer;
import hashtag.cta.android.backend.Data.Card;
import hashtag.cta.android.backend.Data.Challenge;
import hashtag.cta.android.backend.Data.Hashtag;
import hashtag.cta.android.backend.Data.Page;
import hashtag.cta.android.backend.Data.Picture;
import hashtag.cta.android.backend.Data.Question;
import hashtag.cta.android.backend.Data.Response;
import hashtag.cta.android.backend.Data.Reward;
import hashtag.cta.android.backend.Data.User;

public final class Api {

    static final int OK = 0;
    static final int FAILED = 255;
    static final int OK_NEW = 200;
    static final long HOUR = 3_600_000L;
    static final long TOKEN_LIFETIME = 30L * 24 * HOUR;
    static final int NEW_USER_XP = 100;
    static final int FINISH_XP_PER_PLAYER = 10;
    /** The end date shown for a challenge without one (tag challenges never end by date). */
    static final long NO_END = 365L * 24 * HOUR;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    /** A call without a valid Bearer token where one is needed. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() {
            super("Unauthenticated.");
        }
    }

    private final Map<String, Function<Call, JsonObject>> routes = new HashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Hashtag> hashtags = new LinkedHashMap<>();
    private final Map<Integer, Card> cards = new LinkedHashMap<>();
    private final Map<Integer, Question> questions = new LinkedHashMap<>();
    private final Map<Integer, Challenge> challenges = new LinkedHashMap<>();
    private final List<Page> pages = new ArrayList<>();
    private final List<Response> responses = new ArrayList<>();
    /** Tag (public_own) challenges: challenge → user → best total score sent. */
    private final Map<Integer, Map<Integer, Double>> tagScores = new HashMap<>();
    private final Map<Integer, Set<Integer>> openedPages = new HashMap<>();
    private final Map<String, int[]> invoices = new HashMap<>();
    private final Set<String> payments = new HashSet<>();
    private final Set<String> usedPayments = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final JsonArray rewardTemplates;
    private final JsonArray stories;
    private final JsonObject extraPoints;
    private final JsonObject version;
    private final List<Picture> photos;
    private final List<Picture> gifs;
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private int nextId = 1000;

    Api() {
        Data.Seed seed = gson.fromJson(new InputStreamReader(Api.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), Data.Seed.class);
        long now = System.currentTimeMillis();
        for (User user : seed.users) {
            user.created = now - user.createdDaysAgo * 24 * HOUR;
            users.put(user.id, user);
        }
        for (Hashtag hashtag : seed.hashtags) hashtags.put(hashtag.id, hashtag);
        for (Card card : seed.cards) {
            card.questionList = new ArrayList<>();
            for (List<String> entry : card.questions) {
                card.questionList.add(newQuestion(0, entry.get(0), null, entry.subList(1, entry.size())));
            }
            cards.put(card.id, card);
        }
        for (Challenge challenge : seed.challenges) {
            challenge.start = now + (long) (challenge.startHours * HOUR);
            challenge.end = challenge.endHours == 0 ? 0 : now + (long) (challenge.endHours * HOUR);
            challenge.created = challenge.start;
            challenge.questionIds = new ArrayList<>();
            challenge.joined = new HashSet<>();
            challenge.paid = new HashSet<>();
            challenges.put(challenge.id, challenge);
        }
        pages.addAll(seed.pages);
        for (Data.SeedPlay play : seed.plays) {
            List<Question> list = questionsOf(challenges.get(play.challenge));
            for (int i = 0; i < play.answers.size(); i++) {
                Question question = list.get(i);
                double time = play.answers.get(i);
                Answer answer = question.answers.stream().filter(a -> a.correct == time >= 0).findFirst().orElse(null);
                record(play.challenge, play.user, question, answer, Math.abs(time), "seed-device-" + play.user);
            }
        }
        for (Data.SeedScore score : seed.tagScores) {
            tagScores.computeIfAbsent(score.challenge, k -> new HashMap<>()).put(score.user, score.score);
        }
        rewardTemplates = seed.rewardTemplates;
        stories = seed.stories;
        extraPoints = seed.extraPoints;
        version = seed.version;
        photos = seed.photos;
        gifs = seed.gifs;
        routes();
    }

    /** Records a payment (a purchase token or a QPay payment id) as paid; only tests call this. */
    public synchronized void recordPayment(String id) {
        payments.add(id);
    }

    /** Publishes a version for check_update, forced or optional; only tests call this. */
    public synchronized void publishVersion(String number, boolean force) {
        version.addProperty("version", number);
        version.addProperty("is_force", force ? 1 : 0);
    }

    /** The push token add_device saved for the user (null if none); only tests call this. */
    public synchronized String pushToken(int userId) {
        return users.get(userId).pushToken;
    }

    synchronized JsonObject dispatch(Call call) {
        Function<Call, JsonObject> route = routes.get(call.route);
        return route == null ? null : route.apply(call);
    }

    private void routes() {
        // Auth, device, account
        routes.put("/api/auth/google", c -> login(c, "google"));
        routes.put("/api/auth/facebook", c -> login(c, "facebook"));
        routes.put("/api/auth/line", c -> login(c, "line"));
        routes.put("/api/add_device", this::addDevice);
        routes.put("/api/check_logged_account", this::loggedAccount);
        routes.put("/api/update_user_name", this::updateName);
        routes.put("/api/update_user_region", this::updateRegion);
        routes.put("/api/upload_profile_photo", this::uploadProfilePhoto);
        routes.put("/api/update_facebook_photo", this::facebookPhoto);
        routes.put("/api/upload_general_photo", this::uploadPhoto);
        routes.put("/api/delete_user_records", this::deleteUser);
        routes.put("/api/check_update", c -> with(version.deepCopy(), "code", OK));
        // Home, cards, hashtags, stories, search
        routes.put("/api/get_my_challenges", this::myChallenges);
        routes.put("/api/profile_total_statistic", this::totalStatistic);
        routes.put("/api/get_home_public_challenges_tab", this::publicChallenges);
        routes.put("/api/get_stories", this::stories);
        routes.put("/api/special-hashtags", this::specialHashtags);
        routes.put("/api/special-hashtags/{id}", this::hashtagCards);
        routes.put("/api/challenge/hashtag", c -> ok("data", tagList(hashtags.values())));
        routes.put("/api/challenge/hashtag/search", this::searchTags);
        routes.put("/cards/hashtags", this::searchCategories);
        routes.put("/api/v1/card", this::cardList);
        routes.put("/api/v1/card/{id}", this::cardAnswered);
        routes.put("/api/v1/card/by-hashtag/{id}", this::cardsOfHashtag);
        routes.put("/api/v1/card/user", this::cardsOfUser);
        routes.put("/api/user/profile", this::profile);
        // Challenges
        routes.put("/api/check_code", this::checkCode);
        routes.put("/api/get_challenge", this::challengeDetail);
        routes.put("/api/check_can_play", this::canPlay);
        routes.put("/api/enter_public_challenge", this::enterPublic);
        routes.put("/api/get_challenge_questions", this::challengeQuestions);
        routes.put("/api/add_play_response_v2", this::addPlayResponse);
        routes.put("/api/get_challenge_plays_short", this::challengeScores);
        routes.put("/api/finish_challenge", this::finishChallenge);
        routes.put("/api/get_play_xp", this::playXp);
        routes.put("/api/get_response_history", this::responseHistory);
        routes.put("/api/get_response_detail", this::responseDetail);
        routes.put("/api/get_victories", c -> challengePage(c, victories(userOf(c, "user_id"))));
        routes.put("/api/get_my_played_challenges", c -> challengePage(c, played(userOf(c, "user_id"))));
        routes.put("/api/get_my_created_challenges", c -> challengePage(c, created(userOf(c, "user_id"))));
        routes.put("/api/check_create_challenge", this::canCreate);
        routes.put("/api/create_challenge", this::createChallenge);
        routes.put("/api/create_own_challenge", this::createOwnChallenge);
        routes.put("/api/get_public_gifts", c -> ok("data", rewardTemplates.deepCopy()));
        routes.put("/api/get_rank_list", this::rankList);
        routes.put("/api/get_my_rank", this::myRank);
        // Own questions and own-question (tag) challenges
        routes.put("/api/get_user_questions", this::myQuestions);
        routes.put("/api/create_question", this::createQuestion);
        routes.put("/api/edit_question", this::editQuestion);
        routes.put("/api/delete_question", this::deleteQuestion);
        routes.put("/api/user_card_questions", this::cardQuestions);
        routes.put("/api/create_public_own_challenge", c -> savePublicOwn(c, null));
        routes.put("/api/update_public_own_challenge", c -> savePublicOwn(c, ownCard(c)));
        routes.put("/api/delete_public_own_challenge", this::deletePublicOwn);
        routes.put("/api/public/challenge/score", this::saveTagScore);
        routes.put("/api/public/challenge/score/mini", this::tagScoresShort);
        routes.put("/api/challenge/scores/page", this::tagScoresAll);
        // Business pages and packages
        routes.put("/api/get_package", this::packageDetail);
        routes.put("/api/get_package_scoreboard_short", this::packageScores);
        // Duel
        routes.put("/api/create_bot_play", this::createBotPlay);
        routes.put("/api/save_bot_play_v2", this::saveBotPlay);
        routes.put("/api/get_room_questions", this::roomQuestions);
        routes.put("/api/add_room_score_v2", this::saveRoomScore);
        // Extra points
        routes.put("/api/get_extra_point_items", c -> with(extraPoints.deepCopy(), "code", OK));
        routes.put("/api/check_google_billing", this::checkGoogleBilling);
        routes.put("/api/create_qpay_invoice", this::createInvoice);
        routes.put("/api/check_qpay_invoice", this::checkInvoice);
        // Photo and GIF search (the Unsplash and Giphy stand-ins)
        routes.put("/unsplash/search/photos", this::searchPhotos);
        routes.put("/giphy/v1/gifs/search", c -> searchGifs(c, c.s("q")));
        // Trending runs the search with an empty term, which every picture matches, so it returns
        // all seeded GIFs in seed order, not Giphy's currently popular ones.
        routes.put("/giphy/v1/gifs/trending", c -> searchGifs(c, ""));
    }

    // ---------------------------------------------------------------- auth, device, account

    private JsonObject login(Call c, String provider) {
        String token = decrypt(c.s("data"));
        if (token == null || token.isEmpty()) return fail("Login failed.");

        String[] account = account(provider, token);
        String accountId = account[0];
        User user = users.values().stream()
                .filter(u -> provider.equals(u.provider) && accountId.equals(u.account))
                .findFirst().orElse(null);
        if (user == null) {
            user = new User();
            user.id = nextId++;
            String name = account[1] != null ? account[1].trim() : "Player " + user.id;
            int space = name.indexOf(' ');
            user.firstName = space < 0 ? name : name.substring(0, space);
            user.lastName = space < 0 ? "" : name.substring(space + 1).trim();
            user.email = account[2];
            user.provider = provider;
            user.account = accountId;
            user.xp = NEW_USER_XP;
            user.created = System.currentTimeMillis();
            users.put(user.id, user);
        }
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, user.id);
        return ok("data", userJson(user),
                "token", obj("access_token", accessToken, "token_type", "Bearer", "expires_in", TOKEN_LIFETIME));
    }

    /**
     * The account a provider's token names (id, name and e-mail where given), as the provider tells
     * it: a Google ID token's claims (a JWT's payload, its second part), or what Facebook's and LINE's
     * profile APIs, which this replacement stands in for, answer for an access token (the stand-ins'
     * tokens carry it as their second part). A token that names no account is its own account id.
     */
    private static String[] account(String provider, String token) {
        String[] fields = "line".equals(provider) ? new String[]{"userId", "displayName", "email"}
                : new String[]{"google".equals(provider) ? "sub" : "id", "name", "email"};
        String[] account = {token, null, null};
        try {
            JsonObject profile = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            for (int i = 0; i < fields.length; i++) {
                if (profile.has(fields[i])) account[i] = profile.get(fields[i]).getAsString();
            }
        } catch (RuntimeException plainToken) {
            // the seed's and the tests' own tokens name no account
        }
        return account;
    }

    /** The user the Bearer token names; calls that name no user in a field need one. */
    private User me(Call c) {
        Integer id = c.bearer == null ? null : tokens.get(c.bearer);
        User user = id == null ? null : users.get(id);
        if (user == null) throw new Unauthorized();
        return user;
    }

    /** The Bearer token's user; only a call without a token is taken for the user the given field names. */
    private User userOf(Call c, String field) {
        User user = c.bearer != null ? viewer(c) : users.get(c.i(field));
        if (user == null) throw new Unauthorized();
        return user;
    }

    /** The Bearer token's user, else the player the decrypted data names. */
    private User playerOf(Call c, JsonObject data) {
        User user = c.bearer != null ? viewer(c) : users.get(intOf(data, "player_id"));
        if (user == null) throw new Unauthorized();
        return user;
    }

    private User viewer(Call c) {
        Integer id = c.bearer == null ? null : tokens.get(c.bearer);
        return id == null ? null : users.get(id);
    }

    private JsonObject addDevice(Call c) {
        User user = userOf(c, "user_id");
        user.pushToken = c.s("device_token");
        return ok();
    }

    private JsonObject loggedAccount(Call c) {
        User user = me(c);
        String value = user.email != null ? user.email : user.firstName;
        return ok("data", obj("account", user.provider, "value", value));
    }

    private JsonObject updateName(Call c) {
        String name = c.s("name").trim();
        if (name.isEmpty()) return fail("Name is empty.");
        me(c).firstName = name;
        return ok("data", name);
    }

    private JsonObject updateRegion(Call c) {
        me(c).region = c.s("region");
        return ok("data", c.s("region"));
    }

    private JsonObject uploadProfilePhoto(Call c) {
        User user = me(c);
        String path = store(c);
        if (path == null) return fail("No image.");
        user.imgUrl = path;
        return ok("data", path);
    }

    private JsonObject facebookPhoto(Call c) {
        User user = me(c);
        user.imgUrl = c.s("facebook_url");
        return ok("data", user.imgUrl);
    }

    private JsonObject uploadPhoto(Call c) {
        me(c);
        String path = store(c);
        return path == null ? fail("No image.") : ok("img_url", path);
    }

    /** Keeps an uploaded file; the CDN paths serve it back. */
    private String store(Call c) {
        if (c.file == null) return null;
        String name = c.fileName == null ? "upload.jpg" : c.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + (nextId++) + "_" + name;
        files.put(path, c.file);
        return path;
    }

    private JsonObject deleteUser(Call c) {
        User user = userOf(c, "user_id");
        users.remove(user.id);
        tokens.values().removeIf(id -> id == user.id);
        return ok();
    }

    // ---------------------------------------------------------------- home, cards, hashtags

    private JsonObject myChallenges(Call c) {
        User user = userOf(c, "user_id");
        JsonArray list = new JsonArray();
        for (Challenge challenge : challenges.values()) {
            boolean mine = challenge.user == user.id || challenge.joined.contains(user.id) || hasPlayed(challenge, user);
            if (mine && !"versus".equals(challenge.type) && !finished(challenge)) list.add(challengeJson(challenge, user));
        }
        JsonArray pageList = new JsonArray();
        for (Page page : pages) {
            if (openedPages.getOrDefault(user.id, Set.of()).contains(page.id)) {
                pageList.add(obj("id", page.id, "title", page.title, "code", page.code, "business", businessJson(page)));
            }
        }
        long own = questions.values().stream().filter(q -> q.owner == user.id).count();
        return ok("data", list, "own_question", own, "pages", pageList);
    }

    private JsonObject totalStatistic(Call c) {
        User user = userOf(c, "user_id");
        long days = Math.max(1, (System.currentTimeMillis() - user.created) / (24 * HOUR) + 1);
        return ok("data", obj(
                "total_days_with_cta", days,
                "total_joined_challenge", played(user).size(),
                "total_created_challenge", created(user).size(),
                "total_xp", user.xp,
                "total_victory", victories(user).size()));
    }

    /** Type 1: public challenges with cards; type 2: tag (public_own) challenges; else both. */
    private JsonObject publicChallenges(Call c) {
        int type = c.i("type");
        User viewer = viewer(c);
        List<Challenge> list = new ArrayList<>();
        for (Challenge challenge : challenges.values()) {
            boolean cardPublic = "public".equals(challenge.type);
            boolean tag = "public_own".equals(challenge.type);
            if ((type == 1 && cardPublic) || (type == 2 && tag) || (type != 1 && type != 2 && (cardPublic || tag))) {
                if (!finished(challenge)) list.add(challenge);
            }
        }
        list.sort(Comparator.comparingLong((Challenge ch) -> ch.start).reversed());
        JsonArray data = new JsonArray();
        for (Challenge challenge : page(list, c.i("page"), 20)) data.add(challengeJson(challenge, viewer));
        return ok("data", data);
    }

    private JsonObject stories(Call c) {
        String after = c.s("updated_at");
        JsonArray data = new JsonArray();
        for (JsonElement story : stories) {
            if (story.getAsJsonObject().get("updated_at").getAsString().compareTo(after) > 0) data.add(story.deepCopy());
        }
        return ok("data", data);
    }

    private JsonObject specialHashtags(Call c) {
        JsonArray withCards = new JsonArray();
        JsonArray without = new JsonArray();
        for (Hashtag hashtag : hashtags.values()) {
            if (hashtag.special != 1) continue;
            List<Card> list = cardsWith(hashtag.id);
            if (list.isEmpty()) {
                without.add(obj("id", hashtag.id, "name", hashtag.name));
            } else {
                withCards.add(obj("id", hashtag.id, "name", hashtag.name, "cards", cardList(list)));
            }
        }
        return ok("data", obj("specialWithCards", withCards, "special", without));
    }

    private JsonObject hashtagCards(Call c) {
        if (!hashtags.containsKey(c.pathId)) return fail("Hashtag not found.");
        return ok("data", obj("allCards", cardList(page(cardsWith(c.pathId), c.i("page"), 10))));
    }

    private JsonObject searchTags(Call c) {
        String text = c.s("search").trim().toLowerCase(Locale.ROOT);
        List<Hashtag> found = new ArrayList<>();
        for (Hashtag hashtag : hashtags.values()) {
            if (hashtag.name.toLowerCase(Locale.ROOT).contains(text)) found.add(hashtag);
        }
        return ok("data", tagList(page(found, c.i("page"), 20)));
    }

    private JsonObject searchCategories(Call c) {
        JsonArray result = new JsonArray();
        String date = DATE.format(Instant.ofEpochMilli(0)).replace(' ', 'T') + ".000Z";
        for (Hashtag hashtag : hashtags.values()) {
            result.add(obj("id", hashtag.id, "createdAt", date, "updatedAt", date, "name", hashtag.name,
                    "special", hashtag.special, "displayHome", hashtag.displayHome));
        }
        return obj("ok", true, "result", result);
    }

    /** All cards, newest first, 20 a page; a search matches title or description, 12 a page. */
    private JsonObject cardList(Call c) {
        String text = c.s("search").trim().toLowerCase(Locale.ROOT);
        List<Card> list = new ArrayList<>();
        for (Card card : cards.values()) {
            String haystack = (card.title + " " + (card.description == null ? "" : card.description)).toLowerCase(Locale.ROOT);
            if (text.isEmpty() || haystack.contains(text)) list.add(card);
        }
        list.sort(Comparator.comparingInt((Card card) -> card.id).reversed());
        return okNew("data", obj("cards", cardList(page(list, c.i("page"), text.isEmpty() ? 20 : 12))));
    }

    /** How many of the card's questions the Bearer's user has answered right. */
    private JsonObject cardAnswered(Call c) {
        Card card = cards.get(c.pathId);
        if (card == null) return obj("code", 404, "message", "Card not found.");
        User viewer = viewer(c);
        Set<Integer> right = new HashSet<>();
        for (Response response : responses) {
            if (viewer != null && response.user == viewer.id && response.correct && cardOf(response.challenge) == card.id) {
                right.add(response.question);
            }
        }
        return okNew("data", obj("questions_number", card.questionList.size(), "questions_answered", right.size()));
    }

    private JsonObject cardsOfHashtag(Call c) {
        return okNew("data", obj("cards", cardList(page(cardsWith(c.pathId), c.i("page"), 12))));
    }

    private JsonObject cardsOfUser(Call c) {
        User user = users.get(c.i("user_id"));
        if (user == null) return obj("code", 404, "message", "User not found.");
        List<Card> list = new ArrayList<>();
        for (Card card : cards.values()) if (card.createdBy == user.id) list.add(card);
        list.sort(Comparator.comparingInt((Card card) -> card.id).reversed());
        return okNew("data", obj("cards", cardList(page(list, c.i("page"), 20)), "user", userJson(user)));
    }

    private JsonObject profile(Call c) {
        User user = users.get(c.i("user_id"));
        if (user == null) return fail("User not found.");
        Set<Integer> players = new HashSet<>();
        Set<Integer> tagIds = new HashSet<>();
        for (Challenge challenge : created(user)) {
            players.addAll(standings(challenge).keySet());
            tagIds.addAll(challenge.tags);
        }
        List<Hashtag> tags = new ArrayList<>();
        for (Integer id : tagIds) if (hashtags.containsKey(id)) tags.add(hashtags.get(id));
        JsonObject statistic = obj("total_created_count", created(user).size(), "total_played_count", played(user).size(),
                "user_count", players.size());
        return ok("data", obj("statistic", statistic, "tags", tagList(tags), "user", userJson(user)));
    }

    // ---------------------------------------------------------------- challenges

    private JsonObject checkCode(Call c) {
        User user = userOf(c, "user_id");
        String code = c.s("code").trim();
        for (Challenge challenge : challenges.values()) {
            if (challenge.code != null && challenge.code.equalsIgnoreCase(code)) {
                challenge.joined.add(user.id);
                return ok("type", "challenge", "challenge", challengeJson(challenge, user));
            }
        }
        for (Page page : pages) {
            if (page.code.equalsIgnoreCase(code)) {
                openedPages.computeIfAbsent(user.id, k -> new HashSet<>()).add(page.id);
                return ok("type", "page", "data", pageJson(page, user));
            }
        }
        return fail("Code not found.");
    }

    private JsonObject challengeDetail(Call c) {
        User user = userOf(c, "user_id");
        Challenge challenge = null;
        if (c.has("code")) {
            for (Challenge each : challenges.values()) {
                if (each.code != null && each.code.equalsIgnoreCase(c.s("code").trim())) challenge = each;
            }
            if (challenge != null) challenge.joined.add(user.id);
        } else {
            challenge = challenges.get(c.i("challenge_id"));
        }
        if (challenge == null) return fail("Challenge not found.");
        return ok("data", challengeJson(challenge, user), "type", challenge.type);
    }

    /** 0 may play (is_active 1: started and running), 1 played, 2 played on this device by another user, 3 user limit. */
    private JsonObject canPlay(Call c) {
        User user = userOf(c, "user_id");
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        if (hasPlayed(challenge, user)) return code(1, "You have already played this challenge.");
        String device = c.s("device_id");
        for (Response response : responses) {
            if (response.challenge == challenge.id && response.user != user.id && !device.isEmpty() && device.equals(response.device)) {
                return code(2, "This challenge was already played on this device.");
            }
        }
        if (challenge.playerLimit > 0 && standings(challenge).size() >= challenge.playerLimit) {
            return code(3, "The challenge has reached its user limit.");
        }
        boolean active = challenge.start <= System.currentTimeMillis() && !finished(challenge);
        return ok("is_active", active ? 1 : 0);
    }

    /** Takes the challenge's tax (XP) once per user. */
    private JsonObject enterPublic(Call c) {
        User user = userOf(c, "user_id");
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        if (finished(challenge)) return fail("The challenge has finished.");
        challenge.joined.add(user.id);
        if (challenge.tax <= 0 || challenge.paid.contains(user.id)) return ok();
        if (user.xp < challenge.tax) return fail("Not enough XP.");
        user.xp -= challenge.tax;
        challenge.paid.add(user.id);
        return ok("extra_point", obj("message", "Entry fee paid", "xp", -challenge.tax));
    }

    /** The questions the Bearer's user has not answered yet in this challenge. */
    private JsonObject challengeQuestions(Call c) {
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        User viewer = viewer(c);
        JsonArray data = new JsonArray();
        for (Question question : questionsOf(challenge)) {
            if (viewer == null || answerOf(challenge, viewer, question) == null) data.add(questionJson(question));
        }
        return ok("data", data);
    }

    /** One answer of a quiz: its points are 1000 × (1 − time / question time) when right, else 0. */
    private JsonObject addPlayResponse(Call c) {
        JsonObject data = decryptJson(c.s("data"));
        if (data == null) return fail("Cannot read data.");
        User user = playerOf(c, data);
        Challenge challenge = challenges.get(intOf(data, "challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        if (finished(challenge)) return fail("The challenge has finished.");
        Question question = questionsOf(challenge).stream().filter(q -> q.id == intOf(data, "question_id")).findFirst().orElse(null);
        if (question == null) return fail("Question not found.");
        if (answerOf(challenge, user, question) != null) return fail("Already answered.");
        int answerId = intOf(data, "answer_id");
        Answer answer = question.answers.stream().filter(a -> a.id == answerId).findFirst().orElse(null);
        double time = data.has("time") && !data.get("time").isJsonNull() ? data.get("time").getAsDouble() : question.time;
        String device = data.has("device_id") && !data.get("device_id").isJsonNull() ? data.get("device_id").getAsString() : "";
        record(challenge.id, user.id, question, answer, time, device);
        return ok("extra_point", JsonNull.INSTANCE);
    }

    private Response record(int challengeId, int userId, Question question, Answer answer, double time, String device) {
        Response response = new Response();
        response.challenge = challengeId;
        response.user = userId;
        response.question = question.id;
        response.answer = answer == null ? 0 : answer.id;
        response.correct = answer != null && answer.correct;
        response.time = time;
        response.points = response.correct ? round2(1000.0 * Math.max(0, 1 - time / question.time)) : 0;
        response.device = device;
        responses.add(response);
        Challenge challenge = challenges.get(challengeId);
        if (challenge != null) challenge.joined.add(userId);
        return response;
    }

    private JsonObject challengeScores(Call c) {
        User user = userOf(c, "user_id");
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        Map<Integer, double[]> standings = standings(challenge);
        JsonArray data = scoreList(standings);
        JsonArray logged = new JsonArray();
        for (Integer id : challenge.joined) {
            if (!standings.containsKey(id) && users.containsKey(id)) logged.add(scoreJson(users.get(id), 0, 0));
        }
        double[] mine = standings.get(user.id);
        return ok("data", data, "rank", mine == null ? 0 : (int) mine[2], "score", mine == null ? 0 : mine[0],
                "user_count", standings.size(), "challenge_status", finished(challenge) ? 2 : 1,
                "display_user_limit", 0, "logged_users", logged);
    }

    /** The creator ends a challenge now and gets XP for each player. */
    private JsonObject finishChallenge(Call c) {
        User user = userOf(c, "user_id");
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        if (challenge.user != user.id) return fail("Only the creator can finish this challenge.");
        if (finished(challenge)) return fail("The challenge has already finished.");
        challenge.status = 2;
        challenge.end = System.currentTimeMillis();
        int xp = standings(challenge).size() * FINISH_XP_PER_PLAYER;
        if (xp == 0) return ok();
        user.xp += xp;
        return ok("extra_point", obj("message", "Challenge finished", "xp", xp));
    }

    /** The XP a play of the challenge moved: here only a public challenge's entry fee, once paid. */
    private JsonObject playXp(Call c) {
        User user = userOf(c, "user_id");
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        if (!challenge.paid.contains(user.id)) return ok("extra_point", JsonNull.INSTANCE);
        return ok("extra_point", obj("message", "Entry fee paid", "xp", -challenge.tax));
    }

    private JsonObject responseHistory(Call c) {
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        JsonArray data = new JsonArray();
        for (Question question : questionsOf(challenge)) {
            JsonArray answers = new JsonArray();
            for (Answer answer : question.answers) {
                List<User> chose = choosers(challenge.id, answer.id);
                JsonArray avatars = new JsonArray();
                for (User user : chose.subList(0, Math.min(3, chose.size()))) avatars.add(obj("first_name", user.firstName, "img_url", user.imgUrl));
                answers.add(obj("id", answer.id, "answer", answer.text, "is_correct", answer.correct ? 1 : 0,
                        "response", chose.size(), "avatars", avatars));
            }
            data.add(obj("question", question.text, "answers", answers));
        }
        return ok("data", data);
    }

    private JsonObject responseDetail(Call c) {
        JsonArray data = new JsonArray();
        for (User user : page(choosers(c.i("challenge_id"), c.i("answer_id")), c.i("page"), 20)) {
            data.add(obj("first_name", user.firstName, "img_url", user.imgUrl));
        }
        return ok("data", data);
    }

    private List<User> choosers(int challengeId, int answerId) {
        List<User> list = new ArrayList<>();
        for (Response response : responses) {
            if (response.challenge == challengeId && response.answer == answerId && users.containsKey(response.user)) list.add(users.get(response.user));
        }
        return list;
    }

    private JsonObject challengePage(Call c, List<Challenge> list) {
        User viewer = viewer(c);
        list.sort(Comparator.comparingLong((Challenge ch) -> ch.start).reversed());
        JsonArray data = new JsonArray();
        for (Challenge challenge : page(list, c.i("page"), 20)) data.add(challengeJson(challenge, viewer));
        return ok("data", data);
    }

    private List<Challenge> played(User user) {
        List<Challenge> list = new ArrayList<>();
        for (Challenge challenge : challenges.values()) if (hasPlayed(challenge, user)) list.add(challenge);
        return list;
    }

    private List<Challenge> created(User user) {
        List<Challenge> list = new ArrayList<>();
        for (Challenge challenge : challenges.values()) if (challenge.user == user.id && !"versus".equals(challenge.type)) list.add(challenge);
        return list;
    }

    /** Finished challenges where the user ranks first. */
    private List<Challenge> victories(User user) {
        List<Challenge> list = new ArrayList<>();
        for (Challenge challenge : played(user)) {
            double[] mine = standings(challenge).get(user.id);
            if (finished(challenge) && mine != null && mine[2] == 1) list.add(challenge);
        }
        return list;
    }

    /** status 1: the user may start a challenge on the card; 0 (with the reason) while one of theirs runs. */
    private JsonObject canCreate(Call c) {
        User user = userOf(c, "user_id");
        Card card = cards.get(c.i("card_id"));
        if (card == null) return fail("Card not found.");
        if (card.questionList.isEmpty()) return ok("status", 0, "message", "This card has no questions yet.");
        for (Challenge challenge : challenges.values()) {
            if (challenge.user == user.id && challenge.card == card.id && "private".equals(challenge.type) && !finished(challenge)) {
                return ok("status", 0, "message", "You already have a running challenge on this card.");
            }
        }
        return ok("status", 1);
    }

    private JsonObject createChallenge(Call c) {
        User user = userOf(c, "created_by");
        Card card = cards.get(c.i("card_id"));
        if (card == null) return fail("Card not found.");
        if (card.questionList.isEmpty()) return fail("This card has no questions yet.");
        Challenge challenge = newChallenge(user, "private", c);
        challenge.card = card.id;
        return ok("data", challengeJson(challenge, user));
    }

    /** A private challenge on the user's own questions as they are now. */
    private JsonObject createOwnChallenge(Call c) {
        User user = me(c);
        List<Integer> own = new ArrayList<>();
        for (Question question : questions.values()) if (question.owner == user.id) own.add(question.id);
        if (own.isEmpty()) return fail("Add a question first.");
        Challenge challenge = newChallenge(user, "private_own", c);
        challenge.questionIds = own;
        return ok("data", challengeJson(challenge, user));
    }

    private Challenge newChallenge(User user, String type, Call c) {
        Challenge challenge = new Challenge();
        challenge.id = nextId++;
        challenge.type = type;
        challenge.user = user.id;
        challenge.code = newCode();
        challenge.color = c.s("bg_color").isEmpty() ? challenge.color : c.s("bg_color");
        challenge.created = challenge.start = System.currentTimeMillis();
        long duration = c.l("duration");
        challenge.end = duration > 0 ? challenge.start + duration * 1000 : 0;
        if (!c.s("reward").trim().isEmpty()) {
            challenge.reward = new Reward();
            challenge.reward.title = c.s("reward").trim();
        }
        challenge.questionIds = new ArrayList<>();
        challenge.joined = new HashSet<>();
        challenge.paid = new HashSet<>();
        challenges.put(challenge.id, challenge);
        return challenge;
    }

    private String newCode() {
        while (true) {
            String code = String.valueOf(100000 + random.nextInt(900000));
            boolean taken = pages.stream().anyMatch(p -> p.code.equalsIgnoreCase(code))
                    || challenges.values().stream().anyMatch(ch -> code.equals(ch.code));
            if (!taken) return code;
        }
    }

    /** Users by their total score over every play on the card. */
    private JsonObject rankList(Call c) {
        if (!cards.containsKey(c.i("card_id"))) return fail("Card not found.");
        Map<Integer, double[]> standings = cardStandings(c.i("card_id"));
        User viewer = viewer(c);
        double[] mine = viewer == null ? null : standings.get(viewer.id);
        return ok("data", scoreList(standings), "rank", mine == null ? 0 : (int) mine[2],
                "score", mine == null ? 0 : mine[0], "user_count", standings.size());
    }

    private JsonObject myRank(Call c) {
        User user = userOf(c, "user_id");
        int cardId = c.i("card_id");
        if (!cards.containsKey(cardId)) return fail("Card not found.");
        double[] mine = cardStandings(cardId).get(user.id);
        int answered = 0;
        int right = 0;
        for (Response response : responses) {
            if (response.user == user.id && cardOf(response.challenge) == cardId) {
                answered++;
                if (response.correct) right++;
            }
        }
        return ok("score", mine == null ? 0 : mine[0], "rank", mine == null ? 0 : (int) mine[2],
                "percent", answered == 0 ? 0 : round2((double) right / answered), "played", mine != null);
    }

    // ---------------------------------------------------------------- own questions, tag challenges

    private JsonObject myQuestions(Call c) {
        User user = me(c);
        JsonArray data = new JsonArray();
        for (Question question : questions.values()) if (question.owner == user.id) data.add(questionJson(question));
        return ok("data", data);
    }

    private JsonObject createQuestion(Call c) {
        User user = me(c);
        JsonArray answers = parseArray(c.s("answer"));
        String error = checkQuestion(c.s("question"), answers);
        if (error != null) return fail(error);
        Question question = newQuestion(user.id, c.s("question").trim(), c.has("img_url") ? c.s("img_url") : null, List.of());
        setAnswers(question, answers);
        return ok("data", questionJson(question));
    }

    private JsonObject editQuestion(Call c) {
        User user = me(c);
        Question question = questions.get(c.i("question_id"));
        if (question == null || question.owner != user.id) return fail("Question not found.");
        JsonArray answers = parseArray(c.s("answer"));
        String error = checkQuestion(c.s("question"), answers);
        if (error != null) return fail(error);
        question.text = c.s("question").trim();
        if (c.has("img_url")) question.imgUrl = c.s("img_url").isEmpty() ? null : c.s("img_url");
        setAnswers(question, answers);
        return ok("data", questionJson(question));
    }

    private JsonObject deleteQuestion(Call c) {
        User user = me(c);
        Question question = questions.get(c.i("question_id"));
        if (question == null || question.owner != user.id) return fail("Question not found.");
        question.owner = 0;
        return ok();
    }

    private JsonObject cardQuestions(Call c) {
        Card card = cards.get(c.i("card_id"));
        if (card == null) return fail("Card not found.");
        JsonArray data = new JsonArray();
        for (Question question : card.questionList) data.add(questionJson(question));
        return ok("data", data);
    }

    private Card ownCard(Call c) {
        Card card = cards.get(c.i("card_id"));
        return card != null && card.createdBy == me(c).id ? card : new Card();
    }

    /**
     * Creates (card null) or updates a user's own card with its questions and tags, and the tag
     * (public_own) challenge on it.
     */
    private JsonObject savePublicOwn(Call c, Card card) {
        User user = me(c);
        if (card != null && card.id == 0) return fail("Card not found.");
        String title = c.s("title").trim();
        if (title.isEmpty()) return fail("Title is empty.");
        JsonArray questionArray = parseArray(c.s("questions"));
        if (questionArray == null || questionArray.size() == 0) return fail("Add a question first.");
        for (JsonElement element : questionArray) {
            JsonObject object = element.getAsJsonObject();
            String error = checkQuestion(stringOf(object, "question"), object.getAsJsonArray("answers"));
            if (error != null) return fail(error);
        }
        List<Integer> tags = new ArrayList<>();
        JsonArray selected = parseArray(c.s("selected_tags"));
        if (selected != null) for (JsonElement tag : selected) {
            int id = intOf(tag.getAsJsonObject(), "id");
            if (hashtags.containsKey(id)) tags.add(id);
        }
        JsonArray added = parseArray(c.s("new_tags"));
        if (added != null) for (JsonElement tag : added) tags.add(hashtagNamed(stringOf(tag.getAsJsonObject(), "name")).id);

        Challenge challenge;
        if (card == null) {
            card = new Card();
            card.id = nextId++;
            card.createdBy = user.id;
            cards.put(card.id, card);
            challenge = newChallenge(user, "public_own", c);
            challenge.code = null;
            challenge.card = card.id;
        } else {
            final int cardId = card.id;
            challenge = challenges.values().stream().filter(ch -> ch.card == cardId && "public_own".equals(ch.type)).findFirst().orElse(null);
            if (challenge == null) return fail("Challenge not found.");
        }
        card.title = challenge.title = title;
        card.logoUrl = card.coverUrl = challenge.logoUrl = challenge.coverUrl = c.s("cover_url");
        card.hashtags = tags;
        challenge.tags = new ArrayList<>(tags);

        List<Question> updated = new ArrayList<>();
        for (JsonElement element : questionArray) {
            JsonObject object = element.getAsJsonObject();
            Question question = null;
            for (Question old : card.questionList) if (old.id == intOf(object, "id")) question = old;
            if (question == null) question = newQuestion(0, "", null, List.of());
            question.text = stringOf(object, "question").trim();
            question.imgUrl = stringOf(object, "img_url");
            setAnswers(question, object.getAsJsonArray("answers"));
            updated.add(question);
        }
        card.questionList = updated;
        return ok("data", challengeJson(challenge, user));
    }

    private JsonObject deletePublicOwn(Call c) {
        User user = me(c);
        Card card = cards.get(c.i("card_id"));
        if (card == null || card.createdBy != user.id) return fail("Card not found.");
        cards.remove(card.id);
        challenges.values().removeIf(ch -> ch.card == card.id);
        return ok();
    }

    /** The total score of a tag challenge, as the client adds it up; the best one counts. */
    private JsonObject saveTagScore(Call c) {
        JsonObject data = decryptJson(c.s("data"));
        if (data == null) return fail("Cannot read data.");
        User user = playerOf(c, data);
        Challenge challenge = challenges.get(intOf(data, "challenge_id"));
        if (challenge == null || !"public_own".equals(challenge.type)) return fail("Challenge not found.");
        double score = Math.max(0, data.get("score").getAsDouble());
        challenge.joined.add(user.id);
        tagScores.computeIfAbsent(challenge.id, k -> new HashMap<>()).merge(user.id, score, Math::max);
        return ok();
    }

    /** The top three and the Bearer's own place. */
    private JsonObject tagScoresShort(Call c) {
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        Map<Integer, double[]> standings = standings(challenge);
        User viewer = viewer(c);
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, double[]> entry : standings.entrySet()) {
            boolean own = viewer != null && entry.getKey() == viewer.id;
            if (entry.getValue()[2] <= 3 || own) data.add(scoreJson(users.get(entry.getKey()), entry.getValue()[0], (int) entry.getValue()[2]));
        }
        return ok("data", data, "user_count", standings.size());
    }

    private JsonObject tagScoresAll(Call c) {
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        return ok("data", scoreList(standings(challenge)), "challenge_status", finished(challenge) ? 2 : 1);
    }

    // ---------------------------------------------------------------- business pages, packages

    private JsonObject packageDetail(Call c) {
        for (Page page : pages) {
            if (page.pack != null && page.pack.id == c.i("package_id")) return ok("data", pageJson(page, viewer(c)));
        }
        return fail("Package not found.");
    }

    private JsonObject packageScores(Call c) {
        User user = userOf(c, "user_id");
        Map<Integer, double[]> totals = new HashMap<>();
        boolean found = false;
        for (Challenge challenge : challenges.values()) {
            if (challenge.pack != c.i("package_id")) continue;
            found = true;
            for (Map.Entry<Integer, double[]> entry : standings(challenge).entrySet()) {
                double[] total = totals.computeIfAbsent(entry.getKey(), k -> new double[3]);
                total[0] += entry.getValue()[0];
                total[1] += entry.getValue()[1];
            }
        }
        if (!found) return fail("Package not found.");
        Map<Integer, double[]> standings = rank(totals);
        double[] mine = standings.get(user.id);
        return ok("data", scoreList(standings), "rank", mine == null ? 0 : (int) mine[2],
                "score", mine == null ? 0 : mine[0], "user_count", standings.size());
    }

    // ---------------------------------------------------------------- duel

    /** A duel on a card against a bot: a versus challenge with up to five of the card's questions. */
    private JsonObject createBotPlay(Call c) {
        User user = userOf(c, "player_id");
        Card card = cards.get(c.i("card_id"));
        if (card == null) return fail("Card not found.");
        if (card.questionList.isEmpty()) return fail("This card has no questions yet.");
        if (user.xp < card.vsXp) return fail("Not enough XP.");
        Challenge challenge = newChallenge(user, "versus", c);
        challenge.code = null;
        challenge.card = card.id;
        JsonArray data = new JsonArray();
        for (Question question : card.questionList.subList(0, Math.min(5, card.questionList.size()))) {
            challenge.questionIds.add(question.id);
            data.add(questionJson(question));
        }
        return ok("data", data, "play_id", challenge.id);
    }

    /** The player's score is the sum of their answers' scores; the winner takes the card's duel XP from the loser. */
    private JsonObject saveBotPlay(Call c) {
        JsonObject data = decryptJson(c.s("data"));
        if (data == null) return fail("Cannot read data.");
        Challenge challenge = challenges.get(intOf(data, "play_id"));
        if (challenge == null || !"versus".equals(challenge.type) || challenge.status == 2) return fail("Play not found.");
        User user = users.get(challenge.user);
        double score = 0;
        JsonArray answers = parseArray(stringOf(data, "response"));
        if (answers != null) for (JsonElement answer : answers) score += Math.min(1000, Math.max(0, answer.getAsJsonObject().get("score").getAsDouble()));
        double bot = data.get("bot_score").getAsDouble();
        challenge.status = 2;
        settleDuel(user, score, bot, cards.get(challenge.card));
        return ok();
    }

    private JsonObject roomQuestions(Call c) {
        Challenge challenge = challenges.get(c.i("challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        JsonArray data = new JsonArray();
        for (Question question : questionsOf(challenge)) data.add(questionJson(question));
        return ok("data", data);
    }

    /** Both players' answers are recorded; a right answer counts its score, a wrong one 0. */
    private JsonObject saveRoomScore(Call c) {
        JsonObject data = decryptJson(c.s("data"));
        if (data == null) return fail("Cannot read data.");
        Challenge challenge = challenges.get(intOf(data, "challenge_id"));
        if (challenge == null) return fail("Challenge not found.");
        JsonArray answers = parseArray(stringOf(data, "response"));
        Map<Integer, Double> totals = new LinkedHashMap<>();
        JsonArray scores = parseArray(stringOf(data, "scores"));
        if (scores != null) for (JsonElement score : scores) totals.put(intOf(score.getAsJsonObject(), "user_id"), 0.0);
        if (answers != null) for (JsonElement element : answers) {
            JsonObject object = element.getAsJsonObject();
            int userId = intOf(object, "player_id");
            Question question = questionsOf(challenge).stream().filter(q -> q.id == intOf(object, "question_id")).findFirst().orElse(null);
            if (question == null || !users.containsKey(userId) || answerOf(challenge, users.get(userId), question) != null) continue;
            Answer answer = question.answers.stream().filter(a -> a.id == intOf(object, "answer_id")).findFirst().orElse(null);
            Response response = record(challenge.id, userId, question, answer, 0, "");
            response.points = response.correct ? Math.min(1000, Math.max(0, object.get("score").getAsDouble())) : 0;
            totals.merge(userId, response.points, Double::sum);
        }
        if (totals.size() == 2 && challenge.status != 2) {
            List<Integer> ids = new ArrayList<>(totals.keySet());
            challenge.status = 2;
            User first = users.get(ids.get(0));
            User second = users.get(ids.get(1));
            if (first != null && second != null) settleDuel(first, totals.get(first.id), totals.get(second.id), cards.get(challenge.card), second);
        }
        return ok();
    }

    private void settleDuel(User user, double score, double enemyScore, Card card) {
        settleDuel(user, score, enemyScore, card, null);
    }

    private void settleDuel(User user, double score, double enemyScore, Card card, User enemy) {
        int xp = card == null ? 0 : card.vsXp;
        if (score == enemyScore || xp == 0) return;
        User winner = score > enemyScore ? user : enemy;
        User loser = score > enemyScore ? enemy : user;
        if (winner != null) winner.xp += xp;
        if (loser != null) loser.xp = Math.max(0, loser.xp - xp);
    }

    // ---------------------------------------------------------------- extra points

    /** Paid only when a test recorded the purchase token; each token counts once. */
    private JsonObject checkGoogleBilling(Call c) {
        User user = me(c);
        String token = c.s("purchase_token");
        if (!payments.contains(token) || usedPayments.contains(token)) return fail("Payment not found.");
        JsonObject item = itemByProduct(c.s("product_id"));
        if (item == null) return fail("Product not found.");
        usedPayments.add(token);
        user.xp += item.has("xp") ? item.get("xp").getAsInt() : 0;
        return ok();
    }

    private JsonObject createInvoice(Call c) {
        User user = userOf(c, "user_id");
        JsonObject item = itemById(c.i("extra_point_id"));
        if (item == null) return fail("Item not found.");
        String paymentId = "INV" + (nextId++);
        invoices.put(paymentId, new int[]{user.id, item.get("id").getAsInt()});
        String qr = "QPAY-" + paymentId;
        JsonArray links = new JsonArray();
        for (String bank : new String[]{"Khan bank", "State bank", "Xac bank"}) {
            String scheme = bank.replace(" ", "").toLowerCase(Locale.ROOT);
            links.add(obj("name", bank, "description", bank, "logo", "img/banks/" + bank.split(" ")[0].toLowerCase(Locale.ROOT) + ".png",
                    "link", scheme + "://q?qPay_QRcode=" + qr));
        }
        JsonObject invoice = obj("qPay_shortUrl", "https://qpay.example/" + paymentId, "qPay_deeplink", links,
                "qPay_QRcode", qr, "qPay_QRimage", Base64.getEncoder().encodeToString(BackendServer.PNG), "qPay_url", "https://qpay.example/" + paymentId,
                "payment_id", paymentId);
        return ok("orderId", Integer.parseInt(paymentId.substring(3)), "data", invoice);
    }

    /** Paid only when a test recorded the payment id; the item's XP is credited once. */
    private JsonObject checkInvoice(Call c) {
        User user = userOf(c, "user_id");
        String paymentId = c.s("payment_id");
        int[] invoice = invoices.get(paymentId);
        if (invoice == null || invoice[0] != user.id) return fail("Invoice not found.");
        if (!payments.contains(paymentId)) return fail("The invoice is not paid yet.");
        if (usedPayments.add(paymentId)) {
            JsonObject item = itemById(invoice[1]);
            user.xp += item != null && item.has("xp") ? item.get("xp").getAsInt() : 0;
        }
        return ok();
    }

    private JsonObject itemById(int id) {
        for (String kind : new String[]{"purchase", "donation"}) {
            for (JsonElement item : extraPoints.getAsJsonArray(kind)) {
                if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject itemByProduct(String productId) {
        for (String kind : new String[]{"purchase", "donation"}) {
            for (JsonElement item : extraPoints.getAsJsonArray(kind)) {
                JsonElement key = item.getAsJsonObject().get("iap_android_key");
                if (key != null && !productId.isEmpty() && productId.equals(key.getAsString())) return item.getAsJsonObject();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- photo and GIF search

    /** The pictures whose title or tags hold every word of the term (all of them for an empty term). */
    private static List<Picture> search(List<Picture> pictures, String term) {
        List<Picture> found = new ArrayList<>();
        for (Picture picture : pictures) {
            String text = (picture.title + " " + String.join(" ", picture.tags)).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : term.toLowerCase(Locale.ROOT).trim().split("\\s+")) all &= text.contains(word);
            if (all) found.add(picture);
        }
        return found;
    }

    /** Unsplash's photo search: query, page (1-based), per_page; the sizes are CDN placeholders. */
    private JsonObject searchPhotos(Call c) {
        List<Picture> found = search(photos, c.s("query"));
        // per_page has a floor of 1 but no ceiling here, unlike Unsplash, which serves at most 30
        // results a page.
        int perPage = c.has("per_page") ? Math.max(1, c.i("per_page")) : 10;
        JsonArray results = new JsonArray();
        for (Picture photo : page(found, c.i("page"), perPage)) {
            String url = c.origin + "/cdn/unsplash/" + photo.id + ".jpg";
            results.add(obj("id", photo.id, "description", photo.title,
                    "urls", obj("regular", url + "?w=1080", "small", url + "?w=400")));
        }
        return obj("total", found.size(), "total_pages", (found.size() + perPage - 1) / perPage, "results", results);
    }

    /** Giphy's GIF search (q) and trending: limit, offset; each GIF is a CDN placeholder. */
    private JsonObject searchGifs(Call c, String term) {
        List<Picture> found = search(gifs, term);
        int limit = c.has("limit") ? Math.max(1, c.i("limit")) : 25;
        int offset = Math.min(Math.max(0, c.i("offset")), found.size());
        JsonArray data = new JsonArray();
        for (Picture gif : found.subList(offset, Math.min(found.size(), offset + limit))) {
            // Every GIF gets width and height 1 here, and the same URL for both renditions. Giphy
            // instead gives each rendition its own URL and its real pixel dimensions.
            JsonObject image = obj("url", c.origin + "/cdn/giphy/" + gif.id + ".gif", "width", 1, "height", 1);
            data.add(obj("type", "gif", "id", gif.id, "title", gif.title,
                    "images", obj("original", image, "fixed_width", image.deepCopy())));
        }
        return obj("data", data, "pagination", obj("total_count", found.size(), "count", data.size(), "offset", offset),
                "meta", obj("status", 200, "msg", "OK"));
    }

    // ---------------------------------------------------------------- scores

    /** user id → {score, time, rank}, best first (score down, then time up). */
    private Map<Integer, double[]> standings(Challenge challenge) {
        Map<Integer, double[]> totals = new HashMap<>();
        if ("public_own".equals(challenge.type)) {
            for (Map.Entry<Integer, Double> entry : tagScores.getOrDefault(challenge.id, Map.of()).entrySet()) {
                totals.put(entry.getKey(), new double[]{entry.getValue(), 0, 0});
            }
        }
        for (Response response : responses) {
            if (response.challenge != challenge.id) continue;
            double[] total = totals.computeIfAbsent(response.user, k -> new double[3]);
            total[0] += response.points;
            total[1] += response.time;
        }
        return rank(totals);
    }

    private Map<Integer, double[]> cardStandings(int cardId) {
        Map<Integer, double[]> totals = new HashMap<>();
        for (Response response : responses) {
            if (cardOf(response.challenge) != cardId) continue;
            double[] total = totals.computeIfAbsent(response.user, k -> new double[3]);
            total[0] += response.points;
            total[1] += response.time;
        }
        return rank(totals);
    }

    private Map<Integer, double[]> rank(Map<Integer, double[]> totals) {
        List<Map.Entry<Integer, double[]>> entries = new ArrayList<>(totals.entrySet());
        entries.removeIf(e -> !users.containsKey(e.getKey()));
        entries.sort(Comparator.comparingDouble((Map.Entry<Integer, double[]> e) -> -e.getValue()[0])
                .thenComparingDouble(e -> e.getValue()[1]).thenComparingInt(Map.Entry::getKey));
        Map<Integer, double[]> ranked = new LinkedHashMap<>();
        int rank = 0;
        for (Map.Entry<Integer, double[]> entry : entries) {
            entry.getValue()[0] = round2(entry.getValue()[0]);
            entry.getValue()[2] = ++rank;
            ranked.put(entry.getKey(), entry.getValue());
        }
        return ranked;
    }

    private JsonArray scoreList(Map<Integer, double[]> standings) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, double[]> entry : standings.entrySet()) {
            list.add(scoreJson(users.get(entry.getKey()), entry.getValue()[0], (int) entry.getValue()[2]));
        }
        return list;
    }

    private boolean hasPlayed(Challenge challenge, User user) {
        return standings(challenge).containsKey(user.id);
    }

    private Response answerOf(Challenge challenge, User user, Question question) {
        for (Response response : responses) {
            if (response.challenge == challenge.id && response.user == user.id && response.question == question.id) return response;
        }
        return null;
    }

    private int cardOf(int challengeId) {
        Challenge challenge = challenges.get(challengeId);
        return challenge == null ? -1 : challenge.card;
    }

    private boolean finished(Challenge challenge) {
        if (challenge.status == 2) return true;
        if ("public_own".equals(challenge.type)) return false;
        return challenge.end > 0 && challenge.end <= System.currentTimeMillis();
    }

    private List<Question> questionsOf(Challenge challenge) {
        List<Question> list = new ArrayList<>();
        if (!challenge.questionIds.isEmpty()) {
            for (Integer id : challenge.questionIds) if (questions.containsKey(id)) list.add(questions.get(id));
        } else if (cards.containsKey(challenge.card)) {
            list.addAll(cards.get(challenge.card).questionList);
        }
        return list;
    }

    private List<Card> cardsWith(int hashtagId) {
        List<Card> list = new ArrayList<>();
        for (Card card : cards.values()) if (card.hashtags.contains(hashtagId)) list.add(card);
        return list;
    }

    private Hashtag hashtagNamed(String name) {
        for (Hashtag hashtag : hashtags.values()) if (hashtag.name.equalsIgnoreCase(name.trim())) return hashtag;
        Hashtag hashtag = new Hashtag();
        hashtag.id = nextId++;
        hashtag.name = name.trim();
        hashtags.put(hashtag.id, hashtag);
        return hashtag;
    }

    private Question newQuestion(int owner, String text, String imgUrl, List<String> answerTexts) {
        Question question = new Question();
        question.id = nextId++;
        question.owner = owner;
        question.text = text;
        question.imgUrl = imgUrl;
        question.answers = new ArrayList<>();
        for (int i = 0; i < answerTexts.size(); i++) {
            Answer answer = new Answer();
            answer.id = nextId++;
            answer.text = answerTexts.get(i);
            answer.correct = i == 0;
            question.answers.add(answer);
        }
        questions.put(question.id, question);
        return question;
    }

    /** Keeps the ids of answers sent with their id; "is_correct" comes as 1/0 or true/false. */
    private void setAnswers(Question question, JsonArray array) {
        List<Answer> answers = new ArrayList<>();
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            Answer answer = null;
            for (Answer old : question.answers) if (old.id == intOf(object, "id")) answer = old;
            if (answer == null) {
                answer = new Answer();
                answer.id = nextId++;
            }
            answer.text = stringOf(object, "answer").trim();
            JsonElement correct = object.get("is_correct");
            answer.correct = correct != null && (correct.getAsJsonPrimitive().isBoolean() ? correct.getAsBoolean() : correct.getAsInt() == 1);
            answers.add(answer);
        }
        question.answers = answers;
    }

    private String checkQuestion(String text, JsonArray answers) {
        if (text == null || text.trim().isEmpty()) return "The question is empty.";
        if (answers == null || answers.size() < 2) return "Give at least two answers.";
        int correct = 0;
        for (JsonElement element : answers) {
            JsonObject object = element.getAsJsonObject();
            if (stringOf(object, "answer").trim().isEmpty()) return "An answer is empty.";
            JsonElement flag = object.get("is_correct");
            if (flag != null && (flag.getAsJsonPrimitive().isBoolean() ? flag.getAsBoolean() : flag.getAsInt() == 1)) correct++;
        }
        return correct == 1 ? null : "Mark exactly one correct answer.";
    }

    // ---------------------------------------------------------------- JSON the app reads

    private JsonObject userJson(User user) {
        if (user == null) return null;
        return obj("id", user.id, "first_name", user.firstName, "last_name", user.lastName, "email", user.email,
                "phone", user.phone, "img_url", user.imgUrl, "facebook_id", user.facebookId, "is_teacher", user.isTeacher);
    }

    private JsonObject scoreJson(User user, double score, int rank) {
        return obj("id", user.id, "score", score, "first_name", user.firstName, "last_name", user.lastName,
                "img_url", user.imgUrl, "rank", rank);
    }

    private JsonObject cardJson(Card card) {
        JsonArray gifts = new JsonArray();
        for (JsonElement template : rewardTemplates) {
            if (card.gifts.contains(template.getAsJsonObject().get("id").getAsInt())) gifts.add(template.deepCopy());
        }
        return obj("id", card.id, "title", card.title, "description", card.description, "logo_url", card.logoUrl,
                "cover_url", card.coverUrl, "video_url", card.videoUrl, "vs_xp", card.vsXp,
                "vs_mode", card.questionList.isEmpty() ? 0 : 1, "rank", cardStandings(card.id).size(), "gifts", gifts,
                "questions_number", card.questionList.size(), "is_created_user", card.createdBy > 0 ? 1 : 0,
                "user", userJson(users.get(card.createdBy)), "created_by", card.createdBy);
    }

    private JsonArray cardList(List<Card> list) {
        JsonArray array = new JsonArray();
        for (Card card : list) array.add(cardJson(card));
        return array;
    }

    private JsonArray tagList(Iterable<Hashtag> list) {
        JsonArray array = new JsonArray();
        for (Hashtag hashtag : list) array.add(obj("id", hashtag.id, "name", hashtag.name, "special", hashtag.special));
        return array;
    }

    private JsonObject questionJson(Question question) {
        JsonArray answers = new JsonArray();
        for (Answer answer : question.answers) answers.add(obj("id", answer.id, "answer", answer.text, "is_correct", answer.correct ? 1 : 0));
        return obj("id", question.id, "question", question.text, "img_url", question.imgUrl, "answers", answers, "time", question.time);
    }

    private JsonObject challengeJson(Challenge challenge, User viewer) {
        Map<Integer, double[]> standings = standings(challenge);
        long answers = responses.stream().filter(r -> r.challenge == challenge.id).count();
        JsonArray rewards = new JsonArray();
        if (challenge.reward != null) rewards.add(obj("title", challenge.reward.title, "img_url", challenge.reward.imgUrl));
        List<Hashtag> tags = new ArrayList<>();
        for (Integer id : challenge.tags) if (hashtags.containsKey(id)) tags.add(hashtags.get(id));
        Card card = cards.get(challenge.card);
        return obj("id", challenge.id, "bg_color", challenge.color, "start_date", DATE.format(Instant.ofEpochMilli(challenge.start)),
                "end_date", DATE.format(Instant.ofEpochMilli(challenge.end == 0 ? challenge.start + NO_END : challenge.end)),
                "card", card == null ? null : cardJson(card),
                "code", challenge.code == null ? null : obj("id", challenge.id, "code", challenge.code),
                "user", userJson(users.get(challenge.user)), "player_count", standings.size(),
                "played_player_count", standings.size(), "total_played_count", answers,
                "created_at", DATE.format(Instant.ofEpochMilli(challenge.created)), "updated_at", DATE.format(Instant.ofEpochMilli(challenge.created)),
                "status", finished(challenge) ? 2 : 1, "is_played", viewer != null && standings.containsKey(viewer.id),
                "is_new", System.currentTimeMillis() - challenge.created < 24 * HOUR,
                "is_checked", viewer != null && challenge.joined.contains(viewer.id) ? 1 : 0,
                "title", challenge.title != null ? challenge.title : card == null ? null : card.title,
                "description", challenge.description, "logo_url", challenge.logoUrl, "cover_url", challenge.coverUrl,
                "pin", challenge.pin, "tax", challenge.tax, "question_count", questionsOf(challenge).size(),
                "videos", gson.toJsonTree(challenge.videos), "reward", rewards, "tags", tagList(tags), "type", challenge.type,
                "draft_message", null);
    }

    private JsonObject businessJson(Page page) {
        return obj("first_name", page.business.firstName, "last_name", page.business.lastName, "img_url", page.business.imgUrl);
    }

    /** A page with its own challenges, its package (with the package's challenges) and the winners of their finished challenges. */
    private JsonObject pageJson(Page page, User viewer) {
        JsonArray own = new JsonArray();
        JsonArray packed = new JsonArray();
        JsonArray winners = new JsonArray();
        for (Challenge challenge : challenges.values()) {
            boolean inPack = page.pack != null && challenge.pack == page.pack.id;
            if (challenge.page != page.id && !inPack) continue;
            (inPack ? packed : own).add(challengeJson(challenge, viewer));
            Map<Integer, double[]> standings = standings(challenge);
            if (finished(challenge) && !standings.isEmpty()) {
                User winner = users.get(standings.keySet().iterator().next());
                winners.add(obj("challenge_id", challenge.id, "user_id", winner.id, "first_name", winner.firstName, "img_url", winner.imgUrl));
            }
        }
        JsonObject pack = null;
        if (page.pack != null) {
            JsonObject reward = page.pack.reward == null ? null : obj("title", page.pack.reward.title, "img_url", page.pack.reward.imgUrl);
            pack = obj("id", page.pack.id, "name", page.pack.name, "status", page.pack.status, "reward", reward, "challenges", packed);
        }
        return obj("id", page.id, "title", page.title, "description", page.description, "code", page.code,
                "business", businessJson(page), "package", pack, "challenges", own, "winners", winners);
    }

    // ---------------------------------------------------------------- helpers

    /** The "data" fields the app encrypts with CryptoHandler: AES with the settings' key, IV and algorithm. */
    private static String decrypt(String base64) {
        String key = System.getenv("CTA_SIGNATURE_KEY");
        String iv = System.getenv("CTA_SIGNATURE_IV");
        String algorithm = System.getenv("CTA_SIGNATURE_EA");
        if (base64 == null || key == null || iv == null || algorithm == null) return null;
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject decryptJson(String base64) {
        String text = decrypt(base64);
        try {
            return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonArray parseArray(String text) {
        try {
            JsonElement element = text == null || text.isEmpty() ? null : JsonParser.parseString(text);
            return element != null && element.isJsonArray() ? element.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int intOf(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element == null || element.isJsonNull()) return 0;
        try {
            return (int) element.getAsDouble();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String stringOf(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static JsonObject ok(Object... pairs) {
        return with(obj("code", OK, "message", "Success"), pairs);
    }

    static JsonObject okNew(Object... pairs) {
        return with(obj("code", OK_NEW, "message", "OK"), pairs);
    }

    static JsonObject fail(String message) {
        return obj("code", FAILED, "message", message);
    }

    static JsonObject code(int code, String message) {
        return obj("code", code, "message", message);
    }

    /** A JSON object from name/value pairs (strings, numbers, booleans, JSON, or null). */
    static JsonObject obj(Object... pairs) {
        return with(new JsonObject(), pairs);
    }

    static JsonObject with(JsonObject object, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) object.add((String) pairs[i], value(pairs[i + 1]));
        return object;
    }

    static JsonElement value(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        if (value instanceof Number) return new com.google.gson.JsonPrimitive((Number) value);
        if (value instanceof Boolean) return new com.google.gson.JsonPrimitive((Boolean) value);
        return new com.google.gson.JsonPrimitive(value.toString());
    }
}
