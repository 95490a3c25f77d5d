/*
 * Holds the result screen's three navigation arguments (room, myTotalPoints and enemyTotalPoints)
 * in a map keyed by argument name and converts them to and from a Bundle or SavedStateHandle.
 * fromBundle and fromSavedStateHandle require all three keys and reject a null room. Builder
 * creates an instance from raw values or copies an existing one, and build hands the collected map
 * to the private constructor. The getters cast map entries back to their types, and equals and
 * hashCode compare the same three values.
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

@SuppressWarnings("unused")
public class DuelResultFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. The floats are stored boxed and unboxed by the getters'
   * (float) casts, so every getter assumes its key is present.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two factory methods, which then fill the map key by key.
   */
  @SuppressWarnings("unchecked")
  private DuelResultFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DuelResultFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so later changes to a Builder do not affect an instance already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DuelResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DuelResultFragmentArgs __result = new DuelResultFragmentArgs();
    // Setting the app's class loader lets the Bundle rebuild a ModelRoom when unparcelling. The
    // framework's default loader cannot see app classes.
    bundle.setClassLoader(DuelResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("room")) {
      // This tests the ModelRoom class, not the value, so it gives the same result on every call.
      if (!Parcelable.class.isAssignableFrom(ModelRoom.class) && !Serializable.class.isAssignableFrom(ModelRoom.class)) {
        throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ModelRoom room;
      // bundle.get returns the room whether it was stored as Parcelable or Serializable, and the
      // cast accepts either.
      room = (ModelRoom) bundle.get("room");
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("room", room);
    } else {
      throw new IllegalArgumentException("Required argument \"room\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("myTotalPoints")) {
      float myTotalPoints;
      // containsKey is checked first, so a missing total throws instead of silently becoming
      // getFloat's default of 0f.
      myTotalPoints = bundle.getFloat("myTotalPoints");
      __result.arguments.put("myTotalPoints", myTotalPoints);
    } else {
      throw new IllegalArgumentException("Required argument \"myTotalPoints\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("enemyTotalPoints")) {
      float enemyTotalPoints;
      enemyTotalPoints = bundle.getFloat("enemyTotalPoints");
      __result.arguments.put("enemyTotalPoints", enemyTotalPoints);
    } else {
      throw new IllegalArgumentException("Required argument \"enemyTotalPoints\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DuelResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DuelResultFragmentArgs __result = new DuelResultFragmentArgs();
    if (savedStateHandle.contains("room")) {
      ModelRoom room;
      // SavedStateHandle.get infers its return type from the assignment. Unlike fromBundle, there
      // is no class loader or Parcelable check on this path.
      room = savedStateHandle.get("room");
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("room", room);
    } else {
      throw new IllegalArgumentException("Required argument \"room\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("myTotalPoints")) {
      float myTotalPoints;
      // The stored value is unboxed into a float here, so a key present with a null value would
      // throw NullPointerException.
      myTotalPoints = savedStateHandle.get("myTotalPoints");
      __result.arguments.put("myTotalPoints", myTotalPoints);
    } else {
      throw new IllegalArgumentException("Required argument \"myTotalPoints\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("enemyTotalPoints")) {
      float enemyTotalPoints;
      enemyTotalPoints = savedStateHandle.get("enemyTotalPoints");
      __result.arguments.put("enemyTotalPoints", enemyTotalPoints);
    } else {
      throw new IllegalArgumentException("Required argument \"enemyTotalPoints\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  public float getEnemyTotalPoints() {
    // All three getters read straight from the map; construction through the factories or the
    // Builder puts all three keys in place.
    return (float) arguments.get("enemyTotalPoints");
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  public float getMyTotalPoints() {
    return (float) arguments.get("myTotalPoints");
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  @NonNull
  public ModelRoom getRoom() {
    return (ModelRoom) arguments.get("room");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written. The room goes in as Parcelable when ModelRoom
    // implements it, otherwise as Serializable.
    if (arguments.containsKey("room")) {
      ModelRoom room = (ModelRoom) arguments.get("room");
      // When room is null, the Parcelable branch is taken and the cast of null succeeds, so null
      // is stored under "room".
      if (Parcelable.class.isAssignableFrom(ModelRoom.class) || room == null) {
        __result.putParcelable("room", Parcelable.class.cast(room));
      } else if (Serializable.class.isAssignableFrom(ModelRoom.class)) {
        __result.putSerializable("room", Serializable.class.cast(room));
      } else {
        throw new UnsupportedOperationException(ModelRoom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("myTotalPoints")) {
      float myTotalPoints = (float) arguments.get("myTotalPoints");
      __result.putFloat("myTotalPoints", myTotalPoints);
    }
    if (arguments.containsKey("enemyTotalPoints")) {
      float enemyTotalPoints = (float) arguments.get("enemyTotalPoints");
      __result.putFloat("enemyTotalPoints", enemyTotalPoints);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing the same keys with the same Parcelable-first rule into a new
    // SavedStateHandle.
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
    if (arguments.containsKey("myTotalPoints")) {
      float myTotalPoints = (float) arguments.get("myTotalPoints");
      __result.set("myTotalPoints", myTotalPoints);
    }
    if (arguments.containsKey("enemyTotalPoints")) {
      float enemyTotalPoints = (float) arguments.get("enemyTotalPoints");
      __result.set("enemyTotalPoints", enemyTotalPoints);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","RedundantSuppression"})
  @Override
  public String toString() {
    // Built from the getters, so it requires all three keys to be present.
    return "DuelResultFragmentArgs{"
        + "room=" + getRoom()
        + ", myTotalPoints=" + getMyTotalPoints()
        + ", enemyTotalPoints=" + getEnemyTotalPoints()
        + "}";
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
    DuelResultFragmentArgs that = (DuelResultFragmentArgs) object;
    // Key presence is compared before each value, so two instances with the same values but
    // different sets of keys are unequal.
    if (arguments.containsKey("room") != that.arguments.containsKey("room")) {
      return false;
    }
    if (getRoom() != null ? !getRoom().equals(that.getRoom()) : that.getRoom() != null) {
      return false;
    }
    if (arguments.containsKey("myTotalPoints") != that.arguments.containsKey("myTotalPoints")) {
      return false;
    }
    // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f. This
    // matches floatToIntBits in hashCode.
    if (Float.compare(that.getMyTotalPoints(), getMyTotalPoints()) != 0) {
      return false;
    }
    if (arguments.containsKey("enemyTotalPoints") != that.arguments.containsKey("enemyTotalPoints")) {
      return false;
    }
    return Float.compare(that.getEnemyTotalPoints(), getEnemyTotalPoints()) == 0;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // Uses the 31-multiplier scheme over the same three fields that equals compares, so equal
    // instances hash alike.
    int result = 1;
    result = 31 * result + (getRoom() != null ? getRoom().hashCode() : 0);
    result = 31 * result + Float.floatToIntBits(getMyTotalPoints());
    result = 31 * result + Float.floatToIntBits(getEnemyTotalPoints());
    return result;
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DuelResultFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ModelRoom room, float myTotalPoints, float enemyTotalPoints) {
      // @NonNull is not enforced at run time, so a null room is rejected here explicitly.
      if (room == null) {
        throw new IllegalArgumentException("Argument \"room\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("room", room);
      this.arguments.put("myTotalPoints", myTotalPoints);
      this.arguments.put("enemyTotalPoints", enemyTotalPoints);
    }

    @NonNull
    public DuelResultFragmentArgs build() {
      // Each build copies the map into a new instance, so one Builder can be changed and built
      // again.
      DuelResultFragmentArgs result = new DuelResultFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setEnemyTotalPoints(float enemyTotalPoints) {
      this.arguments.put("enemyTotalPoints", enemyTotalPoints);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setMyTotalPoints(float myTotalPoints) {
      this.arguments.put("myTotalPoints", myTotalPoints);
      return this;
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

    @SuppressWarnings({"unchecked","GrazieInspection","RedundantSuppression"})
    public float getEnemyTotalPoints() {
      // These getters read the Builder's own map, which both constructors fill with all three
      // keys.
      return (float) arguments.get("enemyTotalPoints");
    }

    @SuppressWarnings({"unchecked","GrazieInspection","RedundantSuppression"})
    public float getMyTotalPoints() {
      return (float) arguments.get("myTotalPoints");
    }

    @SuppressWarnings({"unchecked","GrazieInspection","RedundantSuppression"})
    @NonNull
    public ModelRoom getRoom() {
      return (ModelRoom) arguments.get("room");
    }
  }
}
