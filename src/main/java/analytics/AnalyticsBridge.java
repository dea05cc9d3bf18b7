package analytics;

/** Connection to the analytics service. */
public interface AnalyticsBridge {
}
