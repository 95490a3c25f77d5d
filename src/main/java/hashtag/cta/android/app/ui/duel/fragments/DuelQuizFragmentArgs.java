/*
 * Carries the two navigation arguments of the duel quiz screen, a ModelRoom and an int question
 * count, in a map keyed by argument name, and converts them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle require both keys and a non-null room,
 * throwing IllegalArgumentException otherwise, while toBundle and toSavedStateHandle write back
 * only the keys present. Builder creates or edits instances, and equals, hashCode and toString go
 * through the getters.
 */
package hashtag.cta.android.app.ui.duel.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import hashtag.cta.android.app.model.duel.ModelRoom;

import java.io.Serializable;
import java.util.HashMap;

public class DuelQuizFragmentArgs implements NavArgs {
  /**
   * Raw map holding the room under "room" and a boxed Integer under "questionCount"; the getters
   * cast values back out.
   */
  private final HashMap arguments = new HashMap();

  private DuelQuizFragmentArgs() {
  }

  /**
   * Copies the given map, so a Builder that later changes its own map does not affect instances
   * already built.
   */
  @SuppressWarnings("unchecked")
  private DuelQuizFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DuelQuizFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DuelQuizFragmentArgs __result = new DuelQuizFragmentArgs();
    // Set before reading so that a parcelled ModelRoom can be recreated with the app's class
    // loader.
    bundle.setClassLoader(DuelQuizFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("room")) {
      // The type check runs at run time; if ModelRoom were neither Parcelable nor Serializable,
      // reading a present room would throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ModelRoom.class) || Serializable.class.isAssignableFrom(ModelRoom.class)) {
        ModelRoom room = (ModelRoom) bundle.get("room");
        if (room == null) {
          throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("room", room);
      } else {
        throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"room\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("questionCount")) {
      int questionCount;
      // Because the key is checked first, the 0 default of getInt only appears if the stored value
      // is not an int.
      questionCount = bundle.getInt("questionCount");
      __result.arguments.put("questionCount", questionCount);
    } else {
      throw new IllegalArgumentException("Required argument \"questionCount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DuelQuizFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DuelQuizFragmentArgs __result = new DuelQuizFragmentArgs();
    if (savedStateHandle.contains("room")) {
      ModelRoom room;
      // SavedStateHandle does no type check, so the stored value is cast to ModelRoom on
      // assignment and a value of another type fails with ClassCastException.
      room = savedStateHandle.get("room");
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("room", room);
    } else {
      throw new IllegalArgumentException("Required argument \"room\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("questionCount")) {
      int questionCount;
      // The stored Integer is unboxed here, so a key that is present but holds null throws
      // NullPointerException.
      questionCount = savedStateHandle.get("questionCount");
      __result.arguments.put("questionCount", questionCount);
    } else {
      throw new IllegalArgumentException("Required argument \"questionCount\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ModelRoom getRoom() {
    return (ModelRoom) arguments.get("room");
  }

  @SuppressWarnings("unchecked")
  public int getQuestionCount() {
    // Unboxes the stored Integer; every construction path shown stores questionCount, so the value
    // is present.
    return (int) arguments.get("questionCount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("room")) {
      ModelRoom room = (ModelRoom) arguments.get("room");
      // Parcelable is preferred when ModelRoom implements it and Serializable is the fallback; a
      // null room goes down the Parcelable branch, where casting null succeeds.
      if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
        __result.putParcelable("room", Parcelable.class.cast(room));
      } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
        __result.putSerializable("room", Serializable.class.cast(room));
      } else {
        throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Keys are written only if present, so the Bundle mirrors the map.
    if (arguments.containsKey("questionCount")) {
      int questionCount = (int) arguments.get("questionCount");
      __result.putInt("questionCount", questionCount);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("room")) {
      ModelRoom room = (ModelRoom) arguments.get("room");
      if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
        // Same branching as toBundle, stored into a new handle.
        __result.set("room", Parcelable.class.cast(room));
      } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
        __result.set("room", Serializable.class.cast(room));
      } else {
        throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("questionCount")) {
      int questionCount = (int) arguments.get("questionCount");
      __result.set("questionCount", questionCount);
    }
    return __result;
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
    DuelQuizFragmentArgs that = (DuelQuizFragmentArgs) object;
    // Argument presence is compared before values, so two instances differ if only one holds a
    // key.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier hash over room then count: with a room hash of h and a count of 5,
    // the result is 31*(31+h)+5.
    result = 31 * result + ((getRoom() != null ? getRoom().hashCode() : 0));
    result = 31 * result + getQuestionCount();
    return result;
  }

  @Override
  public String toString() {
    return "DuelQuizFragmentArgs{"
        + "room=" + getRoom()
        + ", questionCount=" + getQuestionCount()
        + "}";
  }

  public static final class Builder {
    /**
     * Its own map, separate from any DuelQuizFragmentArgs; build is the only way it is copied out.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DuelQuizFragmentArgs original) {
      // putAll copies the map entries, so edits on the builder leave the original untouched,
      // though both share the same ModelRoom object.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ModelRoom room, int questionCount) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      this.arguments.put("questionCount", questionCount);
    }

    @NonNull
    public DuelQuizFragmentArgs build() {
      DuelQuizFragmentArgs result = new DuelQuizFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRoom(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      return this;
    }

    @NonNull
    public Builder setQuestionCount(int questionCount) {
      // No range check is made; any int, including 0 or a negative, is accepted.
      this.arguments.put("questionCount", questionCount);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelRoom getRoom() {
      return (ModelRoom) arguments.get("room");
    }

    @SuppressWarnings("unchecked")
    public int getQuestionCount() {
      return (int) arguments.get("questionCount");
    }
  }
}
