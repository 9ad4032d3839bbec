package androidx.databinding;

/**
 * The component that the data-binding compiler would generate; this app declares no binding adapters that need one.
 */
public interface DataBindingComponent {
}
