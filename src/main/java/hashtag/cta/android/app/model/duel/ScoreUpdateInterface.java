/*
 * Callback that receives both players' scores or a bot opponent to play against.
 */
package hashtag.cta.android.app.model.duel;

public interface ScoreUpdateInterface {
    void setScores(float MyScore, float enemyScore);

    void playWithRobot(ModelRoomUser bot);
}
