/*
 * Defers four SDK start-up steps into shared Runnable instances, one per task id, which run()
 * dispatches with a switch. Every branch first asks FensaTixHandler.isShielded about the class it
 * touches and does nothing when that returns true. Otherwise the branch runs inside a try and
 * passes any Throwable to handleCrash with the same class, so no failure escapes run().
 */
package app.init;

import android.content.Context;

import com.facebook.appevents.ml.ModelManager;

import java.util.Objects;

import app.fensatix.FensaTixHandler;
import app.integrity.IntegrityDetector;
import app.reflect.ReflectionHelper;
import app.sdk.FeatureManager2;
import app.ui.callbacks.EventListeners;
import app.ui.callbacks.FeatureToggles;

/** Runnable that performs one of four SDK tasks, selected by its task id. */
public final class LazyInitTask implements Runnable {

  /**
   * Ids 0 to 3 match the switch cases, and any id other than 0, 1 or 2 runs the final listener
   * branch.
   */
  public static final LazyInitTask codelessInitTask = new LazyInitTask(0);
  public static final LazyInitTask suggestedEventsInitTask = new LazyInitTask(1);
  public static final LazyInitTask modelInitTask = new LazyInitTask(2);
  public static final LazyInitTask flushTask = new LazyInitTask(3);

  public final int taskId;

  public LazyInitTask(int taskId) {
    this.taskId = taskId;
  }

  @Override
  public final void run() {
    switch (this.taskId) {
      case 0:
        {
          CodelessManager1 obj = CodelessManager1.INSTANCE;
          if (!FensaTixHandler.isShielded(CodelessManager1.class)) {
            try {
              FeatureManager2 featureManager2 = FeatureManager2.INSTANCE;
              Context context = FeatureManager2.getApplicationContext();
              com.facebook.internal.a_2.a_3 companion = com.facebook.internal.a_2.f;
              // A null companion throws here and is reported through handleCrash like any other
              // failure in this branch.
              Objects.requireNonNull(companion);
              com.facebook.internal.a_2 appSettings = companion.b(context);
              boolean isEnabled = appSettings != null && appSettings.e;
              // Codeless setup starts only when the settings are missing or their e flag is false;
              // started is set after start() returns, so a throwing start leaves it unchanged.
              if (!isEnabled) {
                CodelessManager1.INSTANCE.start();
                CodelessManager1.started = true;
              }
            } catch (Throwable throwable) {
              FensaTixHandler.handleCrash(throwable, CodelessManager1.class);
            }
          }
          break;
        }
      case 1:
        {
          if (!FensaTixHandler.isShielded(ReflectionHelper.class)) {
            try {
              ReflectionHelper.INSTANCE.enable();
            } catch (Throwable throwable) {
              FensaTixHandler.handleCrash(throwable, ReflectionHelper.class);
            }
          }
          break;
        }
      case 2:
        {
          ModelManager modelManager = ModelManager.a;
          if (!FensaTixHandler.isShielded(ModelManager.class)) {
            try {
              // The integrity step is nested inside the model check, so both classes must be
              // unshielded; enabled is set before the toggle is read, so a failing read still
              // leaves it true.
              if (!FensaTixHandler.isShielded(IntegrityDetector.class)) {
                try {
                  IntegrityDetector.enabled = true;
                  FeatureToggles featureToggles = FeatureToggles.INSTANCE;
                  FeatureManager2 featureManager2 = FeatureManager2.INSTANCE;
                  IntegrityDetector.debug = FeatureToggles.getToggle("FBSDKFeatureIntegritySample", FeatureManager2.getApplicationId(), false);
                } catch (Throwable throwable) {
                  FensaTixHandler.handleCrash(throwable, IntegrityDetector.class);
                }
              }
            } catch (Throwable throwable) {
              FensaTixHandler.handleCrash(throwable, ModelManager.class);
            }
          }
          break;
        }
      default:
        {
          EventListeners eventListeners = EventListeners.INSTANCE;
          if (!FensaTixHandler.isShielded(EventListeners.class)) {
            try {
              try {
                // Each listener gets true in list order, and one that throws stops the loop for
                // the rest. isRunning is still cleared by the finally block, and the exception
                // then reaches handleCrash.
                for (EventListeners.Listener callback : EventListeners.listeners) {
                  callback.onChanged(true);
                }
              } finally {
                EventListeners.isRunning.set(false);
              }
            } catch (Throwable throwable) {
              FensaTixHandler.handleCrash(throwable, EventListeners.class);
            }
          }
          break;
        }
    }
  }
}
