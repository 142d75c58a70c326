// Stand-in for the blur algorithm type of Dimezis' BlurView library (served only by JitPack).
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
