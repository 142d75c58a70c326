/*
 * Interface for values that build a DataSource through p, give a list through q and answer a
 * boolean r.
 */
package app.animation;

import app.keyframes.DataSource;

import java.util.List;

public interface AnimatableValue {
    DataSource p();

    List q();

    boolean r();
}
