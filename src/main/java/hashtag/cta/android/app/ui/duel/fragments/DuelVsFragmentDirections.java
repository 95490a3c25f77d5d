/*
 * Creates the two navigation actions that leave the versus screen: one to the quiz, carrying the
 * room and a question count, and one to the result screen, carrying the room and both players'
 * point totals. Each action keeps its values in a name-keyed map and exposes getters and chainable
 * setters. getArguments writes the values into a Bundle under the same names for the target screen
 * to read. getActionId gives the navigation graph's action, and equals and hashCode cover every
 * argument plus that id.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.duel.ModelRoom;

import java.io.Serializable;
import java.util.HashMap;

public class DuelVsFragmentDirections {
  /**
   * No instances are made; only the static factories are used.
   */
  private DuelVsFragmentDirections() {
  }

  /**
   * Builds the quiz action; a null room throws IllegalArgumentException, while questionCount is
   * taken as given with no range check.
   */
  @NonNull
  public static ActionDuelVsFragmentToDuelQuizFragment actionDuelVsFragmentToDuelQuizFragment(
      @NonNull ModelRoom room, int questionCount) {
    return new ActionDuelVsFragmentToDuelQuizFragment(room, questionCount);
  }

  @NonNull
  public static ActionDuelVsFragmentToDuelQuizResultFragment actionDuelVsFragmentToDuelQuizResultFragment(
      @NonNull ModelRoom room, float myTotalPoints, float enemyTotalPoints) {
    return new ActionDuelVsFragmentToDuelQuizResultFragment(room, myTotalPoints, enemyTotalPoints);
  }

  public static class ActionDuelVsFragmentToDuelQuizFragment implements NavDirections {
    /**
     * Values are boxed: room as ModelRoom, questionCount as Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionDuelVsFragmentToDuelQuizFragment(@NonNull ModelRoom room, int questionCount) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      this.arguments.put("questionCount", questionCount);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDuelVsFragmentToDuelQuizFragment setRoom(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      return this;
    }

    @NonNull
    public ActionDuelVsFragmentToDuelQuizFragment setQuestionCount(int questionCount) {
      this.arguments.put("questionCount", questionCount);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("room")) {
        ModelRoom room = (ModelRoom) arguments.get("room");
        // The branch depends on ModelRoom's class, so it is the same for every room; a null room
        // goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
          __result.putParcelable("room", Parcelable.class.cast(room));
        } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
          __result.putSerializable("room", Serializable.class.cast(room));
        } else {
          throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The constructor always stores questionCount, so this branch always runs.
      if (arguments.containsKey("questionCount")) {
        int questionCount = (int) arguments.get("questionCount");
        __result.putInt("questionCount", questionCount);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the quiz action in the navigation graph; NavController pairs it with
      // getArguments when navigating.
      return R.id.action_duelVsFragment_to_duelQuizFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelRoom getRoom() {
      return (ModelRoom) arguments.get("room");
    }

    public int getQuestionCount() {
      // Unboxes the stored Integer, which is present from construction on, so the unboxing never
      // meets null.
      return (int) arguments.get("questionCount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDuelVsFragmentToDuelQuizFragment that = (ActionDuelVsFragmentToDuelQuizFragment) object;
      if (arguments.containsKey("room") != that.arguments.containsKey("room")) {
        return false;
      }
      if (getRoom() != null ? !getRoom().equals(that.getRoom()) : that.getRoom() != null) {
        return false;
      }
      if (arguments.containsKey("questionCount") != that.arguments.containsKey("questionCount")) {
        return false;
      }
      if (getQuestionCount() != that.getQuestionCount()) {
        return false;
      }
      // getActionId returns a fixed resource id, so after the class check this comparison cannot
      // fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRoom() != null ? getRoom().hashCode() : 0);
      // With a room hash of 7, questionCount 5 and action id A, the result is ((31 + 7) * 31 + 5)
      // * 31 + A = 36673 + A, wrapping silently on int overflow.
      result = 31 * result + getQuestionCount();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDuelVsFragmentToDuelQuizFragment(actionId=" + getActionId() + "){"
          + "room=" + getRoom()
          + ", questionCount=" + getQuestionCount()
          + "}";
    }
  }

  /**
   * Result action carrying the room and two float totals; goToResult in DuelVsFragment creates it
   * with -100f for both.
   */
  public static class ActionDuelVsFragmentToDuelQuizResultFragment implements NavDirections {
    /**
     * Totals are stored as boxed Float values.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only room is checked; any float, including NaN or negative values, is accepted for the
     * totals.
     */
    private ActionDuelVsFragmentToDuelQuizResultFragment(@NonNull ModelRoom room, float myTotalPoints,
        float enemyTotalPoints) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      this.arguments.put("myTotalPoints", myTotalPoints);
      this.arguments.put("enemyTotalPoints", enemyTotalPoints);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDuelVsFragmentToDuelQuizResultFragment setRoom(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      return this;
    }

    @NonNull
    public ActionDuelVsFragmentToDuelQuizResultFragment setMyTotalPoints(float myTotalPoints) {
      this.arguments.put("myTotalPoints", myTotalPoints);
      return this;
    }

    @NonNull
    public ActionDuelVsFragmentToDuelQuizResultFragment setEnemyTotalPoints(float enemyTotalPoints) {
      this.arguments.put("enemyTotalPoints", enemyTotalPoints);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("room")) {
        ModelRoom room = (ModelRoom) arguments.get("room");
        if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
          __result.putParcelable("room", Parcelable.class.cast(room));
        } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
          __result.putSerializable("room", Serializable.class.cast(room));
        } else {
          throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("myTotalPoints")) {
        // The cast unboxes the stored Float; both totals are always present, since the constructor
        // stores them.
        float myTotalPoints = (float) arguments.get("myTotalPoints");
        __result.putFloat("myTotalPoints", myTotalPoints);
      }
      if (arguments.containsKey("enemyTotalPoints")) {
        float enemyTotalPoints = (float) arguments.get("enemyTotalPoints");
        __result.putFloat("enemyTotalPoints", enemyTotalPoints);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_duelVsFragment_to_duelQuizResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelRoom getRoom() {
      return (ModelRoom) arguments.get("room");
    }

    public float getMyTotalPoints() {
      return (float) arguments.get("myTotalPoints");
    }

    public float getEnemyTotalPoints() {
      return (float) arguments.get("enemyTotalPoints");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDuelVsFragmentToDuelQuizResultFragment that = (ActionDuelVsFragmentToDuelQuizResultFragment) object;
      if (arguments.containsKey("room") != that.arguments.containsKey("room")) {
        return false;
      }
      if (getRoom() != null ? !getRoom().equals(that.getRoom()) : that.getRoom() != null) {
        return false;
      }
      if (arguments.containsKey("myTotalPoints") != that.arguments.containsKey("myTotalPoints")) {
        return false;
      }
      // Unlike ==, Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f.
      if (Float.compare(that.getMyTotalPoints(), getMyTotalPoints()) != 0) {
        return false;
      }
      if (arguments.containsKey("enemyTotalPoints") != that.arguments.containsKey("enemyTotalPoints")) {
        return false;
      }
      if (Float.compare(that.getEnemyTotalPoints(), getEnemyTotalPoints()) != 0) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRoom() != null ? getRoom().hashCode() : 0);
      // floatToIntBits follows the same equality rule as Float.compare, so equal actions always
      // hash alike.
      result = 31 * result + java.lang.Float.floatToIntBits(getMyTotalPoints());
      result = 31 * result + java.lang.Float.floatToIntBits(getEnemyTotalPoints());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id and all three values; the action made by goToResult prints
      // both totals as -100.0.
      return "ActionDuelVsFragmentToDuelQuizResultFragment(actionId=" + getActionId() + "){"
          + "room=" + getRoom()
          + ", myTotalPoints=" + getMyTotalPoints()
          + ", enemyTotalPoints=" + getEnemyTotalPoints()
          + "}";
    }
  }
}
