package android.databinding;

/**
 * The app's binding component. The app has no binding adapters with instance methods, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
