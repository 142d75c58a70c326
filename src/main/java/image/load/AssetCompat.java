/*
 * Static helpers that call platform APIs directly. One opens an asset file from a content resolver
 * restricted to image MIME types, and two save styleable attribute data on a CoordinatorLayout.
 */
package image.load;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.appsflyer.R;

import java.io.FileNotFoundException;

public abstract class AssetCompat {
    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri url, Bundle options) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(url, "image/*", options, null);
    }

    public static void saveStyleableAttributesDefault(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray) {
        // Uses defStyleAttr 0 with the coordinator layout widget style from the imported R as the
        // default style resource, unlike the variant below, which takes the caller's attribute and
        // no style resource.
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, 0, R.style.Widget_Support_CoordinatorLayout);
    }

    public static void saveStyleableAttributes(CoordinatorLayout coordinatorLayout, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, defStyleAttr, 0);
    }
}
