/*
 * Holds the parts of an animatable model as public final fields: a key holder, an animatable
 * value, two keyframe factories and five list-value factories. As a content model it produces no
 * content. The no-argument constructor leaves every part null.
 */
package app.animation;

import com.airbnb.lottie.j_2;
import com.airbnb.lottie.w_2;

import app.content.Content;
import app.dispatch2.KeyHolder;
import app.layer.Layer;
import app.model.ContentModel;

public final class AnimatableDataHolder implements ContentModel {
    public boolean initialized = false;
    public final ListValueFactory sizeValue;
    public final ListValueFactory endKeyframe;
    public final KeyframeFactory startKeyframe;
    public final KeyframeFactory interpolator;
    public final ListValueFactory xValue;
    public final ListValueFactory yValue;
    public final ListValueFactory pathValue;
    public final KeyHolder key;
    public final AnimatableValue value;

    /**
     * Returns null whatever host, data or layer is passed.
     */
    @Override
    public final Content toContent(w_2 host, j_2 data, Layer layer) {
        return null;
    }

    public AnimatableDataHolder() {
        // Passes null for all nine parts, so code reading any part of such a holder must handle
        // null.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from field order, and endKeyframe is a ListValueFactory while
     * startKeyframe and interpolator are KeyframeFactory, so check each position when calling.
     */
    public AnimatableDataHolder(KeyHolder key, AnimatableValue value, KeyframeFactory startKeyframe, ListValueFactory endKeyframe,KeyframeFactory interpolator, ListValueFactory xValue, ListValueFactory yValue, ListValueFactory pathValue, ListValueFactory sizeValue) {
        this.key = key;
        this.value = value;
        this.startKeyframe = startKeyframe;
        this.endKeyframe = endKeyframe;
        this.interpolator = interpolator;
        this.xValue = xValue;
        this.yValue = yValue;
        this.pathValue = pathValue;
        this.sizeValue = sizeValue;
    }
}
