package app.cache.options;

import android.content.Context;

import rewards.RewardsAdapter;

/**
 * Extends AppComponent, so every transformer must also update disk cache keys.
 */
public interface ResourceTransformer extends AppComponent {

  RewardsAdapter transform(Context context,
                                        RewardsAdapter resource, int outWidth,
                                        int outHeight);
}
