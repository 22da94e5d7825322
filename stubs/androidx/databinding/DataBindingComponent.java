// Stand-in for the interface that the data-binding compiler generates for an app (no layout here declares
// binding adapters, so it has no members).
package androidx.databinding;

public interface DataBindingComponent {
}
