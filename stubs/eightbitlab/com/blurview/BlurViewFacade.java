// Stand-in for the controller that BlurView.setupWith returns (BlurView library, served only by
// JitPack).
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurEnabled(boolean enabled);

    BlurViewFacade setBlurRadius(float radius);
}
