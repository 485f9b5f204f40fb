// Stands in for BlurView's BlurAlgorithm.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
