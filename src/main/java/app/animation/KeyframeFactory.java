/*
 * Turns the list in field b into one of three DataSource types, chosen by the kind fixed at
 * construction.
 */
package app.animation;

import androidx.compose.ui.platform.s1_2;

import app.keyframes.DataSource;
import app.keyframes.IndexedSource;
import app.keyframes.KeyframeDataSource;
import app.keyframes.SingleValueDataSource;

import java.util.List;

public final class KeyframeFactory extends s1_2 {
    public final int kind;

    /**
     * Always passes 4 to the superclass together with the list; kind is kept separately and is
     * what p switches on.
     */
    public KeyframeFactory(List list, int kind) {
        super(4, list);
        this.kind = kind;
    }

    @Override
    public final DataSource p() {
        // Kinds 0 and 2 give KeyframeDataSource with 0 and 1. Kinds 1, 3 and 4 give IndexedSource
        // with 0, 1 and 2. Kind 5 gives SingleValueDataSource. Any other value, such as 7 or -1,
        // falls through to KeyframeDataSource with 2.
        switch (this.kind) {
            case 0:
                return new KeyframeDataSource((List) this.b, 0);
            case 1:
                return new IndexedSource((List) this.b, 0);
            case 2:
                return new KeyframeDataSource((List) this.b, 1);
            case 3:
                return new IndexedSource((List) this.b, 1);
            case 4:
                return new IndexedSource((List) this.b, 2);
            case 5:
                return new SingleValueDataSource((List) this.b);
        }
        
        return new KeyframeDataSource((List) this.b, 2);
    }
}
