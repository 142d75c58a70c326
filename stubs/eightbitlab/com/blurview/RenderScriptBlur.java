// Stand-in for the RenderScript blur of Dimezis' BlurView library (served only by JitPack): the
// plain BlurView stand-in draws no blur, so this only names the algorithm a caller chose.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
