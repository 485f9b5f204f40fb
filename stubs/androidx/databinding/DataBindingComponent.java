// Stands in for androidx.databinding.DataBindingComponent (data binding runtime).
package androidx.databinding;

public interface DataBindingComponent {
}
