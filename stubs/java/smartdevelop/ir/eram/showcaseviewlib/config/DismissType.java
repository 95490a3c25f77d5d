package smartdevelop.ir.eram.showcaseviewlib.config;

/** Stands in for showcaseviewlib's DismissType: how a guide view is dismissed. */
public enum DismissType {
    outside, anywhere, targetView, selfView
}
