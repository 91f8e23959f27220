// What the data-binding compiler normally generates: the app's binding component (no binding adapters need one here).
package androidx.databinding;

public interface DataBindingComponent {
}
