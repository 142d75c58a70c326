/*
 * Factory whose p builds a ListDataSource from field b, cast to a List. The kind and value are
 * passed straight to the superclass.
 */
package app.animation;

import androidx.compose.ui.platform.s1_2;

import app.keyframes.DataSource;
import app.keyframes.ListDataSource;

import java.util.List;

public final class ListValueFactory extends s1_2 {
    @Override
    public final DataSource p() {
        return new ListDataSource((List) this.b);
    }

    public ListValueFactory(int kind, Object value) {
        super(kind, value);
    }
}
