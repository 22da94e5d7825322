package com.talsavan.daily.baitao.binding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Inflates and binds every binding class of binding/ and databinding/ that has an inflate method. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private static final String[] PACKAGES = {
            "com.talsavan.daily.baitao.binding", "com.talsavan.daily.baitao.databinding"};

    @Test
    public void everyBindingInflatesAndBinds() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), 0);
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A FragmentContainerView with android:name needs a FragmentActivity host to add its fragment;
        // the fragment is no concern of the binding, so the test puts a bare container with its id.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context c, AttributeSet attrs) {
                return onCreateView(name, c, attrs);
            }

            @Override
            public View onCreateView(String name, Context c, AttributeSet attrs) {
                if (!FragmentContainerView.class.getName().equals(name)) {
                    return null;
                }
                View view = new FragmentContainerView(c);
                view.setId(attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID));
                return view;
            }
        });
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Class<?> c : bindingClasses()) {
            Method inflate = inflateMethod(c);
            if (inflate == null) {
                continue; // bind-only: bound by the binding that includes it
            }
            Class<?>[] p = inflate.getParameterTypes();
            try {
                Object binding = p.length == 1 ? inflate.invoke(null, inflater)
                        : p.length == 2 ? inflate.invoke(null, inflater, new ConstraintLayout(context))
                        : inflate.invoke(null, inflater, new FrameLayout(context), false);
                assertNotNull(c.getName(), ((ViewBinding) binding).getRoot());
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(c.getSimpleName() + ": " + rootCause(e));
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("no binding inflated", bound > 0);
    }

    private List<Class<?>> bindingClasses() throws Exception {
        ClassLoader loader = getClass().getClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (String pkg : PACKAGES) {
            List<String> names = new ArrayList<>();
            for (URL dir : Collections.list(loader.getResources(pkg.replace('.', '/')))) {
                if ("file".equals(dir.getProtocol())) {
                    names.addAll(Arrays.asList(new File(dir.toURI()).list()));
                }
            }
            Collections.sort(names);
            for (String name : names) {
                if (name.matches("[A-Za-z0-9]*Binding\\d*\\.class")) {
                    String cls = pkg + "." + name.substring(0, name.length() - ".class".length());
                    Class<?> c = Class.forName(cls, true, loader);
                    if (ViewBinding.class.isAssignableFrom(c)) {
                        classes.add(c);
                    }
                }
            }
        }
        return classes;
    }

    /** The merge-style (inflater, parent) form first, then (inflater, parent, attach), then (inflater). */
    private static Method inflateMethod(Class<?> c) {
        Method best = null;
        int rank = 0;
        for (Method m : c.getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!Modifier.isStatic(m.getModifiers()) || m.getReturnType() != c || p.length == 0
                    || p[0] != LayoutInflater.class) {
                continue;
            }
            int r = p.length == 2 && p[1] == ViewGroup.class ? 3
                    : p.length == 3 && p[1] == ViewGroup.class && p[2] == boolean.class ? 2
                    : p.length == 1 ? 1 : 0;
            if (r > rank) {
                rank = r;
                best = m;
            }
        }
        return best;
    }

    private static Throwable rootCause(Throwable e) {
        while (e.getCause() != null) {
            e = e.getCause();
        }
        return e;
    }
}
