package rollouts;

/** One rollout the app takes part in, with the parameter it sets. */
public interface RolloutAssignment {
    String getRolloutId();

    String getVariantId();

    String getParameterKey();

    String getParameterValue();

    long getTemplateVersion();
}
