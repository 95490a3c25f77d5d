/*
 * Carries the five values a quiz screen receives (challenge, questions, userAnswers,
 * questionIndex, totalPoints) and converts them between a Bundle, a SavedStateHandle and typed
 * getters. All values live in one untyped HashMap keyed by argument name. fromBundle and
 * fromSavedStateHandle fill that map by reading and checking each key, the Builder fills it from
 * explicit values, and toBundle and toSavedStateHandle write it back out under the same names.
 * Each reading path needs all five keys and rejects null for the three object values with
 * IllegalArgumentException, so any instance obtained this way holds every key.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelQuestion;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class QuizFragmentArgs implements NavArgs {
  /**
   * Values are stored as Object under their argument names, primitives boxed, and each getter
   * casts on read; a value of the wrong type therefore fails with ClassCastException at the
   * getter, not when stored.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from* factories, which fill the map right after construction or throw.
   */
  private QuizFragmentArgs() {
  }

  /**
   * Used by Builder.build; the map is copied, so setters called on the Builder later do not change
   * this instance, though array values are the same objects in both maps.
   */
  private QuizFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static QuizFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Keys are read in a fixed order and the first missing or null one throws, so the error names
    // the earliest problem.
    QuizFragmentArgs __result = new QuizFragmentArgs();
    // The bundle needs the app's class loader to unmarshal ModelChallenge and ModelQuestion
    // objects.
    bundle.setClassLoader(QuizFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("challenge")) {
      // This test depends only on the ModelChallenge class, not on the value, so for a given build
      // it takes the same branch every time; bundle.get serves both the Parcelable and
      // Serializable cases.
      if (Parcelable.class.isAssignableFrom(ModelChallenge.class) || Serializable.class.isAssignableFrom(ModelChallenge.class)) {
        ModelChallenge challenge = (ModelChallenge) bundle.get("challenge");
        if (challenge == null) {
          throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("challenge", challenge);
      } else {
        throw new UnsupportedOperationException(ModelChallenge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("questions")) {
      ModelQuestion[] questions;
      // getParcelableArray returns a Parcelable[] rather than a ModelQuestion[], so the elements
      // are copied into a typed array; System.arraycopy throws ArrayStoreException if any element
      // is not a ModelQuestion.
      Object[] __array = bundle.getParcelableArray("questions");
      if (__array != null) {
        questions = new ModelQuestion[__array.length];
        System.arraycopy(__array, 0, questions, 0, __array.length);
      } else {
        // A key mapped to null leads here, and the check below turns it into an
        // IllegalArgumentException.
        questions = null;
      }
      if (questions == null) {
        throw new IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("questions", questions);
    } else {
      throw new IllegalArgumentException("Required argument \"questions\" is missing and does not have an android:defaultValue");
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
    if (bundle.containsKey("questionIndex")) {
      int questionIndex;
      // Being primitive, questionIndex has no null check; Bundle.getInt returns 0 when the stored
      // value is not an int.
      questionIndex = bundle.getInt("questionIndex");
      __result.arguments.put("questionIndex", questionIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"questionIndex\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("totalPoints")) {
      float totalPoints;
      // Same as questionIndex: Bundle.getFloat yields 0 for a value of another type.
      totalPoints = bundle.getFloat("totalPoints");
      __result.arguments.put("totalPoints", totalPoints);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPoints\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static QuizFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    QuizFragmentArgs __result = new QuizFragmentArgs();
    // Mirrors fromBundle with the same key order and messages, but reads values with casts, so a
    // value of the wrong type throws ClassCastException here.
    if (savedStateHandle.contains("challenge")) {
      ModelChallenge challenge = (ModelChallenge) savedStateHandle.get("challenge");
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("challenge", challenge);
    } else {
      throw new IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("questions")) {
      ModelQuestion[] questions;
      questions = (ModelQuestion[]) savedStateHandle.get("questions");
      if (questions == null) {
        throw new IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("questions", questions);
    } else {
      throw new IllegalArgumentException("Required argument \"questions\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("userAnswers")) {
      int[] userAnswers;
      userAnswers = (int[]) savedStateHandle.get("userAnswers");
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userAnswers", userAnswers);
    } else {
      throw new IllegalArgumentException("Required argument \"userAnswers\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("questionIndex")) {
      int questionIndex;
      // The result of get is unboxed into int, so a key present but mapped to null throws
      // NullPointerException instead of IllegalArgumentException.
      questionIndex = savedStateHandle.get("questionIndex");
      __result.arguments.put("questionIndex", questionIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"questionIndex\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("totalPoints")) {
      float totalPoints;
      totalPoints = savedStateHandle.get("totalPoints");
      __result.arguments.put("totalPoints", totalPoints);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPoints\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ModelChallenge getChallenge() {
    // Every instance built by this class holds all five keys, so the casting getters below do not
    // meet a missing key.
    return (ModelChallenge) arguments.get("challenge");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ModelQuestion[] getQuestions() {
    return (ModelQuestion[]) arguments.get("questions");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public int[] getUserAnswers() {
    return (int[]) arguments.get("userAnswers");
  }

  @SuppressWarnings("unchecked")
  public int getQuestionIndex() {
    // Unboxes the stored Integer; a missing key would throw NullPointerException.
    return (int) arguments.get("questionIndex");
  }

  @SuppressWarnings("unchecked")
  public float getTotalPoints() {
    return (float) arguments.get("totalPoints");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes each present key back under the name fromBundle reads, so toBundle followed by
    // fromBundle rebuilds equal values.
    Bundle __result = new Bundle();
    if (arguments.containsKey("challenge")) {
      ModelChallenge challenge = (ModelChallenge) arguments.get("challenge");
      // A null challenge takes the Parcelable branch, so putParcelable receives null and the
      // Serializable cast is never tried on null.
      if (Parcelable.class.isAssignableFrom(ModelChallenge.class) || challenge == null) {
        __result.putParcelable("challenge", Parcelable.class.cast(challenge));
      } else if (Serializable.class.isAssignableFrom(ModelChallenge.class)) {
        __result.putSerializable("challenge", Serializable.class.cast(challenge));
      } else {
        throw new UnsupportedOperationException(ModelChallenge.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("questions")) {
      ModelQuestion[] questions = (ModelQuestion[]) arguments.get("questions");
      // ModelQuestion[] is passed as a Parcelable[]; fromBundle copies it back into a typed array.
      __result.putParcelableArray("questions", questions);
    }
    if (arguments.containsKey("userAnswers")) {
      int[] userAnswers = (int[]) arguments.get("userAnswers");
      __result.putIntArray("userAnswers", userAnswers);
    }
    if (arguments.containsKey("questionIndex")) {
      int questionIndex = (int) arguments.get("questionIndex");
      __result.putInt("questionIndex", questionIndex);
    }
    if (arguments.containsKey("totalPoints")) {
      float totalPoints = (float) arguments.get("totalPoints");
      __result.putFloat("totalPoints", totalPoints);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle so fromSavedStateHandle can read the same keys back.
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
    if (arguments.containsKey("questions")) {
      ModelQuestion[] questions = (ModelQuestion[]) arguments.get("questions");
      __result.set("questions", questions);
    }
    if (arguments.containsKey("userAnswers")) {
      int[] userAnswers = (int[]) arguments.get("userAnswers");
      __result.set("userAnswers", userAnswers);
    }
    if (arguments.containsKey("questionIndex")) {
      int questionIndex = (int) arguments.get("questionIndex");
      __result.set("questionIndex", questionIndex);
    }
    if (arguments.containsKey("totalPoints")) {
      float totalPoints = (float) arguments.get("totalPoints");
      __result.set("totalPoints", totalPoints);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    // Same-object and class checks come first; the key-by-key checks below assume both sides are
    // QuizFragmentArgs.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QuizFragmentArgs that = (QuizFragmentArgs) object;
    // Checking key presence before the value tells an absent key apart from a present key whose
    // getter would return the same thing.
    if (arguments.containsKey("challenge") != that.arguments.containsKey("challenge")) {
      return false;
    }
    if (getChallenge() != null ? !getChallenge().equals(that.getChallenge()) : that.getChallenge() != null) {
      return false;
    }
    if (arguments.containsKey("questions") != that.arguments.containsKey("questions")) {
      return false;
    }
    if (getQuestions() != null ? !getQuestions().equals(that.getQuestions()) : that.getQuestions() != null) {
      return false;
    }
    if (arguments.containsKey("userAnswers") != that.arguments.containsKey("userAnswers")) {
      return false;
    }
    if (getUserAnswers() != null ? !getUserAnswers().equals(that.getUserAnswers()) : that.getUserAnswers() != null) {
      return false;
    }
    if (arguments.containsKey("questionIndex") != that.arguments.containsKey("questionIndex")) {
      return false;
    }
    if (getQuestionIndex() != that.getQuestionIndex()) {
      return false;
    }
    if (arguments.containsKey("totalPoints") != that.arguments.containsKey("totalPoints")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
    // Float.floatToIntBits used in hashCode.
    if (Float.compare(that.getTotalPoints(), getTotalPoints()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result = 31 * result + fieldHash; for example, if everything before
    // questionIndex sums to 1000 and questionIndex is 2, that step gives 31002, and int overflow
    // simply wraps.
    int result = 1;
    result = 31 * result + (getChallenge() != null ? getChallenge().hashCode() : 0);
    // Arrays.hashCode hashes the elements, and returns 0 for a null array.
    result = 31 * result + Arrays.hashCode(getQuestions());
    result = 31 * result + Arrays.hashCode(getUserAnswers());
    result = 31 * result + getQuestionIndex();
    // floatToIntBits turns the float into a stable int, so equal totals hash alike.
    result = 31 * result + Float.floatToIntBits(getTotalPoints());
    return result;
  }

  @Override
  public String toString() {
    // The two arrays print as their default Object text (type and hash), not their elements.
    return "QuizFragmentArgs{"
        + "challenge=" + getChallenge()
        + ", questions=" + getQuestions()
        + ", userAnswers=" + getUserAnswers()
        + ", questionIndex=" + getQuestionIndex()
        + ", totalPoints=" + getTotalPoints()
        + "}";
  }

  /**
   * Collects values in its own map, which build copies into a new QuizFragmentArgs, so one Builder
   * can produce several instances with different values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance, so all five keys are present and only the
     * changed ones need setters.
     */
    public Builder(@NonNull QuizFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull ModelChallenge challenge, @NonNull ModelQuestion[] questions,
        @NonNull int[] userAnswers, int questionIndex, float totalPoints) {
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("challenge", challenge);
      if (questions == null) {
        throw new IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("questions", questions);
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userAnswers", userAnswers);
      // The int and float are autoboxed into Integer and Float; the getters unbox them again.
      this.arguments.put("questionIndex", questionIndex);
      this.arguments.put("totalPoints", totalPoints);
    }

    @NonNull
    public QuizFragmentArgs build() {
      // Hands the map to the copying constructor, so later setter calls on this Builder do not
      // reach the returned instance.
      QuizFragmentArgs result = new QuizFragmentArgs(arguments);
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

    @NonNull
    public Builder setQuestions(@NonNull ModelQuestion[] questions) {
      if (questions == null) {
        throw new IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("questions", questions);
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

    /**
     * Primitive setters have no null check because an int or float cannot be null.
     */
    @NonNull
    public Builder setQuestionIndex(int questionIndex) {
      this.arguments.put("questionIndex", questionIndex);
      return this;
    }

    @NonNull
    public Builder setTotalPoints(float totalPoints) {
      this.arguments.put("totalPoints", totalPoints);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelChallenge getChallenge() {
      // Builder getters read the Builder's own map, so they reflect setter calls made since
      // construction.
      return (ModelChallenge) arguments.get("challenge");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelQuestion[] getQuestions() {
      return (ModelQuestion[]) arguments.get("questions");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public int[] getUserAnswers() {
      return (int[]) arguments.get("userAnswers");
    }

    @SuppressWarnings("unchecked")
    public int getQuestionIndex() {
      // Unboxing is safe here because both constructors store questionIndex, and no setter removes
      // a key.
      return (int) arguments.get("questionIndex");
    }

    @SuppressWarnings("unchecked")
    public float getTotalPoints() {
      return (float) arguments.get("totalPoints");
    }
  }
}
