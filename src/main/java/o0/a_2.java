/*
 * Creates startup components once per process and caches them. c builds the single instance with
 * double-checked locking on e. a scans manifest metadata for keys whose value equals the
 * androidx_startup string, and collects each such class that implements Initializer into b. It
 * then builds each one through b. b creates dependencies first, detects cycles with a per-call
 * in-progress set, caches each result in a, and wraps each component in a trace section.
 */
package o0;


import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class a_2 {

  /**
   * volatile so a thread reading it outside the lock sees a fully built instance.
   */
  public static volatile a_2 d;
  public static final Object e = new Object();
  public final Context c;
  public final HashSet b;
  /**
   * Maps each component class to the object its create returned, so later requests reuse it.
   */
  public final HashMap a;

  public a_2(Context context) {
    // Keeping the application context lets the singleton outlive any Activity passed in.
    this.c = context.getApplicationContext();
    this.b = new HashSet();
    this.a = new HashMap();
  }

  public static a_2 c(Context appContext) {
    if (d == null) {
      synchronized(e) {
        if (d == null) {
          d = new a_2(appContext);
        }
      }
    }

    return d;
  }

  public final void a(Bundle metadata) {
    String startup = this.c.getString(R.string.androidx_startup);
    if (metadata != null) {
      try {
        HashSet initializing = this.b;
        // Shared across every top-level build in this call; b adds and removes classes from it to
        // detect cycles.
        HashSet components = new HashSet();

        for (String key : metadata.keySet()) {
          if (startup.equals(metadata.getString(key, null))) {
            Class clazz = Class.forName(key);
            // Classes not implementing Initializer are skipped without error.
            if (Initializer.class.isAssignableFrom(clazz)) {
              initializing.add(clazz);
            }
          }
        }

        for (Object component : initializing) {
          this.b((Class) component, components);
        }
      } catch (ClassNotFoundException exception) {
        throw new StartupException(exception);
      }
    }
  }

  public final Object b(Class component, HashSet initializing) {
    try {
      if (Trace.isEnabled()) {
        Trace.beginSection(component.getSimpleName());
      }
      // For A depending on B depending on A, the nested call for A finds A here and throws.
      if (initializing.contains(component)) {
        String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
        throw new IllegalStateException(message);
      }

      Object instance;
      if (!this.a.containsKey(component)) {
        initializing.add(component);

        try {
          Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
          List dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Object dependency : dependencies) {
              // Dependencies are built before initializer.create runs.
              if (!this.a.containsKey(dependency)) {
                this.b((Class) dependency, initializing);
              }
            }
          }
          instance = initializer.create(this.c);
          // Removed only after create succeeds, so a sibling that also depends on this component
          // finds it in the cache instead of seeing a false cycle.
          initializing.remove(component);
          this.a.put(component, instance);
        } catch (Throwable throwable) {
          // Every failure, including a cycle found in a nested call, surfaces wrapped in StartupException.
          throw new StartupException(throwable);
        }
      } else {
        instance = this.a.get(component);
      }

      return instance;
    } finally {
      // Runs on every exit, including thrown exceptions.
      Trace.endSection();
    }
  }
}
