package app.di2;

/**
 * The activity-retained component as the view-model component receives it.
 */
public interface AppActivityRetainedComponent {
}
