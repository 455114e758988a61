package androidx.databinding;

/**
 * The component interface the data-binding build step writes for an app; the app declares no
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
