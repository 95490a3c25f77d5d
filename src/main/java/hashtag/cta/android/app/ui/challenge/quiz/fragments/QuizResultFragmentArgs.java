/*
 * Reads and writes the three arguments the result screen receives: the challenge, the total points
 * and the user's answers. fromBundle and fromSavedStateHandle rebuild an instance, throwing
 * IllegalArgumentException when any argument is missing or a non-null one is null. toBundle and
 * toSavedStateHandle write the same keys back out. All values sit in a private map keyed by
 * argument name, and the nested Builder fills or copies such a map and hands it to the private
 * map-taking constructor.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import hashtag.cta.android.app.model.ModelChallenge;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class QuizResultFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance used by the static readers, which fill its map directly.
   */
  private QuizResultFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later Builder setters do not change an
   * object already built; the arrays themselves stay shared.
   */
  private QuizResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static QuizResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    QuizResultFragmentArgs __result = new QuizResultFragmentArgs();
    // Set before any read so the challenge can be unmarshalled with the app's classes.
    bundle.setClassLoader(QuizResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("challenge")) {
      ModelChallenge challenge;
      // The check is on the declared class, so a type that is neither Parcelable nor Serializable
      // throws even when the key is present.
      if (Parcelable.class.isAssignableFrom(ModelChallenge.class) || Serializable.class.isAssignableFrom(ModelChallenge.class)) {
        // bundle.get returns the stored object whichever way it was written, so one cast covers
        // both cases.
        challenge = (ModelChallenge) bundle.get("challenge");
      } else {
        throw new UnsupportedOperationException(ModelChallenge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("challenge", challenge);
    } else {
      throw new IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("totalPoints")) {
      // Presence is checked first because getFloat returns 0.0f for a missing key, which would
      // look like a real score of zero.
      float totalPoints = bundle.getFloat("totalPoints");
      __result.arguments.put("totalPoints", totalPoints);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPoints\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("userAnswers")) {
      int[] userAnswers;
      userAnswers = bundle.getIntArray("userAnswers");
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userAnswers", userAnswers);
    } else {
      throw new IllegalArgumentException("Required argument \"userAnswers\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static QuizResultFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    QuizResultFragmentArgs __result = new QuizResultFragmentArgs();
    if (savedStateHandle.contains("challenge")) {
      ModelChallenge challenge;
      // SavedStateHandle.get is generic, so the result is assigned without an explicit cast.
      challenge = savedStateHandle.get("challenge");
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("challenge", challenge);
    } else {
      throw new IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("totalPoints")) {
      float totalPoints;
      // Auto-unboxing into a float: a key present with a null value throws NullPointerException
      // here instead of IllegalArgumentException.
      totalPoints = savedStateHandle.get("totalPoints");
      __result.arguments.put("totalPoints", totalPoints);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPoints\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("userAnswers")) {
      int[] userAnswers;
      userAnswers = savedStateHandle.get("userAnswers");
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userAnswers", userAnswers);
    } else {
      throw new IllegalArgumentException("Required argument \"userAnswers\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ModelChallenge getChallenge() {
    return (ModelChallenge) arguments.get("challenge");
  }

  @SuppressWarnings("unchecked")
  public float getTotalPoints() {
    return (float) arguments.get("totalPoints");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public int[] getUserAnswers() {
    return (int[]) arguments.get("userAnswers");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("challenge")) {
      ModelChallenge challenge = (ModelChallenge) arguments.get("challenge");
      if (Parcelable.class.isAssignableFrom(ModelChallenge.class) || challenge == null) {
        __result.putParcelable("challenge", Parcelable.class.cast(challenge));
      } else if (Serializable.class.isAssignableFrom(ModelChallenge.class)) {
        __result.putSerializable("challenge", Serializable.class.cast(challenge));
      } else {
        throw new UnsupportedOperationException(ModelChallenge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("totalPoints")) {
      float totalPoints = (float) arguments.get("totalPoints");
      __result.putFloat("totalPoints", totalPoints);
    }
    if (arguments.containsKey("userAnswers")) {
      int[] userAnswers = (int[]) arguments.get("userAnswers");
      __result.putIntArray("userAnswers", userAnswers);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same type choice as toBundle, with SavedStateHandle.set used for all three values.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("challenge")) {
      ModelChallenge challenge = (ModelChallenge) arguments.get("challenge");
      if (Parcelable.class.isAssignableFrom(ModelChallenge.class) || challenge == null) {
        __result.set("challenge", Parcelable.class.cast(challenge));
      } else if (Serializable.class.isAssignableFrom(ModelChallenge.class)) {
        __result.set("challenge", Serializable.class.cast(challenge));
      } else {
        throw new UnsupportedOperationException(ModelChallenge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("totalPoints")) {
      float totalPoints = (float) arguments.get("totalPoints");
      __result.set("totalPoints", totalPoints);
    }
    if (arguments.containsKey("userAnswers")) {
      int[] userAnswers = (int[]) arguments.get("userAnswers");
      __result.set("userAnswers", userAnswers);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QuizResultFragmentArgs that = (QuizResultFragmentArgs) object;
    if (arguments.containsKey("challenge") != that.arguments.containsKey("challenge")) {
      return false;
    }
    if (getChallenge() != null ? !getChallenge().equals(that.getChallenge()) : that.getChallenge() != null) {
      return false;
    }
    if (arguments.containsKey("totalPoints") != that.arguments.containsKey("totalPoints")) {
      return false;
    }
    if (Float.compare(that.getTotalPoints(), getTotalPoints()) != 0) {
      return false;
    }
    if (arguments.containsKey("userAnswers") != that.arguments.containsKey("userAnswers")) {
      return false;
    }
    if (!Arrays.equals(getUserAnswers(), that.getUserAnswers())) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    // Combines challenge, score bits and answer contents; consistent with equals, which also
    // compares answers by content.
    int result = 1;
    result = 31 * result + (getChallenge() != null ? getChallenge().hashCode() : 0);
    result = 31 * result + Float.floatToIntBits(getTotalPoints());
    result = 31 * result + Arrays.hashCode(getUserAnswers());
    return result;
  }

  @Override
  public String toString() {
    // userAnswers prints as an array identity string, not its elements.
    return "QuizResultFragmentArgs{"
        + "challenge=" + getChallenge()
        + ", totalPoints=" + getTotalPoints()
        + ", userAnswers=" + getUserAnswers()
        + "}";
  }

  /**
   * Mutable staging map for the arguments; build() passes it to the constructor, which copies it,
   * so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull QuizResultFragmentArgs original) {
      // Starts from an existing instance's values so single fields can be changed with the
      // setters.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Enforces the same null rules as fromBundle, at construction time.
     */
    public Builder(@NonNull ModelChallenge challenge, float totalPoints,
        @NonNull int[] userAnswers) {
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("challenge", challenge);
      this.arguments.put("totalPoints", totalPoints);
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userAnswers", userAnswers);
    }

    @NonNull
    public QuizResultFragmentArgs build() {
      QuizResultFragmentArgs result = new QuizResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setChallenge(@NonNull ModelChallenge challenge) {
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("challenge", challenge);
      return this;
    }

    /**
     * No check on the value, so NaN or a negative score is accepted.
     */
    @NonNull
    public Builder setTotalPoints(float totalPoints) {
      this.arguments.put("totalPoints", totalPoints);
      return this;
    }

    @NonNull
    public Builder setUserAnswers(@NonNull int[] userAnswers) {
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userAnswers", userAnswers);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelChallenge getChallenge() {
      return (ModelChallenge) arguments.get("challenge");
    }

    @SuppressWarnings("unchecked")
    public float getTotalPoints() {
      // Unboxes the stored Float; both constructors always store it, so it is never null here.
      return (float) arguments.get("totalPoints");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public int[] getUserAnswers() {
      return (int[]) arguments.get("userAnswers");
    }
  }
}
