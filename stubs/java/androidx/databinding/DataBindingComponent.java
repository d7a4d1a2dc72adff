package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's component of binding adapters; the app has none.
 */
public interface DataBindingComponent {
}
