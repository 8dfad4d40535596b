package androidx.databinding;

/**
 * The app's data-binding component, as the data-binding compiler writes it for an app whose binding
 * adapters are all static: it provides no adapter instances.
 */
public interface DataBindingComponent {
}
