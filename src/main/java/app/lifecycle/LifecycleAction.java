/*
 * Pairs a deferred lifecycle call with the stage number it belongs to.
 */
package app.lifecycle;

public interface LifecycleAction {
    int getStage();

    void run();
}
