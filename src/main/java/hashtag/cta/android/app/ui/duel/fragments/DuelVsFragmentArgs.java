/*
 * Holds the single required navigation argument "room" for DuelVsFragment and moves it between a
 * Bundle, a SavedStateHandle and this object. The static readers throw IllegalArgumentException
 * when the key is missing or its value is null. Builder also rejects a null room, so instances
 * created through these paths always carry a room. Equality and hash code depend on the room
 * alone.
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

public class DuelVsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "room" is its only key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts with an empty map for the static readers to fill.
   */
  private DuelVsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DuelVsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder changed after build does not alter this object.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DuelVsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DuelVsFragmentArgs __result = new DuelVsFragmentArgs();
    // Sets this class's loader on the bundle so the stored ModelRoom can be read back.
    bundle.setClassLoader(DuelVsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("room")) {
      ModelRoom room;
      // The check is on the class, not the value, so it gives the same answer on every call; it
      // throws UnsupportedOperationException only if ModelRoom is neither Parcelable nor
      // Serializable.
      if (Parcelable.class.isAssignableFrom(ModelRoom.class) || Serializable.class.isAssignableFrom(ModelRoom.class)) {
        room = (ModelRoom) bundle.get("room");
      } else {
        throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("room", room);
    } else {
      throw new IllegalArgumentException("Required argument \"room\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DuelVsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    DuelVsFragmentArgs __result = new DuelVsFragmentArgs();
    // Unlike fromBundle, this sets no class loader and makes no type check before the cast.
    if (savedStateHandle.contains("room")) {
      ModelRoom room;
      room = (ModelRoom) savedStateHandle.get("room");
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("room", room);
    } else {
      throw new IllegalArgumentException("Required argument \"room\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ModelRoom getRoom() {
    return (ModelRoom) arguments.get("room");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("room")) {
      ModelRoom room = (ModelRoom) arguments.get("room");
      // A null room also takes the Parcelable path, storing null under "room".
      if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
        __result.putParcelable("room", Parcelable.class.cast(room));
      } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
        __result.putSerializable("room", Serializable.class.cast(room));
      } else {
        throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
        __result.set("room", Parcelable.class.cast(room));
      } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
        __result.set("room", Serializable.class.cast(room));
      } else {
        throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DuelVsFragmentArgs that = (DuelVsFragmentArgs) object;
    // Two args are equal only when both have or both lack "room" and their rooms are equal by
    // equals.
    if (arguments.containsKey("room") != that.arguments.containsKey("room")) {
      return false;
    }
    if (getRoom() != null ? !getRoom().equals(that.getRoom()) : that.getRoom() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a room hash of 5 the result is 31 + 5 = 36; a missing room gives 31.
    result = 31 * result + (getRoom() != null ? getRoom().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DuelVsFragmentArgs{"
        + "room=" + getRoom()
        + "}";
  }

  /**
   * Seeds its map from a room or copies it from existing args, and lets setRoom replace the room.
   * build hands a copy of the map to a new args object, so one builder can make several.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DuelVsFragmentArgs original) {
      // Copies original's entries, so changes made here never reach original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
    }

    @NonNull
    public DuelVsFragmentArgs build() {
      DuelVsFragmentArgs result = new DuelVsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRoom(@NonNull ModelRoom room) {
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelRoom getRoom() {
      return (ModelRoom) arguments.get("room");
    }
  }
}
