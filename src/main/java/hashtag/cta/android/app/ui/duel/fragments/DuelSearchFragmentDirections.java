/*
 * Builds the navigation actions that leave the duel search screen: one to the VS screen carrying a
 * room, and one to the quiz result screen carrying a room and two point totals. Static factories
 * create each action, and each action keeps its arguments by name in a HashMap. getArguments
 * copies them into a Bundle under the same names, and getActionId supplies the navigation action
 * id; the navigation controller reads both when navigate is called. equals and hashCode cover
 * every stored argument plus the action id, so actions with equal arguments compare equal.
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

public class DuelSearchFragmentDirections {
  /**
   * Private so that only the static factories are used.
   */
  private DuelSearchFragmentDirections() {
  }

  @NonNull
  public static ActionDuelSearchFragmentToDuelVsFragment actionDuelSearchFragmentToDuelVsFragment(
      @NonNull ModelRoom room) {
    return new ActionDuelSearchFragmentToDuelVsFragment(room);
  }

  @NonNull
  public static ActionDuelSearchFragmentToDuelQuizResultFragment actionDuelSearchFragmentToDuelQuizResultFragment(
      @NonNull ModelRoom room, float myTotalPoints, float enemyTotalPoints) {
    return new ActionDuelSearchFragmentToDuelQuizResultFragment(room, myTotalPoints, enemyTotalPoints);
  }

  public static class ActionDuelSearchFragmentToDuelVsFragment implements NavDirections {
    /**
     * Argument names mapped to values; the constructor always fills the room key.
     */
    private final HashMap arguments = new HashMap();

    private ActionDuelSearchFragmentToDuelVsFragment(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDuelSearchFragmentToDuelVsFragment setRoom(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("room")) {
        ModelRoom room = (ModelRoom) arguments.get("room");
        // The Parcelable and Serializable tests check the declared ModelRoom class, not the
        // instance, so every call takes the same branch; if ModelRoom is neither, the call throws
        // UnsupportedOperationException. A null room also takes the Parcelable branch and stores
        // null.
        if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
          __outBundle.putParcelable("room", (Parcelable) Parcelable.class.cast(room));
        } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
          __outBundle.putSerializable("room", (Serializable) Serializable.class.cast(room));
        } else {
          throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The navigation controller resolves the destination from this id.
      return R.id.action_duelSearchFragment_to_duelVsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelRoom getRoom() {
      return (ModelRoom) arguments.get("room");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDuelSearchFragmentToDuelVsFragment that = (ActionDuelSearchFragmentToDuelVsFragment) object;
      if (arguments.containsKey("room") != that.arguments.containsKey("room")) {
        return false;
      }
      // Rooms are compared with equals, and null only matches null.
      if (getRoom() != null ? !getRoom().equals(that.getRoom()) : that.getRoom() != null) {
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
      // Combines the room hash (0 for null) and the action id with the usual multiplier of 31,
      // using the same fields as equals.
      result = 31 * result + (getRoom() != null ? getRoom().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDuelSearchFragmentToDuelVsFragment(actionId=" + getActionId() + "){"
          + "room=" + getRoom()
          + "}";
    }
  }

  public static class ActionDuelSearchFragmentToDuelQuizResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * All three arguments are stored up front, so the float getters never find a missing key; the
     * floats are boxed to Float in the raw map.
     */
    private ActionDuelSearchFragmentToDuelQuizResultFragment(@NonNull ModelRoom room, float myTotalPoints, float enemyTotalPoints) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      this.arguments.put("myTotalPoints", myTotalPoints);
      this.arguments.put("enemyTotalPoints", enemyTotalPoints);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDuelSearchFragmentToDuelQuizResultFragment setRoom(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDuelSearchFragmentToDuelQuizResultFragment setMyTotalPoints(float myTotalPoints) {
      // No null check is needed because a primitive float cannot be null.
      this.arguments.put("myTotalPoints", myTotalPoints);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionDuelSearchFragmentToDuelQuizResultFragment setEnemyTotalPoints(float enemyTotalPoints) {
      this.arguments.put("enemyTotalPoints", enemyTotalPoints);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same room rule as the VS action; each float is written with putFloat only when its key is
      // present.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("room")) {
        ModelRoom room = (ModelRoom) arguments.get("room");
        if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
          __outBundle.putParcelable("room", (Parcelable) Parcelable.class.cast(room));
        } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
          __outBundle.putSerializable("room", (Serializable) Serializable.class.cast(room));
        } else {
          throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("myTotalPoints")) {
        // Casting the Object value to float casts it to Float and unboxes it.
        float myTotalPoints = (float) arguments.get("myTotalPoints");
        __outBundle.putFloat("myTotalPoints", myTotalPoints);
      }
      if (arguments.containsKey("enemyTotalPoints")) {
        float enemyTotalPoints = (float) arguments.get("enemyTotalPoints");
        __outBundle.putFloat("enemyTotalPoints", enemyTotalPoints);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_duelSearchFragment_to_duelQuizResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelRoom getRoom() {
      return (ModelRoom) arguments.get("room");
    }

    @SuppressWarnings("unchecked")
    public float getMyTotalPoints() {
      // Unboxing would throw NullPointerException on a missing key, which the constructor rules
      // out.
      return (float) arguments.get("myTotalPoints");
    }

    @SuppressWarnings("unchecked")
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
      ActionDuelSearchFragmentToDuelQuizResultFragment that = (ActionDuelSearchFragmentToDuelQuizResultFragment) object;
      if (arguments.containsKey("room") != that.arguments.containsKey("room")) {
        return false;
      }
      if (getRoom() != null ? !getRoom().equals(that.getRoom()) : that.getRoom() != null) {
        return false;
      }
      if (arguments.containsKey("myTotalPoints") != that.arguments.containsKey("myTotalPoints")) {
        return false;
      }
      // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
      // floatToIntBits values used in hashCode.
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
      // floatToIntBits keeps the hash consistent with the Float.compare checks in equals.
      result = 31 * result + Float.floatToIntBits(getMyTotalPoints());
      result = 31 * result + Float.floatToIntBits(getEnemyTotalPoints());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDuelSearchFragmentToDuelQuizResultFragment(actionId=" + getActionId() + "){"
          + "room=" + getRoom()
          + ", myTotalPoints=" + getMyTotalPoints()
          + ", enemyTotalPoints=" + getEnemyTotalPoints()
          + "}";
    }
  }
}
