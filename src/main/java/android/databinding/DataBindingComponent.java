package android.databinding;

/**
 * The binding component the data-binding library hands to every binding class. The app declares
 * no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
