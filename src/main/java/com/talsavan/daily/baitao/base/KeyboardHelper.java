/*
 * Hides the soft keyboard when an activity is destroyed by calling hidden InputMethodManager
 * methods through reflection. A small nested helper resolves each method from its argument types
 * and silently ignores any failure.
 */
package com.talsavan.daily.baitao.base;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;

public class KeyboardHelper {
    /**
     * 通过反射调用 InputMethodManager 的 windowDismissed 和 startGettingWindowFocus，
     * 让输入法释放对当前窗口的引用
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's window token tells the manager which window was dismissed; the IBinder
        // type selects the matching method signature.
        ReflectUtil.invokeMethod(inputManager, "windowDismissed", new ReflectUtil.ReflectArg(activity.getWindow().getDecorView().getWindowToken(), IBinder.class));
        // A null value still needs its declared View type, because reflection cannot infer a type
        // from null.
        ReflectUtil.invokeMethod(inputManager, "startGettingWindowFocus", new ReflectUtil.ReflectArg(null, View.class));
    }


    private static class ReflectUtil {

        /**
         * Returns without doing anything when the target is null. Reflection errors are swallowed,
         * so a method missing on a given platform version simply leaves the keyboard state
         * unchanged.
         */
        public static void invokeMethod(Object object, String methodName, ReflectArg... args) {
            if (object == null) return;
            try {

                int len;
                Class[] types = args == null ? new Class[0] : new Class[len = args.length];
                Object[] params = args == null ? new Object[0] : new Object[args.length];
                if (args != null) {
                    for (int i = 0, length = types.length; i < length; i++) {
                        types[i] = args[i].getType();
                        params[i] = args[i].getValue();
                    }
                }
                Class clz = object.getClass();
                // getDeclaredMethod only finds methods declared on the object's exact runtime
                // class, not on its superclasses.
                Method method = clz.getDeclaredMethod(methodName, types);
                method.setAccessible(true);
                method.invoke(object, params);
            } catch (Throwable ignore) {
            }
        }

        /**
         * Pairs each argument value with the parameter type used to look up the method signature.
         */
        public static final class ReflectArg {
            private final Object value;
            private final Class type;

            public ReflectArg(Object value, Class type) {
                this.value = value;
                this.type = type;
            }

            Object getValue() {
                return value;
            }

            Class getType() {
                return type;
            }
        }
    }
}
