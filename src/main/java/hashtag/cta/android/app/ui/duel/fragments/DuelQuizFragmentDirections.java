/*
 * Provides the navigation action from the duel quiz screen to the result screen, carrying the room
 * and two total-point values. The static factory creates the action object, whose setters can
 * change values before a NavController reads getArguments and getActionId. getArguments turns the
 * map into a Bundle under the keys room, myTotalPoints and enemyTotalPoints. equals and hashCode
 * take in the action id along with all three values.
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

public class DuelQuizFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static factory.
   */
  private DuelQuizFragmentDirections() {
  }

  /**
   * The only public way to create the action; a null room throws IllegalArgumentException from the
   * constructor.
   */
  @NonNull
  public static ActionDuelQuizFragmentToDuelQuizResultFragment actionDuelQuizFragmentToDuelQuizResultFragment(
      @NonNull ModelRoom room, float myTotalPoints, float enemyTotalPoints) {
    return new ActionDuelQuizFragmentToDuelQuizResultFragment(room, myTotalPoints, enemyTotalPoints);
  }

  public static class ActionDuelQuizFragmentToDuelQuizResultFragment implements NavDirections {
    /**
     * Holds the room and both totals, each total as a boxed Float under its argument name.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDuelQuizFragmentToDuelQuizResultFragment(@NonNull ModelRoom room,
        float myTotalPoints, float enemyTotalPoints) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      // All three keys are stored here and setters only overwrite them, so the float getters never
      // unbox a missing value.
      this.arguments.put("myTotalPoints", myTotalPoints);
      this.arguments.put("enemyTotalPoints", enemyTotalPoints);
    }

    /**
     * Setters change this instance and return it, allowing chained calls before navigating.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDuelQuizFragmentToDuelQuizResultFragment setRoom(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDuelQuizFragmentToDuelQuizResultFragment setMyTotalPoints(float myTotalPoints) {
      this.arguments.put("myTotalPoints", myTotalPoints);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDuelQuizFragmentToDuelQuizResultFragment setEnemyTotalPoints(
        float enemyTotalPoints) {
      this.arguments.put("enemyTotalPoints", enemyTotalPoints);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("room")) {
        ModelRoom room = (ModelRoom) arguments.get("room");
        // Parcelable is chosen first when ModelRoom implements it and Serializable otherwise; the
        // check is made by reflection at run time.
        if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
          __result.putParcelable("room", Parcelable.class.cast(room));
        } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
          __result.putSerializable("room", Serializable.class.cast(room));
        } else {
          throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("myTotalPoints")) {
        // Unboxes the stored Float and writes it with putFloat, so the receiving side reads it as
        // a float.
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
      // Resource id naming this action in the navigation graph.
      return R.id.action_duelQuizFragment_to_duelQuizResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelRoom getRoom() {
      return (ModelRoom) arguments.get("room");
    }

    @SuppressWarnings("unchecked")
    public float getMyTotalPoints() {
      return (float) arguments.get("myTotalPoints");
    }

    @SuppressWarnings("unchecked")
    public float getEnemyTotalPoints() {
      return (float) arguments.get("enemyTotalPoints");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDuelQuizFragmentToDuelQuizResultFragment that = (ActionDuelQuizFragmentToDuelQuizResultFragment) object;
      if (arguments.containsKey("room") != that.arguments.containsKey("room")) {
        return false;
      }
      if (getRoom() != null ? !getRoom().equals(that.getRoom()) : that.getRoom() != null) {
        return false;
      }
      if (arguments.containsKey("myTotalPoints") != that.arguments.containsKey("myTotalPoints")) {
        return false;
      }
      // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, unlike the ==
      // operator.
      if (Float.compare(that.getMyTotalPoints(), getMyTotalPoints()) != 0) {
        return false;
      }
      if (arguments.containsKey("enemyTotalPoints") != that.arguments.containsKey("enemyTotalPoints")) {
        return false;
      }
      if (Float.compare(that.getEnemyTotalPoints(), getEnemyTotalPoints()) != 0) {
        return false;
      }
      // Always equal between two instances of this class, since getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + ((getRoom() != null ? getRoom().hashCode() : 0));
      // floatToIntBits follows the same rule as Float.compare above, so equal instances hash
      // equally; two NaN totals, for example, give the same bits.
      result = 31 * result + java.lang.Float.floatToIntBits(getMyTotalPoints());
      result = 31 * result + java.lang.Float.floatToIntBits(getEnemyTotalPoints());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed first, then each argument value through the getters.
      return "ActionDuelQuizFragmentToDuelQuizResultFragment(actionId=" + getActionId() + "){"
          + "room=" + getRoom()
          + ", myTotalPoints=" + getMyTotalPoints()
          + ", enemyTotalPoints=" + getEnemyTotalPoints()
          + "}";
    }
  }
}
