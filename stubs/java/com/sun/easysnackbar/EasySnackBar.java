package com.sun.easysnackbar;

import java.lang.reflect.InvocationTargetException;

/**
 * Stands in for EasySnackBar (com.sun.easysnackbar): a custom view shown at the top (showOnTop
 * true) or the bottom of the screen's content for duration milliseconds. Robolectric never loads
 * com.sun.* classes inside its sandbox, where the Android classes the app uses live, so this class
 * names no Android type: the views pass through as Object to stubs.easysnackbar.EasySnackBarView,
 * loaded by the views' own class loader, which does the work.
 */
public class EasySnackBar {

    private static final String VIEW_CLASS = "stubs.easysnackbar.EasySnackBarView";

    private final Object bar;

    private EasySnackBar(Object bar) {
        this.bar = bar;
    }

    /** Returns the inflated android.view.View. */
    @SuppressWarnings("unchecked")
    public static <V> V convertToContentView(Object view, int layoutId) {
        return (V) call(viewClass(view), null, "convertToContentView", new Class<?>[]{Object.class, int.class}, view, layoutId);
    }

    public static EasySnackBar make(Object view, Object contentView, int duration, boolean showOnTop) {
        return new EasySnackBar(call(viewClass(view), null, "make",
                new Class<?>[]{Object.class, Object.class, int.class, boolean.class}, view, contentView, duration, showOnTop));
    }

    public void show() {
        call(bar.getClass(), bar, "show", new Class<?>[0]);
    }

    public void dismiss() {
        call(bar.getClass(), bar, "dismiss", new Class<?>[0]);
    }

    private static Class<?> viewClass(Object view) {
        try {
            return Class.forName(VIEW_CLASS, true, view.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Class<?> type, Object target, String name, Class<?>[] parameterTypes, Object... args) {
        try {
            return type.getMethod(name, parameterTypes).invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
