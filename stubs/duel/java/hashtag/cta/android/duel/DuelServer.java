/*
 * Stand-in for the duel game server (socket.io at constants/Url.SOCKET_SERVER_URL, which
 * ui/duel/DuelActivity reaches with socket.io-client 1.0.2): a socket.io server (netty-socketio,
 * Engine.IO 3) on 127.0.0.1 that logs users in, pairs two queued users of the same card into a
 * room whose versus play the backend creates, and relays each room's events to that room. Event
 * names and payloads are the ones DuelActivity emits and listens to. Start: DuelServer PORT starts
 * the backend replacement on PORT and this server on PORT + 1, where -Dcta.server=127.0.0.1:PORT
 * points the socket.
 */
package hashtag.cta.android.duel;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import hashtag.cta.android.backend.BackendServer;

public final class DuelServer {

    /** Events a room's players send as (room id, payload...), relayed to the room as EVENT_roomId. */
    private static final String[] ROOM_EVENTS = {"USER_JOINED", "GO_TO_VS", "GO_TO_QUIZ", "SHOW_QUESTION", "USER_ANSWER", "SHOW_ANSWER", "FINISH_GAME"};

    /** A logged-in socket. */
    private static final class Player {
        final SocketIOClient client;
        final int userId;
        final String username;
        final int cardId;
        Room room;

        Player(SocketIOClient client, int userId, String username, int cardId) {
            this.client = client;
            this.userId = userId;
            this.username = username;
            this.cardId = cardId;
        }
    }

    /** Two paired players; the first (who waited) hosts. */
    private static final class Room {
        final int id;
        final Player first;
        final Player second;

        Room(int id, Player first, Player second) {
            this.id = id;
            this.first = first;
            this.second = second;
        }
    }

    private final SocketIOServer server;
    private final String backend;
    private final HttpClient http = HttpClient.newHttpClient();
    private final Map<UUID, Player> players = new HashMap<>();
    private final List<Player> queue = new ArrayList<>();
    private int nextRoomId = 1;

    private DuelServer(int port, String backend) {
        this.backend = backend.endsWith("/") ? backend : backend + "/";
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        // a fixed port is bound again while the last run's closed connections wait out TIME_WAIT
        configuration.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(configuration);
        server.addEventListener("LOGIN_USER", String.class, (client, credentials, ack) -> login(client, credentials));
        server.addEventListener("JOIN_QUEUE", Object.class, (client, data, ack) -> joinQueue(client));
        server.addMultiTypeEventListener("GAME_ROOM_JOIN", (client, args, ack) -> gameRoomJoin(client, args), Integer.class, String.class);
        for (String event : ROOM_EVENTS) {
            server.addMultiTypeEventListener(event, (client, args, ack) -> relay(client, event, args), Integer.class, String.class);
        }
        server.addDisconnectListener(this::left);
        server.start();
    }

    /** Starts on 127.0.0.1 at the port; rooms' versus plays are created at the backend's base URL. */
    public static DuelServer start(int port, String backendUrl) {
        return new DuelServer(port, backendUrl);
    }

    public void stop() {
        server.stop();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        BackendServer backend = BackendServer.start(port);
        start(port + 1, "http://127.0.0.1:" + backend.port() + "/");
        System.out.println("Backend replacement on http://127.0.0.1:" + backend.port() + "/, duel stand-in on http://127.0.0.1:"
                + (port + 1) + "; point the app at them with -Dcta.server=127.0.0.1:" + backend.port());
    }

    /** LOGIN_USER {"username", "cta_id", "category_id"} → LOGIN_SUCCESS_id, or LOGIN_FAILURE_id with the reason. */
    private synchronized void login(SocketIOClient client, String credentials) {
        int userId = 0;
        try {
            JsonObject json = JsonParser.parseString(credentials).getAsJsonObject();
            userId = json.has("cta_id") ? json.get("cta_id").getAsInt() : 0;
            int cardId = json.has("category_id") ? json.get("category_id").getAsInt() : 0;
            String username = json.has("username") && !json.get("username").isJsonNull() ? json.get("username").getAsString() : "";
            if (userId <= 0 || cardId <= 0) throw new IllegalArgumentException("cta_id and category_id are needed");
            left(client);
            players.put(client.getSessionId(), new Player(client, userId, username, cardId));
            client.sendEvent("LOGIN_SUCCESS_" + userId);
        } catch (RuntimeException e) {
            client.sendEvent("LOGIN_FAILURE_" + userId, "Login failed: " + e.getMessage());
        }
    }

