/*
 * Adapts socket.io event callbacks to DuelActivity: an instance serves as an Emitter listener and,
 * when called, hands the raw payload array to one static DuelActivity handler chosen by the
 * integer code fixed at construction. One class thus serves sixteen handlers, so the code chosen
 * when the listener is created decides which handler an event reaches. No thread switch happens
 * here; the handler runs on whichever thread invokes call.
 */
package hashtag.cta.android.app.ui.duel;

import io.socket.emitter.Emitter;

// Forwards a socket event to the DuelActivity handler selected by action.
public final class DuelActivitySocketListener implements Emitter.Listener {
    public final int action;
    public final DuelActivity activity;

    public DuelActivitySocketListener(DuelActivity activity,int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The payload array from the emitter is passed through untouched; what it holds depends on the
     * event.
     */
    @Override
    public final void call(Object[] objects) {
        int action = this.action;
        DuelActivity activity = this.activity;
        switch (action) {
            case 0:
                DuelActivity.onShowQuestionUi(activity, objects);
                return;
            case 1:
                DuelActivity.onSocketDisconnectUi(activity, objects);
                return;
            case 2:
                DuelActivity.onUserAnswerUi(activity, objects);
                return;
            case 3:
                DuelActivity.onUserJoinedUi(activity, objects);
                return;
            case 4:
                DuelActivity.onConnectErrorUi(activity, objects);
                return;
            case 5:
                DuelActivity.onLoginFailedSocket(activity, objects);
                return;
            case 6:
                DuelActivity.onGameRoomJoinedUi(activity, objects);
                return;
            case 7:
                DuelActivity.onUserLeftUi(activity, objects);
                return;
            case 8:
                DuelActivity.onLoginSuccessSocket(activity, objects);
                return;
            case 9:
                DuelActivity.onSearchUiEvent(activity, objects);
                return;
            case 10:
                DuelActivity.onJoinedQueue(activity, objects);
                return;
            case 11:
                DuelActivity.onConnectedUi(activity, objects);
                return;
            case 12:
                DuelActivity.onGoToVsUi(activity, objects);
                return;
            case 13:
                DuelActivity.onGameCreatedSocket(activity, objects);
                return;
            case 14:
                DuelActivity.onGameRoomJoined(activity, objects);
                return;
            // Code 15 and any other value not listed, including negatives, reach onFinishGameUi.
            default:
                DuelActivity.onFinishGameUi(activity, objects);
                return;
        }
    }
}
