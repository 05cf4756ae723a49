package androidx.databinding;

/**
 * Stands in for the DataBindingComponent the databinding compiler writes for an app; no binding adapter here needs
 * an instance, so it has no members.
 */
public interface DataBindingComponent {
}
