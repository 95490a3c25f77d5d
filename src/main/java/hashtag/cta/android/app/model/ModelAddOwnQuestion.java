/*
 * Empty model class with no fields or methods.
 */
package hashtag.cta.android.app.model;

public class ModelAddOwnQuestion {
}
