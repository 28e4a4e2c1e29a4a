// Stand-in for AndroidX data binding's runtime (not served): DataBindingComponent, the holder of binding adapters.
package androidx.databinding;

/**
 * The app declares no binding adapters, so a component has no members.
 */
public interface DataBindingComponent {
}
