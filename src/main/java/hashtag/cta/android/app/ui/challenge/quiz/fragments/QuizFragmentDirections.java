/*
 * Builds the two navigation actions the quiz screen can take: re-entering itself with another
 * question, or moving to the result screen. Each static factory checks its inputs for null and
 * returns an action object that keeps its values in a private map keyed by argument name. The
 * navigation library then calls getActionId to pick the action and getArguments to turn that map
 * into a Bundle. The self action carries the challenge, question array, answer array, current
 * question index and running score. The result action carries only the challenge, score and
 * answers.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import hashtag.cta.android.app.R;
import hashtag.cta.android.app.model.ModelChallenge;
import hashtag.cta.android.app.model.ModelQuestion;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class QuizFragmentDirections {
  /**
   * Private so the class serves only as a holder for the static factories and the nested action
   * types.
   */
  private QuizFragmentDirections() {
  }

  /**
   * Creates the action that re-enters the quiz screen; throws IllegalArgumentException if
   * challenge, questions or userAnswers is null, while questionIndex and totalPoints are stored as
   * given with no range check, so a negative index or NaN score passes through.
   */
  @NonNull
  public static ActionQuizFragmentSelf actionQuizFragmentSelf(@NonNull ModelChallenge challenge,
      @NonNull ModelQuestion[] questions, @NonNull int[] userAnswers, int questionIndex,
      float totalPoints) {
    return new ActionQuizFragmentSelf(challenge, questions, userAnswers, questionIndex, totalPoints);
  }

  /**
   * Creates the action toward the result screen, with the same null checks on challenge and
   * userAnswers and no check on totalPoints.
   */
  @NonNull
  public static ActionQuizFragmentToQuizResultFragment actionQuizFragmentToQuizResultFragment(
      @NonNull ModelChallenge challenge, float totalPoints, @NonNull int[] userAnswers) {
    return new ActionQuizFragmentToQuizResultFragment(challenge, totalPoints, userAnswers);
  }

  /**
   * Map-backed action for the quiz screen navigating to itself, so each question can be shown by a
   * new visit that carries the progress so far.
   */
  public static class ActionQuizFragmentSelf implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the keys must match the names that getArguments
     * writes and the receiving screen reads, so renaming one breaks the hand-off.
     */
    private final HashMap arguments = new HashMap();

    private ActionQuizFragmentSelf(@NonNull ModelChallenge challenge,
        @NonNull ModelQuestion[] questions, @NonNull int[] userAnswers, int questionIndex,
        float totalPoints) {
      // Each null check runs before its put, so a null argument aborts construction and the caller
      // never gets a half-filled action.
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
      // The int and float are autoboxed to Integer and Float here; the getters unbox them with
      // casts, which works because the constructor always stores both keys.
      this.arguments.put("questionIndex", questionIndex);
      this.arguments.put("totalPoints", totalPoints);
    }

    /**
     * Setters replace one entry and return this so they can be chained after the factory, e.g.
     * actionQuizFragmentSelf(c, q, a, 0, 0f).setQuestionIndex(3) leaves the other four values
     * unchanged.
     */
    @NonNull
    public ActionQuizFragmentSelf setChallenge(@NonNull ModelChallenge challenge) {
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("challenge", challenge);
      return this;
    }

    @NonNull
    public ActionQuizFragmentSelf setQuestions(@NonNull ModelQuestion[] questions) {
      if (questions == null) {
        throw new IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("questions", questions);
      return this;
    }

    /**
     * Arrays go into the map by reference, so changing the array after this call changes what
     * getArguments later writes.
     */
    @NonNull
    public ActionQuizFragmentSelf setUserAnswers(@NonNull int[] userAnswers) {
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userAnswers", userAnswers);
      return this;
    }

    @NonNull
    public ActionQuizFragmentSelf setQuestionIndex(int questionIndex) {
      this.arguments.put("questionIndex", questionIndex);
      return this;
    }

    @NonNull
    public ActionQuizFragmentSelf setTotalPoints(float totalPoints) {
      this.arguments.put("totalPoints", totalPoints);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on every call; each key is written only if present in the map, which
      // after construction holds all five.
      Bundle __result = new Bundle();
      if (arguments.containsKey("challenge")) {
        ModelChallenge challenge = (ModelChallenge) arguments.get("challenge");
        // Chooses the Bundle write by the declared type of ModelChallenge: Parcelable first,
        // Serializable as fallback, and a type that is neither throws
        // UnsupportedOperationException here rather than at construction; a null value also goes
        // through putParcelable.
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
        // putParcelableArray takes a Parcelable[], so this line compiles only because
        // ModelQuestion implements Parcelable.
        __result.putParcelableArray("questions", questions);
      }
      if (arguments.containsKey("userAnswers")) {
        int[] userAnswers = (int[]) arguments.get("userAnswers");
        __result.putIntArray("userAnswers", userAnswers);
      }
      if (arguments.containsKey("questionIndex")) {
        // Unboxing cast of the Integer stored by the constructor or setter.
        int questionIndex = (int) arguments.get("questionIndex");
        __result.putInt("questionIndex", questionIndex);
      }
      if (arguments.containsKey("totalPoints")) {
        float totalPoints = (float) arguments.get("totalPoints");
        __result.putFloat("totalPoints", totalPoints);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this navigation action; the navigation graph resolves it to the
      // destination.
      return R.id.action_quizFragment_self;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelChallenge getChallenge() {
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
      // Unboxing would throw NullPointerException if the key were absent, but the constructor
      // always puts it.
      return (int) arguments.get("questionIndex");
    }

    @SuppressWarnings("unchecked")
    public float getTotalPoints() {
      return (float) arguments.get("totalPoints");
    }

    /**
     * Equal when both hold the same keys, an equal challenge, the same questions and userAnswers
     * array instances, an equal index and score, and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuizFragmentSelf that = (ActionQuizFragmentSelf) object;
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
      // Float.compare instead of != so NaN equals NaN and 0.0f differs from -0.0f, consistent with
      // floatToIntBits in hashCode.
      if (Float.compare(that.getTotalPoints(), getTotalPoints()) != 0) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines every argument and the action id with the usual 31 multiplier; arrays contribute
      // by content through Arrays.hashCode.
      int result = 1;
      result = 31 * result + (getChallenge() != null ? getChallenge().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getQuestions());
      result = 31 * result + Arrays.hashCode(getUserAnswers());
      result = 31 * result + getQuestionIndex();
      result = 31 * result + Float.floatToIntBits(getTotalPoints());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arrays print as type-and-identity strings, not their elements.
      return "ActionQuizFragmentSelf(actionId=" + getActionId() + "){"
          + "challenge=" + getChallenge()
          + ", questions=" + getQuestions()
          + ", userAnswers=" + getUserAnswers()
          + ", questionIndex=" + getQuestionIndex()
          + ", totalPoints=" + getTotalPoints()
          + "}";
    }
  }

  /**
   * Action from the quiz screen to the result screen; same map-backed pattern with three
   * arguments, whose keys and types match what QuizResultFragmentArgs.fromBundle requires.
   */
  public static class ActionQuizFragmentToQuizResultFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionQuizFragmentToQuizResultFragment(@NonNull ModelChallenge challenge,
        float totalPoints, @NonNull int[] userAnswers) {
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("challenge", challenge);
      // Stored between the two null checks, so a null userAnswers throws after challenge and score
      // are already in the map, though the object is then never returned.
      this.arguments.put("totalPoints", totalPoints);
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userAnswers", userAnswers);
    }

    @NonNull
    public ActionQuizFragmentToQuizResultFragment setChallenge(@NonNull ModelChallenge challenge) {
      if (challenge == null) {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("challenge", challenge);
      return this;
    }

    @NonNull
    public ActionQuizFragmentToQuizResultFragment setTotalPoints(float totalPoints) {
      this.arguments.put("totalPoints", totalPoints);
      return this;
    }

    @NonNull
    public ActionQuizFragmentToQuizResultFragment setUserAnswers(@NonNull int[] userAnswers) {
      if (userAnswers == null) {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userAnswers", userAnswers);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("challenge")) {
        ModelChallenge challenge = (ModelChallenge) arguments.get("challenge");
        // Same Parcelable-then-Serializable choice as in the self action, decided by the declared
        // class.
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
        // Written under the key that QuizResultFragmentArgs reads with getIntArray.
        __result.putIntArray("userAnswers", userAnswers);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph.
      return R.id.action_quizFragment_to_quizResultFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ModelChallenge getChallenge() {
      return (ModelChallenge) arguments.get("challenge");
    }

    @SuppressWarnings("unchecked")
    public float getTotalPoints() {
      // Unboxes the Float the constructor always stores.
      return (float) arguments.get("totalPoints");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public int[] getUserAnswers() {
      return (int[]) arguments.get("userAnswers");
    }

    /**
     * Equal when keys, challenge, score, the userAnswers array instance and the action id all
     * match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionQuizFragmentToQuizResultFragment that = (ActionQuizFragmentToQuizResultFragment) object;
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
      if (getUserAnswers() != null ? !getUserAnswers().equals(that.getUserAnswers()) : that.getUserAnswers() != null) {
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
      // Arrays.hashCode hashes userAnswers by content; the score goes in through its raw bits.
      result = 31 * result + (getChallenge() != null ? getChallenge().hashCode() : 0);
      result = 31 * result + Float.floatToIntBits(getTotalPoints());
      result = 31 * result + Arrays.hashCode(getUserAnswers());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionQuizFragmentToQuizResultFragment(actionId=" + getActionId() + "){"
          + "challenge=" + getChallenge()
          + ", totalPoints=" + getTotalPoints()
          + ", userAnswers=" + getUserAnswers()
          + "}";
    }
  }
}
