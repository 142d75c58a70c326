/*
 * Pairs two list-value factories as one animatable value. p builds each factory's data source and
 * joins them in a SplitDataSource. r holds only when both parts agree.
 */
package app.animation;

import app.keyframes.DataSource;
import app.keyframes.ListDataSource;
import app.keyframes.SplitDataSource;

import java.util.List;

public final class SplitDimensionValue implements AnimatableValue {
    public final ListValueFactory first;
    public final ListValueFactory second;

    public SplitDimensionValue(ListValueFactory first, ListValueFactory second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final DataSource p() {
        // The casts hold because ListValueFactory.p always returns a ListDataSource.
        return new SplitDataSource((ListDataSource)this.first.p(), (ListDataSource)this.second.p());
    }

    @Override
    public final List q() {
        // There is no combined list, so q always throws and callers must use p instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean r() {
        // True only when both parts report true; if first.r is false, second.r is not called.
        return this.first.r() && this.second.r();
    }
}
