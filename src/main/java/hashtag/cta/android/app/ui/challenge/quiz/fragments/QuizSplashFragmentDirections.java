/*
 * Builds the navigation action from the splash screen to the quiz screen and packs its five
 * arguments into a Bundle. The static factory checks the three reference arguments and stores all
 * five in a map. getArguments then writes each stored key into a Bundle with the matching typed
 * put, and getActionId names the navigation action. Setters can change any argument after
 * creation, with the same null checks, and equals and hashCode cover every argument plus the
 * action id.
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

public class QuizSplashFragmentDirections
{

  /**
   * Private, so the class is used only through its static factory.
   */
  private QuizSplashFragmentDirections() {
  }

  /**
   * Every argument is required; questionIndex and totalPoints have no defaults here.
   */
  @NonNull
  public static ActionQuizSplashFragmentToQuizFragment
  actionQuizSplashFragmentToQuizFragment(@NonNull ModelChallenge modelChallenge,
                                         @NonNull ModelQuestion[] questions,
                                         @NonNull int[] userAnswers, int questionIndex, float totalPoints)
  {
    return new ActionQuizSplashFragmentToQuizFragment(modelChallenge, questions, userAnswers, questionIndex, totalPoints);
  }

  public static class ActionQuizSplashFragmentToQuizFragment implements NavDirections {

    /**
     * Keys are challenge, questions, userAnswers, questionIndex and totalPoints; the two numbers
     * are stored boxed.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Any null reference argument throws IllegalArgumentException before the later arguments are
     * stored, so a half-built action is never returned.
     */
    private ActionQuizSplashFragmentToQuizFragment(@NonNull ModelChallenge modelChallenge,
                                                   @NonNull ModelQuestion[] questions, @NonNull int[] userAnswers, int questionIndex, float totalPoints) {

      if (modelChallenge != null) {

        this.arguments.put("challenge", modelChallenge);

      } else
      {
        throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
      }

      if (questions != null) {

        this.arguments.put("questions", questions);

      } else
      {
        throw new IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.");
      }

      if (userAnswers != null) {

        this.arguments.put("userAnswers", userAnswers);

      } else
      {
        throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
      }

      this.arguments.put("questionIndex", questionIndex);

      this.arguments.put("totalPoints", totalPoints);

    }


    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }

      if (obj != null && getClass() == obj.getClass()) {

        boolean z = false;
        ActionQuizSplashFragmentToQuizFragment OBJECT_QUIZ_QUESTION =
                (ActionQuizSplashFragmentToQuizFragment) obj;
        if (this.arguments.containsKey("challenge") != OBJECT_QUIZ_QUESTION.arguments.containsKey("challenge")) {
          return false;
        }
        if (getChallenge() != null ? !getChallenge().equals(OBJECT_QUIZ_QUESTION.getChallenge()) : OBJECT_QUIZ_QUESTION.getChallenge() != null) return false;

        if (this.arguments.containsKey("questions") != OBJECT_QUIZ_QUESTION.arguments.containsKey("questions")) {
          return false;
        }
        // Arrays use Object.equals, so this compares array identity: two actions built from
        // different arrays with the same contents are not equal.
        if (getQuestions() != null ? !getQuestions().equals(OBJECT_QUIZ_QUESTION.getQuestions()) : OBJECT_QUIZ_QUESTION.getQuestions() != null) return false;

        if (this.arguments.containsKey("userAnswers") != OBJECT_QUIZ_QUESTION.arguments.containsKey("userAnswers")) {
          return false;
        }
        if (getUserAnswers() != null ? !getUserAnswers().equals(OBJECT_QUIZ_QUESTION.getUserAnswers()) : OBJECT_QUIZ_QUESTION.getUserAnswers() != null) return false;

        if (this.arguments.containsKey("questionIndex") != OBJECT_QUIZ_QUESTION.arguments.containsKey("questionIndex")) {
          return false;
        }
        // questionIndex is unboxed here; the constructor always stores it, so the value is never
        // null.
        if (getQuestionIndex() != OBJECT_QUIZ_QUESTION.getQuestionIndex()) return false;

        if (this.arguments.containsKey("totalPoints") != OBJECT_QUIZ_QUESTION.arguments.containsKey("totalPoints")) {
          return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(OBJECT_QUIZ_QUESTION.getTotalPoints(), getTotalPoints()) != 0) return false;
        // getActionId returns a constant, so this check passes for any two instances of this
        // class.
        if (getActionId() != OBJECT_QUIZ_QUESTION.getActionId()) return false;
        z = true;
        return z;
      }
      return false;
    }

    public int getActionId() {
      return R.id.action_quizSplashFragment_to_quizFragment;
    }

    @NonNull
    public Bundle getArguments() {
      Bundle bundle = new Bundle();

      if (this.arguments.containsKey("challenge")) {

        ModelChallenge modelChallenge = (ModelChallenge) this.arguments.get("challenge");

        // The class-level check picks the form; a null challenge under a Parcelable class is
        // written with putParcelable as null.
        if (!Parcelable.class.isAssignableFrom(ModelChallenge.class) && modelChallenge != null) {

          if (Serializable.class.isAssignableFrom(ModelChallenge.class)) {

            bundle.putSerializable("challenge", (Serializable) Serializable.class.cast(modelChallenge));
          }
          else {
            throw new UnsupportedOperationException(ModelChallenge.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
          }
        }
        else
        {
          bundle.putParcelable("challenge", (Parcelable) Parcelable.class.cast(modelChallenge));
        }
      }
      if (this.arguments.containsKey("questions")) {
        // Written as a Parcelable array, so the receiving side reads it back with the matching
        // array getter.
        bundle.putParcelableArray("questions", (ModelQuestion[]) this.arguments.get("questions"));
      }
      if (this.arguments.containsKey("userAnswers")) {
        bundle.putIntArray("userAnswers", (int[]) this.arguments.get("userAnswers"));
      }
      if (this.arguments.containsKey("questionIndex")) {

        // Unboxed when put into the Bundle; the map always holds an Integer for this key.
        Integer integer = (Integer) this.arguments.get("questionIndex");

        bundle.putInt("questionIndex", integer);
      }
      if (this.arguments.containsKey("totalPoints")) {
        bundle.putFloat("totalPoints", (Float) this.arguments.get("totalPoints"));
      }
      return bundle;
    }

    @NonNull
    public ModelChallenge getChallenge() {
      return (ModelChallenge) this.arguments.get("challenge");
    }

    public int getQuestionIndex() {
      return (Integer) this.arguments.get("questionIndex");
    }

    @NonNull
    public ModelQuestion[] getQuestions() {
      return (ModelQuestion[]) this.arguments.get("questions");
    }

    public float getTotalPoints() {
      return (Float) this.arguments.get("totalPoints");
    }

    @NonNull
    public int[] getUserAnswers() {
      return (int[]) this.arguments.get("userAnswers");
    }

    /**
     * Each field is folded in as h * 31 + field, with int overflow wrapping. For example,
     * questionIndex is multiplied by 31 twice, so raising it by 1 adds 961 to the hash.
     */
    public int hashCode() {
      int hashCode = (((((((((
              (getChallenge() != null ? getChallenge().hashCode() : 0) + 31) * 31)
              + Arrays.hashCode(getQuestions())) * 31)
              + Arrays.hashCode(getUserAnswers())) * 31)
              + getQuestionIndex()) * 31)
              + Float.floatToIntBits(getTotalPoints())) * 31;
      return hashCode + getActionId();
    }

    /**
     * Setters return this for chaining and apply the same null rules as the constructor; the two
     * number setters accept any value.
     */
    @NonNull
    public ActionQuizSplashFragmentToQuizFragment
    setChallenge(@NonNull ModelChallenge modelChallenge) {

      if (modelChallenge != null) {

        this.arguments.put("challenge", modelChallenge);
        return this;
      }
      throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public ActionQuizSplashFragmentToQuizFragment setQuestionIndex(int i) {
      this.arguments.put("questionIndex", i);
      return this;
    }

    @NonNull
    public ActionQuizSplashFragmentToQuizFragment setQuestions(@NonNull ModelQuestion[] questions) {
      if (questions != null) {
        this.arguments.put("questions", questions);


        return this;
      }
      throw new IllegalArgumentException("Argument \"questions\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public ActionQuizSplashFragmentToQuizFragment setTotalPoints(float f) {
      this.arguments.put("totalPoints", f);
      return this;
    }

    @NonNull
    public ActionQuizSplashFragmentToQuizFragment
    setUserAnswers(@NonNull int[] userAnswers) {

      if (userAnswers != null) {
        this.arguments.put("userAnswers", userAnswers);


        return this;
      }
      throw new IllegalArgumentException("Argument \"userAnswers\" is marked as non-null but was passed a null value.");
    }

    /**
     * Arrays are appended with their default Object.toString, so questions and userAnswers show as
     * type and identity hash, not their contents.
     */
    public String toString() {

      StringBuilder sb = new StringBuilder();

      sb.append("ActionQuizSplashFragmentToQuizFragment(actionId=");
      sb.append(getActionId());
      sb.append("){");
      sb.append("challenge=");
      sb.append(getChallenge());
      sb.append(", questions=");
      sb.append(getQuestions());
      sb.append(", userAnswers=");
      sb.append(getUserAnswers());
      sb.append(", questionIndex=");
      sb.append(getQuestionIndex());
      sb.append(", totalPoints=");
      sb.append(getTotalPoints());
      sb.append("}");
      return sb.toString();
    }
  }
}
