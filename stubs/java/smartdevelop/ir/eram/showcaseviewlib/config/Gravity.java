package smartdevelop.ir.eram.showcaseviewlib.config;

/** Stands in for showcaseviewlib's Gravity: where a guide view's message sits. */
public enum Gravity {
    center
}