    /**
     * JOIN_QUEUE → JOIN_QUEUE_SUCCESS_id; with another user waiting on the same card, the backend
     * creates the versus play and the one who waited gets GAME_CREATED_id with the room.
     */
    private synchronized void joinQueue(SocketIOClient client) {
        Player player = players.get(client.getSessionId());
        if (player == null || player.room != null || queue.contains(player)) return;
        player.client.sendEvent("JOIN_QUEUE_SUCCESS_" + player.userId);
        Player waiting = queue.stream().filter(p -> p.cardId == player.cardId && p.userId != player.userId).findFirst().orElse(null);
        if (waiting == null) {
            queue.add(player);
            return;
        }
        queue.remove(waiting);
        int challengeId;
        try {
            challengeId = createVersusPlay(player.cardId, waiting.userId, player.userId);
        } catch (IOException | RuntimeException e) {
            System.out.println("Duel stand-in: no room for users " + waiting.userId + " and " + player.userId + ": " + e.getMessage());
            return;
        }
        Room room = new Room(nextRoomId++, waiting, player);
        waiting.room = room;
        player.room = room;
        waiting.client.joinRoom(roomName(room.id));
        player.client.joinRoom(roomName(room.id));

        JsonObject created = new JsonObject();
        created.addProperty("room_id", room.id);
        created.addProperty("challenge_id", challengeId);
        created.addProperty("player1_id", waiting.userId);
        created.addProperty("player2_id", player.userId);
        waiting.client.sendEvent("GAME_CREATED_" + waiting.userId, created.toString());
    }

    /** The versus play of the card (the backend's questions for it) for the two players. */
    private int createVersusPlay(int cardId, int hostId, int enemyId) throws IOException {
        String form = "card_id=" + cardId + "&player_id=" + hostId + "&bot_id=" + enemyId;
        HttpRequest request = HttpRequest.newBuilder(URI.create(backend + "api/create_bot_play"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form, StandardCharsets.UTF_8)).build();
        try {
            JsonObject answer = JsonParser.parseString(http.send(request, HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
            if (answer.get("code").getAsInt() != 0) throw new IOException(answer.has("message") ? answer.get("message").getAsString() : "refused");
            return answer.get("play_id").getAsInt();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    /** GAME_ROOM_JOIN (player2 id, room JSON) from the host → GAME_ROOM_JOIN_player2Id with the room JSON. */
    private synchronized void gameRoomJoin(SocketIOClient client, MultiTypeArgs args) {
        Player host = players.get(client.getSessionId());
        if (host == null || host.room == null || args.size() < 2) return;
        Player enemy = host.room.second;
        if (enemy.userId != (Integer) args.first()) return;
        enemy.client.sendEvent("GAME_ROOM_JOIN_" + enemy.userId, (String) args.second());
    }

    /** EVENT (room id, payload...) from a player of the room → EVENT_roomId (payload...) to both players. */
    private synchronized void relay(SocketIOClient client, String event, MultiTypeArgs args) {
        Player player = players.get(client.getSessionId());
        if (player == null || player.room == null || args.isEmpty() || player.room.id != (Integer) args.first()) return;
        Room room = player.room;
        server.getRoomOperations(roomName(room.id)).sendEvent(event + "_" + room.id, args.getArgs().subList(1, args.size()).toArray());
        if ("FINISH_GAME".equals(event)) close(room);
    }

    /** A socket gone (or logged in again): out of the queue; an open room hears USER_LEFT_roomId with the user. */
    private synchronized void left(SocketIOClient client) {
        Player player = players.remove(client.getSessionId());
        if (player == null) return;
        queue.remove(player);
        Room room = player.room;
        if (room == null) return;
        close(room);
        JsonObject user = new JsonObject();
        user.addProperty("room_id", room.id);
        user.addProperty("user_id", player.userId);
        user.addProperty("user_name", player.username);
        client.leaveRoom(roomName(room.id));
        server.getRoomOperations(roomName(room.id)).sendEvent("USER_LEFT_" + room.id, user.toString());
    }

    private void close(Room room) {
        room.first.room = null;
        room.second.room = null;
    }

    private static String roomName(int roomId) {
        return "room-" + roomId;
    }
}
