/*
 * Holds fixed arrays of integer resource ids; the two named fields at the end are aliases for
 * groups A and B.
 */
package app.di;

// Raw resource id arrays.
public final class ResourceIds {
    /**
     * final fixes only the array reference. Any code holding an array can still change its
     * elements, and such a change is also seen through the alias fields, because they refer to the
     * same array objects.
     */
    public static final int[] resourceIdGroupA = {2130968648, 2130968649, 2130969392};
    public static final int[] resourceIdGroupB = {2130968666, 2130968721, 2130968724, 2130969163, 2130969225,
            2130969226, 2130969595, 2130969860, 2130969876};
    public static final int[] resourceIdGroupC = {2130968578, 2130968633, 2130968953, 2130969909, 2130969923};
    public static final int[] resourceIdGroupD = {2130969547, 2130969548, 2130969549};
    public static final int[] resourceIdGroupE = {2130969257};
    public static final int[] resourceIdGroupF = {2130969935};
    public static final int[] resourceIdGroupG = {2130969714};
    /** Styleable AspectVideoView: videoRatioHeight, videoRatioWidth, videoFillWidth. */
    public static final int[] aspectVideoViewAttrs = resourceIdGroupA;
    /** Styleable CircleImageView (civ_* attributes). */
    public static final int[] circleImageViewAttrs = resourceIdGroupB;
}
