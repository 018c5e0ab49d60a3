package androidx.databinding;

/**
 * The app declares no instance binding adapters, so the component needs no getters.
 */
public interface DataBindingComponent {
}
