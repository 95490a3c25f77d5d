/*
 * Stand-in for the app's backend servers (the REST APIs behind api/ApiService, api/ApiServiceNew
 * and api/ApiServiceNewServ): the records the in-memory replacement keeps. The seed file
 * (seed.json beside this package) uses the same field names.
 */
package hashtag.cta.android.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class Data {

    private Data() {
    }

    static final class User {
        int id;
        String firstName;
        String lastName;
        String email;
        String phone;
        String imgUrl;
        String facebookId;
        int isTeacher;
        long xp;
        /** Login provider ("google", "facebook", "line") and the provider's account it was made for. */
        String provider;
        String account;
        String region;
        int createdDaysAgo;
        transient long created;
        transient String pushToken;
    }

    static final class Hashtag {
        int id;
        String name;
        int special;
        int displayHome;
    }

    static final class Answer {
        int id;
        String text;
        boolean correct;
    }

    static final class Question {
        int id;
        /** 0 for a card's question, else the user who wrote it as an own question. */
        int owner;
        String text;
        String imgUrl;
        int time = 10;
        List<Answer> answers = new ArrayList<>();
    }

    static final class Card {
        int id;
        String title;
        String description;
        String logoUrl;
        String coverUrl;
        String videoUrl;
        int vsXp;
        int createdBy;
        List<Integer> hashtags = new ArrayList<>();
        List<Integer> gifts = new ArrayList<>();
        /** Seed only: each entry is the question text, the correct answer, then the wrong ones. */
        List<List<String>> questions = new ArrayList<>();
        transient List<Question> questionList = new ArrayList<>();
    }

    static final class Reward {
        String title;
        String imgUrl;
    }

    static final class Challenge {
        int id;
        String type;
        int card;
        String code;
        String pin;
        int tax;
        String title;
        String description;
        String logoUrl;
        String coverUrl;
        List<String> videos = new ArrayList<>();
        Reward reward;
        String color = "#5D30B1";
        /** Creator, 0 for the service's own challenges. */
        int user;
        int page;
        int pack;
        int playerLimit;
        List<Integer> tags = new ArrayList<>();
        /** Seed only: start and end relative to the server's start, in hours (no end when 0). */
        double startHours;
        double endHours;
        int status = 1;
        transient long start;
        transient long end;
        transient long created;
        /** Questions of an own-question or duel challenge; empty means the card's questions. */
        transient List<Integer> questionIds = new ArrayList<>();
        transient Set<Integer> joined = new LinkedHashSet<>();
        transient Set<Integer> paid = new LinkedHashSet<>();
    }

    static final class Pack {
        int id;
        String name;
        int status = 1;
        Reward reward;
    }

    static final class Business {
        String firstName;
        String lastName;
        String imgUrl;
    }

    static final class Page {
        int id;
        String title;
        String description;
        String code;
        Business business;
        Pack pack;
    }

    /** One answer of a play: the points are computed here from the answer and its time. */
    static final class Response {
        int challenge;
        int user;
        int question;
        int answer;
        boolean correct;
        double points;
        double time;
        String device;
    }

    /** Seed only: a finished play, one entry per question (seconds taken; below 0 means a wrong answer). */
    static final class SeedPlay {
        int challenge;
        int user;
        List<Double> answers = new ArrayList<>();
    }

    static final class SeedScore {
        int challenge;
        int user;
        double score;
    }

    /** A photo or GIF of the search stand-ins: its images are CDN placeholders named by the id. */
    static final class Picture {
        String id;
        String title;
        List<String> tags = new ArrayList<>();
    }

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Hashtag> hashtags = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Challenge> challenges = new ArrayList<>();
        List<Page> pages = new ArrayList<>();
        List<SeedPlay> plays = new ArrayList<>();
        List<SeedScore> tagScores = new ArrayList<>();
        /** Served as kept: the app's own field names. */
        JsonArray rewardTemplates;
        JsonArray stories;
        JsonObject extraPoints;
        JsonObject version;
        List<Picture> photos = new ArrayList<>();
        List<Picture> gifs = new ArrayList<>();
    }
}
