/*
 * Holds the splash screen's navigation arguments, a single required ModelChallenge under the key
 * "challenge". fromBundle and fromSavedStateHandle read and check that key. toBundle and
 * toSavedStateHandle write it back, using the Parcelable or Serializable form depending on the
 * class. Builder copies the map to create modified instances, and equals, hashCode and toString
 * depend only on the challenge.
 */
package hashtag.cta.android.app.ui.challenge.quiz.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import hashtag.cta.android.app.model.ModelChallenge;

import java.io.Serializable;
import java.util.HashMap;

public class QuizSplashFragmentArgs implements NavArgs {

    /**
     * Raw map from argument name to value; "challenge" is the only key used.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the two factories or from Builder.build.
     */
    private QuizSplashFragmentArgs() {
    }

    /**
     * Copies the entries, so later changes to the builder's map do not reach an instance that was
     * already built.
     */
    private QuizSplashFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * A missing key or a null value throws IllegalArgumentException, and a class that is neither
     * Parcelable nor Serializable throws UnsupportedOperationException.
     */
    @NonNull
    public static QuizSplashFragmentArgs fromBundle(@NonNull Bundle bundle) {
        QuizSplashFragmentArgs OBJECTsplashQUIZ = new QuizSplashFragmentArgs();
        // Without the app's class loader, the Bundle may fail to rebuild the challenge object when
        // it unparcels.
        bundle.setClassLoader(QuizSplashFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("challenge")) {
            // The check is made on the class, not the value, so it gives the same answer on every
            // call.
            if (Parcelable.class.isAssignableFrom(ModelChallenge.class) || Serializable.class.isAssignableFrom(ModelChallenge.class)) {

                ModelChallenge modelChallenge = (ModelChallenge) bundle.get("challenge");

                if (modelChallenge != null) {
                    OBJECTsplashQUIZ.arguments.put("challenge", modelChallenge);
                } else {
                    throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
                }

            } else {
                throw new UnsupportedOperationException(ModelChallenge.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue");
        }
        return OBJECTsplashQUIZ;
    }

    /**
     * Follows the same required, non-null rules as fromBundle but skips the class check, since the
     * handle returns the stored object directly.
     */
    @NonNull
    public static QuizSplashFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        QuizSplashFragmentArgs OBJECTsplashQUIZ = new QuizSplashFragmentArgs();
        if (savedStateHandle.contains("challenge")) {
            ModelChallenge modelChallenge = (ModelChallenge) savedStateHandle.get("challenge");

            if (modelChallenge != null) {
                OBJECTsplashQUIZ.arguments.put("challenge", modelChallenge);
            } else {
                throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
            }

        } else {
            throw new IllegalArgumentException("Required argument \"challenge\" is missing and does not have an android:defaultValue");
        }
        return OBJECTsplashQUIZ;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            boolean z = false;

            if (obj != null && getClass() == obj.getClass()) {

                QuizSplashFragmentArgs OBJECTsplashQUIZ = (QuizSplashFragmentArgs) obj;

                // Both instances must agree on whether a challenge is present before the values
                // are compared.
                if (this.arguments.containsKey("challenge") != OBJECTsplashQUIZ.arguments.containsKey("challenge")) {
                    return false;
                }

                if (getChallenge() != null) {
                    if (!getChallenge().equals(OBJECTsplashQUIZ.getChallenge())) {
                        return false;
                    }
                } else if (OBJECTsplashQUIZ.getChallenge() != null) {
                    return false;
                }
                return true;
            }

            return z;
        }
    }

    @NonNull
    public ModelChallenge getChallenge() {
        return (ModelChallenge) this.arguments.get("challenge");
    }

    /**
     * With no challenge the result is 31 + 0 = 31; otherwise it is 31 plus the challenge's own
     * hash.
     */
    @Override
    public int hashCode() {
        return 31 + (getChallenge() != null ? getChallenge().hashCode() : 0);
    }

    /**
     * The Parcelable branch is taken whenever ModelChallenge is Parcelable or the value is null;
     * only a non-null value of a non-Parcelable class goes the Serializable way. Without the key,
     * the Bundle comes back empty.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();

        if (this.arguments.containsKey("challenge")) {

            ModelChallenge modelChallenge = (ModelChallenge) this.arguments.get("challenge");

            if (!Parcelable.class.isAssignableFrom(ModelChallenge.class) && modelChallenge != null) {

                if (Serializable.class.isAssignableFrom(ModelChallenge.class)) {

                    bundle.putSerializable("challenge", (Serializable) Serializable.class.cast(modelChallenge));
                } else {
                    throw new UnsupportedOperationException(ModelChallenge.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }

            } else {
                bundle.putParcelable("challenge", (Parcelable) Parcelable.class.cast(modelChallenge));
            }
        }
        return bundle;
    }

    /**
     * Uses the same branch rules as toBundle, but the value is set on a new SavedStateHandle.
     */
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("challenge")) {
            ModelChallenge modelChallenge = (ModelChallenge) this.arguments.get("challenge");

            if (!Parcelable.class.isAssignableFrom(ModelChallenge.class) && modelChallenge != null) {

                if (Serializable.class.isAssignableFrom(ModelChallenge.class)) {

                    savedStateHandle.set("challenge", (Serializable) Serializable.class.cast(modelChallenge));
                } else {
                    throw new UnsupportedOperationException(ModelChallenge.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }

            } else {
                savedStateHandle.set("challenge", (Parcelable) Parcelable.class.cast(modelChallenge));
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("QuizSplashFragmentArgs{");
        sb.append("challenge=");

        sb.append(getChallenge());

        sb.append("}");
        return sb.toString();
    }

    /**
     * A mutable staging copy of the arguments; build creates an immutable-looking instance from
     * it.
     */
    public final static class Builder {

        private final HashMap arguments;

        /**
         * Starts from every entry of an existing instance, so only what is set afterwards differs.
         */
        public Builder(@NonNull QuizSplashFragmentArgs OBJECTsplashQUIZ) {

            this.arguments = new HashMap();

            this.arguments.putAll(OBJECTsplashQUIZ.arguments);
        }

        /**
         * Rejects null at construction, so a built instance always has a non-null challenge when
         * it is made here.
         */
        public Builder(@NonNull ModelChallenge modelChallenge) {
            this.arguments = new HashMap();

            if (modelChallenge != null) {

                this.arguments.put("challenge", modelChallenge);

            } else {
                throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
            }

        }

        @NonNull
        public QuizSplashFragmentArgs build() {
            return new QuizSplashFragmentArgs(this.arguments);
        }

        @NonNull
        public ModelChallenge getChallenge() {
            return (ModelChallenge) this.arguments.get("challenge");
        }

        /**
         * Returns this so calls can be chained; null is rejected just as in the constructor.
         */
        @NonNull
        public Builder setChallenge(@NonNull ModelChallenge modelChallenge) {


            if (modelChallenge != null) {

                this.arguments.put("challenge", modelChallenge);
                return this;
            }
            throw new IllegalArgumentException("Argument \"challenge\" is marked as non-null but was passed a null value.");
        }
    }


}
