/*
 * Shared, mutable choice of camera and frame rules, both starting at their online rule.
 */
package app.effects;

public abstract class RuleConfig {

    public static CameraRule cameraRule;
    public static FrameRule frameRule;

    static {
        cameraRule = CameraRule.ONLINE_RULE;
        frameRule = FrameRule.ONLINE_RULE;
    }
}
